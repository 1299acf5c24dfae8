/*
 * Checks the user's coupon screens against a local API server started fresh for each test. Three
 * entry points are covered: the Mine tab's coupon entry, the order screen named by the start-up
 * popup, and the WeChat coupon list named by a web page's top button. Most tests log in through
 * AppTestSupport before opening a screen. Status tabs are switched with tab, and a tab's coupon
 * titles are read with titles, which counts a hidden list as empty. Lists reload after a change
 * through pullToRefresh, borrowed from MerchantManageTest.
 */
package com.tortetix.sgch.module.business;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.logIn;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.tapHomeMenu;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static com.tortetix.sgch.module.business.MerchantManageTest.pullToRefresh;
import static com.tortetix.sgch.module.business.MerchantScreensTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.util.js.JSInterface;
import com.tortetix.sgch.module.business.activity.GoodsDetailsActivity;
import com.tortetix.sgch.module.business.activity.MyCardInfoActivity;
import com.tortetix.sgch.module.business.activity.MyCardListActivity;
import com.tortetix.sgch.module.business.activity.MyCardListV2Activity;
import com.tortetix.sgch.module.business.activity.SubmitOrderActivity;
import com.tortetix.sgch.module.business.bean.CardListBean;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.fragment.MineFragment;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog.WxBindDialog;
import app.net.H5PageUrls;
import localapi.LocalApiServer;

