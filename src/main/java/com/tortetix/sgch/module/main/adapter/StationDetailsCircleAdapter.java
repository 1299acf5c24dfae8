/*
 * Adapter over strings with layout id 0 and an empty convert, so rows get no data bound to them.
 * The constructor is protected.
 */
package com.tortetix.sgch.module.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StationDetailsCircleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    protected StationDetailsCircleAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
