/*
 * Line-chart contract at the end of the data-set chain: circle drawing, curve mode with cubic
 * intensity, and fill colour, alpha and formatter, typed with MPAndroidChart's LineDataSet and
 * IFillFormatter.
 */
package dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.IFillFormatter;

/**
 * API for Line DataSet
 */
public interface LineChartDataSet extends FilledDataSet {

    float getCircleRadius();

    boolean isDrawCircles();

    DashPathEffect getCircleDashPathEffect();
    int getCircleHoleColor();
    int getCircleColor(int index);
    boolean isDrawCubic();
    boolean isDrawSteppedEnabled();

    LineDataSet.Mode getMode();

    int getFillColor();
    float getFillAlpha();

    IFillFormatter getFillFormatter();
    float getCubicIntensity();
}
