/*
 * List adapter that passes each row, cast to ActionItem, to bindItem, which finds the row's text
 * view by id.
 */
package com.tortetix.sgch.core.view;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;

public class TrafficActionPop$ActionAdapter extends BaseQuickAdapter {
    protected TrafficActionPop$ActionAdapter() {
        super(0);
    }

    public void bindItem(BaseViewHolder holder, ActionItem item) {
        TextView titleView = (TextView) holder.getView(R.id.text_tv);
        throw null;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Any item that is not an ActionItem fails here with a ClassCastException.
        bindItem(holder, (ActionItem) item);
    }
}
