/*
 * Binds plain strings into tv_content through TextHelper.trimOrEmpty. Its only constructor is
 * protected and passes a layout id of 0 with no data.
 */
package com.tortetix.sgch.core.view.popupwindow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;

import app.util2.TextHelper;

public class BusinessListFilterPopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, String content) {
        holder.setText(R.id.tv_content, TextHelper.trimOrEmpty(content));
    }

    /**
     * A layout id of 0 names no layout resource.
     */
    protected BusinessListFilterPopupAdapter() {
        super(0);
    }
}
