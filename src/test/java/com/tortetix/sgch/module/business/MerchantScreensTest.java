/*
 * Walks a user through the merchant screens against a local API server started fresh for each
 * test. Most tests go from the main screen through openMerchantList and openMerchant, which wait
 * for the merchant list and then for the first merchant's two goods. From there they tap rows with
 * tapRow, which waits until the row's holder is bound before clicking, and check the screens and
 * intents each tap opens. The last test claims a coupon, logged out and then logged in, and finds
 * it under the user's coupons. tapRow is shared with the other test classes in this package.
 */
package com.tortetix.sgch.module.business;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.feedLocation;
import static com.tortetix.sgch.AppTestSupport.grantLocation;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.logIn;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.tapHomeMenu;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.business.activity.BusinessCardInfoActivity;
import com.tortetix.sgch.module.business.activity.BusinessInfoActivity;
import com.tortetix.sgch.module.business.activity.BusinessListActivity;
import com.tortetix.sgch.module.business.activity.GoodsDetailsActivity;
import com.tortetix.sgch.module.business.activity.MyCardInfoActivity;
import com.tortetix.sgch.module.business.activity.MyCardListActivity;
import com.tortetix.sgch.module.business.adapter.CardListAdapter;
import com.tortetix.sgch.module.business.bean.CardListBean;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.net.H5PageUrls;
import localapi.LocalApiServer;

