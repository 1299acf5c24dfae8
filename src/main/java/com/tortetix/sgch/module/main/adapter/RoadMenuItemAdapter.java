/*
 * Binds road menu entries to cells showing an icon and a name. The icon URL loads through the
 * final RequestManager given at construction, with the default image mipmap as placeholder. Unlike
 * the other menu adapters, the name colour is not changed by status.
 */
package com.tortetix.sgch.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.module.main.bean.MenuListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util2.TextHelper;
import com.tortetix.sgch.R;

public class RoadMenuItemAdapter extends BaseQuickAdapter<MenuListBean.DataDTO, BaseViewHolder> {
    public final RequestManager requestManager;
    public RoadMenuItemAdapter(int layoutResId, @Nullable List<MenuListBean.DataDTO> data,RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MenuListBean.DataDTO menu) {
        ImageView icon = helper.getView(R.id.iv_item);
        // The icon URL is trimmed first and uses R.mipmap.ic_default_image as its placeholder, not
        // a drawable.
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(menu.getIcon()),icon,R.mipmap.ic_default_image,true);

        TextView name = helper.getView(R.id.tv_item_name);
        name.setText(TextHelper.trimOrEmpty(menu.getName()));
    }
}
