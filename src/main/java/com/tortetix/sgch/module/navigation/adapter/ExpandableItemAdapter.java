/*
 * Shows one row per route guide group: its name, its formatted length (with a traffic-light count
 * when the count is non-zero) and its icon. Each row also holds a nested vertical list of the
 * group's segments, which is shown or hidden by the bean's isExpandable flag. Every bind builds a
 * new ExpandableItemDetailAdapter for that nested list.
 */
package com.tortetix.sgch.module.navigation.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.navigation.bean.ExpandableAMapNaviRouteGuideGroupBean;

import java.util.List;

import app.util2.FormatUtils;

public class ExpandableItemAdapter extends BaseQuickAdapter<ExpandableAMapNaviRouteGuideGroupBean, BaseViewHolder> {
    /**
     * Overwritten on every convert call, so it only holds the segments of the row bound most
     * recently.
     */
    public List<AMapNaviRouteGuideSegment> segments;

    public ExpandableItemAdapter(List<ExpandableAMapNaviRouteGuideGroupBean> listDatas) {
        super(R.layout.item_expandable_instruction_main, listDatas);
    }

    @Override
    public void convert(BaseViewHolder holder, ExpandableAMapNaviRouteGuideGroupBean item) {
        segments = item.getGroup().getSegments();
        String distance = FormatUtils.formatDistance(item.getGroup().getGroupLen());
        // With 3 lights the text becomes the formatted length followed by " 红绿灯3个"; with 0 lights
        // it stays as the length alone.
        if (item.getGroup().getTrafficLightsCount() != 0) {
            StringBuilder builder = new StringBuilder()
                    .append(FormatUtils.formatDistance(item.getGroup().getGroupLen()))
                    .append(" 红绿灯").append(item.getGroup().getTrafficLightsCount()).append("个");
            distance = builder.toString();
        }
        holder.setText(R.id.expandable_item_title_name, item.getGroup().getGroupName());
        holder.setText(R.id.groupdistance, distance);
        holder.setImageResource(R.id.groupicon, FormatUtils.getIconRes(item.getGroup().getGroupIconType()));
        final RecyclerView recyclerView = holder.getView(R.id.detail_list);
        if (recyclerView != null) {
            // A new layout manager and adapter are set on each bind, because a recycled holder may
            // still show another group's segments.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new ExpandableItemDetailAdapter(segments));
        }
        // setGone with false shows the detail list, so an expandable group appears opened with the
        // arraw_ios icon.
        if (item.isExpandable()) {
            holder.setImageResource(R.id.groupexpend, R.drawable.arraw_ios);
            holder.setGone(R.id.detail_list, false);
        } else {
            holder.setImageResource(R.id.groupexpend, R.drawable.arraw_baecak);
            holder.setGone(R.id.detail_list, true);
        }
    }
}
