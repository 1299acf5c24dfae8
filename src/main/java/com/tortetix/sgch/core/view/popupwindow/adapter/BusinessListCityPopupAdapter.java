/*
 * Binds each city entry's name into the tv_content view of the row layout that
 * BusinessListCityPopupWindow passes in. The data list goes straight to BaseQuickAdapter.
 */
package com.tortetix.sgch.core.view.popupwindow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.business.bean.BusinessCityBean;

import java.util.List;

import app.util2.TextHelper;

public class BusinessListCityPopupAdapter extends BaseQuickAdapter<BusinessCityBean.DataDTO, BaseViewHolder> {

    public BusinessListCityPopupAdapter(int layoutResId, List<BusinessCityBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BusinessCityBean.DataDTO item) {
        // Only the name is bound, after going through TextHelper.trimOrEmpty.
        holder.setText(R.id.tv_content, TextHelper.trimOrEmpty(item.getName()));
    }
}
