/*
 * Shows a bottom sheet with an estimated distance and a per-road list of toll shares taken from
 * one estimate result, and notifies a DismissListener when the sheet is closed. show() stores the
 * dialog and listener in static fields, pairs the comma-separated road and rate strings into rows
 * for the RecyclerView adapter, and animates the sheet in. A close can start from the cancel text
 * or from a touch outside the window. Both paths check and set the static cancelable flag, so the
 * exit animation and onDismiss run once per show.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.module.cost.adapter.CostEstimateResultRoadAdapter;
import com.tortetix.sgch.module.cost.bean.CostRoadBean;
import com.tortetix.sgch.module.cost.bean.EstimateResultV2Bean;

import java.util.ArrayList;
import java.util.List;

import app.anim.DialogHelper;
import app.util2.TextHelper;

public class CostEstimateDialog extends Dialog {

    /**
     * True once a close has started for the current show. It blocks a second dismissal and a
     * second onDismiss, and show() clears it.
     */
    public static boolean cancelable;


    public static CostEstimateDialog instance;

    public CostEstimateDialog(Context context) {
        super(context);
    }

    /**
     * Static, so every show() call replaces it.
     */
    public static DismissListener listener;

    /**
     * Returns at once if a close already ran. Otherwise it marks the close before animating, so an
     * outside touch during the exit animation cannot close again.
     */
    public static void onCloseClick(View view) {
        if (cancelable) {
            return;
        }
        cancelable = true;
        DialogHelper.dismissAnimatedWithCallback(instance,
                instance.getWindow().findViewById(R.id.main), null);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static CostEstimateDialog show(Context context, EstimateResultV2Bean.DataDTO dataBean, DismissListener setListener) {
        listener = setListener;
        instance = new CostEstimateDialog(context);
        instance.setContentView(R.layout.dialog_cost_estimate);
        // Back press still cancels through the framework, and that path does not go through
        // onCloseClick, so the listener is not told.
        instance.setCancelable(true);
        instance.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = instance.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(params);
        instance.getWindow().setBackgroundDrawable(null);

        TextView txt_distance = instance.findViewById(R.id.txt_distance);
        RecyclerView rv_road = instance.findViewById(R.id.rv_event_type);
        rv_road.setLayoutManager(new LinearLayoutManager(context));
        String road = TextHelper.trimOrEmpty(dataBean.getCfld());
        String tollRate = TextHelper.trimOrEmpty(dataBean.getCfbl());
        // The -1 limit keeps trailing empty fields, so "A,B," yields three roads. An empty string
        // yields one empty entry, which the blank check below excludes.
        String[] roads = road.split(",", -1);
        String[] tollRates = tollRate.split(",", -1);
        List<CostRoadBean> costRoadBeans = new ArrayList<>();
        // Rows are built only when both lists have the same length and are not both blank. Roads
        // "A,B" with rates "30,70" give rows A/30 and B/70; any mismatch leaves the list empty.
        if (roads.length == tollRates.length && !(road.isEmpty() && tollRate.isEmpty())) {
            for (int i = 0; i < roads.length; i++) {
                CostRoadBean costRoadBean = new CostRoadBean();
                costRoadBean.setLd(roads[i]);
                costRoadBean.setRatio(tollRates[i]);
                costRoadBeans.add(costRoadBean);
            }
        }
        // The adapter receives an empty list whenever no rows were paired.
        CostEstimateResultRoadAdapter adapter = new CostEstimateResultRoadAdapter(R.layout.item_cost_result_road, costRoadBeans);
        rv_road.setAdapter(adapter);

        TextView txt_cancel = instance.findViewById(R.id.txt_cancel);

        // Shows the trimmed distance followed by the kilometre unit.
        txt_distance.setText(String.format("%s公里", TextHelper.trimOrEmpty(dataBean.getLc())));

        txt_cancel.setOnClickListener(v -> {
            onCloseClick(v);
        });

        // Reset before showing, so both close paths are live for this sheet.
        cancelable = false;
        instance.show();

        if (instance.getWindow() != null) {
            DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.main));
        }
        return instance;
    }

    /**
     * Uses the same bounds test as the other bottom sheets: beyond the decor view's edges by more
     * than the window touch slop counts as outside. Without a window it reports inside.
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
        // Dismisses the static instance, which is the sheet from the latest show(), then notifies
        // and marks the close done.
        if (isOutsideTouch(this.getContext(), event) && !cancelable) {
            if (instance.getWindow() != null) {
                DialogHelper.dismissAnimatedWithCallback(instance,
                        instance.getWindow().findViewById(R.id.main), null);
            }
            if (listener != null) {
                listener.onDismiss();
            }
            cancelable = true;
        }
        // Always returns false, so the event is never reported as consumed.
        return false;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
