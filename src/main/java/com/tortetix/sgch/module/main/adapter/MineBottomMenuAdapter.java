/*
 * Binds the lower block of menu items to rows with a title, a resource icon and a divider. The
 * constructor points dataList at the adapter's own list. Because convert reads that list's size,
 * the divider rule follows whatever items the adapter holds.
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

public class MineBottomMenuAdapter extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {
    public List dataList;
    public RequestManager requestManager;

    public MineBottomMenuAdapter(int layoutResId, @Nullable List<MenuItemBean> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
        // dataList refers to the adapter's own list; the last-row check at bind time uses its size.
        this.dataList = getData();
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MenuItemBean item) {
        helper.setText(R.id.tv_title, TextHelper.trimOrEmpty(item.getName()));
        ImageView icon = helper.getView(R.id.icon);
        // The item's icon value goes to loadResource, not to a URL load, so icons come from
        // bundled resources.
        ImageLoader.loadResource(requestManager, item.getIcon(), icon);
        // The divider is made INVISIBLE rather than GONE under the last item, so that row keeps
        // its height. With 4 items, position 3 has no visible divider.
        if (helper.getAbsoluteAdapterPosition() == dataList.size() - 1) {
            helper.setVisible(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }
    }

}
