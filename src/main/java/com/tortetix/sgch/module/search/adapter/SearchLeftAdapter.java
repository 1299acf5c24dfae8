package com.tortetix.sgch.module.search.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.search.bean.SearchStationLeftBean;

import java.util.List;

/**
 * Left list of the toll-station search screen: the categories and cities. The chosen entry is
 * drawn with the selected background and the indicator colour in bold. Every other entry uses
 * its own background and colour, except that an entry created with the selected look (the first
 * category) falls back to the unselected category look once another entry is chosen.
 */
public class SearchLeftAdapter extends BaseQuickAdapter<SearchStationLeftBean, BaseViewHolder> {

    public SearchLeftAdapter(int layoutResId, @Nullable List<SearchStationLeftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchStationLeftBean item) {
        int background;
        int textColor;
        if (item.isSelected()) {
            background = R.drawable.appimg_search_left_select_bg;
            textColor = R.color.color_indicator;
        } else if (item.getBackgroundRes() == R.drawable.appimg_search_left_select_bg) {
            background = R.drawable.appimg_search_left_select_bg_none;
            textColor = R.color.color_text_tertiary;
        } else {
            background = item.getBackgroundRes();
            textColor = item.getTextColorRes();
        }
        holder.setBackgroundResource(R.id.left_item_layout, background);
        holder.setText(R.id.left_name_text, item.getName());
        holder.setTextColor(R.id.left_name_text, ContextCompat.getColor(getContext(), textColor));
        TextView nameText = holder.getView(R.id.left_name_text);
        nameText.setTypeface(item.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
