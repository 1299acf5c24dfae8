/*
 * Checks the Home menu's nearby scenic spots against a local server fixture: with location
 * granted, a fed fix fills the list, each row shows its spot's title and its distance from the
 * fix, and tapping a row opens its page in the web screen. With location refused, only a toast
 * appears and no screen opens.
 */
package com.tortetix.sgch.module.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.nearby.activity.NearbySceneryActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.CommonUtils;
import localapi.LocalApiServer;

/**
 * The Home menu's nearby scenic spots, asked for with the person's position.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbySceneryJobTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // Every test gets a new server loaded with the scenery fixture.
        server = AppTestSupport.startServer("/api/j-nearby-scenery.json");
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void menuEntryListsTheSpotsWithTheirDistancesFromTheFix() throws Exception {
        AppTestSupport.grantLocation();
        // Media image access is granted too, besides location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainNewActivity main = AppTestSupport.startMainScreen();
        AppTestSupport.tapHomeMenu(main, "附近景区");
        NearbySceneryActivity scenery = AppTestSupport.openNext(NearbySceneryActivity.class);

        // The fix is fed until the screen records a non-zero latitude from it.
        AppTestSupport.feedLocation(36.6, 117.1, () -> scenery.latitude != 0);
        // The rows come from the server's answer, so the test waits until all three are laid out.
        AppTestSupport.waitFor(() -> scenery.recyclerView.getChildCount() == 3);

        assertEquals(3, scenery.sceneryList.size());
        for (int i = 0; i < 3; i++) {
            View row = scenery.recyclerView.getChildAt(i);
            assertEquals(scenery.sceneryList.get(i).getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            // The expected distance is computed with the same helper from the recorded fix and the
            // spot's coordinates.
            assertEquals(CommonUtils.formatDistanceKm(scenery.latitude, scenery.longitude,
                            scenery.sceneryList.get(i).getLatitude(), scenery.sceneryList.get(i).getLongitude()),
                    ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
        }
        // The fixture's order is kept, with this spot first.
        assertEquals("泰山风景区", scenery.sceneryList.get(0).getTitle());

        scenery.recyclerView.getChildAt(1).performClick();
        Intent web = AppTestSupport.nextStarted();
        assertEquals(WebLinkActivity.class.getName(), web.getComponent().getClassName());
        // The second row's page is its fixture path resolved against the server's base URL.
        assertEquals(server.baseUrl() + "/scenery/baotu.html", web.getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    /** The entry asks for the location first; refused, it says so and opens nothing. */
    @Test
    public void refusedLocationOpensNoScreen() throws Exception {
        MainNewActivity main = AppTestSupport.startMainScreen();
        AppTestSupport.tapHomeMenu(main, "附近景区");
        // Denying the permission request the menu tap made.
        AppTestSupport.answerPermissions(main, false);
        assertEquals("请打开权限", AppTestSupport.lastToast());
        assertNull(AppTestSupport.nextStarted());
    }
}
