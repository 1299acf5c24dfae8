package pagefactory;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import page.PageHelper;

/**
 * Makes the empty-state helper of a paged list.
 */
public final class PageHelperFactory {

    private PageHelperFactory() {
    }

    /**
     * The helper for the list shown by recyclerView through adapter, whose empty state is
     * emptyLayoutRes and whose pages hold pageSize items.
     */
    public static PageHelper bind(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, int emptyLayoutRes, int pageSize) {
        return new PageHelper(recyclerView, adapter, emptyLayoutRes, pageSize);
    }
}
