/*
 * Binds each SyndromeEventTypeBean to a row that shows its name and a check icon; the bean
 * supplies both the checked and the unchecked icon resources.
 */
package com.tortetix.sgch.core.view.dialog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.syndrome.bean.SyndromeEventTypeBean;

import java.util.List;

import app.util2.TextHelper;

public class SyndromeTypeSelectAdapter extends BaseQuickAdapter<SyndromeEventTypeBean, BaseViewHolder> {

    public SyndromeTypeSelectAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SyndromeEventTypeBean item) {
        // The name passes through TextHelper.trimOrEmpty before it is shown.
        baseViewHolder.setText(R.id.mNameView, TextHelper.trimOrEmpty(item.getName()));

        ImageView checkView = baseViewHolder.getView(R.id.mCheckView);
        // The image is set in both branches because a recycled holder still shows the previous
        // row's icon; toggling isCheck and refreshing the row swaps it.
        if (item.isCheck()) {
            checkView.setImageResource(item.getCheckedRes());
        } else {
            checkView.setImageResource(item.getUncheckRes());
        }
    }
}
