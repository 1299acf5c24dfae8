// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IFillFormatter (not served here).
package com.github.mikephil.charting.formatter;

/**
 * Decides where the filled area under a line ends; the code only names the type.
 */
public interface IFillFormatter {
}
