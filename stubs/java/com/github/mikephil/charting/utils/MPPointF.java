// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF (not served here).
package com.github.mikephil.charting.utils;

/**
 * A point (or offset) in float pixels.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
