package chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the oil-price line chart. The series come in the fixed order 90#, 0#, 95#, 97#, 89#, 92#,
 * 93#; each becomes one line with that grade as its label and a colour of its own.
 */
public class LineChartHelper {

    private static final String[] SERIES_LABELS = {"90#", "0#", "95#", "97#", "89#", "92#", "93#"};
    private static final int[] SERIES_COLORS = {
            Color.rgb(255, 152, 0),
            Color.rgb(33, 150, 243),
            Color.rgb(244, 67, 54),
            Color.rgb(156, 39, 176),
            Color.rgb(0, 150, 136),
            Color.rgb(76, 175, 80),
            Color.rgb(121, 85, 72),
    };

    /**
     * The dates of the x positions, label i belonging to x = i. The chart (a stand-in for
     * MPAndroidChart) draws no x axis, so they are kept but not shown.
     */
    private final List<String> labels;

    public LineChartHelper(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Shows the given series on the chart, replacing what it showed before. Series past the
     * seventh are labelled by their position.
     */
    @SafeVarargs
    public final void setChartData(LineChart chart, List<Entry>... series) {
        List<LineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < series.length; i++) {
            String label = i < SERIES_LABELS.length ? SERIES_LABELS[i] : String.valueOf(i + 1);
            LineDataSet dataSet = new LineDataSet(series[i], label);
            dataSet.setColor(SERIES_COLORS[i % SERIES_COLORS.length]);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSets.add(dataSet);
        }
        chart.setData(new LineData(dataSets));
    }
}
