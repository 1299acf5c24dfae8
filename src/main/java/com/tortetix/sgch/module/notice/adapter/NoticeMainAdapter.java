package com.tortetix.sgch.module.notice.adapter;

import android.widget.ImageView;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.notice.bean.NoticeMainListBean;

import java.util.List;

import app.util2.TextHelper;

// 消息中心-适配器
public class NoticeMainAdapter extends BaseQuickAdapter<NoticeMainListBean.DataDTO, BaseViewHolder> {

    public List<NoticeMainListBean.DataDTO> dataList;

    public RequestManager requestManager;

    public NoticeMainAdapter(int layoutResId, List<NoticeMainListBean.DataDTO> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.dataList = data;
        this.requestManager = requestManager;
    }

    @Override
    public void convert(BaseViewHolder holder, NoticeMainListBean.DataDTO item) {
        // 图标
        ImageView iconImage = holder.getView(R.id.icon_image);
        String iconUrl = TextHelper.trimOrEmpty(item.getIconUrl());
        // 加载图标图片
        ImageLoader.loadUrlWithPlaceholder(requestManager, iconUrl, iconImage, R.drawable.icon_default, true);

        // 栏目名称
        String categoryName = TextHelper.trimOrEmpty(item.getCategoryName());
        holder.setText(R.id.title_text, categoryName);

        // 显示内容文本
        if (item.getMessageGtTemplate() != null) {
            NoticeMainListBean.DataDTO.MessageGtTemplateDTO MessageGtTemplate = item.getMessageGtTemplate();
            if (MessageGtTemplate != null) {
                String content = TextHelper.trimOrEmpty(MessageGtTemplate.getContent());
                String pushTime = TextHelper.trimOrEmpty(MessageGtTemplate.getPushTime());
                holder.setText(R.id.content_text, content);
                holder.setText(R.id.time_text, pushTime);
                holder.setVisible(R.id.time_text, true);
            } else {
                // 防空处理
                holder.setText(R.id.content_text, "暂无数据");
                holder.setVisible(R.id.time_text, false);
            }
        } else {
            // 防空处理
            holder.setText(R.id.content_text, "暂无数据");
            holder.setVisible(R.id.time_text, false);
        }

        // 显示未读消息数量
        if (item.getUnReadNum() != 0) {
            holder.setVisible(R.id.unread_text, true);
            holder.setText(R.id.unread_text, String.valueOf(item.getUnReadNum()));
        } else {
            holder.setVisible(R.id.unread_text, false);
        }
    }
}
