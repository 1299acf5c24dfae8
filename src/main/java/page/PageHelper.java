package page;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The empty state of one paged list: the layout its adapter shows when the list holds no items,
 * and the list's page size. The empty layout is installed once the first page has been answered,
 * so it does not show while that page is still loading.
 */
public class PageHelper {

    private final RecyclerView recyclerView;
    private final BaseQuickAdapter<?, ?> adapter;
    private final int emptyLayoutRes;
    private final int pageSize;
    private boolean emptyViewSet;

    public PageHelper(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, int emptyLayoutRes, int pageSize) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.emptyLayoutRes = emptyLayoutRes;
        this.pageSize = pageSize;
    }

    /**
     * Items a full page holds; a shorter page is the last one.
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Lets the adapter show the empty layout whenever its list is empty, from now on.
     */
    public void enableEmptyView() {
        if (!emptyViewSet) {
            emptyViewSet = true;
            View emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(emptyLayoutRes, recyclerView, false);
            adapter.setEmptyView(emptyView);
        }
    }
}
