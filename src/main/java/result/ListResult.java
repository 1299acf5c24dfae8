package result;

import java.util.Collections;
import java.util.List;

/**
 * One page of a paged list as a screen receives it: whether the load worked, the page's items and
 * where the page stands among all pages.
 */
public class ListResult<T> {

    /** Whether the page was loaded. */
    public final boolean success;
    /** The page number that was asked for; page 1 starts the list anew. */
    public final int current;
    /** The number of pages, as the server counts them. */
    public final int pages;
    /** The number of items in all pages, as the server counts them; -1 when unknown. */
    public final int total;
    /** The page's items as the loader handed them over; empty after a failure. */
    public final List<T> list;
    /** Whether this is page 1, so the list is replaced instead of appended to. */
    public final boolean isRefresh;
    /** Whether more pages follow this one. */
    public final boolean hasMore;
    /** Whether the page holds no items (or none were handed over). */
    public final boolean isEmpty;

    private ListResult(boolean success, int current, int pages, int total, List<T> list) {
        this.success = success;
        this.current = current;
        this.pages = pages;
        this.total = total;
        this.list = list;
        this.isRefresh = current == 1;
        this.hasMore = current < pages;
        this.isEmpty = list == null || list.isEmpty();
    }

    /**
     * A loaded page. For example page 2 of 3 with 25 items in all: success(2, 3, 25, items) has
     * more pages and is not a refresh.
     */
    public static <T> ListResult<T> success(int pageNum, int totalPages, int totalRows, List<T> data) {
        return new ListResult<>(true, pageNum, totalPages, totalRows, data);
    }

    /**
     * A page that could not be loaded; it holds no items and no more pages.
     */
    public static <T> ListResult<T> failure(int pageNum) {
        return new ListResult<>(false, pageNum, 0, 0, Collections.<T>emptyList());
    }
}
