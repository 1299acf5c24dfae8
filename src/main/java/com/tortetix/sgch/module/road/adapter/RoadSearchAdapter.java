/*
 * Binds RoadSearchResultBean search results into rows, choosing the road icon, type tag, status
 * badge, distance, pass-code and data-source views from the result's SearchResultType and fields.
 * Views are looked up with findView and used without null checks, so the row layout must contain
 * every id used here. Two public flags, showDistance and showLast, change how rows look, and
 * dataList is used to detect the last row.
 */
package com.tortetix.sgch.module.road.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.road.bean.RoadSearchResultBean;

import java.util.List;

import app.util2.ResourceUtils;
import app.util2.TextHelper;

/**
 * @Description : 路况搜索结果的适配器
 */
public class RoadSearchAdapter extends BaseQuickAdapter<RoadSearchResultBean, BaseViewHolder>  {

    /**
     * Read on every bind; a change through setShowDistance only affects rows bound afterwards.
     */
    public boolean showDistance;  // 是否显示距离
    /**
     * The same list object passed to the constructor; convert uses its size to find the last row.
     */
    public List dataList;
    /**
     * Only stored; SearchCallback declares no methods, so nothing is called on it here.
     */
    public SearchCallback callback;
    /**
     * When true, only the row at the last position of dataList shows the v_last view.
     */
    public boolean showLast = false;

