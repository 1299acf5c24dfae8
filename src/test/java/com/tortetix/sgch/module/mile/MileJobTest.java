/*
 * Robolectric test that logs in against a local server fed from j-mile.json and walks the mileage
 * screens, starting from the mileage row on the Mine tab. It checks the summed distance and the
 * view model's first page, opens the rules and exchange screens, then the points shop with its
 * goods, its details and its exchange records. assertPageLoaded polls a view model's page and
 * checks that it succeeded on page 1. mallRequests gathers the distinct mall paths requested, so
 * the last assertion pins down which mall endpoints were called.
 */
package com.tortetix.sgch.module.mile;

import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.module.mile.activity.ExchangeRecordDetailsActivity;
import com.tortetix.sgch.module.mile.activity.ExchangeRecordsActivity;
import com.tortetix.sgch.module.mile.activity.MileMainActivity;
import com.tortetix.sgch.module.mile.activity.MileRuleActivity;
import com.tortetix.sgch.module.mile.activity.MileToScoreActivity;
import com.tortetix.sgch.module.mile.activity.ScoreDetailsActivity;
import com.tortetix.sgch.module.mile.activity.ScoreGoodsDetailsActivity;
import com.tortetix.sgch.module.mile.activity.ScoreShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import localapi.LocalApiServer;
import result.ListResult;

/**
 * The user's mileage from the Mine tab, with its rules, the exchange into points, the
 * points shop and the exchange records (their lists are the first commit's fixed items; the
 * server's pages reach the view models' success path).
 */
@RunWith(RobolectricTestRunner.class)
public class MileJobTest {

    /**
     * Instance field, started fresh in setUp and stopped in tearDown for every test.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/j-mile.json");
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void mineEntryShowsTheUsersMileageAndLeadsToTheShopAndItsRecords() throws Exception {
        AppTestSupport.logIn(server, "13800000001");
        AppTestSupport.clickRow(AppTestSupport.openMineTab().binding.bottomMenuList, "我的里程");
        MileMainActivity mile = AppTestSupport.openNext(MileMainActivity.class);
        // The distance text and the view model page arrive separately, so the test waits for both
        // before asserting.
        waitFor(() -> mile.sumDistanceText.length() > 0 && mile.viewModel.getPageLiveData().getValue() != null);
        assertEquals("1234.5", mile.sumDistanceText.getText().toString());
        assertTrue(mile.viewModel.getPageLiveData().getValue().success);

        mile.ruleEntry.performClick();
        assertEquals("规则说明", AppTestSupport.openNext(MileRuleActivity.class).titleText.getText().toString());
        mile.toScoreEntry.performClick();
        assertEquals("兑换积分", AppTestSupport.openNext(MileToScoreActivity.class).titleText.getText().toString());

        mile.shopEntry.performClick();
        ScoreShopActivity shop = AppTestSupport.openNext(ScoreShopActivity.class);
        assertPageLoaded(() -> shop.viewModel.getPageLiveData().getValue());
        assertEquals("1005", shop.pointsText.getText().toString());
        // The second goods item opens its details screen with that item's name.
        shop.goodsList.getChildAt(1).performClick();
        assertEquals("洗车兑换券", AppTestSupport.openNext(ScoreGoodsDetailsActivity.class).goodsNameText.getText().toString());
        shop.recordsEntry.performClick();
        AppTestSupport.openNext(ScoreDetailsActivity.class);

        shop.rightTitleText.performClick();
        ExchangeRecordsActivity records = AppTestSupport.openNext(ExchangeRecordsActivity.class);
        assertPageLoaded(() -> records.viewModel.getPageLiveData().getValue());
        assertEquals("兑换记录", records.titleText.getText().toString());
        records.recordsList.getChildAt(1).performClick();
        // The second record starts no screen, while the first opens its details.
        assertNull(AppTestSupport.nextStarted());
        records.recordsList.getChildAt(0).performClick();
        AppTestSupport.openNext(ExchangeRecordDetailsActivity.class);
        // A set comparison ignores order and repeats: exactly these four mall paths and no other
        // were requested.
        assertEquals(Set.of("/app/mall/mileage/getMileageSum", "/app/mall/mileage/getMileageByUser",
                "/app/mall/goods/getGoodsList", "/app/mall/exchange/getExchangeRecordsByUser"), mallRequests());
    }

    /** The screen's view model had the first page from the server. */
    private static void assertPageLoaded(Supplier<ListResult<Object>> page) throws InterruptedException {
        // Polls until the view model holds a page, then requires it to be successful and to be
        // page 1.
        waitFor(() -> page.get() != null);
        assertTrue(page.get().success);
        assertEquals(1, page.get().current);
    }

    private Set<String> mallRequests() {
        // Only paths under the mall prefix count; collecting into a set drops repeated requests.
        return server.requestedPaths().stream().filter(p -> p.startsWith("/app/mall/")).collect(Collectors.toSet());
    }
}
