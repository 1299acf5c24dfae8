package com.tortetix.sgch.module.web;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.road.activity.AreaChooseActivity;
import com.tortetix.sgch.module.road.bean.AreaChooseBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.tortetix.sgch.module.web.activity.WebLinkLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import app.dialog.ActionSheetDialog;
import localapi.LocalApiServer;

/**
 * The web-page container (job 36), the place picker a page opens (job 38) and the location page
 * (job 37), as a person reaches them from the app's start; the page's side is played through the
 * bridge ("AndroidWebView") and read from the scripts the app runs in the WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/g-web.json");
    }

    @After
    public void tearDown() {
        closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void pageSetsItsTitleSharesAndClosesItself() throws Exception {
        WebLinkActivity page = openCultureIntroPage();
        assertEquals(server.baseUrl() + "/sgch_h5/#/pages/brigade/home/index", shadowOf(page.webView).getLastLoadedUrl());

        page.getJsInterface().showTitle("文旅线路");
        ShadowLooper.idleMainLooper();
        assertEquals("文旅线路", page.titleView.getText().toString());

        page.getJsInterface().shareCommon("{\"title\":\"春季线路\",\"content\":\"泰山日出与趵突泉，两日自驾游线路推荐\",\"url\":\"http://203.0.113.1/line\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(page.shareCommonSheet.isShowing());
        assertEquals(Arrays.asList("分享到朋友圈", "分享给微信好友", "取消"), FreightTabTest.texts(page.shareCommonSheet.getWindow().getDecorView()));
        ActionSheetDialog.secondOption.performClick();
        assertEquals("请先安装微信", FreightTabTest.toastText());
        assertFalse(page.shareCommonSheet.isShowing());

        page.getJsInterface().finish();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageTitleButtonOpensThePlacePickerAndGetsTheChosenPlace() throws Exception {
        AppTestSupport.grantLocation();
        WebLinkActivity page = openCultureIntroPage();
        page.getJsInterface().setNavigateBean("{\"navigationButton\":{\"type\":5,\"title\":\"选择地点\",\"content\":"
                + "{\"url\":\"com.tortetix.sgch.module.road.activity.AreaChooseActivity\"}}}");
        ShadowLooper.idleMainLooper();
        assertEquals("选择地点", page.rightTextView.getText().toString());
        page.rightTextView.performClick();
        AreaChooseActivity picker = openNext(AreaChooseActivity.class);
        AppTestSupport.waitForGpsRequest();
        AppTestSupport.feedLocation(36.6, 117.1, () -> picker.currentLat != 0);
        assertEquals(36.6, picker.currentLat, 0.01);

        // The typed keyword goes to AMap's search. With no network AMap answers 1806 (which the
        // picker takes as an empty list), then the test hands over what AMap finds for it.
        picker.poiList.add(new AreaChooseBean());
        picker.searchEdit.setText("泉城广场");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.default_layout).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.search_layout).getVisibility());
        waitFor(() -> picker.poiList.isEmpty());
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(poi("泉城广场", "历下区泺源大街", 36.6614, 117.0210));
        found.add(poi("泉城广场地下停车场", "历下区泺源大街8号", 36.6608, 117.0219));
        picker.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 20, 2, found), 1000);
        picker.searchResultList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        picker.searchResultList.layout(0, 0, 1080, 1920);
        assertEquals(2, picker.searchResultList.getChildCount());

        picker.searchResultList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        String script = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("sendMsgToH5(") && script.contains("\"type\":\"chooseArea\"")
                && script.contains("\"name\":\"泉城广场地下停车场\"") && script.contains("\"lat\":36.6608")
                && script.contains("\"adCode\":\"370102\""));
    }

    @Test
    public void startUpPopupOpensALocationPageThatReadsThePosition() throws Exception {
        AppTestSupport.grantLocation();
        MainNewActivity main = AppTestSupport.startMainScreen();
        waitFor(() -> main.adDialog != null && main.adDialog.isShowing());
        main.adDialog.findViewById(R.id.iv_dialog_ad_main).performClick();
        WebLinkLocationActivity location = openNext(WebLinkLocationActivity.class);
        String url = server.baseUrl() + "/sgch_h5/#/pages/nearbyGoods/nearbyGoods";
        assertEquals(url, shadowOf(location.webView).getLastLoadedUrl());
        assertEquals("附近货源", location.titleView.getText().toString());

        // The WebView's part: the page starts and finishes loading.
        WebViewClient client = shadowOf(location.webView).getWebViewClient();
        client.onPageStarted(location.webView, url, null);
        client.onPageFinished(location.webView, url);

        assertEquals("", location.getJsInterface().getLocation());
        AppTestSupport.waitForGpsRequest();
        AppTestSupport.feedLocation(36.6, 117.1, () -> !location.getJsInterface().getLocation().isEmpty());
        AppTestSupport.feedLocation(36.6, 117.1, () -> !location.getJsInterface().getLocation().isEmpty());
        String position = location.getJsInterface().getLocation();
        assertTrue(position, position.contains("\"latitude\":36.60") && position.contains("\"longitude\":117.10"));
    }

    private static WebLinkActivity openCultureIntroPage() throws InterruptedException {
        MainNewActivity main = AppTestSupport.startMainScreen();
        main.binding.extraView2.performClick();
        waitFor(() -> main.cultureFragment != null && main.cultureFragment.isResumed());
        main.cultureFragment.binding.introView.performClick();
        return openNext(WebLinkActivity.class);
    }

    private static PoiItem poi(String title, String snippet, double lat, double lng) {
        PoiItem item = new PoiItem(title, new LatLonPoint(lat, lng), title, snippet);
        item.setAdCode("370102");
        return item;
    }
}
