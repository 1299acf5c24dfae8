/*
 * Renders one direction entry per grid cell, with a title label, the content text and, when the
 * entry has a reason, duration or car type, an expand icon whose image follows the entry's expand
 * flag. It also stores a Boolean tag on the row background saying whether details exist.
 * StationDirectionContainerAdapter's click handler reads that tag from the tapped view to decide
 * whether the tap may open its detail panel.
 */
package com.tortetix.sgch.module.main.adapter;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.StationDirectionTypeBean;

import java.util.List;

import app.util2.TextHelper;

public class StationDirectionAdapter extends BaseQuickAdapter<StationDirectionTypeBean.DirectionBeanItem, BaseViewHolder> {
    public StationDirectionAdapter(int layoutResId, @Nullable List<StationDirectionTypeBean.DirectionBeanItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StationDirectionTypeBean.DirectionBeanItem item) {
        //方向
        if (!TextHelper.isBlank(item.getTitle()) && "空".equals(item.getTitle())) {
            helper.setGone(R.id.tv_direction_type, true);
        } else {
            helper.setVisible(R.id.tv_direction_type, true);
            helper.setText(R.id.tv_direction_type, TextHelper.trimOrEmpty(item.getTitle()));
        }

        //设置内容
        helper.setText(R.id.tv_direction_type_desc, TextHelper.trimOrEmpty(item.getContent()));

        LinearLayout rl_expand_details = helper.getView(R.id.linearLayout_road_bg);

        //是否有更多
        if (TextHelper.isBlank(item.getReason()) &&
                TextHelper.isBlank(item.getDuration()) &&
                TextHelper.isBlank(item.getCarType())) {
            // When no detail field is set, content containing "正常" gets one colour and anything
            // else gets the other. For example, "通行正常" is coloured with the first and "拥堵" with
            // the second.
            if (TextHelper.trimOrEmpty(item.getContent()).contains("正常")) {
                helper.setTextColor(R.id.tv_direction_type_desc, ContextCompat.getColor(getContext(), R.color.color_017ce8));
            } else {
                helper.setTextColor(R.id.tv_direction_type_desc, ContextCompat.getColor(getContext(), R.color.color_fc566a));
            }
            helper.setBackgroundResource(R.id.rl_current_direction_status, R.drawable.shape_status_container_no_expand_bg);
            helper.setGone(R.id.ivExpandDetails, true);
            // The tag is set in both branches, so every bound row carries a Boolean for the click
            // handler to cast.
            rl_expand_details.setTag(false);
        } else {
            // Entries with details always use the third text colour, whatever the content says,
            // and switch to the expandable container background.
            helper.setVisible(R.id.ivExpandDetails, true);
            helper.setTextColor(R.id.tv_direction_type_desc, ContextCompat.getColor(getContext(), R.color.color_269dd5));
            helper.setBackgroundResource(R.id.rl_current_direction_status, R.drawable.shape_status_container_has_expand_bg);
            rl_expand_details.setTag(true);
        }

        // The icon is chosen from the data's flag, so after the container flips flags and calls
        // notifyDataSetChanged, the icons redraw to match.
        if (item.isExpandDetails()) {
            helper.setImageResource(R.id.ivExpandDetails, R.drawable.icon_station_details_direction_extend_details);
        } else {
            helper.setImageResource(R.id.ivExpandDetails, R.drawable.icon_station_details_direction_unextent_details);
        }
    }
}
