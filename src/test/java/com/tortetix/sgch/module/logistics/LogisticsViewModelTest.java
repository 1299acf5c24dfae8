/*
 * Drives LogisticsViewModel on its own, with no activity, against a local server loaded with the
 * logistics fixture. The test queries a known waybill, waits for the track LiveData and checks its
 * end address and two points. It then queries an unknown waybill and checks that the error
 * LiveData gets the no-track message, while the track LiveData still holds the earlier object.
 */
package com.tortetix.sgch.module.logistics;

import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.module.logistics.viewmodel.LogisticsViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localapi.LocalApiServer;

/**
 * The waybill track query, called as a library part is (nothing in the app calls it):
 * the waybill's track for a known waybill, the "no track" message for an unknown one.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsViewModelTest {

    /**
     * A new server is started before the test and stopped after it.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/j-logistics.json");
    }

    @After
    public void tearDown() {
        // No screens are opened here, so only the server is stopped.
        AppTestSupport.stopServer(server);
    }

    @Test
    public void knownWaybillGivesItsTrackAndAnUnknownOneTheNoTrackMessage() throws Exception {
        LogisticsViewModel logistics = new LogisticsViewModel();
        // The arguments are the waybill number and the vehicle plate.
        logistics.queryLogistics("W1001", "鲁A12345");
        // The value is set only after the server answers, so the test polls for non-null before
        // reading it.
        waitFor(() -> logistics.getLogisticsData().getValue() != null);
        JSONObject track = logistics.getLogisticsData().getValue();
        assertEquals("青岛", track.getString("endAddress"));
        assertEquals(2, track.getJSONArray("points").length());

        logistics.queryLogistics("W9999", "鲁A12345");
        waitFor(() -> logistics.getErrorLiveData().getValue() != null);
        assertEquals("暂无轨迹路线", logistics.getErrorLiveData().getValue());
        // assertSame proves that the failed query left the earlier track object in place instead
        // of clearing or replacing it.
        assertSame(track, logistics.getLogisticsData().getValue());
    }
}
