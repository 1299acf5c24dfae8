/*
 * Shows a five-column grid of event types in a sheet anchored to the bottom of the screen; its
 * instance, views and adapter are kept in static fields. Taps go to onItemClick, which treats the
 * item with id 0 as a select-all toggle, ignores ids 1 to 3 and toggles other items. It then
 * redraws the grid and reports the whole list with the tapped position to the listener. The close
 * icon and an outside touch both dismiss with animation; the outside touch is guarded by the
 * static dismissed flag.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.syndrome.adapter.SyndromeAdapter;
import com.tortetix.sgch.module.syndrome.bean.SyndromeEventTypeBean;

import java.util.List;

import app.anim.DialogHelper;

public class SyndromeDialog2 extends Dialog {

    /**
     * Replaced by each show; onCloseClick and onTouchEvent dismiss whatever instance is stored
     * here.
     */
    public static SyndromeDialog2 instance;
    public static RecyclerView recyclerView;
    public static ImageView closeButton;
    /**
     * onItemClick redraws through this static adapter, not through the quickAdapter it receives.
     */
    public static SyndromeAdapter adapter;
    /**
     * Reset on each show; stops repeated outside touches from starting the dismiss animation
     * again.
     */
    public static boolean dismissed;

    public SyndromeDialog2(Context context) {
        super(context);
    }


    public static SyndromeDialog2 show(Context context, List data, SyndromeListener listener) {

        instance = new SyndromeDialog2(context);
        instance.setContentView(R.layout.dialog_syndrome2);
        instance.setCancelable(true);
        // Outside cancel is off so that onTouchEvent can dismiss with animation instead.
        instance.setCanceledOnTouchOutside(false);

        final WindowManager.LayoutParams params = instance.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(params);
        instance.getWindow().setBackgroundDrawable(null);

        recyclerView = instance.findViewById(R.id.pop_recycler);
        closeButton = instance.findViewById(R.id.dialog_close);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new SyndromeAdapter(R.layout.adapter_syndrome_type, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, v, position) -> onItemClick(data, listener, quickAdapter, v, position));
        closeButton.setOnClickListener(v -> onCloseClick(v));

        SyndromeDialog2.dismissed = false;

        instance.show();
        DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.dialog_contentPanel));
        return instance;

    }


    /**
     * Expects data to hold SyndromeEventTypeBean items, with the id-0 select-all item at index 0,
     * because the other branches update data.get(0).
     */
    public static void onItemClick(List<SyndromeEventTypeBean> data, SyndromeListener listener, BaseQuickAdapter quickAdapter, View v, int position) {


        int id = data.get(position).getId();

        // Items with id 1, 2 or 3 do not respond to taps and fire no callback.
        if (id == 1 || id == 2 || id == 3) {
            return;
        }


        if (id == 0) {
            // Unchecking select-all clears every item except ids 1 to 3, which keep their state;
            // checking it sets all items, those ids included.
            if (data.get(position).isCheck()) {
                for (SyndromeEventTypeBean bean : data) {
                    if (bean.getId() != 1 && bean.getId() != 2 && bean.getId() != 3) {
                        bean.setCheck(false);
                    }

                }
            } else {
                for (SyndromeEventTypeBean bean : data) {
                    bean.setCheck(true);
                }
            }


        } else {

            // Unchecking any single item also clears select-all.
            if (data.get(position).isCheck()) {
                data.get(position).setCheck(false);
                data.get(0).setCheck(false);
            } else {
                data.get(position).setCheck(true);

                // Counts the checked items other than id 0 and checks select-all once the count
                // equals data.size() - 1. With six entries, checking the fifth non-zero item
                // brings the count to 5, and index 0 becomes checked. The test runs inside the
                // loop, so it fires as soon as the running count reaches that value.
                int result = 0;
                for (SyndromeEventTypeBean bean : data) {
                    if (bean.getId() != 0 && bean.isCheck()) {
                        result = result + 1;
                    }

                    if (result == data.size() - 1) {
                        data.get(0).setCheck(true);
                    }
                }
            }

        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSelect(data, position);
        }


    }


    public static void onCloseClick(View v) {
        DialogHelper.dismissAnimatedWithCallback(SyndromeDialog2.instance, SyndromeDialog2.instance.getWindow().findViewById(R.id.dialog_contentPanel), null);
    }


    /**
     * Returns true for touches more than the scaled window slop beyond the decor view, such as x
     * of 1100 on a 1080-wide window with a slop of 16.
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
        // Dismisses the static instance rather than this, which is the same object while only one
        // sheet is shown; returning false leaves the event to default handling.
        if (isOutsideTouch(getContext(), event) && !dismissed) {
            DialogHelper.dismissAnimatedWithCallback(SyndromeDialog2.instance, SyndromeDialog2.instance.getWindow().findViewById(R.id.dialog_contentPanel), null);
            dismissed = true;
        }
        return false;
    }


    public interface SyndromeListener {
        void onSelect(List data, int index);
    }


}
