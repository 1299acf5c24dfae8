package road;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import localapi.LocalApiServer;

/**
 * The loader of the road map's data: the event beans (which carry AMap markers) parse, and a
 * failure answer, a page that is not JSON and an empty subscription page reach the app the way its
 * screens expect.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadDataManagerTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/d-road-data.json");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void eachListReportsItsOwnSuccessOrFailure() throws Exception {
        Answer<RoadConditionDataBean> events = new Answer<>();
        Answer<ServiceAreaBean> areas = new Answer<>();
        Answer<HubInterchangeBean> hubs = new Answer<>();
        Answer<List<?>> subscriptions = new Answer<>();
        RoadDataManager.getInstance().loadRoadCondition(events);
        RoadDataManager.getInstance().loadServiceAreas(areas);
        RoadDataManager.getInstance().loadHubInterchanges(hubs);
        RoadDataManager.getInstance().loadStationsPage(1, 1000, subscriptions);
        AppTestSupport.waitFor(() -> events.done && areas.done && hubs.done && subscriptions.done);

        assertEquals(2, events.data.getData().size());
        assertEquals("追尾事故", events.data.getData().get(0).getTitle());
        // The service areas' own failure code and message.
        assertTrue(areas.failed);
        assertEquals("服务区数据维护中", areas.message);
        // An answer that is not JSON fails without a message.
        assertTrue(hubs.failed);
        assertNull(hubs.message);
        // No subscriptions is an empty list, not a failure.
        assertEquals(new ArrayList<>(), subscriptions.data);
    }

    private static class Answer<T> implements ResultCallback<T> {
        volatile boolean done;
        volatile boolean failed;
        T data;
        String message;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(String message) {
            this.message = message;
            failed = true;
            done = true;
        }
    }
}
