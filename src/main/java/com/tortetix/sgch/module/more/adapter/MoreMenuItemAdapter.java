/*
 * Binds one grid cell of a menu group: the icon with a default placeholder, the name coloured by
 * status, an action icon picked by the adapter-wide editMode, and a delete badge shown per item.
 * MoreAdapter also hands it to ItemDragTouchHelperCallback, and onItemMoved then reorders the
 * backing list as entries are dragged.
 */
package com.tortetix.sgch.module.more.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import app.recycler.OnItemMoveListener;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.more.bean.MoreDataBean;

import java.util.List;

import app.util2.TextHelper;

public class MoreMenuItemAdapter extends
        BaseQuickAdapter<MoreDataBean.DataDTOX.DataDTO, BaseViewHolder>
        implements OnItemMoveListener {
    public final RequestManager requestManager;
    /**
     * Holds the list given to the constructor; onItemMoved reorders this list in place.
     */
    public List dataList;
    /**
     * Set once at construction; MoreAdapter passes false for group 0 and true for later groups.
     */
    public boolean editMode;

    public MoreMenuItemAdapter(int layoutResId, @Nullable List<MoreDataBean.DataDTOX.DataDTO> data, RequestManager requestManager, boolean editMode) {
        super(layoutResId, data);
        this.requestManager = requestManager;
        this.dataList = data;
        this.editMode = editMode;
    }


    @Override
    public void convert(BaseViewHolder holder, MoreDataBean.DataDTOX.DataDTO item) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(item.getIcon()), iv_icon, R.drawable.ic_default_app_icon, true);
        TextView tv_name = holder.getView(R.id.tv_menu_name);
        tv_name.setText(TextHelper.trimOrEmpty(item.getName()));
        if (item.getStatus() == 0) {
            tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.black_999999));
        } else {
            tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.black_white_88282832));
        }

        if (editMode) {
            holder.setImageResource(R.id.iv_action, R.drawable.ic_app_del);
        } else {
            holder.setImageResource(R.id.iv_action, R.drawable.ic_more_collect);
        }
        // The badge needs both the edit flag and a nonzero status: isEdit true with status 0 still
        // hides it, and so does isEdit false with any status.
        if (item.isEdit()) {
            if (item.getStatus() == 0) {
                holder.setVisible(R.id.iv_del, false);
            } else {
                holder.setVisible(R.id.iv_del, true);
            }
        } else {
            holder.setVisible(R.id.iv_del, false);
        }
    }

    @Override
    public void onItemMoved(RecyclerView.ViewHolder fromViewHolder,
                            RecyclerView.ViewHolder toViewHolder) {
        //更新数据源位置的代码
        int fromPosition = fromViewHolder.getBindingAdapterPosition();
        int toPosition = toViewHolder.getBindingAdapterPosition();
        // With [A, B, C, D] and a move from 1 to 3, B is removed by object to give [A, C, D], then
        // inserted at index 3 to give [A, C, D, B], which notifyItemMoved(1, 3) mirrors on screen.
        MoreDataBean.DataDTOX.DataDTO myData = (MoreDataBean.DataDTOX.DataDTO) dataList.get(fromPosition);
        dataList.remove(myData);
        dataList.add(toPosition, myData);
        //更新RecyclerView的UI显示
        notifyItemMoved(fromPosition, toPosition);

    }

}
