// Stand-in for youth Banner 1.4's com.youth.banner.Transformer (not served here).
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/**
 * Page animations that setBannerAnimation accepts.
 */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
