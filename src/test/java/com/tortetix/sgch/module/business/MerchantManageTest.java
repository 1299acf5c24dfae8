/*
 * Drives a merchant's coupon and goods management screens end to end against a local API server
 * that each test starts fresh and stops afterwards. Each coupon test enters through
 * openCouponManagement, switches status tabs with tab, and reads a tab's coupon names with names,
 * which counts a hidden list as empty. Row buttons that send a change go through tapAndAwait,
 * which waits for the request to reach the server before the list is checked. Later lists show
 * server-side changes only after pullToRefresh reloads them. MyCouponsTest reuses pullToRefresh,
 * and tapRow comes from MerchantScreensTest.
 */
package com.tortetix.sgch.module.business;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.tapHomeMenu;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static com.tortetix.sgch.module.business.MerchantScreensTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.util.js.JSInterface;
import com.tortetix.sgch.core.view.FlowLayout;
import com.tortetix.sgch.core.view.dialog.CreateCouponGoodsListDialog;
import com.tortetix.sgch.module.business.activity.CouponManageActivity;
import com.tortetix.sgch.module.business.activity.CreateCouponActivity;
import com.tortetix.sgch.module.business.activity.GoodsManageActivity;
import com.tortetix.sgch.module.business.activity.ThroughStationActivity;
import com.tortetix.sgch.module.business.adapter.CouponManageItemAdapter;
import com.tortetix.sgch.module.business.adapter.GoodsManageItemAdapter;
import com.tortetix.sgch.module.business.bean.CouponManageBean;
import com.tortetix.sgch.module.business.bean.GoodsManageBean;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.dialog.DatePickerDialog;
import app.net.H5PageUrls;
import localapi.LocalApiServer;

