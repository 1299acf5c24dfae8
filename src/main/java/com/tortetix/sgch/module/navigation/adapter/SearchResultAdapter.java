/*
 * Binds each search tip to a row with its name and, when present, its address. The layout is
 * passed in by the caller, and SearchPoiActivity supplies its own tips list, which it refills in
 * place.
 */
package com.tortetix.sgch.module.navigation.adapter;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;

import java.util.List;

import app.util2.TextHelper;

/**
 * 搜索结果列表
 */
public class SearchResultAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId, List<Tip> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.poi_main_text, item.getName());
        // Both branches set visibility, because a recycled row may still have the previous tip's
        // state; a blank address hides the second line completely.
        if (TextHelper.isBlank(item.getAddress())) {
            helper.setGone(R.id.poi_sub_text, true);
        } else {
            helper.setGone(R.id.poi_sub_text, false);
            helper.setText(R.id.poi_sub_text, item.getAddress());
        }
    }
}
