/*
 * Shows a bottom sheet that summarises a cost result in fee, car-info, channel and route texts,
 * with a confirm action and a close action. show() stores the dialog and close listener
 * statically, fills the texts from the result bean and its data object, wires both actions and
 * animates the sheet in. Confirm only forwards to the ConfirmListener passed to that show() and
 * leaves the sheet open. Close comes from the close icon or an outside touch, both guarded by
 * cancelable so the exit animation and onClose happen once per show.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortetix.sgch.R;
import com.tortetix.sgch.module.cost.bean.CostResultBean;
import com.tortetix.sgch.module.cost.bean.EstimateResultV2Bean;

import app.anim.DialogHelper;
import app.util2.TextHelper;

public class CostResultDialog extends Dialog {

    /**
     * Lets an outside touch or the close button dismiss and notify only once per show. show()
     * resets it.
     */
    public static boolean cancelable;
    /**
     * Holds the sheet from the latest show(). onStop sets it back to null.
     */
    public static CostResultDialog instance;


    public CostResultDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The identity check stops a sheet that a later show() replaced from clearing the newer
        // sheet's reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Static, so every show() call replaces it.
     */
    public static CloseListener listener;

    /**
     * Marks the close before animating, so an outside touch during the exit animation cannot
     * dismiss or notify a second time.
     */
    public static void onCloseClick(View view) {
        if (cancelable) {
            return;
        }
        cancelable = true;
        DialogHelper.dismissAnimatedWithCallback(instance,
                instance.getWindow().findViewById(R.id.main), null);
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * The listener is passed in rather than read from a field, so each tap uses the
     * ConfirmListener from the show() that wired it. Nothing is dismissed here.
     */
    public static void onConfirmClick(CostResultDialog.ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static CostResultDialog show(Context context, CostResultBean costResultBean, ConfirmListener confirmListener, CloseListener setListener) {
        listener = setListener;
        instance = new CostResultDialog(context);
        instance.setContentView(R.layout.dialog_cost_result);
        instance.setCancelable(true);
        instance.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = instance.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(params);
        instance.getWindow().setBackgroundDrawable(null);

        TextView txt_fee = instance.findViewById(R.id.txt_fee);
        TextView txt_car_info = instance.findViewById(R.id.txt_car_info);
        TextView txt_channel = instance.findViewById(R.id.txt_channel);
        TextView txt_route = instance.findViewById(R.id.txt_route);
        TextView txt_confirm = instance.findViewById(R.id.txt_submit);
        ImageView iv_close = instance.findViewById(R.id.iv_close);


        // costResultBean and its data object must both be non-null. Each value passes through
        // TextHelper.trimOrEmpty before display.
        EstimateResultV2Bean.DataDTO dataDTO = costResultBean.getDataBean();

        txt_fee.setText(TextHelper.trimOrEmpty(dataDTO.getTxf()));
        txt_car_info.setText(TextHelper.trimOrEmpty(costResultBean.getCarModelText()));
        txt_channel.setText(TextHelper.trimOrEmpty(dataDTO.getQdname()));
        txt_route.setText(TextHelper.trimOrEmpty(dataDTO.getZdname()));

        iv_close.setOnClickListener(v -> {
            onCloseClick(v);
        });

        txt_confirm.setOnClickListener(v -> {
            onConfirmClick(confirmListener, v);
        });

        // Reset before showing, so this sheet's first close attempt goes through.
        cancelable = false;
        instance.show();

        if (instance.getWindow() != null) {
            DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.main));
        }
        return instance;
    }

    /**
     * Anything beyond the decor view's edges by more than the window touch slop counts as outside.
     * Example: with slop 8, y = -9 is outside and y = -8 is not. Without a window it reports
     * inside.
     */
    public final boolean isOutsideTouch(Context context, @NonNull MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context)
                .getScaledWindowTouchSlop();

        boolean outsideTouchFlag = false;
        Window window = getWindow();
        if (window != null) {
            final View decorView = getWindow().getDecorView();

            outsideTouchFlag = (x < -slop)
                    || (y < -slop)
                    || (x > (decorView.getWidth() + slop))
                    || (y > (decorView.getHeight() + slop));
        }
        return outsideTouchFlag;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Outside touches close only while no close has run for this show. The dismiss targets the
        // static instance, and the listener is told even when there is no window to animate.
        if (isOutsideTouch(this.getContext(), event) && !cancelable) {
            if (instance.getWindow() != null) {
                DialogHelper.dismissAnimatedWithCallback(instance,
                        instance.getWindow().findViewById(R.id.main), null);
            }

            if (listener != null) {
                listener.onClose();
            }
            cancelable = true;
        }
        return false;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CloseListener {
        void onClose();
    }
}
