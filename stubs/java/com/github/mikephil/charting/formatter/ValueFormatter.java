// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served here).
package com.github.mikephil.charting.formatter;

/**
 * Turns a chart value into the text drawn for it; subclasses override the format.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
