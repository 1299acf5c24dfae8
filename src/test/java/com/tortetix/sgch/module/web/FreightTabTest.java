package com.tortetix.sgch.module.web;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.web.fragment.WebFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.ActionSheetDialog;
import localapi.LocalApiServer;

/**
 * The freight tab's web page (job 34): its bridge calls reach the tab's own handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class FreightTabTest {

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
    public void freightPageSharesAnItemAndChecksForAnUpdate() throws Exception {
        WebFragment freight = openFreightTab();
        assertEquals(server.baseUrl() + "/sgch_h5/#/pages/owner2/owner2", shadowOf(freight.webView).getLastLoadedUrl());
        assertEquals("货运", freight.titleView.getText().toString());

        freight.getJsInterface().shareInfo("{\"infoId\":\"goods-7\",\"title\":\"济南到青岛 20吨\","
                + "\"content\":\"今日装货\",\"url\":\"" + server.baseUrl() + "/sgch_h5/#/pages/goodsDetails/goodsDetails?id=7\"}");
        ShadowLooper.idleMainLooper();
        ActionSheetDialog sheet = freight.shareInfoDialog;
        assertTrue(sheet.isShowing());
        assertEquals(Arrays.asList("分享到朋友圈", "分享给微信好友", "取消"), texts(sheet.getWindow().getDecorView()));

        // No WeChat on this device: the app says so and reports the failed share to moments.
        ActionSheetDialog.firstOption.performClick();
        assertEquals("请先安装微信", toastText());
        waitFor(() -> shares().contains("\"sharePlatform\":1"));
        assertTrue(shares(), shares().contains("\"infoId\":\"goods-7\"") && shares().contains("\"shareStatus\":0"));
        assertTrue(!sheet.isShowing());

        freight.getJsInterface().checkUpgrade();
        waitFor(() -> freight.upgradeDialog != null && freight.upgradeDialog.isShowing());
        assertTrue(texts(freight.upgradeDialog.getWindow().getDecorView()).contains("货运页面优化"));
    }

    static WebFragment openFreightTab() throws InterruptedException {
        MainNewActivity main = AppTestSupport.startMainScreen();
        main.binding.extraView3.performClick();
        waitFor(() -> main.webFragment != null && main.webFragment.isResumed());
        return main.webFragment;
    }

    static String toastText() {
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

    static List<String> texts(View view) {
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
