/*
 * Binds exchange-record rows. Every row gets the same goods name, score and time text, and the
 * status label switches between two texts and two backgrounds by row position.
 */
package com.tortetix.sgch.module.mile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;

import java.util.List;

public class ExchangeRecordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExchangeRecordsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.goodsName, "洗车兑换券");
        holder.setText(R.id.exchangeScore, "30积分");
        holder.setText(R.id.exchangeTime, "2022年12月8日 15:16");
        // The absolute adapter position picks the status. For example, position 4 gives 4 % 2 ==
        // 0, so it shows the orange background, while position 3 shows the white one.
        if (holder.getAbsoluteAdapterPosition() % 2 == 0) {
            holder.setText(R.id.status, "待使用");
            holder.setBackgroundResource(R.id.status, R.drawable.bg_corners_orange2_12);
        } else {
            holder.setText(R.id.status, "已使用");
            holder.setBackgroundResource(R.id.status, R.drawable.bg_corners_white2_12);
        }
    }

}
