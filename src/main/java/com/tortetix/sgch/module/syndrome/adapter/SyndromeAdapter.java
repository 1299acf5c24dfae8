/*
 * Fills one list row per SyndromeEventTypeBean through BaseQuickAdapter. The row title shows the
 * bean's name, passed through TextHelper.trimOrEmpty. The row icon shows one of two drawable
 * resources held by the bean, chosen by its check flag.
 */
package com.tortetix.sgch.module.syndrome.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.syndrome.bean.SyndromeEventTypeBean;

import java.util.List;

import app.util2.TextHelper;

public class SyndromeAdapter extends BaseQuickAdapter<SyndromeEventTypeBean, BaseViewHolder> {
    public SyndromeAdapter(int layoutResId, @Nullable List<SyndromeEventTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SyndromeEventTypeBean syndromeEventType) {
        baseViewHolder.setText(R.id.tv_title,
                TextHelper.trimOrEmpty(syndromeEventType.getName()));
        ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);

        // The icon is set in both branches so that a recycled view holder never keeps the image of
        // the item it showed before. Flipping check and refreshing the row is enough to swap the
        // picture.
        if (syndromeEventType.isCheck()) {
            iv_icon.setImageResource(syndromeEventType.getCheckedRes());
        } else {
            iv_icon.setImageResource(syndromeEventType.getUncheckRes());
        }
    }
}
