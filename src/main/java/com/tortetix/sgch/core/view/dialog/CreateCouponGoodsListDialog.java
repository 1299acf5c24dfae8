/*
 * Bottom sheet listing goods rows, opened through the static show method. show builds a new
 * dialog, stores it and its views in static fields, binds the given list to a GoodsAdapter and
 * slides the content up. A row tap or the cancel view slides it down and dismisses it when that
 * animation ends, then calls the static ActionListener if set. Static state means only the latest
 * dialog is reachable, and a listener set once stays for later dialogs. Touches outside the window
 * are consumed without cancelling.
 */
package com.tortetix.sgch.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

import app.util2.StringFilter;
import app.util2.TextHelper;
import com.tortetix.sgch.R;

public class CreateCouponGoodsListDialog extends Dialog {
    /**
     * Holds the dialog made by the latest show call and is null before the first one; the helpers
     * below dereference it without a check.
     */
    public static CreateCouponGoodsListDialog instance;
    /**
     * Static, though assigned through an instance method, so it is shared by every dialog this
     * class creates.
     */
    public static ActionListener actionListener;

    public static GoodsAdapter adapter;
    public static RecyclerView recyclerView;
    public static TextView cancelView;
    /**
     * Set by the GoodsAdapter constructor to the data list that adapter shows.
     */
    public static List goodsList;


    public CreateCouponGoodsListDialog(Context context) {
        super(context);
    }

    public static CreateCouponGoodsListDialog getInstance() {
        return instance;
    }

    public static ActionListener getActionListener() {
        return actionListener;
    }

    public static CreateCouponGoodsListDialog show(Context context, boolean isTitleVisible, List alldata) {
        instance = new CreateCouponGoodsListDialog(context);
        instance.setContentView(R.layout.dialog_create_coupon_goods_list);
        instance.setCancelable(true);
        instance.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = instance.getWindow().getAttributes();
        // 80 is Gravity.BOTTOM; -2 and -1 are WRAP_CONTENT and MATCH_PARENT, giving a full-width
        // sheet as tall as its content.
        lp.gravity = 80;
        lp.height = -2;
        lp.width = -1;
        instance.getWindow().setAttributes(lp);
        // With no window background, only the layout's own drawables show behind the sheet.
        instance.getWindow().setBackgroundDrawable(null);
        recyclerView = instance.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new GoodsAdapter(R.layout.dialog_item_coupon_goods, alldata);
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the static field; both refer to the adapter that
        // fired the click.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            handleItemClick(adapter, view, position);
        });
        cancelView = instance.findViewById(R.id.tv_cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = CreateCouponGoodsListDialog.getInstance().getWindow().findViewById(R.id.bottom_dialog_layout);
                // onConfirm runs right after the 200 ms slide starts, so the dialog is still
                // showing while the listener runs.
                CreateCouponGoodsListDialog.dismissWithAnimation(view);
                if (CreateCouponGoodsListDialog.getActionListener() != null) {
                    CreateCouponGoodsListDialog.getActionListener().onConfirm();
                }

            }
        });


        // This overrides the earlier setCancelable(true), so the back key does not close the
        // sheet; only a row tap or the cancel view does.
        instance.setCancelable(false);

        // The dialog must be showing before its content view is looked up and animated.
        instance.show();



        View view = instance.getWindow().findViewById(R.id.bottom_dialog_layout);

        showWithAnimation(view);
        return instance;
    }

    public static void handleItemClick(BaseQuickAdapter adapter, View view, int position) {

        // As with cancel, the listener is called while the slide-out runs, so the dialog it
        // receives is still showing.
        dismissWithAnimation(instance.getWindow().findViewById(R.id.bottom_dialog_layout));

        if (actionListener != null) {
            actionListener.onItemClick(instance, adapter, view, position);
        }
    }

    public static void dismissWithAnimation(View fllContent) {

        // Moves the content from its place down by one full own height, sliding it off the bottom.
        Animation mShowAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);

        mShowAnim.setDuration(200);
        // Fill-after holds the content off-screen until dismiss, so it does not flash back into
        // place.
        mShowAnim.setFillAfter(true);
        mShowAnim.setFillEnabled(true);
        fllContent.startAnimation(mShowAnim);

        // Attached after startAnimation; the animation advances only on later draw passes, so
        // onAnimationEnd still reaches this listener.
        mShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismisses whichever dialog show created last, not necessarily the one whose view
                // ran this animation.
                getInstance().dismiss();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void showWithAnimation(View fllContent) {

        // Starts one own height below its place and slides up to rest over 300 ms.
        Animation mShowAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);

        mShowAnim.setDuration(300);
        mShowAnim.setFillAfter(true);
        mShowAnim.setFillEnabled(true);
        fllContent.startAnimation(mShowAnim);

        mShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Event coordinates are relative to the window. Example: slop 16 and width 1080 make x = -20
     * count as outside, but x = 1090 does not.
     */
    public final boolean isTouchOutside(Context mContext, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(mContext).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event without calling Dialog.onTouchEvent, so an outside tap
        // never cancels the dialog; inside touches return false.
        if (isTouchOutside(getContext(), event))
            return true;

        return false;
    }

    public void setOnItemClickListener(ActionListener actionListener) {

        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onItemClick(CreateCouponGoodsListDialog dialog, BaseQuickAdapter adapter, View view, int position);

        void onConfirm();
    }


    public static class GoodsAdapter extends BaseQuickAdapter<ListDialogItemBean, BaseViewHolder> {


        /**
         * Also publishes the data list through the static goodsList field as a side effect.
         */
        public GoodsAdapter(int layoutResId, List<ListDialogItemBean> data) {
            super(layoutResId, data);
            CreateCouponGoodsListDialog.goodsList = data;
        }

        public void bindGoods(BaseViewHolder helper, ListDialogItemBean item) {
            String text = StringFilter.filter(item.getText());
            // For blank text the row text is cleared, so a reused holder shows none of its previous
            // text.
            if (TextHelper.isBlank(text)) {
                helper.setText(R.id.tv_item_name, "");
                return;
            }

            // textColor holds a colour resource id, not a colour value; 0 means none was set and
            // the default resource is used.
            if (item.getTextColor() != 0) {
                helper.setTextColor(R.id.tv_item_name, getContext().getResources().getColor(item.getTextColor()));
            } else {
                helper.setTextColor(R.id.tv_item_name, getContext().getResources().getColor(R.color.coupon_goods_text_default));
            }
            helper.setText(R.id.tv_item_name, StringFilter.filter(item.getText()));

        }

        @Override
        public void convert(BaseViewHolder helper, ListDialogItemBean item) {

            bindGoods(helper, item);
        }
    }


    /**
     * Serializable row holder; the adapter here reads only text and textColor, and the other
     * fields are carried through unchanged.
     */
    public static class ListDialogItemBean implements Serializable {
        private String text;
        private int textColor;
        private boolean state = false;
        private String code;
        private String endTime;
        private String inventoryCount;
        private String maxPayPrice;
        private String minPayPrice;
        private String price;

        public ListDialogItemBean() {

        }

        public String getCode() {
            return code;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getInventoryCount() {
            return inventoryCount;
        }

        public String getMaxPayPrice() {
            return maxPayPrice;
        }

        public String getMinPayPrice() {
            return minPayPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public boolean isState() {
            return state;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setInventoryCount(String inventoryCount) {
            this.inventoryCount = inventoryCount;
        }

        public void setMaxPayPrice(String maxPayPrice) {
            this.maxPayPrice = maxPayPrice;
        }

        public void setMinPayPrice(String minPayPrice) {
            this.minPayPrice = minPayPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

    }


}
