/*
 * Binds each direction section: its title, a nested list of entry groups handled by
 * StationDirectionContainerAdapter (or a no-data message when every group is empty), an expand
 * icon, and an entry or exit label. The fields direction and count are adapter-wide, set through
 * the setters and read at bind time. Setting them before rows bind, or rebinding afterwards, is
 * what makes a change show.
 */
package com.tortetix.sgch.module.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.StationDirectionTypeBean;

import java.util.List;

import station.StationDirectionListener;

import app.util2.TextHelper;

public class StationStatusDirectionAdapter extends BaseQuickAdapter<StationDirectionTypeBean, BaseViewHolder> {
    /**
     * Direction 0 selects "下高速" and 1 selects "上高速". Any other value leaves whatever label text
     * the recycled row had. A count of 0 or 1 hides the expand icon.
     */
    public int direction = 0/*下*/, count = 0;

    public StationStatusDirectionAdapter(int layoutResId, @Nullable List<StationDirectionTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StationDirectionTypeBean item) {

        helper.setText(R.id.tv_direction_title, TextHelper.trimOrEmpty(item.getTitle()));

        //列表
        RecyclerView recyclerView = helper.getView(R.id.station_direction_parent_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        //获取子数据
        List<List<StationDirectionTypeBean.DirectionBeanItem>> list = item.getSpecialNormalBeanList();
        boolean isHasNoData = true;
        // A section counts as empty unless at least one group has an entry, and an empty outer
        // list also counts as empty. For example, [[],[a]] shows the list while [[],[]] shows the
        // message.
        for (List<StationDirectionTypeBean.DirectionBeanItem> directionBeanItems : list) {
            if (directionBeanItems.isEmpty()) continue;
            isHasNoData = false;
            break;
        }
        if (isHasNoData) {
            helper.setVisible(R.id.tv_station_no_data, true);
            recyclerView.setVisibility(View.GONE);
        } else {
            helper.setGone(R.id.tv_station_no_data, true);
            recyclerView.setVisibility(View.VISIBLE);

            // A new container adapter, with a new StationDirectionListener, is created on each
            // bind that has data.
            StationDirectionContainerAdapter stationDirectionAdapter = new StationDirectionContainerAdapter(R.layout.item_station_direction_parent_layout, list);
            stationDirectionAdapter.setOnItemDetailsListener(new StationDirectionListener());
            recyclerView.setAdapter(stationDirectionAdapter);
        }

        // The icon shows only for a count of 2 or more. For example, setCount(1) hides it and
        // setCount(3) shows it on the next bind.
        if (count > 1) {
            helper.setVisible(R.id.iv_expand_station_details, true);
        } else {
            helper.setGone(R.id.iv_expand_station_details, true);
        }

        if (direction == 0) {
            helper.setText(R.id.tv_station_direction_type, "下高速");
        } else if (direction == 1) {
            helper.setText(R.id.tv_station_direction_type, "上高速");
        }
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 是否展开
     *
     * @param count 内容长度
     */
    public void setCount(int count) {
        this.count = count;
    }
}
