/*
 * Binds the upper block of menu items to cells with a trimmed name and an icon loaded from a
 * resource through the caller's RequestManager. There is no status colouring or divider handling.
 */
package com.tortetix.sgch.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.MenuItemBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util2.TextHelper;

public class MineTopMenuAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {
    public RequestManager requestManager;
    public MineTopMenuAdapter(int layoutResId, @Nullable List<MenuItemBean> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MenuItemBean item) {
        helper.setText(R.id.tv_title, TextHelper.trimOrEmpty(item.getName()));
        ImageView icon = helper.getView(R.id.icon);
        // The icon value from the item is handed to loadResource with the shared RequestManager.
        ImageLoader.loadResource(requestManager, item.getIcon(), icon);
    }
}
