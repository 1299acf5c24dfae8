/*
 * Shows a bottom-anchored, full-width sheet with two selections and a cancel button through the
 * static show(). That method replaces the static instance, starts the entry animation and returns
 * the dialog. Choosing a selection passes "1" or "2" to the listener and then plays the animated
 * dismissal, while Cancel only dismisses. The platform's outside-cancel is off, so onTouchEvent
 * catches outside touches, and the static canceled flag, reset by each show(), lets only the first
 * of them start the dismissal. onStop clears instance when this dialog is the current one, so
 * getInstance returns null once it has stopped.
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

public class SelectDialog extends Dialog {

    public static SelectDialog   instance;

    public static boolean          canceled;

    public SelectDialog(@NonNull Context context) {
        super(context);
    }

    public static SelectDialog getInstance()
    {
        return instance;
    }

    public static SelectDialog show(Context context, final SelectListener listener)
    {
        // Replaces the static instance. The click handlers act on the dialog created here.
        instance = new SelectDialog(context);
        final SelectDialog dialog = instance;
        instance.setContentView(R.layout.dialog_select5);
        instance.setCancelable(true);
        instance.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attributes = instance.getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(attributes);
        instance.getWindow().setBackgroundDrawable(null);

        TextView s1 = instance.findViewById(R.id.selection1);
        TextView s2 = instance.findViewById(R.id.selection2);
        TextView cancelButton = instance.findViewById(R.id.cancelButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.dialogLayout), null);
            }
        });

        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the selections do nothing, and they do not close the dialog
                // either.
                if(listener!=null){
                    listener.onSelect("1");
                    DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.dialogLayout), null);
                }
            }
        });
        s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onSelect("2");
                    DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.dialogLayout), null);
                }
            }
        });

        canceled = false;
        instance.show();
        DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.dialogLayout));
        return instance;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The identity check stops an older dialog that stops late from clearing the instance set
        // by a newer show().
        if (instance == this) {
            instance = null;
        }
    }

    public interface SelectListener
    {
        public void onSelect(String s);
    }

    /**
     * The slop widens the window on every side. With a slop of 16 and a decor height of 600, y =
     * -17 or y = 617 is outside, while y = -16 or y = 616 is not.
     */
    public final boolean isTouchOutside(Context _context, MotionEvent event){
        int x = (int)event.getX();
        int y = (int)event.getY();
        int slop = ViewConfiguration.get(_context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        Boolean isOutside =
                (x < -slop) || (y < -slop) || (x > (decorView.getWidth()+slop))
                        || (y > (decorView.getHeight()+slop));
        return isOutside;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both branches return false, so the event is never reported as consumed, whether or not a
        // dismissal started.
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
