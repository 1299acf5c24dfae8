/*
 * Binds each company entry of the one-key help list to one row, showing its company name and phone
 * trimmed and choosing the call icon's visibility and image. The org id decides whether the icon
 * shows at all, and the type string decides which image it uses.
 */
package com.tortetix.sgch.module.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.help.bean.OneKeyHelpListBean;

import java.util.List;

import app.util2.TextHelper;

public class OneKeyHelpAdapter extends BaseQuickAdapter<OneKeyHelpListBean.DataBean.BelCompInfoBean, BaseViewHolder> {

    public OneKeyHelpAdapter(int layoutResId, List<OneKeyHelpListBean.DataBean.BelCompInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OneKeyHelpListBean.DataBean.BelCompInfoBean item) {
        helper.setText(R.id.tvCompany, TextHelper.trimOrEmpty(item.getBelongCompany()));
        helper.setText(R.id.tvPhoneNum, TextHelper.trimOrEmpty(item.getPhone()));
        // An org id of -1 hides the icon with gone, so it takes no space. The else branch must set
        // it visible again, because a recycled row may still carry the gone state from an earlier
        // item.
        if (item.getBelongOrgId() == -1) {
            helper.setGone(R.id.ivCallPhone, true);
        } else {
            helper.setVisible(R.id.ivCallPhone, true);
            // A blank type, "96659" and any unknown type all get the default icon. Only "12122"
            // gets the click icon.
            if (TextHelper.isBlank(item.getType())) {
                helper.setImageResource(R.id.ivCallPhone, R.mipmap.icon_phone);
            } else {
                switch (item.getType()) {
                    case "12122":
                        helper.setImageResource(R.id.ivCallPhone, R.mipmap.icon_click_phone);
                        break;
                    case "96659":
                    default:
                        helper.setImageResource(R.id.ivCallPhone, R.mipmap.icon_phone);
                        break;
                }
            }
        }
    }
}
