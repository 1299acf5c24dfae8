/*
 * Binds menu entries to cells. The icon URL is loaded through the caller's RequestManager with a
 * menu placeholder, and the name is shown coloured by the entry's status. The RequestManager is
 * final and fixed at construction, and convert runs once per bound cell.
 */
package com.tortetix.sgch.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.module.main.bean.MenuListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util2.TextHelper;
import com.tortetix.sgch.R;

public class HomeMenuItemAdapter extends BaseQuickAdapter<MenuListBean.DataDTO, BaseViewHolder> {
    public final RequestManager requestManager;
    public HomeMenuItemAdapter(int layoutResId, @Nullable List<MenuListBean.DataDTO> data,RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MenuListBean.DataDTO menu) {
        ImageView icon = helper.getView(R.id.iv_item);
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(menu.getIcon()),icon,R.drawable.ic_menu_placeholder,true);

        TextView name = helper.getView(R.id.tv_item_name);
        name.setText(TextHelper.trimOrEmpty(menu.getName()));
        // Status 0 gets the off colour. Any other value falls to the default text colour. Both
        // branches set a colour, so a recycled cell never keeps the previous entry's.
        if(menu.getStatus() == 0){
            name.setTextColor(ContextCompat.getColor(getContext(),R.color.menu_text_status_off));
        }else{
            name.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_default));
        }
    }
}
