// Stand-in for ethanhua Skeleton's com.ethanhua.skeleton.SkeletonScreen (not served here).
package com.ethanhua.skeleton;

/**
 * A placeholder look shown over a view while its content loads.
 */
public interface SkeletonScreen {

    void show();

    void hide();
}
