/*
 * Binds the user's coupons in one of two layouts picked by couponType. Type 1 uses a deposit
 * style. Type 2 uses a flash-sale style that runs a live countdown. Other types hide both layouts.
 * The shared usageStatus then decides the greyed or active palette, button text and flash-sale
 * background for every card. Each countdown timer is tied to its TextView through a view tag and
 * also collected in timers. A rebind cancels the view's previous timer, and detaching the adapter
 * from its RecyclerView cancels all timers that remain.
 */
package com.tortetix.sgch.module.business.adapter;

import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.business.bean.CardListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.util2.DurationFormat;
import app.util2.TextHelper;

/**
 * 我的卡券adapter
 */
public class CardListV2Adapter extends BaseQuickAdapter<CardListBean.DataDTO.RecordsDTO, BaseViewHolder> {

    public String usageStatus;
    public List couponList;

    /**
     * Holds only the most recently created timer. Earlier ones are reached through the view tags
     * and the timers list.
     */
    public CountDownTimer countDownTimer;//倒计时专用

    /**
     * Timers that were started and not yet removed by cancelTimer. It is emptied when the adapter
     * detaches.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();


    public CardListV2Adapter(int layoutResId, @Nullable List<CardListBean.DataDTO.RecordsDTO> data, String usageStatus) {
        super(layoutResId, data);
        this.couponList = data;
        this.usageStatus = usageStatus;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CardListBean.DataDTO.RecordsDTO item) {
        // Each holder is marked non-recyclable on every bind. The RecyclerView therefore does not
        // reuse a view whose countdown may still be writing to it.
        holder.setIsRecyclable(false);

        // 1：线下领券
        if (item.getCouponType() == 1) {
            //展示线下券面额布局
            holder.setVisible(R.id.ll_deposit_coupon, true);
            // In the two coupon branches, showing one layout hides the other. The final else hides
            // both.
            holder.setGone(R.id.ll_flash_sale_coupon, true);

            //标题
            holder.setText(R.id.tv_deposit_title, TextHelper.trimOrEmpty(item.getCouponTitle()));
            //有效期
            if (item.getEndTime() == null) {
                // Only a null end time reads as long-term validity. Any non-null value, even an
                // empty one, is formatted.
                holder.setText(R.id.tv_deposit_validity, "长期有效");
            } else {
                holder.setText(R.id.tv_deposit_validity, String.format("有效期至%s", TextHelper.trimOrEmpty(item.getEndTime())));
            }
            //仅适用组件
            holder.setText(R.id.tv_applicable_products, String.format("仅限 %s", TextHelper.trimOrEmpty(item.getCouponName())));
        }

        // 2:限时券
        else if (item.getCouponType() == 2) {
            //展示限时券面额布局
            holder.setVisible(R.id.ll_flash_sale_coupon, true);
            holder.setGone(R.id.ll_deposit_coupon, true);

            //是否展示原价
            if (item.getIsShowPrice() == 1) {
                //显示原价
                holder.setVisible(R.id.tv_old_price, true);
                // Only isShowPrice 1 shows the old price with its divider and removes view_place.
                // Any other value hides both and shows view_place instead.
                holder.setVisible(R.id.divider, true);
                holder.setGone(R.id.view_place, true);
                holder.setText(R.id.tv_old_price, TextHelper.trimOrEmpty(item.getFacePrice()));
            } else {
                //不显示原价
                holder.setGone(R.id.tv_old_price, true);
                holder.setGone(R.id.divider, true);
                holder.setVisible(R.id.view_place, true);
            }
            //标题
            holder.setText(R.id.tv_current_price, TextHelper.trimOrEmpty(item.getCouponTitle()));

            TextView ts_validity_subtitle = holder.getView(R.id.ts_validity_subtitle);
            // Any timer left on this view from a previous bind is cancelled first, so at most one
            // countdown writes to it. This also runs for used or expired cards, which then show a
            // fixed date.
            cancelTimer(ts_validity_subtitle);
            //已使用或已过期时显示到期时间，否则倒计时
            if ("2".equals(usageStatus) || "3".equals(usageStatus)) {
                //赋值到期时间
                ts_validity_subtitle.setText(String.format("%s到期", TextHelper.trimOrEmpty(item.getEndTime())));
            } else {
                // Counts down from item.getMillisecond() in one-second steps. For example, with
                // 90000 ms the text updates about once a second until onFinish sets the expired
                // text.
                countDownTimer = new CountDownTimer(item.getMillisecond(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ts_validity_subtitle.setText(String.format("截止%s失效", DurationFormat.formatDuration(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        ts_validity_subtitle.setText("已过期");
                    }
                };
                countDownTimer.start();
                // The tag key reuses the TextView's own id, and cancelTimer reads the timer back
                // under that same key.
                ts_validity_subtitle.setTag(R.id.ts_validity_subtitle, countDownTimer);
                timers.add(countDownTimer);
            }
        } else {
            holder.setGone(R.id.ll_flash_sale_coupon, true);
            holder.setGone(R.id.ll_deposit_coupon, true);
        }

        // Fetched unconditionally because its background is set below, even for types where the
        // flash-sale layout is hidden.
        LinearLayout flashSaleLayout = holder.getView(R.id.ll_flash_sale_coupon);
        //按钮状态文字显示
        //2：已使用 3：已过期
        if ("2".equals(usageStatus) || "3".equals(usageStatus)) {
            //卡券容器背景
            holder.setBackgroundResource(R.id.ll_card_bg, R.drawable.ic_card_bg2);
            //标题
            holder.setTextColor(R.id.tv_deposit_title, ContextCompat.getColor(getContext(), R.color.tint_color_3));
            //详情
            holder.setTextColor(R.id.tv_deposit_validity, ContextCompat.getColor(getContext(), R.color.tint_color_3));
            // The deposit title and detail lines take the greyed tint even when the card uses the
            // flash-sale layout, since they are hidden there anyway.
            holder.setTextColor(R.id.tv_applicable_products, ContextCompat.getColor(getContext(), R.color.tint_color_3));

            holder.setBackgroundResource(R.id.btn_model_select, R.drawable.ic_card_tail);

            if ("2".equals(usageStatus)) {
                holder.setText(R.id.btn_model_select, "已使用");
            } else if ("3".equals(usageStatus)) {
                holder.setText(R.id.btn_model_select, "已过期");
            }
            // The flash-sale container's background is switched in both palettes. The buy-again
            // text is coloured and then removed here, while the active branch shows it in the
            // theme colour.
            flashSaleLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.ic_card_express_unused));
            holder.setTextColor(R.id.tv_buy_again ,ContextCompat.getColor(getContext(), R.color.text_base_b3));
            holder.setGone(R.id.tv_buy_again,true);
        } else {
            //卡券容器背景
            holder.setBackgroundResource(R.id.ll_card_bg ,R.drawable.ic_card_bg1);
            //标题
            holder.setTextColor(R.id.tv_deposit_title, ContextCompat.getColor(getContext(), R.color.white_color));
            //详情
            holder.setTextColor(R.id.tv_deposit_validity, ContextCompat.getColor(getContext(), R.color.text_base_b3));
            holder.setTextColor(R.id.tv_applicable_products, ContextCompat.getColor(getContext(), R.color.text_base_b3));

            holder.setBackgroundResource(R.id.btn_model_select, R.drawable.ic_card_tail_press);
            holder.setText(R.id.btn_model_select, "去使用");

            // This is the active counterpart of the greyed flash-sale background set above.
            flashSaleLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.ic_card_express));
            holder.setTextColor(R.id.tv_buy_again ,ContextCompat.getColor(getContext(), R.color.theme_color));
            holder.setVisible(R.id.tv_buy_again,true);
        }
    }

    /**
     * Reads the timer stored under the view's tag, cancels it and drops it from timers. A missing
     * or non-timer tag is skipped, and the tag is cleared in every case.
     */
    private void cancelTimer(TextView view) {
        Object old = view.getTag(R.id.ts_validity_subtitle);
        if (old instanceof CountDownTimer) {
            ((CountDownTimer) old).cancel();
            timers.remove(old);
        }
        view.setTag(R.id.ts_validity_subtitle, null);
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        // After the base detach, every collected timer is cancelled so none keeps ticking into
        // views no longer shown. Clearing the list drops the references.
        super.onDetachedFromRecyclerView(recyclerView);
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
    }
}
