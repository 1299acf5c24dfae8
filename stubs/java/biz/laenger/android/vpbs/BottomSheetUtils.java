// Stand-in for ViewPagerBottomSheet's biz.laenger.android.vpbs.BottomSheetUtils (not served here).
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Links a ViewPager inside a ViewPagerBottomSheetBehavior sheet to the sheet's scrolling.
 */
public final class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    /**
     * After each page change only the scrolling views of the page on screen keep nested
     * scrolling, and the sheet is laid out again, so the behaviour picks that page's view as its
     * scrolling child. Does nothing when the pager is not inside such a sheet.
     */
    public static void setupViewPager(ViewPager viewPager) {
        View sheet = findBottomSheetParent(viewPager);
        if (sheet != null) {
            PagerListener listener = new PagerListener(viewPager, sheet);
            viewPager.addOnPageChangeListener(listener);
            viewPager.post(listener::refresh);
        }
    }

    private static View findBottomSheetParent(View view) {
        View current = view;
        while (current != null) {
            ViewGroup.LayoutParams params = current.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ViewPagerBottomSheetBehavior) {
                return current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    private static final class PagerListener extends ViewPager.SimpleOnPageChangeListener {

        private final ViewPager viewPager;
        private final View sheet;
        // Views whose nested scrolling this listener switched off, to switch it back on later.
        private final Set<View> disabled = Collections.newSetFromMap(new WeakHashMap<>());

        PagerListener(ViewPager viewPager, View sheet) {
            this.viewPager = viewPager;
            this.sheet = sheet;
        }

        @Override
        public void onPageSelected(int position) {
            viewPager.post(this::refresh);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                refresh();
            }
        }

        void refresh() {
            View current = currentPage();
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
                    setNestedScrolling(child, child == current);
                }
            }
            sheet.requestLayout();
        }

        /**
         * The page whose left edge sits at the pager's scroll position.
         */
        private View currentPage() {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor
                        && child.getLeft() - viewPager.getPaddingLeft() == viewPager.getScrollX()) {
                    return child;
                }
            }
            return null;
        }

        private void setNestedScrolling(View view, boolean enabled) {
            if (enabled) {
                if (disabled.remove(view)) {
                    view.setNestedScrollingEnabled(true);
                }
            } else if (view.isNestedScrollingEnabled()) {
                view.setNestedScrollingEnabled(false);
                disabled.add(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    setNestedScrolling(group.getChildAt(i), enabled);
                }
            }
        }
    }
}
