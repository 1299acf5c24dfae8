/*
 * Drives the Home menu into the oil-price screen against a local API server fed from a JSON
 * fixture, waits for the chart data, then checks the four price labels and the chart series. setUp
 * starts a fresh server before each test, and tearDown closes every opened screen before it stops
 * that server.
 */
package com.tortetix.sgch.module.oil;

import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.module.oil.activity.TodayOilPriceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localapi.LocalApiServer;

/**
 * Today's oil prices in Shandong from the Home menu, with the price history drawn oldest
 * first and a gap where a grade had no price.
 */
@RunWith(RobolectricTestRunner.class)
public class OilPriceJobTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/j-oil.json");
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void menuEntryShowsTheProvincesLatestPricesAndTheirHistory() throws Exception {
        AppTestSupport.tapHomeMenu(AppTestSupport.startMainScreen(), "今日油价");
        TodayOilPriceActivity oil = AppTestSupport.openNext(TodayOilPriceActivity.class);
        // The screen fills in after the fixture's answer arrives asynchronously, so the test
        // blocks until the chart has data before it reads any view.
        waitFor(() -> oil.priceChart.getData() != null);

        assertEquals("7.41元/升", oil.price0Text.getText().toString());
        assertEquals("8.46元/升", oil.price95Text.getText().toString());
        assertEquals("7.20元/升", oil.price89Text.getText().toString());
        assertEquals("7.95元/升", oil.price92Text.getText().toString());

        List<LineDataSet> series = oil.priceChart.getData().getDataSets();
        assertEquals(7, series.size());
        // Each series is flattened to x,y pairs. The first series holds one point at x 0, the
        // second holds three points at x 0, 1 and 2, and series 3 has no entries.
        assertEquals(List.of(0f, 7.60f), points(series.get(0)));
        assertEquals(List.of(0f, 7.47f, 1f, 7.52f, 2f, 7.41f), points(series.get(1)));
        assertEquals(0, series.get(3).getEntryCount());
    }

    /**
     * Flattens the entries into alternating x and y values, so a whole series can be compared
     * against one List.of literal.
     */
    private static List<Float> points(LineDataSet series) {
        List<Float> points = new ArrayList<>();
        for (Entry entry : series.getEntries()) {
            points.add(entry.getX());
            points.add(entry.getY());
        }
        return points;
    }
}
