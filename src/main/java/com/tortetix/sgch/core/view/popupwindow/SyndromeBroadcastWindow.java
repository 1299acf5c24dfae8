/*
 * Shows broadcast channels for the syndrome screen as a three-column grid inside a popup. The
 * caller builds and owns the adapter, so the data, the selection highlighting and any click
 * handling all come from it.
 */
package com.tortetix.sgch.core.view.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.popupwindow.adapter.SyndromeBroadcastPopupAdapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * 症候群界面-广播窗
 */
public class SyndromeBroadcastWindow extends BasePopupWindow {

    /**
     * Since the adapter comes from outside, the caller can update it and notify it of changes
     * while the popup is showing.
     */
    public SyndromeBroadcastWindow(Context context, SyndromeBroadcastPopupAdapter adapter){
        super(context);
        View mView = createPopupById(R.layout.pop_syndrome_broad);
        RecyclerView recyclerView = mView.findViewById(R.id.rv);
        // Three columns per row, so for example seven channels fill three rows with one item in
        // the last row.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);
        setContentView(mView);
    }
}