    public RoadSearchAdapter(int layoutResId, @Nullable List<RoadSearchResultBean> data, SearchCallback callback) {
        super(layoutResId, data);
        this.dataList = data;
        this.showDistance = showDistance;
        this.callback = callback;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RoadSearchResultBean item) {
        ImageView searchRoadIcon = helper.findView(R.id.iv_road_icon);
        TextView searchTvStakeNum = helper.findView(R.id.tv_pile);
        View searchPileIcon = helper.findView(R.id.iv_pile_icon);
        TextView searchTvDistance = helper.findView(R.id.tv_distance);
        TextView searchTvType = helper.findView(R.id.tv_type);
        TextView searchDataSource = helper.findView(R.id.tv_datasource);
        RecyclerView rlvResultList = helper.findView(R.id.rlv_content);

        String roadCode = item.getRoadCode();
        // Hub interchanges never show a road icon; other results look up the lowercased road code
        // as a drawable, so "G15" looks for g15, and 0 counts as none found.
        if (RoadSearchResultBean.SearchResultType.HUB_INTERCHANGE == item.getSearchResultType()) {
            searchRoadIcon.setVisibility(View.GONE);
        } else if (!TextHelper.isBlank(roadCode)) {
            int drawableId = ResourceUtils.getDrawableId(getContext(), roadCode.toLowerCase());
            if (drawableId != 0) {
                searchRoadIcon.setVisibility(View.VISIBLE);
                searchRoadIcon.setImageResource(drawableId);
            } else {
                searchRoadIcon.setVisibility(View.GONE);
            }
        } else {
            searchRoadIcon.setVisibility(View.GONE);
        }
        // 设置名字
        helper.setText(R.id.tv_name, TextHelper.trimOrEmpty(item.getName()));
        // 设置桩号
        searchTvStakeNum.setVisibility(!TextHelper.isBlank(item.getStakeNum()) ? View.VISIBLE : View.GONE);
        searchTvStakeNum.setText(!TextHelper.isBlank(item.getStakeNum()) ? item.getStakeNum() : "");
        // 设置类型
        searchTvType.setVisibility(View.VISIBLE);
        // Only stations, service areas and hub interchanges get a type label; any other type hides
        // it.
        if (item.getSearchResultType() == RoadSearchResultBean.SearchResultType.STATION) {
            searchTvType.setText("收费站");
        } else if (item.getSearchResultType() == RoadSearchResultBean.SearchResultType.SERVICE_AREA) {
            searchTvType.setText("服务区");
        } else if (item.getSearchResultType() == RoadSearchResultBean.SearchResultType.HUB_INTERCHANGE) {
            searchTvType.setText("枢纽立交");
        } else {
            searchTvType.setVisibility(View.GONE);
        }
        // 设置状态
        if (item.getSearchResultType() == RoadSearchResultBean.SearchResultType.SERVICE_AREA) {
            // Service areas hide the status and use the plain type background. For other types, an
            // empty name or 正常通行 shows 正常通行 in green, null hides the status, and any other name is
            // shown as given in red.
            helper.setText(R.id.tv_status, "");
            helper.setGone(R.id.tv_status, true);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shap_road_normal);
        } else {
            helper.setVisible(R.id.tv_status, true);
            String controlEventTypeName = item.getControlEventTypeName();
            if ("".equals(controlEventTypeName) || "正常通行".equals(controlEventTypeName)) {
                helper.setText(R.id.tv_status, "正常通行");
                helper.setBackgroundResource(R.id.tv_status, R.drawable.shap_bg_successgreen_left);
                helper.setBackgroundResource(R.id.tv_type, R.drawable.shap_bg_successgreen_right);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.successgreen));
            } else {
                // Null differs from empty here: empty counts as normal traffic above, while null
                // hides the status badge entirely.
                if (controlEventTypeName == null) {
                    helper.setText(R.id.tv_status, "");
                    helper.setGone(R.id.tv_status, true);
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.shap_road_normal);
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.successgreen));
                } else {
                    helper.setText(R.id.tv_status, item.getControlEventTypeName());
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.shap_bg_red_right);
                    helper.setBackgroundResource(R.id.tv_status, R.drawable.shap_bg_red_left);
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.red_dark));
                }
            }

        }

        // 设置距离图标是否显示
        if (item.getDistanceFloat() == 0) {
            // A distance of exactly 0 hides the pile icon even when showDistance is set; otherwise
            // the icon follows showDistance.
            searchPileIcon.setVisibility(View.GONE);
        } else {
            searchPileIcon.setVisibility(showDistance ? View.VISIBLE : View.GONE);
        }

        // 设置距离显示
        if (showDistance) {
            searchTvDistance.setVisibility(View.VISIBLE);
            // The float is formatted with %s, so 1.5 shows as 距您1.5km, and a 0 distance still
            // shows as 距您0.0km while showDistance is on.
            searchTvDistance.setText(String.format("距您%skm", item.getDistanceFloat()));
        } else {
            searchTvDistance.setVisibility(View.GONE);
        }

        // 设置通行码的显示
        if (item.getSearchResultType() == RoadSearchResultBean.SearchResultType.STATION && item.isPasscodeAvailable()) {
            // The pass-code views show only for stations that report a pass code available; every
            // other result hides them.
            helper.setVisible(R.id.tv_passcode_tab, true);
            helper.setVisible(R.id.ll_passcode_layout, true);
        } else {
            helper.setGone(R.id.tv_passcode_tab, true);
            helper.setGone(R.id.ll_passcode_layout, true);
        }

        // 设置数据来源
        searchDataSource.setVisibility(!TextHelper.isBlank(item.getDataSource()) ? View.VISIBLE : View.GONE);
        // The text is trimmed only for display; the blank test uses the raw value.
        searchDataSource.setText(!TextHelper.isBlank(item.getDataSource()) ? TextHelper.trimOrEmpty(item.getDataSource()) : "");

        // 最后一项是否显示底部视图
        if (helper.getAbsoluteAdapterPosition() == dataList.size() - 1 && showLast) {
            // The holder's absolute position is compared with the last index of dataList, so with
            // five items only position 4 shows v_last, and only while showLast is true.
            helper.setVisible(R.id.v_last, true);
        } else {
            helper.setGone(R.id.v_last, true);
        }

        // The nested result list is hidden for every row.
        rlvResultList.setVisibility(View.GONE);
    }

    /**
     * Setters only store the flag; rows already on screen keep their look until they are bound
     * again.
     */
    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    public void setShowLast(boolean showLast) {
        this.showLast = showLast;
    }

    public interface SearchCallback {
    }

}
