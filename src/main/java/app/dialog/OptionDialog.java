/*
 * Shows a bottom-anchored, full-width sheet with a message and three buttons through the static
 * show(). It keeps the dialog, its views and the listener in static fields, so each call replaces
 * what the previous one stored. Button clicks go to the static click methods, which call the
 * listener and then start the animated dismissal of whatever dialog instance currently holds. Back
 * does not cancel and the platform's outside-cancel is off. Instead, onTouchEvent dismisses the
 * dialog on a touch outside the window and reports it as onCancel.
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
import app.util2.TextHelper;
import app.anim.DialogHelper;

public class OptionDialog extends Dialog {

    public static TextView messageView, firstButton, secondButton,cancelButton;

    public static OptionListener   listener;
    public static boolean          canceled;

    public static OptionDialog instance;

    public OptionDialog(@NonNull Context context) {
        super(context);
    }

    public static OptionDialog show(Context context, String message, OptionListener _listener) {
        // The listener is stored statically only for onTouchEvent, because the button handlers are
        // given _listener directly.
        listener = _listener;

        instance = new OptionDialog(context);
        instance.setContentView(R.layout.dialog_option5);
        instance.setCancelable(false);
        instance.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attributes = instance.getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(attributes);
        instance.getWindow().setBackgroundDrawable(null);

        messageView = instance.findViewById(R.id.message);
        firstButton = instance.findViewById(R.id.firstButton);
        secondButton = instance.findViewById(R.id.secondButton);
        cancelButton = instance.findViewById(R.id.cancelButton);

        // When TextHelper.isBlank reports the message blank, the message view keeps whatever text
        // the layout defines.
        if (!TextHelper.isBlank(message)) {
            messageView.setText(message);
        }

        cancelButton.setOnClickListener((View v) -> cancelClick(_listener, v));
        firstButton.setOnClickListener((View v) ->  secondClick(_listener, v));
        secondButton.setOnClickListener((View v) -> firstClick(_listener, v));

        canceled = false;
        instance.show();
        DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.dialogLayout));
        return instance;
    }

    /**
     * Unlike the other two click methods, this one dismisses the dialog even when the listener is
     * null.
     */
    public static void cancelClick(OptionListener listener, View view) {
        if (listener != null) {
            listener.onCancel();
        }
        // This dismisses instance, not necessarily the dialog that owns the clicked view, so it
        // relies on instance still being the dialog on screen.
        DialogHelper.dismissAnimatedWithCallback(instance, instance.getWindow().findViewById(R.id.dialogLayout), null);
    }

    public static void firstClick(OptionListener listener, View view) {
        if (listener != null) {
            listener.onFirst();
            DialogHelper.dismissAnimatedWithCallback(instance, instance.getWindow().findViewById(R.id.dialogLayout), null);
        }
    }

    public static void secondClick(OptionListener listener, View view) {
        if (listener != null) {
            listener.onSecond();
            DialogHelper.dismissAnimatedWithCallback(instance, instance.getWindow().findViewById(R.id.dialogLayout), null);
        }
    }

    public interface OptionListener {
        void onFirst();
        void onSecond();
        void onCancel();
    }

    /**
     * A point counts as outside only beyond the decor view's edges plus the scaled window touch
     * slop. With a slop of 16 and a width of 1080, x = -17 is outside and x = -16 is not.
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
        if(this.isTouchOutside(this.getContext(), event)) {
            // The flag stops repeated outside touches during the exit animation from dismissing
            // again or calling onCancel more than once per show().
            if (!canceled) {
                DialogHelper.dismissAnimatedWithCallback(instance, instance.getWindow().findViewById(R.id.dialogLayout), null);
                if (listener != null) {
                    listener.onCancel();
                }

                canceled = true;
            }
            return false;
        }
        return false;
    }
}
