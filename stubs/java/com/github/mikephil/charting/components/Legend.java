// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served here).
package com.github.mikephil.charting.components;

/**
 * The chart legend; the code only names its form shapes.
 */
public class Legend {

    /**
     * Shape drawn next to a legend label.
     */
    public enum LegendForm {
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
        LINE,
    }
}
