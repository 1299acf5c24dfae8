/*
 * Adapter over a list of strings. BaseQuickAdapter inflates each row from the layout resource id
 * given to the constructor and then calls convert.
 */
package com.tortetix.sgch.module.mile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MileMainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MileMainAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {

    }
}
