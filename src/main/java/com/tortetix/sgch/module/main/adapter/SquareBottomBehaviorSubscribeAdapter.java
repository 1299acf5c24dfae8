/*
 * Binds subscribable station beans to rows that show the trimmed name and switch between a
 * selected and an unselected look based on each bean's checked flag. The adapter holds no
 * selection state of its own, so a caller changes the highlight by flipping the bean's flag and
 * rebinding the row.
 */
package com.tortetix.sgch.module.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.SquareSubscribeStationBean;

import java.util.List;

import app.util2.TextHelper;

public class SquareBottomBehaviorSubscribeAdapter extends BaseQuickAdapter<SquareSubscribeStationBean, BaseViewHolder> {

    public SquareBottomBehaviorSubscribeAdapter(int layoutResId, @Nullable List<SquareSubscribeStationBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SquareSubscribeStationBean item) {
        helper.setText(R.id.tv_road_name, TextHelper.trimOrEmpty(item.getName()));

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of the item it showed before.
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.linearLayout_road_bg, R.drawable.shape_bottom_square_road_selected_bg);
            helper.setTextColor(R.id.tv_road_name, ContextCompat.getColor(getContext(), R.color.color_0180e8));
        } else {
            helper.setBackgroundResource(R.id.linearLayout_road_bg, R.drawable.shape_bottom_square_road_unselected_bg);
            helper.setTextColor(R.id.tv_road_name, ContextCompat.getColor(getContext(), R.color.road_name_color));
        }
    }
}
