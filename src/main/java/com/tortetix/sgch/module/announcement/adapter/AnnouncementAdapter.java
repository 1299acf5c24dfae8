/*
 * Binds one notice per row. Its content gets a label prefix chosen by its data type, and the time
 * view shows only when that type's time value is non-blank.
 */
package com.tortetix.sgch.module.announcement.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.MainNoticeBean;

import java.util.List;

import app.util2.TextHelper;

public class AnnouncementAdapter extends BaseQuickAdapter<MainNoticeBean.DataDTO, BaseViewHolder> {
    public AnnouncementAdapter(int layoutResId, @Nullable List<MainNoticeBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MainNoticeBean.DataDTO item) {
        String oriString = item.getContent();
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        // Traffic rows use occurTimeFormat for the time. Announcement rows and rows of any other
        // type use createTime.
        if ("traffic".equals(item.getDataType())) {
            String finalContentString = String.format("[路况]%s...详情", oriString);
            tvName.setText(finalContentString);
            // Colors the four-character prefix and the last five characters "...详情". For content
            // "ab" the text is 11 characters long, so the ranges are 0 to 4 and 6 to 11.
            TextHelper.colorTwoSpans(getContext(), tvName,
                    R.color._A5A5A5, R.color._303042, 0, 4, finalContentString.length() - 5, finalContentString.length());
            //路况展示最新更新时间,若无则不显示
            tvTime.setVisibility(!TextHelper.isBlank(item.getOccurTimeFormat()) ? View.VISIBLE : View.GONE);
            // Visibility and text come from the same field, so a hidden time view still holds its
            // trimmed, possibly empty, value.
            helper.setText(R.id.tv_time, TextHelper.trimOrEmpty(item.getOccurTimeFormat()));
        } else if ("announcement".equals(item.getDataType())) {
            //通知公告
            String finalContentString = String.format("[公告]%s", oriString);
            tvName.setText(finalContentString);
            // Only the four-character "[公告]" prefix gets a color span.
            TextHelper.colorSpan(getContext(), tvName, R.color._303042, 0, 4);
            //通知公告若无创建时间则不显示
            tvTime.setVisibility(!TextHelper.isBlank(item.getCreateTime()) ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_time, TextHelper.trimOrEmpty(item.getCreateTime()));
        } else {
            //暂无类型
            tvName.setText(oriString);
            //暂无类型,若无创建时间则不显示
            tvTime.setVisibility(!TextHelper.isBlank(item.getCreateTime()) ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_time, TextHelper.trimOrEmpty(item.getCreateTime()));
        }
    }
}
