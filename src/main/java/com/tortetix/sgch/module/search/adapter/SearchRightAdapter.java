package com.tortetix.sgch.module.search.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.road.bean.RoadSearchResultBean;

import java.util.List;

import app.util2.ResourceUtils;
import app.util2.TextHelper;

/**
 * Right list of the toll-station search screen: one row per station (or station area) with its
 * road icon, name, stake number, traffic status and, when a real location fix exists, the
 * distance from the user.
 */
public class SearchRightAdapter extends BaseQuickAdapter<RoadSearchResultBean, BaseViewHolder> {

    private boolean showDistance;

    public SearchRightAdapter(int layoutResId, @Nullable List<RoadSearchResultBean> data) {
        super(layoutResId, data);
    }

    /**
     * Whether rows show their distance; takes effect on the next bind.
     */
    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoadSearchResultBean item) {
        String roadCode = item.getRoadCode();
        int roadIcon = TextHelper.isBlank(roadCode) ? 0 : ResourceUtils.getDrawableId(getContext(), roadCode.toLowerCase());
        if (roadIcon != 0) {
            holder.setVisible(R.id.iv_road_icon, true);
            holder.setImageResource(R.id.iv_road_icon, roadIcon);
        } else {
            holder.setGone(R.id.iv_road_icon, true);
        }

        holder.setText(R.id.tv_name, TextHelper.trimOrEmpty(item.getName()));
        holder.setGone(R.id.tv_pile, TextHelper.isBlank(item.getStakeNum()));
        holder.setText(R.id.tv_pile, TextHelper.trimOrEmpty(item.getStakeNum()));

        // Same status rule as the road search list: empty or 正常通行 is normal traffic in green,
        // no status hides the label, any other status is shown in red.
        String status = item.getControlEventTypeName();
        if (status == null) {
            holder.setGone(R.id.tv_status, true);
        } else if (status.isEmpty() || "正常通行".equals(status)) {
            holder.setVisible(R.id.tv_status, true);
            holder.setText(R.id.tv_status, "正常通行");
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.successgreen));
        } else {
            holder.setVisible(R.id.tv_status, true);
            holder.setText(R.id.tv_status, status);
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.red_dark));
        }

        if (showDistance) {
            holder.setVisible(R.id.tv_distance, true);
            holder.setText(R.id.tv_distance, String.format("距您%skm", item.getDistanceFloat()));
        } else {
            holder.setGone(R.id.tv_distance, true);
        }
    }
}
