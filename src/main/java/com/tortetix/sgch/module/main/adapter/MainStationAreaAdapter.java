/*
 * Binds station-area entries to chips showing the area name. The selected flag lives on each item,
 * and convert picks the selected or unselected background and text colour from it. Changing the
 * selection therefore means updating the items and rebinding them.
 */
package com.tortetix.sgch.module.main.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.road.bean.StationBean;

import org.jetbrains.annotations.NotNull;

import app.util2.TextHelper;

public class MainStationAreaAdapter extends BaseQuickAdapter<StationBean.DataBean.ToThereListDTO, BaseViewHolder> {

    @Override
    public void convert(@NotNull BaseViewHolder helper, StationBean.DataBean.ToThereListDTO station) {
        helper.setText(R.id.tv_name, TextHelper.trimOrEmpty(station.getStationAreaName()));
        // Both branches set background and colour together, so a recycled chip never mixes the two
        // states.
        if(station.isSelected()){
            helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_station_area_selected);
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(getContext(),R.color.tab_text_checked));
        }else{
            helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_station_area_unselected);
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(getContext(),R.color.text_color_default));
        }
    }

    /**
     * Passes layout id 0 to the base; the constructor is callable only from this package or a
     * subclass.
     */
    protected MainStationAreaAdapter() {
        super(0);
    }
}
