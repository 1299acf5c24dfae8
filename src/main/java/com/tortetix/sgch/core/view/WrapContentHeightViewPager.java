/*
 * ViewPager that sizes itself to its tallest child. Each child is measured with the pager's width
 * spec and a height spec derived from its own layout height. The largest height is then passed to
 * ViewPager as an exact height. Child heights are also recorded in measuredHeights across measure
 * passes.
 */
package com.tortetix.sgch.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class WrapContentHeightViewPager extends ViewPager {
    public List measuredHeights = new ArrayList();

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;

        for(int i = 0; i < this.getChildCount(); ++i) {
            View view = this.getChildAt(i);
            // Padding is given as 0, so a child with a fixed layout height gets exactly that
            // height, while wrap_content is bounded only by the pager's own spec.
            int heightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, view.getLayoutParams().height);
            view.measure(widthMeasureSpec, heightSpec);
            int height = view.getMeasuredHeight();
            maxHeight = Math.max(maxHeight, height);
            // only the first three measured heights are kept
            if (this.measuredHeights != null && this.measuredHeights.size() != 3) {
                this.measuredHeights.add(height);
            }
        }

        // 1073741824 is MeasureSpec.EXACTLY; children measuring 200 and 350 make the pager exactly
        // 350 tall, and with no children it is 0.
        int height = MeasureSpec.makeMeasureSpec(maxHeight, 1073741824);
        super.onMeasure(widthMeasureSpec, height);
    }
}
