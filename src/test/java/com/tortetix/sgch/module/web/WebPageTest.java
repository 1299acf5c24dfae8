/*
 * Covers the app's web pages as they are reached from the main screen, under Robolectric and a
 * local API server that setUp starts from the web fixture before each test. The helpers at the
 * bottom open the freight tab's WebFragment, or a WebLinkActivity through the culture tab. Tests
 * then call the page's JSInterface directly as the page script would, and idle the main looper so
 * posted UI work runs. They read the outcome from dialogs, toasts, started intents, the WebView's
 * last loaded URL or its last evaluated script. One test swaps the static RSA public key and
 * restores it in a finally block.
 */
package com.tortetix.sgch.module.web;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.google.zxing.client.android.Intents;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.util.js.JSInterface;
import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;
import com.tortetix.sgch.core.view.zbar.ScanActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.road.activity.AreaChooseActivity;
import com.tortetix.sgch.module.road.bean.AreaChooseBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.tortetix.sgch.module.web.activity.WebLinkLocationActivity;
import com.tortetix.sgch.module.web.fragment.WebFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

import app.dialog.ActionSheetDialog;
import app.dialog.MenuDialog;
import app.util2.RsaDecryptor;
import localapi.LocalApiServer;

/**
 * The freight tab's page, the web-page container, the place picker a page opens
 * and the location page, as a person reaches them from the app's start. The
 * page's side is played through the bridge ("AndroidWebView") and read from the scripts the app
 * runs in the WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Started per test in setUp; tests build expected URLs from its baseUrl and read its requested
     * paths and share reports.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/g-web.json");
    }

    @After
    public void tearDown() {
        closeAll();
        // Open screens are closed before the server stops.
        AppTestSupport.stopServer(server);
    }

    @Test
    public void freightPageSharesAnItemAndChecksForAnUpdate() throws Exception {
        WebFragment freight = openFreightTab();
        // The tab loads its H5 page from the server's base URL, so the expected URL is built from
        // baseUrl.
        assertEquals(server.baseUrl() + "/sgch_h5/#/pages/owner2/owner2", shadowOf(freight.webView).getLastLoadedUrl());
        assertEquals("货运", freight.titleView.getText().toString());

        freight.getJsInterface().shareInfo("{\"infoId\":\"goods-7\",\"title\":\"济南到青岛 20吨\","
                + "\"content\":\"今日装货\",\"url\":\"" + server.baseUrl() + "/sgch_h5/#/pages/goodsDetails/goodsDetails?id=7\"}");
        // The sheet is shown from posted work, so the looper is idled before it is read.
        ShadowLooper.idleMainLooper();
        ActionSheetDialog sheet = freight.shareInfoDialog;
        assertTrue(sheet.isShowing());
        // texts lists visible text in view-tree order, so this also checks the order of the
        // options.
        assertEquals(Arrays.asList("分享到朋友圈", "分享给微信好友", "取消"), texts(sheet.getWindow().getDecorView()));

        // No WeChat on this device: the app says so and reports the failed share to moments.
        ActionSheetDialog.firstOption.performClick();
        assertEquals("请先安装微信", toastText());
        // The report is sent in the background, so the server's kept shares are polled until it
        // arrives.
        waitFor(() -> shares().contains("\"sharePlatform\":1"));
        // The whole report text is the failure message, so a mismatch shows what was kept.
        // shareStatus 0 marks the failed share.
        assertTrue(shares(), shares().contains("\"infoId\":\"goods-7\"") && shares().contains("\"shareStatus\":0"));
        // The sheet closes after a choice, even a failed one.
        assertTrue(!sheet.isShowing());

        freight.getJsInterface().checkUpgrade();
        // The upgrade check asks the server; its dialog appears only after the answer.
        waitFor(() -> freight.upgradeDialog != null && freight.upgradeDialog.isShowing());
        // The dialog shows the notes text from the fixture's upgrade answer.
        assertTrue(texts(freight.upgradeDialog.getWindow().getDecorView()).contains("货运页面优化"));
    }

    @Test
    public void pageSetsItsTitleSharesAndClosesItself() throws Exception {
        WebLinkActivity page = openCultureIntroPage();
        assertEquals(server.baseUrl() + "/sgch_h5/#/pages/brigade/home/index", shadowOf(page.webView).getLastLoadedUrl());

        // showTitle replaces the page title once posted work has run.
        page.getJsInterface().showTitle("文旅线路");
        ShadowLooper.idleMainLooper();
        assertEquals("文旅线路", page.titleView.getText().toString());

        // shareCommon takes no infoId and offers the same three options as shareInfo.
        page.getJsInterface().shareCommon("{\"title\":\"春季线路\",\"content\":\"泰山日出与趵突泉，两日自驾游线路推荐\",\"url\":\"http://203.0.113.1/line\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(page.shareCommonSheet.isShowing());
        assertEquals(Arrays.asList("分享到朋友圈", "分享给微信好友", "取消"), texts(page.shareCommonSheet.getWindow().getDecorView()));
        // The second option also needs WeChat, so it toasts and the sheet closes.
        ActionSheetDialog.secondOption.performClick();
        assertEquals("请先安装微信", toastText());
        assertFalse(page.shareCommonSheet.isShowing());

        // In a WebLinkActivity the bridge's finish closes the page, unlike on the freight tab.
        page.getJsInterface().finish();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageTitleButtonOpensThePlacePickerAndGetsTheChosenPlace() throws Exception {
        // Location is granted before the picker opens, so it waits for a real fix.
        AppTestSupport.grantLocation();
        WebLinkActivity page = openCultureIntroPage();
        // Type 5 names an activity class in url; tapping the button then starts that activity.
        page.getJsInterface().setNavigateBean("{\"navigationButton\":{\"type\":5,\"title\":\"选择地点\",\"content\":"
                + "{\"url\":\"com.tortetix.sgch.module.road.activity.AreaChooseActivity\"}}}");
        ShadowLooper.idleMainLooper();
        assertEquals("选择地点", page.rightTextView.getText().toString());
        page.rightTextView.performClick();
        AreaChooseActivity picker = openNext(AreaChooseActivity.class);
        // feedLocation supplies the fix and waits until the picker has taken it, so currentLat is
        // no longer 0.
        AppTestSupport.feedLocation(36.6, 117.1, () -> picker.currentLat != 0);
        assertEquals(36.6, picker.currentLat, 0.01);

        // The typed keyword goes to AMap's search. With no network AMap answers 1806 (which the
        // picker takes as an empty list), then the test hands over what AMap finds for it.
        picker.poiList.add(new AreaChooseBean());
        picker.searchEdit.setText("泉城广场");
        // Typing hides the result list and shows the search result list.
        assertTrue(picker.searchResultList.isShown());
        assertFalse(picker.resultList.isShown());
        waitFor(() -> picker.poiList.isEmpty());
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(poi("泉城广场", "历下区泺源大街", 36.6614, 117.0210));
        found.add(poi("泉城广场地下停车场", "历下区泺源大街8号", 36.6608, 117.0219));
        // Hands the two items to the picker as AMap's search callback would.
        picker.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 20, 2, found), 1000);
        // The list binds rows only once laid out; measuring and laying it out creates the two row
        // views, so one can be clicked.
        picker.searchResultList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        picker.searchResultList.layout(0, 0, 1080, 1920);
        assertEquals(2, picker.searchResultList.getChildCount());

        // Picks the second place. The picker closes and sends it to the page.
        picker.searchResultList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        String script = shadowOf(page.webView).getLastEvaluatedJavascript();
        // The page gets sendMsgToH5 with type chooseArea and the place's name, latitude and the
        // adCode set in poi.
        assertTrue(script, script.startsWith("sendMsgToH5(") && script.contains("\"type\":\"chooseArea\"")
                && script.contains("\"name\":\"泉城广场地下停车场\"") && script.contains("\"lat\":36.6608")
                && script.contains("\"adCode\":\"370102\""));
    }

    @Test
    public void placePickerWithoutALocationCentresOnJinanAndTakesTheCityChosenOnTheCityPage() throws Exception {
        WebLinkActivity page = openCultureIntroPage();
        page.getJsInterface().setNavigateBean("{\"navigationButton\":{\"type\":5,\"title\":\"选择地点\",\"content\":"
                + "{\"url\":\"com.tortetix.sgch.module.road.activity.AreaChooseActivity\"}}}");
        ShadowLooper.idleMainLooper();
        page.rightTextView.performClick();
        AreaChooseActivity picker = openNext(AreaChooseActivity.class);
        // Without location permission the picker starts at these fixed coordinates instead of
        // waiting for a fix.
        assertEquals(36.652069, picker.currentLat, 0);
        assertEquals(117.120128, picker.currentLng, 0);

        // Typing and then clearing the text returns to the map and result list and leaves
        // searching false.
        picker.searchEdit.setText("泉城");
        picker.searchEdit.setText("");
        assertTrue(picker.resultList.isShown() && picker.mapView.isShown());
        assertFalse(picker.searchResultList.isShown());
        assertFalse(picker.searching);

        // The city label opens a WebLinkActivity titled as the city chooser. AppTestSupport.open
        // starts it with that same intent.
        picker.cityText.performClick();
        Intent cities = AppTestSupport.nextStarted();
        assertEquals(WebLinkActivity.class.getName(), cities.getComponent().getClassName());
        assertEquals("选择城市", cities.getStringExtra(WebLinkActivity.EXTRA_TITLE));
        WebLinkActivity cityPage = AppTestSupport.open(WebLinkActivity.class, cities);
        JSInterface cityBridge = (JSInterface) shadowOf(cityPage.webView).getJavascriptInterface("AndroidWebView");
        // The choice is "name-code". For "青岛市-0532" the picker shows "青岛市" and keeps "0532" as
        // cityCode.
        cityBridge.chooseCity("青岛市-0532");
        cityBridge.finish();
        waitFor(cityPage::isFinishing);
        assertEquals("青岛市", picker.cityText.getText().toString());
        assertEquals("0532", picker.cityCode);

        // Going back without picking a place sends nothing, so the last script run in the page is
        // unchanged.
        String before = shadowOf(page.webView).getLastEvaluatedJavascript();
        picker.backButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        assertEquals(before, shadowOf(page.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void startUpPopupOpensALocationPageThatReadsThePosition() throws Exception {
        AppTestSupport.grantLocation();
        MainNewActivity main = AppTestSupport.startMainScreen();
        // The start-up ad dialog is shown after the main screen loads, hence the wait.
        waitFor(() -> main.adDialog != null && main.adDialog.isShowing());
        main.adDialog.findViewById(R.id.iv_dialog_ad_main).performClick();
        // Tapping the ad's image opens the location page with the ad's link.
        WebLinkLocationActivity location = openNext(WebLinkLocationActivity.class);
        String url = server.baseUrl() + "/sgch_h5/#/pages/nearbyGoods/nearbyGoods";
        assertEquals(url, shadowOf(location.webView).getLastLoadedUrl());
        assertEquals("附近货源", location.titleView.getText().toString());

        // The WebView's part: the page starts and finishes loading.
        WebViewClient client = shadowOf(location.webView).getWebViewClient();
        client.onPageStarted(location.webView, url, null);
        client.onPageFinished(location.webView, url);

        // Before any fix the bridge answers with an empty string.
        assertEquals("", location.getJsInterface().getLocation());
        AppTestSupport.feedLocation(36.6, 117.1, () -> !location.getJsInterface().getLocation().isEmpty());
        AppTestSupport.feedLocation(36.6, 117.1, () -> !location.getJsInterface().getLocation().isEmpty());
        String position = location.getJsInterface().getLocation();
        // The position is JSON holding the fed latitude and longitude.
        assertTrue(position, position.contains("\"latitude\":36.60") && position.contains("\"longitude\":117.10"));
    }

    @Test
    public void loggedInFreightPageScansAnInvoiceBarCode() throws Exception {
        // Logged in with camera permission, so scanning does not turn to login.
        WebFragment freight = openFreightTabLoggedIn();
        freight.getJsInterface().openScanBarCode();
        ShadowLooper.idleMainLooper();
        ScanActivity scanner = openNext(ScanActivity.class);
        // The scanner is asked for bar code formats, EAN_13 among them.
        assertTrue(scanner.getIntent().getStringExtra(Intents.Scan.FORMATS).contains("EAN_13"));

        // The camera's part: the scanner reads a bar code and answers as zxing does.
        shadowOf(freight.requireActivity()).receiveResult(scanner.getIntent(), Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "9787111213826").putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13"));
        ShadowLooper.idleMainLooper();
        // The page gets the read text as invoiceScanStr under type openScanInvoice.
        assertEquals("sendMsgToH5({\"data\":{\"invoiceScanStr\":\"9787111213826\"},\"type\":\"openScanInvoice\"})",
                shadowOf(freight.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void freightPageGetsWhatTheQrScannerReadsOpenedOrAsItIs() throws Exception {
        // A fresh key pair is made, and its public key replaces the static one the app decrypts
        // with. The old value is kept for the finally block.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String placeholderKey = RsaDecryptor.publicKey;
        RsaDecryptor.publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        try {
            WebFragment freight = openFreightTabLoggedIn();
            freight.getJsInterface().openScan();
            ShadowLooper.idleMainLooper();
            Intent scanner = AppTestSupport.nextStarted();
            assertEquals(CaptureWriteOffActivity.class.getName(), scanner.getComponent().getClassName());
            assertEquals("web", scanner.getStringExtra("type"));

            // The app's own code: its payload, signed by the server, names the page's data.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
            // The value under d is what reaches the page, as scanCallback.
            String code = Base64.getEncoder().encodeToString(cipher.doFinal(
                    "{\"p\":\"cht\",\"m\":\"a\",\"f\":\"dp\",\"d\":\"WAYBILL-31\"}".getBytes(StandardCharsets.UTF_8)));
            // The read text comes back in extra_string, as the write-off scanner returns it.
            shadowOf(freight.requireActivity()).receiveResult(scanner, 1028, new Intent().putExtra("extra_string", code));
            // The page is told after the code is opened, so the evaluated script is polled until
            // it names the waybill.
            waitFor(() -> String.valueOf(shadowOf(freight.webView).getLastEvaluatedJavascript()).contains("WAYBILL-31"));
            assertEquals("sendMsgToH5({\"data\":{\"scanCallback\":\"WAYBILL-31\"},\"type\":\"openScan\"})",
                    shadowOf(freight.webView).getLastEvaluatedJavascript());

            // Any other code reaches the page as it was read.
            freight.getJsInterface().openScan();
            ShadowLooper.idleMainLooper();
            shadowOf(freight.requireActivity()).receiveResult(AppTestSupport.nextStarted(), 1028,
                    new Intent().putExtra("extra_string", "http://203.0.113.9/goods/5"));
            ShadowLooper.idleMainLooper();
            assertEquals("sendMsgToH5({\"data\":{\"url\":\"http://203.0.113.9/goods/5\"},\"type\":\"openScan\"})",
                    shadowOf(freight.webView).getLastEvaluatedJavascript());
        } finally {
            // Restored even if an assertion fails, so later tests see the original key.
            RsaDecryptor.publicKey = placeholderKey;
        }
    }

    @Test
    public void freightPageAsksALoggedOutUserToLogInBeforeScanningAndCannotCloseTheTab() throws Exception {
        // No login here, so each scan request opens the login choice instead of a scanner.
        WebFragment freight = openFreightTab();
        freight.getJsInterface().openScan();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginChooseActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        freight.getJsInterface().openScanBarCode();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginChooseActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());

        // On the tab, the bridge's finish leaves the main activity open.
        freight.getJsInterface().finish();
        ShadowLooper.idleMainLooper();
        assertFalse(freight.requireActivity().isFinishing());
    }

    @Test
    public void titleButtonsOpenABrowserAnInAppPageOrTheShareMenuAsTheirTypeSays() throws Exception {
        WebLinkActivity page = openCultureIntroPage();
        // Type 1 opens the url in a browser through ACTION_VIEW.
        page.getJsInterface().setNavigateBean("{\"navigationButton\":{\"type\":1,\"title\":\"官网\",\"content\":{\"url\":\"http://203.0.113.5/home\"}}}");
        ShadowLooper.idleMainLooper();
        page.rightTextView.performClick();
        Intent browser = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://203.0.113.5/home", browser.getDataString());

        // An in-app page that hands the next page its own button, of the same types.
        String help = server.baseUrl() + "/sgch_h5/#/pages/help/help";
        String more = server.baseUrl() + "/sgch_h5/#/pages/more/more";
        // Type 2 opens an in-app page. navigationBarTitle sets its title, and the nested
        // navigationButton becomes that page's own button.
        page.getJsInterface().setNavigateBean("{\"navigationButton\":{\"type\":2,\"title\":\"帮助\",\"content\":{\"url\":\"" + help
                + "\",\"navigationBar\":true,\"navigationBarTitle\":\"帮助中心\",\"navigationButton\":{\"type\":2,\"title\":\"更多\",\"content\":{\"url\":\"" + more + "\"}}}}}");
        ShadowLooper.idleMainLooper();
        page.rightTextView.performClick();
        WebLinkActivity helpPage = openNext(WebLinkActivity.class);
        assertEquals(help, shadowOf(helpPage.webView).getLastLoadedUrl());
        assertEquals("帮助中心", helpPage.titleView.getText().toString());
        assertEquals("更多", helpPage.rightTextView.getText().toString());
        helpPage.rightTextView.performClick();
        WebLinkActivity morePage = openNext(WebLinkActivity.class);
        assertEquals(more, shadowOf(morePage.webView).getLastLoadedUrl());

        // A share button opens the share menu when its icon is tapped, not before.
        MenuDialog before = MenuDialog.getInstance();
        morePage.getJsInterface().setNavigateBean("{\"navigationButton\":{\"type\":4,\"title\":\"\",\"content\":{\"url\":\"\"}}}");
        ShadowLooper.idleMainLooper();
        // Type 4 shows an icon instead of a text button.
        assertEquals(View.VISIBLE, morePage.rightIconView.getVisibility());
        assertSame(before, MenuDialog.getInstance());
        morePage.rightIconView.performClick();
        MenuDialog menu = MenuDialog.getInstance();
        assertTrue(menu.isShowing());
        // This menu lists the friend share before moments, the reverse of the share sheet.
        assertEquals(Arrays.asList("分享给微信好友", "分享到朋友圈", "取消"), texts(menu.getWindow().getDecorView()));
        // Without WeChat, a share entry here gives the same toast.
        MenuDialog.itemThreeLayout.performClick();
        assertEquals("请先安装微信", toastText());

        // The same for a page opened with a share button.
        morePage.getJsInterface().setNavigateBean("{\"navigationButton\":{\"type\":2,\"title\":\"邀请\",\"content\":{\"url\":\"" + more
                + "\",\"navigationBar\":true,\"navigationButton\":{\"type\":4,\"title\":\"\",\"content\":{\"url\":\"\"}}}}}");
        ShadowLooper.idleMainLooper();
        morePage.rightTextView.performClick();
        WebLinkActivity sharePage = openNext(WebLinkActivity.class);
        // Opening a page with a share button makes no new menu; only the icon tap makes one.
        assertSame(menu, MenuDialog.getInstance());
        sharePage.rightIconView.performClick();
        assertTrue(MenuDialog.getInstance() != menu && MenuDialog.getInstance().isShowing());
    }

    @Test
    public void withdrawalsEndAsTheServerAnswersForThePrize() throws Exception {
        AppTestSupport.logIn(server, "13800000007");
        WebLinkActivity page = openCultureIntroPage();

        // The fixture answers each prize id differently. This one succeeds, so the page is
        // refreshed by loading the refresh script as a URL, and a toast follows.
        page.getJsInterface().withdrawal("PRIZE-1");
        waitFor(() -> "javascript:$refreshPage()".equals(shadowOf(page.webView).getLastLoadedUrl()));
        assertEquals("提现成功", toastText());

        page.getJsInterface().withdrawal("PRIZE-2");
        // This prize answers that WeChat must be bound, shown in a result dialog.
        waitFor(() -> page.withdrawResultDialog != null);
        assertTrue(texts(page.withdrawResultDialog.getWindow().getDecorView()).containsAll(Arrays.asList("请绑定微信", "提现前请先绑定微信")));

        page.getJsInterface().withdrawal("PRIZE-3");
        waitFor(() -> page.withdrawInfoDialog != null);
        // This prize's info dialog copies its text to the clipboard on confirm.
        page.withdrawInfoDialog.findViewById(R.id.tv_confirm2).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例出行服务号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.getJsInterface().withdrawal("PRIZE-9");
        // An already withdrawn prize ends in this toast.
        waitFor(() -> "该奖品已提现".equals(toastText()));
        // Each of the four withdrawals made exactly one request.
        assertTrue(server.requestedPaths().stream().filter("/activity/activityPrizeInfo/userOutCash"::equals).count() == 4);
    }

    @Test
    public void payResultReachesThePage() throws Exception {
        WebLinkActivity page = openCultureIntroPage();
        // The same broadcast the pay answer uses, limited to this package. The page gets the code
        // in the showInfoFromJs form.
        page.sendBroadcast(new Intent("wxPayResult").setPackage(page.getPackageName()).putExtra("code", -2));
        ShadowLooper.idleMainLooper();
        assertEquals("showInfoFromJs(\"nativeMsg,-2\")", shadowOf(page.webView).getLastEvaluatedJavascript());
    }

    /**
     * The culture tab, then its intro view, opens a WebLinkActivity. The wait keeps the click
     * until the fragment is resumed.
     */
    private static WebLinkActivity openCultureIntroPage() throws InterruptedException {
        MainNewActivity main = AppTestSupport.startMainScreen();
        main.binding.extraView2.performClick();
        waitFor(() -> main.cultureFragment != null && main.cultureFragment.isResumed());
        main.cultureFragment.binding.introView.performClick();
        return openNext(WebLinkActivity.class);
    }

    /**
     * Every place gets the same adCode, which the picker test expects in the page's message.
     */
    private static PoiItem poi(String title, String snippet, double lat, double lng) {
        PoiItem item = new PoiItem(title, new LatLonPoint(lat, lng), title, snippet);
        item.setAdCode("370102");
        return item;
    }

    /**
     * extraView3 opens the freight tab; its fragment is returned once resumed so its WebView and
     * bridge exist.
     */
    private static WebFragment openFreightTab() throws InterruptedException {
        MainNewActivity main = AppTestSupport.startMainScreen();
        main.binding.extraView3.performClick();
        waitFor(() -> main.webFragment != null && main.webFragment.isResumed());
        return main.webFragment;
    }

    /** A logged-in user (camera allowed) on the freight tab. */
    private WebFragment openFreightTabLoggedIn() throws InterruptedException {
        AppTestSupport.logIn(server, "13800000007");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return openFreightTab();
    }

    /**
     * The app's toasts use their own view, so the text is read from its tvContent.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvContent)).getText().toString();
    }

    /** The share reports the server has kept. */
    private String shares() {
        try (InputStream in = new URL(server.baseUrl() + "/shares").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Walks the tree depth first. A hidden view and all its children are skipped, and only
     * TextViews (buttons included) give text.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
