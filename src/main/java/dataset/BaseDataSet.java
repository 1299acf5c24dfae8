/*
 * Read contract for a chart data set built on MPAndroidChart types. It covers value ranges, entry
 * lookup by index or by x value, and the label, legend form, colours, text and highlight settings
 * a renderer reads. IndexedDataSet, StyledDataSet, FilledDataSet and LineChartDataSet extend it in
 * that order.
 */
package dataset;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface BaseDataSet {
    void calcMinMax(float chartXMin, float chartXMax);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryIndex(Entry e);

    Entry getEntryForIndex(int index);

    /**
     * Rounding is MPAndroidChart's DataSet.Rounding, which picks the entry above, below or closest
     * to xValue when none sits exactly on it.
     */
    Entry getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);

    Entry getEntryForXY(float xValue, float closestToY);

    /**
     * This is a raw List, so elements come back as Object and must be cast to Entry.
     */
    List getEntriesForXValue(float xValue);

    List getEntries();

    int getEntryCount();

    String getLabel();

    Legend.LegendForm getForm();

    float getFormSize();

    float getFormLineWidth();

    int getColor(int index);

    int getHighlightColor(int entryIndex);

    float getValueTextSize();

    int getValueTextColor();

    Typeface getValueTypeface();

    void setValueFormatter(ValueFormatter f);

    ValueFormatter getValueFormatter();

    boolean needsFormatter();

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();

    DashPathEffect getHighlightDashPathEffect();

    boolean isHighlightEnabled();

    boolean isVisible();

    YAxis.AxisDependency getAxisDependency();
}
