/*
 * Binds each feedback option row: the item's value goes into tv_value, and its checked flag picks
 * the check icon, the text colour and the layout_bg background together.
 */
package com.tortetix.sgch.module.feedback.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.feedback.bean.FeedItemBean;

import java.util.List;

/**
 * des :问题数据项 list Adapter
 *
 */
public class FeedBackItemAdapter extends BaseQuickAdapter<FeedItemBean.DataBean, BaseViewHolder> {

    /**
     * The raw list is handed to the base adapter, which uses it as the rows' data, so each element
     * must be a FeedItemBean.DataBean.
     */
    public FeedBackItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeedItemBean.DataBean item) {
        TextView tvValue = helper.getView(R.id.tv_value);
        helper.setText(R.id.tv_value, item.getValue());
        ImageView ivChecked = helper.getView(R.id.iv_checked);

        // Both branches set all three styles because recycled rows keep whatever look the previous
        // item gave them.
        if (item.isChecked()) {
            ivChecked.setImageResource(R.drawable.ic_status_checked);
            tvValue.setTextColor(ContextCompat.getColor(getContext(), R.color.textBlue));
            helper.setBackgroundResource(R.id.layout_bg, R.drawable.shape_item_checked);
        } else {
            ivChecked.setImageResource(R.drawable.ic_status_default);
            tvValue.setTextColor(ContextCompat.getColor(getContext(), R.color.textBlack));
            helper.setBackgroundResource(R.id.layout_bg, R.drawable.shape_item_default);
        }
    }
}
