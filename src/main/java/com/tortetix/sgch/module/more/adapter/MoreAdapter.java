/*
 * Shows a vertical list of titled groups, each holding a five-column grid of menu entries from a
 * new MoreMenuItemAdapter built on every bind. A group's position sets its look: position 0 gets
 * edit mode false and can get drag reordering and a long-press tip, later groups get edit mode
 * true, and the last group shows a bottom spacer. Grid taps are passed on through
 * OnChildItemClickListener as a group position and a child position, so a listener must be set
 * before taps arrive.
 */
package com.tortetix.sgch.module.more.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.more.bean.MoreDataBean;
import com.tortetix.sgch.module.more.helper.ItemDragTouchHelperCallback;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util2.TextHelper;

public class MoreAdapter extends BaseQuickAdapter<MoreDataBean.DataDTOX, BaseViewHolder> {
    public RequestManager requestManager;
    /**
     * Holds the list given to the constructor; convert compares each position against its size to
     * find the last group.
     */
    public List dataList;

    public MoreAdapter(int layoutResId, @Nullable List<MoreDataBean.DataDTOX> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
        this.dataList = data;
    }

    @Override
    public void convert(BaseViewHolder holder, MoreDataBean.DataDTOX item) {
        List<MoreDataBean.DataDTOX.DataDTO> vList = item.getData();
        holder.setText(R.id.tv_title, TextHelper.trimOrEmpty(item.getName()));
        RecyclerView recyclerView = holder.getView(R.id.rv_list);
        // The grid never scrolls vertically on its own, which leaves vertical scrolling to the
        // enclosing list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // Edit mode is false only for group 0, so that group shows the collect icon and every
        // other group shows the delete icon.
        MoreMenuItemAdapter moreMenuItemAdapter = new MoreMenuItemAdapter(R.layout.item_more_menu_v5, vList, requestManager, holder.getAbsoluteAdapterPosition() != 0);
        recyclerView.setAdapter(moreMenuItemAdapter);
        // The tag keyed by R.id.rv_list keeps the drag helper from an earlier bind. Detaching it
        // first stops a recycled grid from staying draggable for another group and stops a second
        // helper from stacking on it.
        Object oldHelper = recyclerView.getTag(R.id.rv_list);
        if (oldHelper instanceof ItemTouchHelper) {
            ((ItemTouchHelper) oldHelper).attachToRecyclerView(null);
            recyclerView.setTag(R.id.rv_list, null);
        }
        // The first child's edit flag stands for the whole group, and only group 0 can become
        // draggable.
        if (vList != null && !vList.isEmpty() && vList.get(0).isEdit() && holder.getAbsoluteAdapterPosition() == 0) {
            ItemDragTouchHelperCallback callback = new ItemDragTouchHelperCallback(moreMenuItemAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setTag(R.id.rv_list, itemTouchHelper);
        }
        moreMenuItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions are read when the tap happens, so a group that has moved reports where
                // it sits now.
                childItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition(), position);
            }
        });
        moreMenuItemAdapter.addChildClickViewIds(R.id.iv_del);
        moreMenuItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    // The last argument is false for taps in group 0 and true in every other
                    // group.
                    childItemClickListener.onChildItemChildClick(holder.getAbsoluteAdapterPosition(), position, holder.getAbsoluteAdapterPosition() != 0);
                }
            }
        });

        // The tip shows only when the group has children, its first child is in edit mode and the
        // group is at position 0; every other case hides it.
        if (vList != null && !vList.isEmpty()) {
            if (vList.get(0).isEdit()) {
                if (holder.getAbsoluteAdapterPosition() == 0) {
                    holder.setVisible(R.id.tv_tip, true);
                    holder.setText(R.id.tv_tip, "长按可调整位置");
                } else {
                    holder.setVisible(R.id.tv_tip, false);
                }
            } else {
                holder.setVisible(R.id.tv_tip, false);
            }
        } else {
            holder.setVisible(R.id.tv_tip, false);
        }

        // With three groups, only position 2 (size 3 minus 1) shows the spacer; the others are set
        // gone and take no space.
        if (holder.getAbsoluteAdapterPosition() == dataList.size() - 1) {
            holder.setVisible(R.id.space_view, true);
        } else {
            holder.setGone(R.id.space_view, true);
        }
    }

    //内部接口回调
    public interface OnChildItemClickListener {
        /**
         * item点击
         */
        void onItemClick(int groupPosition, int childPosition);

        /**
         * item 键点击
         */
        void onChildItemChildClick(int groupPosition, int childPosition, boolean notFirst);
    }

    //定义OnChildItemClickListener接口变量
    public OnChildItemClickListener childItemClickListener;

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.childItemClickListener = listener;
    }
}
