/*
 * Binds the second group of top-module menu entries (TopLListBean items) with the same rules as
 * the freight variant. Each cell shows an icon, a divider hidden under the last cell, and a title
 * coloured first by code and then by status. requestManager and dataList are public fields read on
 * every bind, so they are set before the list is shown.
 */
package com.tortetix.sgch.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.MainModuleListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util2.TextHelper;

public class MainTopModuleRoadAdapter extends BaseQuickAdapter<MainModuleListBean.DataBean.TopListBean.TopLListBean, BaseViewHolder> {
    public List dataList;
    public RequestManager requestManager;

    @Override
    public void convert(@NotNull BaseViewHolder helper, MainModuleListBean.DataBean.TopListBean.TopLListBean menu) {
        ImageView icon = helper.getView(R.id.icon);
        ImageLoader.loadUrlDefault(requestManager, TextHelper.trimOrEmpty(menu.getIcon()), icon, true);

        // Last-cell check uses dataList's size: with 3 items, position 2 hides the divider and
        // positions 0 and 1 show it.
        if (helper.getAbsoluteAdapterPosition() == dataList.size() - 1) {
            helper.setGone(R.id.view, true);
        } else {
            helper.setVisible(R.id.view, true);
        }
        TextView name = helper.getView(R.id.tv_title);
        name.setText(TextHelper.trimOrEmpty(menu.getName()));
        // Precedence is "toFreight", then "toCondition", then status 0, then the normal colour. A
        // null code skips the first two checks without error.
        if ("toFreight".equals(menu.getCode())) {
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.freight_menu_text));
        } else if ("toCondition".equals(menu.getCode())) {
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.state_text_green));
        } else if (menu.getStatus() == 0) {
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_text_status_off));
        } else {
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.top_module_text_normal));
        }
    }

    /**
     * Passes layout id 0 to the base; callable only from this package or a subclass.
     */
    protected MainTopModuleRoadAdapter() {
        super(0);
    }
}
