// Stand-in for youth Banner 1.4's com.youth.banner.listener.OnBannerListener (not served here).
package com.youth.banner.listener;

/**
 * Told which image (index into the list given to setImages) was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
