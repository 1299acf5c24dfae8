package com.tortetix.sgch.module.notice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.notice.bean.NoticeChildListBean;

import java.util.List;

import app.util2.TextHelper;

/**
 * 消息中心-服务列表-适配器
 */
public class NoticeChildListAdapter extends BaseQuickAdapter<NoticeChildListBean.DataDTO.RecordsDTO, BaseViewHolder> {

    public List<NoticeChildListBean.DataDTO.RecordsDTO> dataList;

    public NoticeChildListAdapter(int layoutResId, List<NoticeChildListBean.DataDTO.RecordsDTO> data) {
        super(layoutResId, data);
        this.dataList = data;
    }

    @Override
    public void convert(BaseViewHolder holder, NoticeChildListBean.DataDTO.RecordsDTO item) {
        if (item != null) {
            holder.setText(R.id.time_text, TextHelper.trimOrEmpty(item.getPushTime()));
            holder.setText(R.id.title_text, TextHelper.trimOrEmpty(item.getTitle()));
            holder.setText(R.id.content_text, TextHelper.trimOrEmpty(item.getContent()));
            if (holder.getAbsoluteAdapterPosition() == dataList.size() - 1) {
                holder.setVisible(R.id.line_view, true);
            } else {
                holder.setGone(R.id.line_view, true);
            }

            if (item.getIsRead() == 0) {
                // 未读
                holder.setVisible(R.id.unread_view, true);
            } else {
                // 已读
                holder.setVisible(R.id.unread_view, false);
            }
        }
    }
}
