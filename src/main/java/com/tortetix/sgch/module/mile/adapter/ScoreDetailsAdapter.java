/*
 * String-list adapter whose rows BaseQuickAdapter inflates from the constructor's layout id before
 * calling convert for each bound item.
 */
package com.tortetix.sgch.module.mile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ScoreDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ScoreDetailsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {

    }
}
