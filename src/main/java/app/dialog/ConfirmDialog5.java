/*
 * Shows a bottom-anchored, full-width confirmation sheet through the static show(), which builds a
 * new dialog each time, stores it and its two buttons in static fields, starts the entry animation
 * and returns it. OK runs the listener's onConfirm and then plays the animated dismissal, while
 * Cancel only dismisses. The platform's outside-cancel is switched off, so onTouchEvent handles
 * touches outside the window with the same animated dismissal. The static canceled flag is reset
 * by every show() and keeps an outside touch from starting that dismissal twice.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortetix.sgch.R;
import app.anim.DialogHelper;

public class ConfirmDialog5 extends Dialog {

    /**
     * These are static, so they point at the buttons of the most recent show() call and are
     * replaced by the next one.
     */
    public static TextView cancelButton, okButton;

    public static boolean          canceled;

    public static ConfirmDialog5   instance;

    public ConfirmDialog5(@NonNull Context context) {
        super(context);
    }

    public static ConfirmDialog5 getInstance()
    {
        return instance;
    }

    public static ConfirmDialog5 show(Context context, final ConfirmListener listener)
    {
        instance = new ConfirmDialog5(context);
        // The handlers capture this local rather than reading instance, so they act on this dialog
        // even if a later show() replaces instance.
        final ConfirmDialog5 dialog = instance;
        instance.setContentView(R.layout.dialog_confirm5);
        instance.setCancelable(true);
        instance.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attributes = instance.getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(attributes);
        instance.getWindow().setBackgroundDrawable(null);

        okButton = instance.findViewById(R.id.okButton);
        cancelButton = instance.findViewById(R.id.cancelButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog created by this show().
                DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.dialogLayout), null);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the OK button does nothing, and it does not close the
                // dialog either.
                if(listener!=null){
                    listener.onConfirm();
                    DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.dialogLayout), null);
                }
            }
        });

        canceled = false;
        instance.show();
        DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.dialogLayout));
        return instance;
    }

    public interface ConfirmListener
    {
        public void onConfirm();
    }

    public final boolean isTouchOutside(Context _context, MotionEvent event){
        int x = (int)event.getX();
        int y = (int)event.getY();
        // The slop widens the window on every side. With a slop of 16 and a decor width of 1080, x
        // = -20 or x = 1100 counts as outside, while x = -10 or x = 1090 does not.
        int slop = ViewConfiguration.get(_context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        Boolean isOutside =
                (x < -slop) || (y < -slop) || (x > (decorView.getWidth()+slop))
                        || (y > (decorView.getHeight()+slop));
        return isOutside;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(this.isTouchOutside(this.getContext(), event)) {
            if (!canceled) {
                DialogHelper.dismissAnimatedWithCallback(this, getWindow().findViewById(R.id.dialogLayout), null);
                canceled = true;
            }
            return false;
        }
        return false;
    }
}
