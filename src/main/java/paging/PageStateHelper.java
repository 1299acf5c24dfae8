package paging;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import page.PageHelper;

/**
 * Applies one answered page of a paged list to the screen: the list's items, the adapter, the
 * refresh layout's header and footer, and, when a PageHelper is given, the empty layout.
 * Page 1 (a refresh) replaces the items; a later page is appended to them.
 */
public final class PageStateHelper {

    private static final PageStateHelper INSTANCE = new PageStateHelper();

    private PageStateHelper() {
    }

    public static PageStateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A page with items arrived. target is the list the adapter shows; page is what the server
     * sent (null counts as empty). When hasMore is false the footer shows that there is no more
     * to load. refreshLayout and pageHelper may be null.
     */
    public <T> void showPage(boolean isRefresh, boolean hasMore, List<T> target, List<T> page,
                             RecyclerView.Adapter<?> adapter, RefreshLayout refreshLayout, PageHelper pageHelper) {
        if (isRefresh) {
            target.clear();
        }
        if (page != null) {
            target.addAll(page);
        }
        adapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(!hasMore);
            } else if (hasMore) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (pageHelper != null) {
            pageHelper.enableEmptyView();
        }
    }

    /**
     * The same for a list paged by index, where a page shorter than pageSize is the last one:
     * e.g. page 3 with 7 of 10 items ends the list.
     */
    public <T> void showPage(int pageIndex, int pageSize, List<T> target, List<T> page,
                             RecyclerView.Adapter<?> adapter, RefreshLayout refreshLayout, PageHelper pageHelper) {
        boolean hasMore = page != null && page.size() >= pageSize;
        showPage(pageIndex == 1, hasMore, target, page, adapter, refreshLayout, pageHelper);
    }

    /**
     * A page brought no items (it was empty or could not be loaded); the items shown stay as they
     * are. A refresh just ends; a load-more ends with the footer showing that there is no more to
     * load. refreshLayout and pageHelper may be null.
     */
    public void showEmpty(boolean isRefresh, RefreshLayout refreshLayout, PageHelper pageHelper) {
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (pageHelper != null) {
            pageHelper.enableEmptyView();
        }
    }
}
