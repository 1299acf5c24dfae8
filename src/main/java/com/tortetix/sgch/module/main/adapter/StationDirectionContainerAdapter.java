/*
 * Each row holds one group of direction entries in a two-column grid, with a shared detail panel
 * below it. Tapping an entry that has details toggles the panel. Opening it fills the reason,
 * duration and car type from the tapped entry and marks only that entry as expanded, and tapping
 * the same entry again hides it. The flags live on the entries themselves and
 * StationDirectionAdapter reads them to pick its expand icon, so the handler refreshes the grid
 * after every change.
 */
package com.tortetix.sgch.module.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.StationDirectionTypeBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util2.TextHelper;

public class StationDirectionContainerAdapter extends BaseQuickAdapter<List<StationDirectionTypeBean.DirectionBeanItem>, BaseViewHolder> {
    /**
     * Listener stored by setOnItemDetailsListener. DetailsListener declares no methods.
     */
    public DetailsListener detailsListener;

    public StationDirectionContainerAdapter(int layoutResId, @Nullable List<List<StationDirectionTypeBean.DirectionBeanItem>> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<StationDirectionTypeBean.DirectionBeanItem> list) {

        RecyclerView recyclerView = helper.getView(R.id.station_direction_child_recyclerView);
        // A fresh layout manager is set on each bind, replacing whatever a recycled row held.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setNestedScrollingEnabled(false);
        // A new child adapter is built on every bind over the same list object. Expansion flags
        // written in the click handler stay in the data until the next bind clears them.
        StationDirectionAdapter stationDirectionAdapter = new StationDirectionAdapter(R.layout.item_station_direction_details_layout, list);
        recyclerView.setAdapter(stationDirectionAdapter);
        // findView can return null. The panel is hidden on each bind and every entry's expand
        // flag is cleared to match.
        LinearLayout detailsView = helper.findView(R.id.rl_direction_extend);
        if (detailsView != null) {
            detailsView.setVisibility(View.GONE);
        }
        for (StationDirectionTypeBean.DirectionBeanItem item : list) {
            item.setExpandDetails(false);
        }
        stationDirectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tag is the Boolean that StationDirectionAdapter stored on the row. False
                // means the entry has no details, so the tap is ignored.
                boolean hasExpand = (boolean) view.getTag();
                if (!hasExpand) return;
                if (detailsView == null) return;
                // Tapping the open entry closes it. Tapping any other entry first clears every
                // flag, so at most one entry per group is expanded. For example, with entry 1
                // open, a tap on entry 0 clears entry 1 and opens 0 with entry 0's reason and
                // duration.
                if (list.get(position).isExpandDetails()) {//已经是展开状态
                    //隐藏
                    detailsView.setVisibility(View.GONE);
                    list.get(position).setExpandDetails(false);
                } else {
                    for (StationDirectionTypeBean.DirectionBeanItem item : list) {
                        item.setExpandDetails(false);//重置
                    }
                    //显示
                    detailsView.setVisibility(View.VISIBLE);
                    //更新
                    list.get(position).setExpandDetails(true);
                    // The panel's views are written through the captured row helper, so they
                    // belong to this group's row only.
                    helper.setText(R.id.tv_direction_to_reason, TextHelper.trimOrEmpty(list.get(position).getReason()));
                    helper.setText(R.id.tv_direction_to_time, TextHelper.trimOrEmpty(list.get(position).getDuration()));
                    // A blank car type hides both its container and its label. Otherwise the raw
                    // value is shown without trimming.
                    if (TextHelper.isBlank(list.get(position).getCarType())) {
                        helper.setGone(R.id.flow_direction_to_car_type_container, true);
                        helper.setGone(R.id.tv_direction_to_car_type, true);
                    } else {
                        helper.setVisible(R.id.flow_direction_to_car_type_container, true);
                        helper.setVisible(R.id.tv_direction_to_car_type, true);
                        helper.setText(R.id.tv_direction_to_car_type_value, list.get(position).getCarType());
                    }
                }
                // A full refresh, so every cell's expand icon matches the flags just written.
                stationDirectionAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnItemDetailsListener(DetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    public interface DetailsListener {
    }
}
