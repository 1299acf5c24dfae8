package scratch;

import static com.tortetix.sgch.AppTestSupport.*;

import android.view.View;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.SquareActivity;
import com.tortetix.sgch.module.main.activity.SubscribeStationListActivity;
import com.tortetix.sgch.module.main.fragment.SquareFragment;
import com.tortetix.sgch.module.main.bean.SquareSubscribeStationBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
public class SubScratchTest {
    LocalApiServer server;
    @Before public void setUp() throws Exception { server = AppTestSupport.startServer("/scratch/sample.json"); }
    @After public void tearDown() { closeAll(); AppTestSupport.stopServer(server); }

    static void dump(View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) sb.append("[").append(((android.widget.TextView) v).getText()).append(v.getVisibility()==0?"":"(hidden)").append("]");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), sb);
    }
    @Test
    public void compare() throws Exception {
        UserInfoStore.setFirstPermission(RuntimeEnvironment.getApplication(), "1");
        MainNewActivity main = startMainScreen();
        for (int i = 0; i < 40 && !main.roadDataFetched; i++) { try { waitFor(() -> main.roadDataFetched); } catch (AssertionError e) {} }
        logIn(server, "13800000005");
        settle(3);
        System.out.println("SCRATCH fetched " + main.roadDataFetched + " stations " + main.stationDataList.size() + " login " + UserInfoStore.getLoginState(main));
        com.tortetix.sgch.core.manager.MenuRouter.routeNative(main, "guangchang", "广场", false);
        SquareActivity sq = openNext(SquareActivity.class);
        waitFor(() -> sq.mCurrentFragment instanceof SquareFragment && ((SquareFragment) sq.mCurrentFragment).dataLoaded);
        SquareFragment f = (SquareFragment) sq.mCurrentFragment;
        settle(3);
        for (SquareSubscribeStationBean b : f.subscribedStations) System.out.println("SCRATCH square " + b.getStationId() + " " + b.getName());
        f.subscribeListEntry.performClick();
        SubscribeStationListActivity list = openNext(SubscribeStationListActivity.class);
        waitFor(() -> list.resultLoaded);
        settle(3);
        for (StationBean.DataBean s : list.stations) System.out.println("SCRATCH list " + s.getId() + " " + s.getStationName() + " " + s.isSubscribeState());
        View root = list.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        System.out.println("SCRATCH rows " + list.stationList.getChildCount() + " adapter " + list.stationList.getAdapter().getItemCount() + " h " + list.stationList.getHeight());
        for (int i = 0; i < list.stationList.getChildCount(); i++) {
            View row = list.stationList.getChildAt(i);
            StringBuilder sb = new StringBuilder();
            dump(row, sb);
            System.out.println("SCRATCH row " + i + " " + row.getHeight() + " " + sb);
        }
    }
}
