/*
 * Drives a ProgressBar through a load. Each updateProgress call below 100 animates the bar from
 * its shown value to the new one over 300 ms. The first value of 100 or more sets the bar and
 * starts a 1500 ms fade, during which the progress sweeps up to 100; at its end the bar is reset
 * to 0 and hidden. The finished flag links these steps, and show must run before the next load
 * because the fade leaves the bar hidden at alpha 0. release empties and drops the lists and the
 * handler.
 */
package com.tortetix.sgch.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ProgressController {
    public ProgressBar progressBar;
    public View rootView;
    public Handler handler;
    public int lastProgress = 0;
    public int maxProgress = 0;
    public int minProgress = 0;
    public int currentProgress = 0;
    public int progressStep = 10;
    public int stepCount = 3;
    /**
     * True from the start of a fade until it ends; meanwhile further values of 100 or more take
     * the animateProgress path instead of starting a second fade.
     */
    public boolean finished = false;
    public int pendingCount = 0;
    public int targetProgress = 0;
    public List pendingRunnables = new ArrayList();
    public List pendingMessages = new ArrayList();

    public ProgressController(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Each step checks for null first, so calling release twice is harmless; afterwards both lists
     * and the handler are null.
     */
    public void release() {
        if (this.pendingRunnables != null) {
            this.pendingRunnables.clear();
            this.pendingRunnables = null;
        }

        if (this.pendingMessages != null) {
            this.pendingMessages.clear();
            this.pendingMessages = null;
        }

        this.rootView = null;
        if (this.handler != null) {
            // A null token makes the handler remove every pending callback and message, whatever
            // token they were posted with.
            this.handler.removeCallbacksAndMessages((Object)null);
            this.handler = null;
        }

    }

    public void updateProgress(final int progress) {
        // Read before any setProgress, so both the fade and the step animation start from what the
        // user currently sees.
        final int startProgress = this.progressBar.getProgress();
        if (progress >= 100 && !this.finished) {
            this.finished = true;
            this.progressBar.setProgress(progress);
            // The fade starts from the value the bar showed before this call, so it climbs
            // to 100 from there.
            this.fadeOut(startProgress);
        } else {
            this.animateProgress(progress, startProgress);
        }

    }

    public void show() {
        // 0 is View.VISIBLE; alpha is restored because a finished fade leaves it at 0.
        this.progressBar.setVisibility(0);
        this.progressBar.setAlpha(1.0F);
    }

    public final void fadeOut(final int startProgress) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this.progressBar, "alpha", new float[]{1.0F, 0.0F});
        fadeOut.setDuration(1500L);
        fadeOut.setInterpolator(new DecelerateInterpolator());
        fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Example: startProgress 40 at fraction 0.5 gives 40 + 60 * 0.5 = 70, and fraction
                // 1 gives exactly 100.
                int animatedProgress = (int)(startProgress + (100 - startProgress) * fraction);
                ProgressController.this.progressBar.setProgress(animatedProgress);
            }
        });
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ProgressController.this.progressBar.setProgress(0);
                // 8 is View.GONE, so the hidden bar takes no layout space until show is called.
                ProgressController.this.progressBar.setVisibility(8);
                ProgressController.this.finished = false;
            }
        });
        fadeOut.start();
    }

    public final void animateProgress(int targetProgress, int startProgress) {
        // Animates the bar's progress property through setProgress; earlier animators are not
        // cancelled, so rapid calls run side by side.
        ObjectAnimator animator = ObjectAnimator.ofInt(this.progressBar, "progress", new int[]{startProgress, targetProgress});
        animator.setDuration(300L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
