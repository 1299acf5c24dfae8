/*
 * Fills each row of an area list from an AreaChooseBean, writing the item's name into tv_name and
 * its address into tv_area_address of the layout given to the constructor.
 */
package com.tortetix.sgch.module.road.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.road.bean.AreaChooseBean;

import java.util.List;

public class AreaChooseAdapter extends BaseQuickAdapter<AreaChooseBean, BaseViewHolder> {

    /**
     * data may be null; it is handed straight to the base adapter.
     */
    public AreaChooseAdapter(int layoutResId, @Nullable List<AreaChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AreaChooseBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_area_address, item.getAddress());
    }
}
