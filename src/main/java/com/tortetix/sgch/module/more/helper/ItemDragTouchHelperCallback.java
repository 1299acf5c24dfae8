/*
 * Lets a RecyclerView reorder items by long-press drag in any of the four directions, with swiping
 * turned off. Each move the touch helper reports goes to the listener passed in at construction,
 * which does the actual reordering.
 */
package com.tortetix.sgch.module.more.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.OnItemMoveListener;

public class ItemDragTouchHelperCallback extends ItemTouchHelper.Callback {

    public OnItemMoveListener moveListener;

    public ItemDragTouchHelperCallback(OnItemMoveListener listener) {
        this.moveListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed up, down, left and right, so grid layouts can move items sideways as
        // well as vertically; a swipe mask of 0 means no swipe direction is accepted.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // The listener must be non-null, since every drag step calls it here; it has to move the
        // item in the adapter's data itself.
        moveListener.onItemMoved(source, target);
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the dragged
        // view against new targets.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // 不处理滑动，只处理拖动
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false; // 禁用滑动
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true; // 启用长按拖动
    }
}
