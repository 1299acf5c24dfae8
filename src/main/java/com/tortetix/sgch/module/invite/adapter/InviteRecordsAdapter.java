/*
 * Binds each invite record to a list row: a masked name and phone, a colored certification status
 * and the visibility of the winning_check view.
 */
package com.tortetix.sgch.module.invite.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.invite.bean.InviteRecordsBean;

import java.util.List;

import app.util2.TextHelper;

public class InviteRecordsAdapter  extends BaseQuickAdapter<InviteRecordsBean.DataBean, BaseViewHolder> {


    public InviteRecordsAdapter(int layoutResId, List<InviteRecordsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, InviteRecordsBean.DataBean item) {

        // Blank names show a dash placeholder. Otherwise only the last character is kept, behind
        // "**", so "王小明" becomes "**明".
        if (TextHelper.isBlank(item.getName())) {
            holder.setText(R.id.name_text,"——");
        } else {
            holder.setText(R.id.name_text, "**"+TextHelper.trimOrEmpty(item.getName().substring(item.getName().length() - 1)));
        }

        // maskString is called with 3 and 4, the same arguments InviteActivity uses for the user's
        // own phone.
        holder.setText(R.id.phone_text, TextHelper.trimOrEmpty(TextHelper.maskString(item.getPhone(),3,4)));

        // Status 0 and 3 share the grey "未认证" label, while 1 and 2 each get their own text and
        // color. Any other value sets nothing on status_text.
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.status_text,"未认证");
                holder.setTextColor(R.id.status_text, ContextCompat.getColor(getContext(), R.color.color_BCBCBC));
                break;
            case 1:
                holder.setText(R.id.status_text,"审核中");
                holder.setTextColor(R.id.status_text, ContextCompat.getColor(getContext(), R.color.text_color_ff0A76e8));
                break;
            case 2:
                holder.setText(R.id.status_text,"已认证");
                holder.setTextColor(R.id.status_text, ContextCompat.getColor(getContext(), R.color.text_color_ff159EB8));
                break;
            case 3:
                holder.setText(R.id.status_text,"未认证");
                holder.setTextColor(R.id.status_text, ContextCompat.getColor(getContext(), R.color.color_BCBCBC));
                break;

        }

        // Types 0 and 1 hide winning_check with setGone, and only type 2 makes it visible. Any
        // other type leaves the view untouched.
        switch (item.getType()) {
            case 0:
                holder.setGone(R.id.winning_check,true);
                break;
            case 1:
                holder.setGone(R.id.winning_check,true);
                break;
            case 2:
                holder.setVisible(R.id.winning_check,true);
                break;

        }

    }
}
