// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served here).
package com.github.mikephil.charting.components;

/**
 * A vertical chart axis; the code only names which side a data set is plotted against.
 */
public class YAxis {

    /**
     * The axis a data set is plotted against.
     */
    public enum AxisDependency {
        LEFT,
        RIGHT,
    }
}
