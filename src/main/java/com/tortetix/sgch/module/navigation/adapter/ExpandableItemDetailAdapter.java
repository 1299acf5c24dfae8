/*
 * Binds each route guide segment to a row with an icon picked by FormatUtils.getIconRes from its
 * step icon type, plus its description text. ExpandableItemAdapter creates one of these for each
 * group's nested list.
 */
package com.tortetix.sgch.module.navigation.adapter;

import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;

import java.util.List;

import app.util2.FormatUtils;

public class ExpandableItemDetailAdapter extends BaseQuickAdapter<AMapNaviRouteGuideSegment, BaseViewHolder> {

    public ExpandableItemDetailAdapter(List<AMapNaviRouteGuideSegment> listDatas) {
        super(R.layout.item_expandable_instruction_detail, listDatas);
    }

    @Override
    public void convert(BaseViewHolder holder, AMapNaviRouteGuideSegment item) {
        holder.setImageResource(R.id.stepicon, FormatUtils.getIconRes(item.getStepIconType()));
        holder.setText(R.id.expandable_detail_title_name, item.getDescription());
    }
}
