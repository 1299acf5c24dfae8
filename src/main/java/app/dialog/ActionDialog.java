/*
 * Shows a bottom-anchored, full-width action sheet with a title view and a confirm view, animated
 * in and out through DialogHelper. Each show() call builds a fresh dialog and stores it and its
 * two text views in static fields, so the latest call replaces whatever earlier calls left there.
 * The static cancelable flag is cleared by show() and set once an outside touch has started the
 * dismissal, so a burst of outside touch events dismisses only once. A confirm tap is reported
 * through ActionListener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortetix.sgch.R;

import app.anim.DialogHelper;

public class ActionDialog extends Dialog {

    /**
     * False right after show(). onTouchEvent sets it true after the first outside touch dismisses
     * the sheet, so later events are ignored. Because it is static, every ActionDialog shares it.
     */
    public static boolean cancelable;
    /**
     * Holds the dialog from the most recent show(). getDialog returns null before any show() has
     * run.
     */
    public static ActionDialog instance;
    public static ActionDialog getDialog(){
        return instance;
    }

    public ActionDialog(Context context) {
        super(context);
    }

    /**
     * Both views belong to the latest dialog, because show() overwrites them each time.
     */
    public static TextView confirmView;
    public static TextView titleView;
    @SuppressLint("ClickableViewAccessibility")
    public static ActionDialog show(Context context, ActionListener listener) {
        instance = new ActionDialog(context);
        final ActionDialog dialog = instance;
        instance.setContentView(R.layout.dialog_action);
        instance.setCancelable(true);
        // The framework does not dismiss on outside taps. onTouchEvent detects them instead and
        // runs the animated dismissal.
        instance.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = instance.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(params);
        // Clears the window background so that only the layout's own drawing shows behind the
        // content.
        instance.getWindow().setBackgroundDrawable(null);

        confirmView = instance.findViewById(R.id.txt_sure);
        titleView = instance.findViewById(R.id.txt_scan);

        // Handlers act on the dialog created by this show().
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler closes over the local dialog rather than the static instance, so it
                // still targets this sheet after a later show().
                DialogHelper.dismissAnimatedWithCallback(dialog,
                        dialog.getWindow().findViewById(R.id.main), null);
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a confirm tap neither notifies nor dismisses. Otherwise the
                // listener runs first and then the exit animation starts.
                if (listener!=null) {
                    listener.onAction();
                    DialogHelper.dismissAnimatedWithCallback(dialog,
                            dialog.getWindow().findViewById(R.id.main), null);
                }
            }
        });

        // Reset before showing, so the first outside touch on this sheet can dismiss it.
        cancelable = false;
        instance.show();

        DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.main));

        return instance;
    }

    /**
     * Event coordinates are relative to the window, so a point beyond the decor view's edges by
     * more than the system window touch slop counts as outside. Example: with slop 8 and width
     * 1080, x = -10 and x = 1090 are outside, while x = -5 is inside.
     */
    public final boolean isOutsideTouch(Context context, @NonNull MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context)
                .getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop)
                || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (isOutsideTouch(this.getContext(),event) && !cancelable) {
            DialogHelper.dismissAnimatedWithCallback(this,
                    getWindow().findViewById(R.id.main), null);
            cancelable = true;
        }
        // Always returns false, so the event is never reported as consumed.
        return false;
    }

    public interface ActionListener {
        void onAction();
    }
}
