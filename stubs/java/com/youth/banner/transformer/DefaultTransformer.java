// Stand-in for youth Banner 1.4's com.youth.banner.transformer.DefaultTransformer (not served here).
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The plain slide: pages move side by side with no extra effect.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
