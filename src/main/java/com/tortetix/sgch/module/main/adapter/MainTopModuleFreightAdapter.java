/*
 * Binds top-module menu entries to cells with an icon, a divider and a coloured title. The icon
 * URL loads through requestManager via the loader's default path. dataList and requestManager are
 * public fields the caller sets before binding, since convert reads both.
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

public class MainTopModuleFreightAdapter extends BaseQuickAdapter<MainModuleListBean.DataBean.TopListBean.TopHListBean, BaseViewHolder> {
    public List dataList;
    public RequestManager requestManager;

    @Override
    public void convert(@NotNull BaseViewHolder helper, MainModuleListBean.DataBean.TopListBean.TopHListBean menu) {
        ImageView icon = helper.getView(R.id.icon);
        ImageLoader.loadUrlDefault(requestManager, TextHelper.trimOrEmpty(menu.getIcon()),icon,true);

        // The divider is GONE under the last cell, judged by dataList's size. It is shown again
        // everywhere else because cells are recycled.
        if (helper.getAbsoluteAdapterPosition() == dataList.size() - 1){
            helper.setGone(R.id.view,true);
        }else {
            helper.setVisible(R.id.view,true);
        }
        TextView name = helper.getView(R.id.tv_title);
        name.setText(TextHelper.trimOrEmpty(menu.getName()));
        // The code checks come before status, so a "toFreight" or "toCondition" entry keeps its
        // own colour even with status 0. Calling equals on the literal tolerates a null code,
        // which falls through to the status check.
        if("toFreight".equals(menu.getCode())){
            name.setTextColor(ContextCompat.getColor(getContext(),R.color.freight_menu_text));
        }else if("toCondition".equals(menu.getCode())){
            name.setTextColor(ContextCompat.getColor(getContext(),R.color.state_text_green));
        }else if(menu.getStatus() == 0){
            name.setTextColor(ContextCompat.getColor(getContext(),R.color.menu_text_status_off));
        }else{
            name.setTextColor(ContextCompat.getColor(getContext(),R.color.top_module_text_normal));
        }
    }

    /**
     * Passes layout id 0 to the base; callable only from this package or a subclass.
     */
    protected MainTopModuleFreightAdapter() {
        super(0);
    }
}
