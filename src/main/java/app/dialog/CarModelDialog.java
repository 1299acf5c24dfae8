/*
 * Shows a car-model picker anchored to the bottom of the screen; its selection, dialog reference
 * and cancel callback are kept in static fields, so only the most recent dialog is tracked.
 * showWithTitle builds the window, wires the adapter and buttons, resets the dismissed flag and
 * plays the entry animation. Item taps update selectedIndex and the beans' check flags. The
 * confirm button reports selectedIndex to the select listener and then dismisses with animation.
 * The close icon and a touch outside the window both run the cancel listener and dismiss with
 * animation.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.cost.adapter.ChooseCarModelAdapter;
import com.tortetix.sgch.module.cost.bean.CostCarModelBean;

import java.util.List;

import app.anim.DialogHelper;

import app.util2.TextHelper;

public class CarModelDialog extends Dialog {
    /**
     * Replaced on every show; getDialog, onConfirmClick and onTouchEvent all act on this latest
     * instance.
     */
    public static CarModelDialog dialog;
    /**
     * Guards onTouchEvent so that repeated outside touches during the dismiss animation fire the
     * cancel listener only once; it is reset to false on each show.
     */
    public static boolean dismissed;
    public static ConfirmListener cancelListener;
    /**
     * Starts at defaultIndex and is changed only by onItemClick, so confirming without a tap
     * reports the default whatever the beans' check flags say.
     */
    public static int selectedIndex;


    public static int getSelectedIndex() {
        return selectedIndex;
    }


    public static CarModelDialog getDialog() {
        return dialog;
    }

    public CarModelDialog(Context context) {
        super(context);
    }

    /*
     * 车型选择 - 带标题
     */
    public static CarModelDialog showWithTitle(Context context, String title, List data, int defaultIndex, CarSelectListener listener, ConfirmListener cancelListener) {

        selectedIndex=defaultIndex;
        CarModelDialog.cancelListener = cancelListener;
        dialog = new CarModelDialog(context);
        dialog.setContentView(R.layout.dialog_car_model);
        dialog.setCancelable(true);
        // Outside-touch cancel is turned off so the platform does not close the window abruptly;
        // onTouchEvent handles those touches with the animated dismiss instead.
        dialog.setCanceledOnTouchOutside(false);

        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Pins the window to the bottom at full width with a height that wraps its content;
        // clearing the background drawable leaves only the layout's own panel visible.
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(null);

        TextView titleView = dialog.findViewById(R.id.dialog_title);
        TextView confirmView = dialog.findViewById(R.id.dialog_confirm);
        RecyclerView recyclerView = dialog.findViewById(R.id.pop_recycler);
        ImageView closeView = dialog.findViewById(R.id.dialog_close);

        // A blank or null title keeps whatever text the layout provides, which is how show gets
        // its default title.
        if (!TextHelper.isBlank(title)) {
            titleView.setText(title);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // data is treated as a list of CostCarModelBean items, since onItemClick iterates it with
        // that element type.
        BaseQuickAdapter adapter = new ChooseCarModelAdapter(R.layout.adapter_choose_car_model, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, v, position) -> onItemClick(data, quickAdapter, v, position));


        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(getSelectedIndex());
                }
                // Confirm dismisses even when there is no select listener.
                DialogHelper.dismissAnimatedWithCallback(getDialog(), getDialog().getWindow().findViewById(R.id.dialog_contentPanel), null);
            }
        });


        closeView.setOnClickListener(v -> onConfirmClick(cancelListener, v));

        CarModelDialog.dismissed = false;

        dialog.show();
        if (dialog.getWindow() != null) {
            DialogHelper.showAnimated(dialog.getWindow().findViewById(R.id.dialog_contentPanel));
        }
        return dialog;
    }

    /**
     * Makes the selection single-choice: every bean is unchecked, then only the bean at position
     * is checked, and the whole list is redrawn. For example, tapping position 2 in a list of four
     * leaves only index 2 checked and selectedIndex at 2.
     */
    public static void onItemClick(List<CostCarModelBean> data, BaseQuickAdapter quickAdapter, View v, int position) {
        selectedIndex = position;
        for (CostCarModelBean bean : data) {
            bean.setCheck(false);
        }
        for (int i = 0; i < data.size(); i++) {
            if (position == i) {
                data.get(position).setCheck(true);
            }
        }
        quickAdapter.notifyDataSetChanged();

    }


    /**
     * Serves the close icon: it runs the cancel listener passed in, then dismisses the static
     * dialog with animation.
     */
    public static void onConfirmClick(ConfirmListener listener, View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.dialog_contentPanel), null);
    }


    /*
     * 车型选择 - 默认标题
     */
    public static CarModelDialog show(Context context, List data, int defaultIndex, CarSelectListener listener, ConfirmListener cancelListener) {
        return showWithTitle(context, null, data, defaultIndex, listener, cancelListener);
    }


    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CarSelectListener {
        void onSelect(int index);
    }


    /**
     * Returns true when the touch lies more than the window touch slop beyond the decor view. For
     * a 1080-pixel-wide window and a slop of 16, x of -20 or 1100 counts as outside, while 1090
     * does not. With no window it reports false.
     */
    public final boolean isOutsideTouch(Context context, MotionEvent event) {
        //触摸的x、y位置
        int x = (int) event.getX();
        int y = (int) event.getY();
        //边界设置
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();

        if (getWindow() != null) {
            final View contentView = getWindow().getDecorView();

            boolean inBounds = (x < -slop) || (y < -slop)
                    || (x > (contentView.getWidth() + slop))
                    || (y > (contentView.getHeight() + slop));
            return inBounds;
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The window check lets the content panel be found for the dismiss animation; returning
        // false leaves the event to normal touch handling.
        if (isOutsideTouch(getContext(), event) && !dismissed && dialog.getWindow() != null) {
            DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.dialog_contentPanel), null);
            if (cancelListener != null) {
                cancelListener.onConfirm();
            }
            dismissed = true;
        }
        return false;
    }
}
