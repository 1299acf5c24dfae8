/*
 * Binds rule rows with a fixed tag and a task score that is drawn at random on every bind.
 */
package com.tortetix.sgch.module.mile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;

import java.util.List;
import java.util.Random;

public class MileRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MileRuleAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tag, "积分任务");
        // nextInt(10) yields 0 to 9, so the score is one of 0, 10, up to 90; for example, 7 shows
        // "70".
        holder.setText(R.id.taskScore, String.valueOf(new Random().nextInt(10) * 10));
    }
}
