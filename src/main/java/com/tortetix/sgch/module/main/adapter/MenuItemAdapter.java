/*
 * Binds central-module menu entries to cells. The icon URL is loaded through the public
 * requestManager field, and the name is coloured by status. requestManager is assigned after
 * construction, so it must be set before the first bind.
 */
package com.tortetix.sgch.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.module.main.bean.MainModuleListBean;

import org.jetbrains.annotations.NotNull;

import app.util2.TextHelper;
import com.tortetix.sgch.R;

public class MenuItemAdapter extends BaseQuickAdapter<MainModuleListBean.DataBean.CentralListBean, BaseViewHolder> {
    public RequestManager requestManager;

    @Override
    public void convert(@NotNull BaseViewHolder helper, MainModuleListBean.DataBean.CentralListBean menu) {
        ImageView icon = helper.getView(R.id.iv_item);
        ImageLoader.loadUrlDefault(requestManager, TextHelper.trimOrEmpty(menu.getIcon()), icon, true);

        TextView name = helper.getView(R.id.tv_item_name);
        name.setText(TextHelper.trimOrEmpty(menu.getName()));
        // Status 0 is the off colour. Every other value gets the default colour, and both branches
        // set one so recycled cells reset.
        if (menu.getStatus() == 0) {
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_text_status_off));
        } else {
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_default));
        }
    }

    /**
     * Passes layout id 0 to the base; callable only from this package or a subclass.
     */
    protected MenuItemAdapter() {
        super(0);
    }
}
