/*
 * Lists phone contacts by trimmed name and stores each trimmed phone number as the tag on its
 * row's box, where code outside convert can read it from the view.
 */
package com.tortetix.sgch.module.main.adapter;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.List;

import app.util2.TextHelper;

public class TelephoneOtherAdapter extends BaseQuickAdapter<StationBean.DataBean.TelephoneNameListDTO, BaseViewHolder> {
    public TelephoneOtherAdapter(int layoutResId, @Nullable List<StationBean.DataBean.TelephoneNameListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StationBean.DataBean.TelephoneNameListDTO item) {
        helper.setText(R.id.tv_name, TextHelper.trimOrEmpty(item.getName()));
        LinearLayout box = helper.getView(R.id.ll_box);
        // The number is kept only in the tag, not in any visible text view, and it is rewritten on
        // every bind so a recycled row never keeps an old number.
        box.setTag(TextHelper.trimOrEmpty(item.getPhone()));
    }
}
