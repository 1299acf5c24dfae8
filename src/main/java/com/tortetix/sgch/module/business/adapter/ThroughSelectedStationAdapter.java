package com.tortetix.sgch.module.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.business.bean.ThroughSelectedBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.util2.TextHelper;

/**
 * The picked through-stations, in pick order: each chip shows the station name and a delete
 * icon (R.id.deleteImageView), whose clicks the screen handles as child clicks.
 */
public class ThroughSelectedStationAdapter extends BaseQuickAdapter<ThroughSelectedBean, BaseViewHolder> {

    public ThroughSelectedStationAdapter(int layoutResId, @Nullable List<ThroughSelectedBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ThroughSelectedBean item) {
        holder.setText(R.id.stationNameText, TextHelper.trimOrEmpty(item.getStationName()));
    }
}
