/*
 * Binds car-owner entries by loading each icon through ImageLoader with the shared Glide
 * RequestManager and showing the name, coloured by status.
 */
package com.tortetix.sgch.module.more.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.more.bean.MoreModuleDataBean;

import app.util2.TextHelper;

public class MoreCarOwnerAdapter extends BaseQuickAdapter<MoreModuleDataBean.DataDTO.CarOwnerListDTO, BaseViewHolder> {
    /**
     * This class never sets it; whoever creates the adapter assigns it, and convert passes its
     * current value to each image load.
     */
    public RequestManager requestManager;

    @Override
    public void convert(BaseViewHolder holder, MoreModuleDataBean.DataDTO.CarOwnerListDTO item) {
        ImageView iv_icon = (ImageView) holder.findView(R.id.iv_icon);
        ImageLoader.loadUrlDefault(requestManager, TextHelper.trimOrEmpty(item.getIcon()), iv_icon, true);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(TextHelper.trimOrEmpty(item.getName()));
        // Status 0 picks black_999999; any other value, negatives included, picks
        // black_white_88282832.
        if (item.getStatus() == 0) {
            tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.black_999999));
        } else {
            tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.black_white_88282832));
        }
    }

    /**
     * Passes layout id 0 to the base adapter; protected access limits creation to subclasses and
     * this package.
     */
    protected MoreCarOwnerAdapter() {
        super(0);
    }
}
