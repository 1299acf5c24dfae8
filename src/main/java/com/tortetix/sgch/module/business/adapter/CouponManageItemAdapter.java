/*
 * Binds coupon records in a merchant's management list: title, owning goods, sold count, stock,
 * and a status capsule with up to two action buttons. The status is fixed per adapter rather than
 * read from each item, so every row of one adapter shows the same capsule and buttons. After the
 * status is applied, showActions can hide both buttons whatever the status.
 */
package com.tortetix.sgch.module.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.business.bean.CouponManageBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;

import app.util2.TextHelper;

public class CouponManageItemAdapter extends BaseQuickAdapter<CouponManageBean.DataDTO.RecordsDTO, BaseViewHolder> {

    //控制显示当前状态
    public int status;
    //控制是否显示条目的按钮
    public int showActions;

    /**
     * A status outside 1 to 5 matches no case, so the capsule and buttons keep whatever the layout
     * or an earlier bind left.
     */
    public CouponManageItemAdapter(int layoutResId, @Nullable List<CouponManageBean.DataDTO.RecordsDTO> data, int status, int showActions) {
        super(layoutResId, data);
        this.status = status;
        this.showActions = showActions;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CouponManageBean.DataDTO.RecordsDTO item) {
        //商品标题
        holder.setText(R.id.tv_title, TextHelper.trimOrEmpty(item.getName()));
        //所属商品
        holder.setText(R.id.tv_shop_item, String.format("所属商品：%s", TextHelper.trimOrEmpty(item.getGoodsName())));
        //已售数量
        holder.setText(R.id.tv_sold, String.format(Locale.CHINA, "已售：%d", item.getSaleCount()));
        //库存
        holder.setText(R.id.tv_inventory, String.format(Locale.CHINA, "库存：%d", item.getInventoryCount()));

        // This local TextView shadows the status field. The switch below reads the field through
        // this.status.
        TextView status = holder.getView(R.id.tv_tag);
        TextView delete = holder.getView(R.id.btn2);
        TextView edit = holder.getView(R.id.btn1);
        //（审核状态 退回 删除按钮显示） (上下架状态 上下架按钮显示)
        switch (this.status) {
            //上架中
            case 1:
                // btn1 is the single action for states 1, 4 and 5, with its label changed per
                // state. btn2 appears only in state 3.
                status.setText("上架中");
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color_dark));
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_capsule_pink));
                delete.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                edit.setText("下架");
                break;
            //审核中
            case 2:
                status.setText("审核中");
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color_dark));
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_capsule_to_be_listed));
                delete.setVisibility(View.GONE);
                // State 2 shows neither button.
                edit.setVisibility(View.GONE);
                break;
            //未通过
            case 3:
                status.setText("未通过");
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color_dark));
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_capsule_not_adopt));
                // State 3 is the only status that shows both buttons.
                delete.setVisibility(View.VISIBLE);
                delete.setText("删除");
                edit.setVisibility(View.VISIBLE);
                edit.setText("编辑");
                break;
            //待上架
            case 4:
                status.setText("待上架");
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color_dark));
                // States 2 and 4 share the same capsule drawable and text colour, so only the
                // label text tells them apart.
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_capsule_to_be_listed));
                delete.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                edit.setText("上架");
                break;
            //已下架
            case 5:
                status.setText("已下架");
                // State 5 alone uses a secondary text colour instead of the dark theme colour.
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.text_base_b2));
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_capsule_store));
                delete.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                edit.setText("编辑");
                break;
        }
        // Only 0 hides the buttons. Any other value keeps what the switch chose. Because this runs
        // after the switch, it overrides every status.
        if (showActions == 0) {
            delete.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
        }

    }
}
