package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Slides a dialog's content panel in from the bottom edge and out again. The dismissal only
 * closes the dialog once the panel has left the screen.
 */
public abstract class DialogHelper {

    /** Duration of the slide in. */
    public static final long SHOW_DURATION = 300;
    /** Duration of the slide out. */
    public static final long DISMISS_DURATION = 200;

    /**
     * Slides the panel up from one own height below its resting place into place. Call it after
     * the dialog is shown; the height is read on every frame, so a panel not yet laid out still
     * starts out of sight.
     */
    public static void showAnimated(final View panel) {
        if (panel == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(SHOW_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation ->
                panel.setTranslationY((float) animation.getAnimatedValue() * panel.getHeight()));
        animator.start();
    }

    /**
     * Slides the panel down by its own height, then dismisses the dialog (if it is still showing)
     * and runs the callback, which may be null. Without a panel the dialog is dismissed at once.
     */
    public static void dismissAnimatedWithCallback(final Dialog dialog, final View panel, final Runnable callback) {
        if (panel == null) {
            finishDismiss(dialog, callback);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DISMISS_DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation ->
                panel.setTranslationY((float) animation.getAnimatedValue() * panel.getHeight()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishDismiss(dialog, callback);
            }
        });
        animator.start();
    }

    private static void finishDismiss(Dialog dialog, Runnable callback) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (callback != null) {
            callback.run();
        }
    }
}