/**
 * The user's coupons: the Mine tab's coupon entry (the user's own claims by status, each with its
 * detail), the order screen the start-up popup names, and the WeChat coupon list a web page's top
 * button names, with its withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

    /**
     * Claim request path; the order test reads the recorded request bodies to check which user
     * claimed which coupon.
     */
    private static final String CLAIMS = "/app/api/user/consume/v1/getClaimCouponList";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server started from this resource.
        server = AppTestSupport.startServer("/api/i-cards.json");
    }

    @After
    public void tearDown() {
        closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void mineCouponEntryListsTheUsersCouponsByStatus() throws Exception {
        MainNewActivity main = startMainScreen();
        // Logged out, the coupon entry opens the login chooser instead of the coupon list.
        openMine(main).binding.couponLayout.performClick();
        assertEquals(LoginChooseActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn(server, "13800000001");
        main.mineFragment.binding.couponLayout.performClick();
        MyCardListActivity cards = openNext(MyCardListActivity.class);
        // Tab positions: 0 unused, 1 used, 2 expired.
        RecyclerView unused = tab(cards.tabLayout, cards.fragments, 0);
        waitFor(() -> titles(unused).equals(List.of("满50减10元", "¥95")));
        View first = unused.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("去使用", text(first, R.id.btn_model_select));
        assertEquals("仅适用满50减10", text(first, R.id.tv_applicable_products));

        RecyclerView used = tab(cards.tabLayout, cards.fragments, 1);
        waitFor(() -> titles(used).equals(List.of("满50减10元")));
        // The titles come from the adapter, so the test also waits for a bound holder before
        // reading the row's button.
        waitFor(() -> used.findViewHolderForAdapterPosition(0) != null);
        assertEquals("已使用", text(used.findViewHolderForAdapterPosition(0).itemView, R.id.btn_model_select));
        RecyclerView expired = tab(cards.tabLayout, cards.fragments, 2);
        // The empty view sits three levels above the list, in the fragment's layout.
        View empty = ((View) expired.getParent().getParent().getParent()).findViewById(R.id.ll_empty_root);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void couponDetailShowsItsCodeAndConditionsAndOpensItsGoods() throws Exception {
        MainNewActivity main = startMainScreen();
        logIn(server, "13800000001");
        openMine(main).binding.couponLayout.performClick();
        MyCardListActivity cards = openNext(MyCardListActivity.class);
        RecyclerView unused = tab(cards.tabLayout, cards.fragments, 0);
        waitFor(() -> titles(unused).size() == 2);

        tapRow(unused, 0);
        MyCardInfoActivity info = openNext(MyCardInfoActivity.class);
        // phone is set once the detail has loaded, so it serves as the signal to read the fields.
        waitFor(() -> info.phone != null);
        assertEquals("满50减10", info.couponNameText.getText().toString());
        assertEquals("已支付", info.statusText.getText().toString());
        assertEquals("100001", info.receiveCodeText.getText().toString());
        assertEquals("有效期：2024-12-31", info.validityText.getText().toString());
        assertEquals("抵扣券", info.couponTypeText.getText().toString());
        // Conditions are joined with ";" plus a line break, and the last one keeps its ";".
        assertEquals("通行过济南东收费站;\n行驶里程50km;", info.limitText.getText().toString());
        // The QR image is set after the text fields, so it gets its own wait.
        waitFor(() -> info.qrCodeImage.getDrawable() != null);

        info.callText.performClick();
        assertEquals("tel:0531-1234567", nextStarted().getDataString());
        info.goodsLayout.performClick();
        GoodsDetailsActivity goods = openNext(GoodsDetailsActivity.class);
        assertEquals("g1", goods.goodsId);
        // contentEquals compares the CharSequence directly without converting it to a String.
        waitFor(() -> "套餐A".contentEquals(goods.nameText.getText()));
    }

    @Test
    public void popupOrderScreenCountsThePriceAndClaimsTheCoupon() throws Exception {
        MainNewActivity main = startMainScreen();
        logIn(server, "13800000001");
        waitFor(() -> main.adDialog != null);
        main.adDialog.findViewById(R.id.iv_dialog_ad_main).performClick();
        SubmitOrderActivity order = openNext(SubmitOrderActivity.class);
        // unitPrice is set once the order has loaded; at count 1 the subtotal equals the unit
        // price, 58.0.
        waitFor(() -> order.unitPrice != null);
        assertEquals("东服务区餐厅", order.merchantNameText.getText().toString());
        assertEquals("满50减10", order.couponNameText.getText().toString());
        assertEquals("¥58.0", order.subtotalText.getText().toString());

        // Up, up, down takes the count from 1 to 2, so the subtotal is 2 × 58.0 = 116.0.
        order.increaseIcon.performClick();
        order.increaseIcon.performClick();
        order.decreaseIcon.performClick();
        assertEquals("共2件 小计：", order.subtotalLabelText.getText().toString());
        assertEquals("¥116.0", order.subtotalText.getText().toString());
        // Two more decreases from 2 reach 1 and then stay at 1, so the count never falls below
        // one.
        order.decreaseIcon.performClick();
        order.decreaseIcon.performClick();
        assertEquals("1", order.countText.getText().toString());

        order.alipayLayout.performClick();
        // Choosing the Alipay row sets payType to 1.
        assertEquals(1, order.payType);
        order.submitButton.performClick();
        waitFor(() -> "领取成功".equals(lastToast()));
        List<String> claimed = new ArrayList<>();
        // Each recorded claim body is reduced to userId/couponId.
        server.recordsOf(CLAIMS).forEach(claim -> claimed.add(claim.getAsJsonObject().get("userId").getAsString()
                + "/" + claim.getAsJsonObject().get("couponId").getAsString()));
        // Exactly five claim requests must be recorded, one of them user 1 claiming coupon k1; on
        // failure the message prints them all.
        assertTrue(claimed.toString(), claimed.contains("1/k1") && claimed.size() == 5);
    }

    @Test
    public void pageButtonOpensWechatCouponsWhoseWithdrawalUsesUpTheCoupon() throws Exception {
        MainNewActivity main = startMainScreen();
        logIn(server, "13800000001");
        // Logged in first, so the withdrawal below runs as user 1.
        tapHomeMenu(main, "卡券中心");
        WebLinkActivity page = openNext(WebLinkActivity.class);
        JSInterface bridge = (JSInterface) shadowOf(page.webView).getJavascriptInterface("AndroidWebView");
        // As in the merchant page test, a type 5 button opens the screen whose class name is in
        // content.url.
        bridge.setNavigateBean("{\"navigationButton\":{\"type\":5,\"title\":\"我的卡券\",\"content\":{\"url\":\""
                + MyCardListV2Activity.class.getName() + "\"}}}");
        waitFor(() -> page.rightTextView.getVisibility() == View.VISIBLE);
        page.rightTextView.performClick();
        MyCardListV2Activity cards = openNext(MyCardListV2Activity.class);
        RecyclerView unused = tab(cards.tabLayout, cards.fragments, 0);
        waitFor(() -> titles(unused).equals(List.of("满50减10元", "¥95")));
        waitFor(() -> unused.findViewHolderForAdapterPosition(1) != null);
        // The first row shows the deposit coupon layout, the second the flash sale layout with its
        // old price and a validity line.
        View deposit = unused.findViewHolderForAdapterPosition(0).itemView;
        View flashSale = unused.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.ll_deposit_coupon).getVisibility());
        assertEquals("仅限 满50减10", text(deposit, R.id.tv_applicable_products));
        assertEquals(View.VISIBLE, flashSale.findViewById(R.id.ll_flash_sale_coupon).getVisibility());
        assertEquals("100", text(flashSale, R.id.tv_old_price));
        assertTrue(text(flashSale, R.id.ts_validity_subtitle).startsWith("截止"));

        deposit.performClick();
        // Tapping the row opens the web detail for the card's id, u1.
        assertEquals(H5PageUrls.cardCouponDetails + "?id=u1", nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));

        deposit.findViewById(R.id.tv_withdraw).performClick();
        // A successful withdrawal takes the card out of the unused list without a refresh; the
        // used tab shows it only after a pull-to-refresh.
        waitFor(() -> "提现成功".equals(lastToast()) && titles(unused).equals(List.of("¥95")));
        RecyclerView used = tab(cards.tabLayout, cards.fragments, 1);
        pullToRefresh(used);
        waitFor(() -> titles(used).equals(List.of("满50减10元", "满50减10元")));

        // A second tap within 5 s (of the clock) is refused; later the second coupon asks for a
        // bound WeChat account first.
        View second = unused.findViewHolderForAdapterPosition(0).itemView;
        // The remaining card is now at position 0. This tap comes right after the first
        // withdrawal, inside the 5 s window.
        second.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("点的太快啦，请稍后重试", lastToast());
        // Waiting 6 s clears the 5 s window, so the next tap is checked further and stops at the
        // WeChat binding dialog.
        Thread.sleep(6000);
        second.findViewById(R.id.tv_withdraw).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WxBindDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提现前请先绑定微信", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        // The refused withdrawal leaves the unused list as it was.
        assertEquals(List.of("¥95"), titles(unused));
    }

    private static MineFragment openMine(MainNewActivity main) throws InterruptedException {
        // extraView5 shows the Mine fragment; its binding is only used after it is resumed.
        main.binding.extraView5.performClick();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        return main.mineFragment;
    }

    /** Taps the status tab and returns its list. */
    private static RecyclerView tab(SlidingTabLayout tabs, List<?> fragments, int position) throws InterruptedException {
        ((View) tabs.getTitleView(position).getParent()).performClick();
        // Fragments are listed in the same order as the tab titles; each gets a view only after it
        // is first shown.
        Fragment fragment = (Fragment) fragments.get(position);
        waitFor(() -> fragment.getView() != null);
        // These lists use the recycler id, not the recyclerView id of the merchant screens.
        return fragment.getView().findViewById(R.id.recycler);
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        if (list.getVisibility() == View.VISIBLE) {
            for (CardListBean.DataDTO.RecordsDTO card : ((BaseQuickAdapter<CardListBean.DataDTO.RecordsDTO, ?>) list.getAdapter()).getData()) {
                titles.add(card.getCouponTitle());
            }
        }
        return titles;
    }

    private static String text(View row, int id) {
        // Reads a TextView in a row by id as a String.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
