/*
 * Shows each station-area entry as one row, putting its trimmed station-area name into
 * service_name.
 */
package com.tortetix.sgch.module.road.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.road.bean.StationBean;

import app.util2.TextHelper;

/**
 * 站区列表适配器
 */
public class RoadSearchStationAreaAdapter extends BaseQuickAdapter<StationBean.DataBean.ToThereListDTO, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, StationBean.DataBean.ToThereListDTO item) {
        helper.setText(R.id.service_name,
                TextHelper.trimOrEmpty(item.getStationAreaName()));
    }

    /**
     * Protected, so only subclasses or classes in this package can create it; it passes 0 as the
     * layout id to the base adapter.
     */
    protected RoadSearchStationAreaAdapter() {
        super(0);
    }
}
