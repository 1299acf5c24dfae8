/*
 * Shows a confirm/cancel sheet anchored to the bottom of the screen; the latest instance and its
 * buttons are held in static fields. show builds the window and animates it in. Cancel dismisses
 * with animation without any callback, while confirm runs the positive listener and then
 * dismisses. A touch outside the window bounds also dismisses, once, guarded by a per-instance
 * flag.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.anim.DialogHelper;

public class ConfirmDialog3 extends Dialog {
    public static ConfirmDialog3 dialog;
    public static TextView confirmButton;
    public static TextView cancelButton;
    public static boolean dismissed;
    /**
     * A per-instance guard, unlike the static dismissed flag, so an outside dismiss on one
     * instance does not block another; each show creates a new instance that starts at false.
     */
    private boolean outsideDismissed;

    public ConfirmDialog3(Context context) {
        super(context);
    }


    /**
     * 获取Dialog
     */
    public static ConfirmDialog3 getDialog() {
        return dialog;
    }

    public static ConfirmDialog3 show(Context context, PositiveListener listener) {

        dialog = new ConfirmDialog3(context);
        dialog.setContentView(R.layout.dialog_confirm3);
        dialog.setCancelable(true);
        // The platform's outside cancel is off; onTouchEvent replaces it with the animated
        // dismiss.
        dialog.setCanceledOnTouchOutside(false);

        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(null);

        confirmButton = dialog.findViewById(R.id.dialog_ok);
        cancelButton = dialog.findViewById(R.id.dialog_cancel);
        // Captured so that each button dismisses the dialog it belongs to, even after a later show
        // overwrites the static dialog field.
        final ConfirmDialog3 current = dialog;

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogHelper.dismissAnimatedWithCallback(current, current.getWindow().findViewById(R.id.dialog_contentPanel), null);
            }
        });


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss sits inside the null check, so with no listener the confirm button
                // leaves the dialog open.
                if (listener != null) {
                    listener.onConfirm();
                    DialogHelper.dismissAnimatedWithCallback(current, current.getWindow().findViewById(R.id.dialog_contentPanel), null);
                }


            }
        });

        ConfirmDialog3.dismissed = false;

        dialog.show();
        DialogHelper.showAnimated(dialog.getWindow().findViewById(R.id.dialog_contentPanel));
        return dialog;
    }

    /**
     * True when the touch falls more than the scaled window touch slop outside the decor view on
     * any side, for example y of -30 with a slop of 16.
     */
    public final boolean isOutsideTouch(Context context, MotionEvent event) {
        //触摸的x、y位置
        int x = (int) event.getX();
        int y = (int) event.getY();
        //边界设置
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View contentView = getWindow().getDecorView();

        boolean inBounds = (x < -slop) || (y < -slop)
                || (x > (contentView.getWidth() + slop))
                || (y > (contentView.getHeight() + slop));
        return inBounds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false keeps the event available to default handling.
        if (isOutsideTouch(getContext(), event) && !outsideDismissed) {
            DialogHelper.dismissAnimatedWithCallback(this, getWindow().findViewById(R.id.dialog_contentPanel), null);
            outsideDismissed = true;
            dismissed = true;
        }
        return false;
    }


    public interface PositiveListener {
        void onConfirm();
    }
}