/**
 * A merchant's back office, reached as the server routes it: the start-up popup names the coupon
 * management screen with its merchant, a merchant web page's top button names the goods management
 * screen. Coupons move between the status tabs as the row buttons say; new and edited coupons go
 * to review.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantManageTest {

    /**
     * Request path sent by both the take-down and put-up row buttons; tapAndAwait watches the
     * server for it.
     */
    private static final String AUDIT = "/app/api/consumeCoupon/auditConsumeCouponUpOrDown";

    /**
     * A new server for every test, so changes one test makes to coupons do not carry into the
     * next.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started from the named JSON resource before any screen opens, because
        // openCouponManagement's start-up popup already asks it for data.
        server = AppTestSupport.startServer("/api/i-manage.json");
    }

    @After
    public void tearDown() {
        // Screens are closed before the server is stopped.
        closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void popupOpensCouponManagementWhereTakingDownMovesACoupon() throws Exception {
        // Tab positions used in this class: 0 on sale, 1 in review, 2 refused, 3 waiting to go on
        // sale, 4 taken down.
        CouponManageActivity manage = openCouponManagement();
        assertEquals(View.VISIBLE, manage.createButton.getVisibility());
        RecyclerView onSale = tab(manage, 0);
        waitFor(() -> names(onSale).equals(List.of("满50减10")));

        // A coupon on sale offers a single take-down button in btn1, and btn2 stays hidden.
        View row = onSale.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("下架", ((TextView) row.findViewById(R.id.btn1)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.btn2).getVisibility());
        tapAndAwait(row.findViewById(R.id.btn1), AUDIT);
        // The taken-down coupon drops out of the on-sale list without a pull-to-refresh, and a
        // toast confirms it.
        waitFor(() -> names(onSale).isEmpty() && "已下架".equals(lastToast()));

        RecyclerView takenDown = tab(manage, 4);
        // The taken-down coupon is listed first, ahead of the one already in this tab.
        waitFor(() -> names(takenDown).equals(List.of("满50减10", "旧券")));
        tapRow(takenDown, 0);
        // The detail URL carries the coupon's id k1 plus type and operateButton values that come
        // from the tab the row was tapped in.
        assertEquals(H5PageUrls.couponManageDetails + "?id=k1&type=5&operateButton=1",
                nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    @Test
    public void createdCouponGoesToReviewWithTheEndTimeThePickerConfirms() throws Exception {
        CouponManageActivity manage = openCouponManagement();
        manage.createButton.performClick();
        CreateCouponActivity create = openNext(CreateCouponActivity.class);
        assertEquals("创建优惠券", create.titleView.getText().toString());
        // The goods list has to be loaded before the goods picker dialog can offer rows.
        waitFor(() -> create.goodsList.size() == 2);

        // Submitting checks the fields in a fixed order, and each failure stops at its own toast:
        // name, goods, customer pay price, then end date.
        create.submitView.performClick();
        assertEquals("请输入优惠券名称", lastToast());
        create.nameEdit.setText("新客立减");
        create.submitView.performClick();
        assertEquals("请选择所属商品种类", lastToast());

        create.goodsLayout.performClick();
        // Picking the second goods row fills in its face price and the allowed pay range shown in
        // the next lines.
        tapRow(CreateCouponGoodsListDialog.recyclerView, 1);
        assertEquals("套餐B", create.goodsNameView.getText().toString());
        assertEquals("5", create.facePriceView.getText().toString());
        assertEquals("实际支付金额控制在20-38元不等", create.rangeView.getText().toString());
        // 40 lies outside the 20 to 38 range shown above, so it is refused; 30 lies inside it and
        // passes on to the end-date check.
        create.payPriceEdit.setText("40");
        create.grantCountEdit.setText("10");
        create.submitView.performClick();
        assertEquals("请输入合适的顾客实际支付金额", lastToast());
        create.payPriceEdit.setText("30");
        create.submitView.performClick();
        assertEquals("请选择顾客消费截止日期", lastToast());

        // Cancel leaves the end time unset; confirm writes the picked hour's last second.
        create.endTimeView.performClick();
        // The dialog is found through getInstance because the form clears its datePicker field
        // once the dialog closes.
        DatePickerDialog.getInstance().findViewById(R.id.cancel).performClick();
        waitFor(() -> create.datePicker == null);
        assertEquals(null, create.endTime);
        create.endTimeView.performClick();
        // The picker is kept in a local before confirming, since create.datePicker is null
        // afterwards and getSelectedDate is read after the confirm.
        DatePickerDialog picker = create.datePicker;
        DatePickerDialog.getInstance().findViewById(R.id.confirm).performClick();
        waitFor(() -> create.datePicker == null);
        int[] picked = picker.getSelectedDate();
        // The stored end time is padded and ends at minute and second 59 of the picked hour, so
        // picked hour 9 gives a time ending " 09:59:59". The shown text has no padding and stops
        // at the hour.
        assertEquals(String.format(Locale.CHINA, "%d-%02d-%02d %02d:59:59", picked[0], picked[1], picked[2], picked[3]), create.endTime);
        assertEquals(String.format(Locale.CHINA, "%d年%d月%d日%d时", picked[0], picked[1], picked[2], picked[3]), create.endTimeView.getText().toString());

        create.submitView.performClick();
        waitFor(create::isFinishing);
        assertEquals("提交成功，等待审核", lastToast());
        // The new coupon is not in the review tab until that list is pulled to refresh; it then
        // follows the coupon already in review.
        RecyclerView review = tab(manage, 1);
        pullToRefresh(review);
        waitFor(() -> names(review).equals(List.of("审核券", "新客立减")));
    }

    @Test
    public void editingARefusedCouponKeepsItsConditionsAndSendsItBackToReview() throws Exception {
        CouponManageActivity manage = openCouponManagement();
        RecyclerView refused = tab(manage, 2);
        waitFor(() -> names(refused).equals(List.of("周末券")));
        View row = refused.findViewHolderForAdapterPosition(0).itemView;
        // A refused coupon offers edit in btn1 and delete in btn2.
        assertEquals("编辑", ((TextView) row.findViewById(R.id.btn1)).getText().toString());
        assertEquals("删除", ((TextView) row.findViewById(R.id.btn2)).getText().toString());

        row.findViewById(R.id.btn1).performClick();
        CreateCouponActivity edit = openNext(CreateCouponActivity.class);
        assertEquals("编辑优惠券", edit.titleView.getText().toString());
        // The edit form fills in from a load, so the test waits for the name before checking the
        // other fields.
        waitFor(() -> "周末券".equals(edit.nameEdit.getText().toString()));
        assertTrue(edit.limitCheckBox.isChecked());
        assertEquals("2", edit.receiveNumEdit.getText().toString());
        // For an edited coupon the end time shows minutes and seconds, unlike the hour-only text a
        // newly picked time shows.
        assertEquals("2024年12月31日18时59分59", edit.endTimeView.getText().toString());
        // Stations are joined with the "、" separator.
        assertEquals("济南东收费站、济南西收费站", edit.stationView.getText().toString());

        edit.payPriceEdit.setText("35");
        // Only the pay price changes; submitting keeps every other loaded condition.
        edit.submitView.performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功，等待审核", lastToast());
        pullToRefresh(refused);
        // After the edit the coupon leaves the refused tab and heads the review tab, ahead of the
        // coupon already there.
        waitFor(() -> names(refused).isEmpty());
        RecyclerView review = tab(manage, 1);
        pullToRefresh(review);
        waitFor(() -> names(review).equals(List.of("周末券", "审核券")));
    }

    @Test
    public void rowButtonsPutUpAndDeleteByTab() throws Exception {
        CouponManageActivity manage = openCouponManagement();
        RecyclerView waiting = tab(manage, 3);
        waitFor(() -> names(waiting).equals(List.of("满100减20")));
        View row = waiting.findViewHolderForAdapterPosition(0).itemView;
        // A coupon waiting to go on sale offers the put-up button in btn1.
        assertEquals("上架", ((TextView) row.findViewById(R.id.btn1)).getText().toString());
        tapAndAwait(row.findViewById(R.id.btn1), AUDIT);
        waitFor(() -> names(waiting).isEmpty());
        RecyclerView onSale = tab(manage, 0);
        pullToRefresh(onSale);
        // Once refreshed, the coupon just put up follows the one already on sale.
        waitFor(() -> names(onSale).equals(List.of("满50减10", "满100减20")));

        RecyclerView refused = tab(manage, 2);
        waitFor(() -> names(refused).equals(List.of("周末券")));
        // Delete sends a request whose path ends in the coupon's id, k4 here, and the row
        // disappears with a toast.
        tapAndAwait(refused.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn2), "/app/api/consumeCoupon/deleteConsumeCoupon/k4");
        waitFor(() -> names(refused).isEmpty() && "已删除".equals(lastToast()));

        RecyclerView review = tab(manage, 1);
        waitFor(() -> names(review).equals(List.of("审核券")));
        // A coupon in review offers no row button.
        assertEquals(View.GONE, review.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn1).getVisibility());
    }

    @Test
    public void throughStationsArePickedByCityAndComeBackToTheCouponForm() throws Exception {
        CouponManageActivity manage = openCouponManagement();
        manage.createButton.performClick();
        CreateCouponActivity create = openNext(CreateCouponActivity.class);
        create.throughStationLayout.performClick();
        ThroughStationActivity picker = openNext(ThroughStationActivity.class);
        // Both cities must be loaded before their rows can be expanded.
        waitFor(() -> picker.cityData.size() == 2);

        // Tapping a city row fills that row's FlowLayout with station chips: two for the first
        // city and one for the second.
        tapRow(picker.cityListView, 0);
        waitFor(() -> chips(picker, 0).getChildCount() == 2);
        // Picks are made in this order: first city chip 1, second city chip 0, first city chip 0.
        // The selected list keeps this order, so its position 1 is the second city's chip.
        chips(picker, 0).getChildAt(1).findViewById(R.id.checkText).performClick();
        tapRow(picker.cityListView, 1);
        waitFor(() -> chips(picker, 1).getChildCount() == 1);
        chips(picker, 1).getChildAt(0).findViewById(R.id.checkText).performClick();
        chips(picker, 0).getChildAt(0).findViewById(R.id.checkText).performClick();
        assertEquals("已选（3）", picker.selectedCountText.getText().toString());

        // The picked list shows the picks; removing one unpicks its chip.
        waitFor(() -> picker.selectedListView.getChildCount() == 3);
        picker.selectedListView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteImageView).performClick();
        assertEquals("已选（2）", picker.selectedCountText.getText().toString());
        // An unpicked chip has the tag Boolean.FALSE.
        assertEquals(Boolean.FALSE, chips(picker, 1).getChildAt(0).findViewById(R.id.checkText).getTag());

        picker.confirmText.performClick();
        assertTrue(picker.isFinishing());
        // The stations come back to the form in pick order, not chip order: chip 1 (G002) before
        // chip 0 (G001).
        assertEquals("济南西收费站、济南东收费站", create.stationView.getText().toString());
        assertEquals(List.of("G002", "G001"), List.of(create.throughStations.get(0).getStationId(), create.throughStations.get(1).getStationId()));
    }

    /** The end-time picker's hour wheel ends at 23, so its last hour gives a valid end time. */
    @Test
    public void lastHourOnTheEndTimePickerIsTwentyThree() throws Exception {
        CouponManageActivity manage = openCouponManagement();
        manage.createButton.performClick();
        CreateCouponActivity create = openNext(CreateCouponActivity.class);
        create.endTimeView.performClick();
        DatePickerDialog picker = create.datePicker;
        // The hour wheel's last item is at index getItemsCount minus one.
        picker.hourWheel.setCurrentItem(picker.hourWheel.getAdapter().getItemsCount() - 1);
        DatePickerDialog.getInstance().findViewById(R.id.confirm).performClick();
        waitFor(() -> create.datePicker == null);
        // The message argument prints the actual end time if the check fails.
        assertTrue(create.endTime, create.endTime.endsWith(" 23:59:59"));
    }

    @Test
    public void merchantPageButtonOpensGoodsManagementByTab() throws Exception {
        // The merchant centre page opens from the Home menu, and the page's JavaScript bridge is
        // registered under the name AndroidWebView.
        MainNewActivity main = startMainScreen();
        tapHomeMenu(main, "商户中心");
        WebLinkActivity page = openNext(WebLinkActivity.class);
        JSInterface bridge = (JSInterface) shadowOf(page.webView).getJavascriptInterface("AndroidWebView");
        // A navigation button of type 5 takes its title for the top-right text and its content url
        // as the class name of the screen to open.
        bridge.setNavigateBean("{\"navigationButton\":{\"type\":5,\"title\":\"商品管理\",\"content\":{\"url\":\""
                + GoodsManageActivity.class.getName() + "\"}}}");
        waitFor(() -> page.rightTextView.getVisibility() == View.VISIBLE);
        assertEquals("商品管理", page.rightTextView.getText().toString());

        page.rightTextView.performClick();
        GoodsManageActivity goods = openNext(GoodsManageActivity.class);
        RecyclerView onSale = goodsTab(goods, 0);
        // Goods tabs share the coupon tab positions: 0 on sale, 3 waiting and 2 refused.
        waitFor(() -> titles(onSale).equals(List.of("双人套餐", "单人套餐")));
        RecyclerView waiting = goodsTab(goods, 3);
        waitFor(() -> titles(waiting).equals(List.of("家庭套餐")));
        RecyclerView refused = goodsTab(goods, 2);
        // The empty view belongs to the fragment layout two levels above the list, not to the list
        // itself.
        waitFor(() -> ((View) refused.getParent().getParent()).findViewById(R.id.l_emptyView).getVisibility() == View.VISIBLE);

        tapRow(onSale, 1);
        // The detail URL carries the id of the second on-sale goods, g2.
        assertEquals(H5PageUrls.goodsDetails + "?id=g2", nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    /**
     * Clicks the tab's container, the title view's parent, then returns that tab's list once its
     * fragment has a view. A fragment only gets a view after it is first shown.
     */
    private static RecyclerView goodsTab(GoodsManageActivity goods, int position) throws InterruptedException {
        ((View) goods.tabLayout.getTitleView(position).getParent()).performClick();
        Fragment fragment = (Fragment) goods.fragments.get(position);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads the goods titles from the adapter. A hidden list gives an empty list even when its
     * adapter still holds rows, so an empty-state screen reads as no titles.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        if (list.getVisibility() == View.VISIBLE) {
            for (GoodsManageBean.DataDTO.RecordsDTO goods : ((GoodsManageItemAdapter) list.getAdapter()).getData()) {
                titles.add(goods.getTitle());
            }
        }
        return titles;
    }

    /**
     * The station chips of a city row, found through the adapter by position and the stationList
     * id.
     */
    private static FlowLayout chips(ThroughStationActivity picker, int city) {
        return (FlowLayout) picker.cityAdapter.getViewByPosition(city, R.id.stationList);
    }

    /** Starts the app; the start-up popup names the coupon management screen, which a tap opens. */
    static CouponManageActivity openCouponManagement() throws InterruptedException {
        // Every coupon management test starts here. The popup only exists once the main screen has
        // loaded it, hence the wait for adDialog.
        MainNewActivity main = startMainScreen();
        waitFor(() -> main.adDialog != null);
        main.adDialog.findViewById(R.id.iv_dialog_ad_main).performClick();
        CouponManageActivity manage = openNext(CouponManageActivity.class);
        // The popup's route gives the screen merchant m1, which the screen keeps for its requests.
        assertEquals("m1", manage.merchantId);
        return manage;
    }

    /** Taps the status tab and returns its list. */
    static RecyclerView tab(CouponManageActivity manage, int position) throws InterruptedException {
        ((View) manage.tabLayout.getTitleView(position).getParent()).performClick();
        // Fragments are indexed in the same order as the tab titles.
        Fragment fragment = (Fragment) manage.fragmentList.get(position);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Taps a row button that sends a change and then reloads the list, and waits until the change
     * has reached the server: the reload waits for the pull-down animation, which the network
     * outruns on a phone.
     */
    private void tapAndAwait(View button, String path) throws InterruptedException {
        // Counts earlier requests to the same path first, so an older request cannot end the wait.
        // The loop then polls at most 500 times, 10 ms apart (about 5 s), and returns without
        // failing if none arrives, leaving the next waitFor to report it.
        long before = server.requestedPaths().stream().filter(path::equals).count();
        button.performClick();
        for (int i = 0; i < 500 && server.requestedPaths().stream().filter(path::equals).count() == before; i++) {
            Thread.sleep(10);
        }
    }

    /** Pulls the list down, as the person does to reload it. */
    static void pullToRefresh(RecyclerView list) {
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
    }

    /**
     * Reads coupon names from the adapter; as in titles, a hidden list gives an empty list.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getVisibility() == View.VISIBLE) {
            for (CouponManageBean.DataDTO.RecordsDTO coupon : ((CouponManageItemAdapter) list.getAdapter()).getData()) {
                names.add(coupon.getName());
            }
        }
        return names;
    }
}
