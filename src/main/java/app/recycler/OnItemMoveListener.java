/*
 * Callback that receives a RecyclerView item move as its source and target view holders.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {
    void onItemMoved(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder);
}