/**
 * The merchant screens as a user reaches them: the Home menu's 优惠商户 entry opens the merchant
 * list, which loads for the phone's position; a merchant opens its detail, a goods row its goods
 * detail and a coupon card its coupon detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantScreensTest {

    /**
     * Request path of a coupon claim; the server records one entry per request, refused or not.
     */
    private static final String CLAIMS = "/app/api/user/consume/v1/getClaimCouponList";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server started from this resource, so claims do not carry over
        // between tests.
        server = AppTestSupport.startServer("/api/i-merchants.json");
    }

    @After
    public void tearDown() {
        closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void homeMenuOpensTheMerchantListForThePhonesPosition() throws Exception {
        // Location permission is granted before the list opens, so the list waits for a position.
        grantLocation();
        BusinessListActivity list = openMerchantList();
        // The position is fed in, then the test waits until the list has loaded.
        feedLocation(36.6, 117.1, () -> !list.shopList.isEmpty());

        assertEquals(List.of("东服务区餐厅", "西服务区加油站", "港口海鲜餐厅"), names(list));
        // beginDate carries the latitude and endDate the longitude as text, as the two prefixes
        // show.
        assertTrue(list.viewModel.beginDate.startsWith("36.60"));
        assertTrue(list.viewModel.endDate.startsWith("117.1"));
    }

    @Test
    public void filtersAndTypedNameNarrowTheList() throws Exception {
        // Location is not granted here.
        BusinessListActivity list = openMerchantList();
        // No position: AMap reports its failure and the list loads without one.
        waitFor(() -> !list.shopList.isEmpty() && list.cityList.size() == 3 && list.classifyList.size() == 3);
        assertEquals(List.of("不限", "济南市", "青岛市"), cityNames(list));
        // With no position, beginDate stays the empty string.
        assertEquals("", list.viewModel.beginDate);

        list.cityLayout.performClick();
        // Row 0 of the city popup is the unrestricted entry, so row 2 is the second city.
        tapRow(list.cityPopup.getContentView().findViewById(R.id.rv), 2);
        waitFor(() -> names(list).equals(List.of("西服务区加油站", "港口海鲜餐厅")));
        assertEquals("青岛市", list.cityText.getText().toString());

        list.classifyLayout.performClick();
        tapRow(list.classifyPopup.getContentView().findViewById(R.id.rv), 1);
        // The classification filter narrows within the chosen city, leaving one merchant.
        waitFor(() -> names(list).equals(List.of("港口海鲜餐厅")));
        assertEquals("餐饮", list.classifyText.getText().toString());

        // The typed name is combined with both filters, and with no match the empty layout
        // replaces the list.
        list.searchEdit.setText("加油");
        list.searchButton.performClick();
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals("暂无相关店铺", list.emptyText.getText().toString());

        list.classifyLayout.performClick();
        // Going back to classification row 0 lifts that filter only; the city and the typed name
        // still apply, leaving one merchant.
        tapRow(list.classifyPopup.getContentView().findViewById(R.id.rv), 0);
        waitFor(() -> list.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(List.of("西服务区加油站"), names(list));

        list.merchantEntryText.performClick();
        assertEquals(H5PageUrls.enterpriseAuthenticationPage, nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    @Test
    public void merchantRowOpensItsDetailWithPhoneAndNavigation() throws Exception {
        BusinessInfoActivity info = openMerchant();

        assertEquals("东服务区餐厅", info.storeNameText.getText().toString());
        assertEquals("餐饮", info.storeTypeText.getText().toString());
        // The rating is a float, compared within 0.01.
        assertEquals(4.5f, info.ratingBar.getRating(), 0.01f);
        assertEquals("08:00-20:00", info.hoursText.getText().toString());
        assertEquals("本地菜", info.introText.getText().toString());
        assertEquals(2, info.photoUrls.size());
        assertEquals(List.of("套餐A", "套餐B"), List.of(info.goodsList.get(0).getName(), info.goodsList.get(1).getName()));

        // The phone icon starts a dial intent with a tel: URI rather than placing the call.
        info.phoneIcon.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0531-1234567", dial.getDataString());

        info.navigateIcon.performClick();
        Intent navigation = nextStarted();
        assertEquals(TravelNavigationActivity.class.getName(), navigation.getComponent().getClassName());
        // Navigation receives the merchant as an AMap Tip carrying its name and point.
        Tip tip = navigation.getParcelableExtra(TravelNavigationActivity.EXTRA_TIP);
        assertEquals("东服务区餐厅", tip.getName());
        assertEquals(36.6, tip.getPoint().getLatitude(), 1e-9);
        assertEquals(117.0, tip.getPoint().getLongitude(), 1e-9);
    }

    @Test
    public void goodsRowsOpenTheirGoodsDetail() throws Exception {
        BusinessInfoActivity info = openMerchant();

        tapRow(info.goodsRecycler, 0);
        GoodsDetailsActivity limited = openNext(GoodsDetailsActivity.class);
        // The goods detail fills in from a load, so the test waits for a name before reading the
        // fields.
        waitFor(() -> limited.nameText.length() > 0);
        assertEquals("套餐A", limited.nameText.getText().toString());
        assertEquals("¥68", limited.priceText.getText().toString());
        assertEquals("仅剩20份", limited.inventoryText.getText().toString());
        assertEquals("限购2份", limited.limitBuyText.getText().toString());
        assertEquals("有效期至2024-12-31", limited.validityText.getText().toString());

        tapRow(info.goodsRecycler, 1);
        GoodsDetailsActivity open = openNext(GoodsDetailsActivity.class);
        waitFor(() -> open.nameText.length() > 0);
        assertEquals("套餐B", open.nameText.getText().toString());
        // Goods with no purchase limit and no end date show these fallback texts.
        assertEquals("不限张数", open.limitBuyText.getText().toString());
        assertEquals("长期有效", open.validityText.getText().toString());
    }

    @Test
    public void couponCardOpensTheCouponDetail() throws Exception {
        BusinessInfoActivity info = openMerchant();
        // Tapping the row's controller expands the coupon card list inside the goods row.
        info.goodsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_controller).performClick();
        // The holder is looked up again after the tap rather than reused, so the card list read
        // belongs to the row as it is now bound.
        waitFor(() -> info.goodsRecycler.findViewHolderForAdapterPosition(0) != null);
        RecyclerView cards = info.goodsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_card_list);
        assertEquals(View.VISIBLE, cards.getVisibility());

        tapRow(cards, 0);
        BusinessCardInfoActivity coupon = openNext(BusinessCardInfoActivity.class);
        waitFor(() -> coupon.couponNameText.length() > 0);
        assertEquals("满50减10", coupon.couponNameText.getText().toString());
        assertEquals("58元", coupon.payPriceText.getText().toString());
        assertEquals("仅剩97张", coupon.inventoryText.getText().toString());
        assertEquals("通行过济南东,济南西;\n行驶里程50km;", coupon.conditionText.getText().toString());
        assertEquals("立即购买", coupon.buyButton.getText().toString());

        coupon.goodsLayout.performClick();
        // The goods link passes the goods id under the extra key goodsId.
        assertEquals("g1", nextStarted().getStringExtra("goodsId"));

        tapRow(cards, 1);
        BusinessCardInfoActivity free = openNext(BusinessCardInfoActivity.class);
        waitFor(() -> free.couponNameText.length() > 0);
        // A free coupon shows its own buy text and limit, and hides its condition and validity
        // rows.
        assertEquals("0元购", free.buyButton.getText().toString());
        assertEquals("限购1张", free.limitBuyText.getText().toString());
        assertEquals(View.GONE, free.conditionText.getVisibility());
        assertEquals(View.GONE, free.validityLayout.getVisibility());
    }

    @Test
    public void claimedCouponShowsUnderTheUsersCoupons() throws Exception {
        MainNewActivity main = startMainScreen();
        // The second argument is the card position in the first goods row.
        BusinessCardInfoActivity coupon = openCoupon(main, 0);

        // Logged out, the server refuses the claim.
        coupon.buyButton.performClick();
        waitFor(() -> "操作失败".equals(lastToast()));
        // The refused claim still reaches the server, so one request is recorded.
        assertEquals(1, server.recordsOf(CLAIMS).size());

        logIn(server, "13800000001");
        coupon.buyButton.performClick();
        waitFor(() -> "领取成功".equals(lastToast()));
        // A third tap is made, and the wait counts three claim requests, whatever the server
        // answers to the last one.
        coupon.buyButton.performClick();
        waitFor(() -> server.recordsOf(CLAIMS).size() == 3);

        // extraView5 is the bottom bar entry that shows the Mine fragment, which must be resumed
        // before its binding is used.
        main.binding.extraView5.performClick();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        main.mineFragment.binding.couponLayout.performClick();
        MyCardListActivity mine = openNext(MyCardListActivity.class);
        RecyclerView unused = ((Fragment) mine.fragments.get(0)).getView().findViewById(R.id.recycler);
        waitFor(() -> unused.getAdapter().getItemCount() == 2);
        // The claim made in this test is the second entry of the unused tab.
        CardListBean.DataDTO.RecordsDTO claimed = ((CardListAdapter) unused.getAdapter()).getData().get(1);
        assertEquals("满50减10", claimed.getCouponName());
        assertEquals("东服务区餐厅", claimed.getMerchantStoreName());

        // Each claim has a write-off code of its own, which its detail shows with its QR image.
        tapRow(unused, 1);
        MyCardInfoActivity info = openNext(MyCardInfoActivity.class);
        waitFor(() -> info.qrCodeImage.getDrawable() != null);
        assertEquals("100002", info.receiveCodeText.getText().toString());
    }

    /** The coupon detail of the first goods' coupon card at this position. */
    private static BusinessCardInfoActivity openCoupon(MainNewActivity main, int card) throws InterruptedException {
        // Reuses the given main screen, so a login made on it stays in effect.
        BusinessInfoActivity info = openMerchant(main);
        info.goodsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_controller).performClick();
        waitFor(() -> info.goodsRecycler.findViewHolderForAdapterPosition(0) != null);
        RecyclerView cards = info.goodsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_card_list);
        tapRow(cards, card);
        BusinessCardInfoActivity coupon = openNext(BusinessCardInfoActivity.class);
        waitFor(() -> coupon.couponNameText.length() > 0);
        return coupon;
    }

    /** The first merchant of the list, opened as the person taps it. */
    private static BusinessInfoActivity openMerchant() throws InterruptedException {
        // Starts a new main screen, then opens its first merchant.
        return openMerchant(startMainScreen());
    }

    private static BusinessInfoActivity openMerchant(MainNewActivity main) throws InterruptedException {
        // Waits for the shop list and then for the merchant's two goods, so callers can tap goods
        // rows at once.
        BusinessListActivity list = openMerchantList(main);
        waitFor(() -> !list.shopList.isEmpty());
        tapRow(list.recyclerView, 0);
        BusinessInfoActivity info = openNext(BusinessInfoActivity.class);
        waitFor(() -> info.goodsList.size() == 2);
        return info;
    }

    private static BusinessListActivity openMerchantList() throws InterruptedException {
        return openMerchantList(startMainScreen());
    }

    private static BusinessListActivity openMerchantList(MainNewActivity main) throws InterruptedException {
        // The merchant list opens from the Home menu entry whose label is given here.
        tapHomeMenu(main, "优惠商户");
        return openNext(BusinessListActivity.class);
    }

    static void tapRow(RecyclerView recycler, int position) throws InterruptedException {
        // A row is only clickable once the RecyclerView has laid it out and bound a holder at that
        // adapter position, hence the wait before the click.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * City names in list order, including the unrestricted entry at position 0.
     */
    private static List<String> cityNames(BusinessListActivity list) {
        List<String> names = new ArrayList<>();
        list.cityList.forEach(city -> names.add(city.getName()));
        return names;
    }

    /**
     * Shop names as held by the activity's shopList, regardless of what the list view shows.
     */
    private static List<String> names(BusinessListActivity list) {
        List<String> names = new ArrayList<>();
        list.shopList.forEach(shop -> names.add(shop.getMerchantStoreName()));
        return names;
    }
}
