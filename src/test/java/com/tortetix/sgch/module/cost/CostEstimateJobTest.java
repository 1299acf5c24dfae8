/*
 * Drives the Home menu's toll-fee estimate through its screen, its station picker and its result
 * dialogs, and checks the fare, the station checks made before asking the server, the picker's
 * history and the swap button. Stations are chosen through pick, which opens the picker from a
 * row, searches, taps a result and hands the picker's result back to the estimate screen.
 * CostResultDialog keeps its instance in a static field, so tearDown dismisses and clears it
 * before the next test waits on it.
 */
package com.tortetix.sgch.module.cost;

import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.open;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.cost.activity.CostCalculationActivity;
import com.tortetix.sgch.module.cost.activity.CostStationSearchActivity;
import com.tortetix.sgch.module.cost.bean.CostStationSearchBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.dialog.CarModelDialog;
import app.dialog.CostEstimateDialog;
import app.dialog.CostResultDialog;
import localapi.LocalApiServer;

/**
 * The Home menu's toll-fee estimate, with its entry and exit stations chosen on
 * the station picker.
 */
@RunWith(RobolectricTestRunner.class)
public class CostEstimateJobTest {

    /**
     * Local server that answers the estimate and station requests; it is started per test and
     * stopped in tearDown.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/j-cost.json");
    }

    @After
    public void tearDown() {
        // Clearing the static dialog keeps a later waitFor from seeing the previous test's dialog,
        // and lets assertNull in the unknown-route test hold.
        if (CostResultDialog.instance != null) {
            CostResultDialog.instance.dismiss();
            CostResultDialog.instance = null;
        }
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void menuEntryEstimatesTheFareOfTheChosenStationsAndVehicle() throws Exception {
        CostCalculationActivity cost = openWithRoute();

        cost.findViewById(R.id.llCcCarModel).performClick();
        RecyclerView models = CarModelDialog.getDialog().findViewById(R.id.pop_recycler);
        // Row 5 has no view holder until the list scrolls to it, so the test scrolls and waits
        // before clicking; the model chosen there is then confirmed.
        models.scrollToPosition(5);
        waitFor(() -> models.findViewHolderForAdapterPosition(5) != null);
        models.findViewHolderForAdapterPosition(5).itemView.performClick();
        CarModelDialog.getDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("二类货车", ((TextView) cost.findViewById(R.id.tvCcCarModel)).getText().toString());

        cost.findViewById(R.id.btnCcCalculate).performClick();
        // The fare comes back from the server, so the test waits for the dialog to be shown rather
        // than checking at once.
        waitFor(() -> CostResultDialog.instance != null && CostResultDialog.instance.isShowing());
        assertEquals("85.00", text(R.id.txt_fee));
        assertEquals("二类货车", text(R.id.txt_car_info));
        assertEquals("济南东收费站", text(R.id.txt_channel));
        assertEquals("泰安收费站", text(R.id.txt_route));
    }

    /** The picker lists type-1 stations only, and keeps chosen ones as history, newest first. */
    @Test
    public void pickerListsTollStationsOnlyAndKeepsTheChosenOnesAsHistory() throws Exception {
        CostCalculationActivity cost = openEstimate();
        // Picks are made in this order: 济南西 at the entry, 泰安 at the exit, then 济南东 at the entry.
        // With newest first, the history reads 济南东, 泰安, 济南西.
        pick(cost, R.id.llCcTop, "济南", 1, "济南西收费站");
        pick(cost, R.id.llCcBottom, "泰安", 0, "泰安收费站");
        pick(cost, R.id.llCcTop, "济南", 0, "济南东收费站");

        cost.findViewById(R.id.llCcBottom).performClick();
        CostStationSearchActivity picker = AppTestSupport.openNext(CostStationSearchActivity.class);
        // With no text typed, the picker shows the history, and since it is shared by both rows,
        // it includes the entry picks.
        assertEquals(List.of("济南东收费站", "泰安收费站", "济南西收费站"), names(picker));

        picker.searchEditText.setText("济南");
        // Waits for both the filtered list and the laid-out rows, since names reads only attached
        // rows.
        waitFor(() -> picker.stationList.size() == 2 && picker.recyclerView.getChildCount() == 2);
        assertEquals(List.of("济南东收费站", "济南西收费站"), names(picker));
    }

    /** The checks before asking, and an answer without a fare for the chosen stations. */
    @Test
    public void missingOrSameStationsAreRefusedAndAnUnknownRouteHasNoFare() throws Exception {
        CostCalculationActivity cost = openEstimate();
        cost.findViewById(R.id.btnCcCalculate).performClick();
        assertEquals("请选择入口收费站", lastToast());

        pick(cost, R.id.llCcTop, "济南", 0, "济南东收费站");
        cost.findViewById(R.id.btnCcCalculate).performClick();
        assertEquals("请选择出口收费站", lastToast());

        // Picking 济南东 for the exit as well makes the two stations equal, which the screen refuses
        // before any request is sent.
        pick(cost, R.id.llCcBottom, "济南东", 0, "济南东收费站");
        cost.findViewById(R.id.btnCcCalculate).performClick();
        assertEquals("入口收费站和出口收费站不能相同", lastToast());

        pick(cost, R.id.llCcBottom, "济南西", 0, "济南西收费站");
        // Counting the requests first means the wait below ends only after a new request, not on a
        // toast left from earlier.
        int asked = server.requestedPaths().size();
        cost.findViewById(R.id.btnCcCalculate).performClick();
        waitFor(() -> server.requestedPaths().size() > asked && "暂无数据".equals(lastToast()));
        // A route without a fare only shows a toast; no result dialog is created.
        assertNull(CostResultDialog.instance);
    }

    /** The swap button exchanges the entry and the exit once its animation has ended. */
    @Test
    public void swappedStationsAreEstimatedTheOtherWayRound() throws Exception {
        CostCalculationActivity cost = openWithRoute();

        cost.findViewById(R.id.btnCcEstimate).performClick();
        // Advancing the main looper by one second lets the swap animation end, since the stations
        // trade places only then.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        cost.findViewById(R.id.btnCcCalculate).performClick();
        waitFor(() -> CostResultDialog.instance != null && CostResultDialog.instance.isShowing());
        // The reverse route gives a different fare, and with no model picked the vehicle stays at
        // the screen's default.
        assertEquals("36.00", text(R.id.txt_fee));
        assertEquals("泰安收费站", text(R.id.txt_channel));
        assertEquals("一类客车", text(R.id.txt_car_info));
    }

    /** The fare's detail sheet lists no road row when the answer names no roads and no rates. */
    @Test
    public void fareDetailWithoutRoadsShowsNoBlankRoadRow() throws Exception {
        CostCalculationActivity cost = openWithRoute();
        cost.findViewById(R.id.btnCcCalculate).performClick();
        waitFor(() -> CostResultDialog.instance != null && CostResultDialog.instance.isShowing());
        // The submit button on the result dialog opens the detail sheet, which is shown over the
        // result.
        CostResultDialog.instance.findViewById(R.id.txt_submit).performClick();
        assertTrue(CostEstimateDialog.instance.isShowing());
        assertEquals("68.2公里", ((TextView) CostEstimateDialog.instance.findViewById(R.id.txt_distance)).getText().toString());
        RecyclerView roads = CostEstimateDialog.instance.findViewById(R.id.rv_event_type);
        // An answer with no roads and no rates gives an adapter with zero items, so no empty road
        // row is drawn.
        assertEquals(0, roads.getAdapter().getItemCount());
    }

    /** After the swap, a station picked for a row is checked against the station the other row holds. */
    @Test
    public void stationPickedAfterTheSwapMustDifferFromTheOtherRow() throws Exception {
        CostCalculationActivity cost = openWithRoute();

        cost.findViewById(R.id.btnCcEstimate).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // After the swap, 泰安 is picked for the entry row, and calculating is refused with the
        // same-station toast.
        pick(cost, R.id.llCcTop, "泰安", 0, "泰安收费站");
        cost.findViewById(R.id.btnCcCalculate).performClick();
        assertEquals("入口收费站和出口收费站不能相同", lastToast());
    }

    private static CostCalculationActivity openEstimate() throws Exception {
        // The estimate screen is reached from the Home menu entry, as a person would reach it.
        AppTestSupport.tapHomeMenu(AppTestSupport.startMainScreen(), "费用估算");
        return AppTestSupport.openNext(CostCalculationActivity.class);
    }

    /** The estimate with 济南东 chosen as the entry and 泰安 as the exit. */
    private static CostCalculationActivity openWithRoute() throws Exception {
        CostCalculationActivity cost = openEstimate();
        pick(cost, R.id.llCcTop, "济南", 0, "济南东收费站");
        pick(cost, R.id.llCcBottom, "泰安", 0, "泰安收费站");
        return cost;
    }

    /** Opens the picker from the row, types the text, taps the result row and hands back the pick. */
    private static void pick(CostCalculationActivity cost, int row, String typed, int position, String expected) throws Exception {
        cost.findViewById(row).performClick();
        Intent request = AppTestSupport.nextStarted();
        assertEquals(CostStationSearchActivity.class.getName(), request.getComponent().getClassName());
        CostStationSearchActivity picker = open(CostStationSearchActivity.class, request);
        EditText search = picker.searchEditText;
        search.setText(typed);
        // The wait ends only when results have loaded, the adapter's delete button is off and
        // every result has an attached row, so getChildAt(position) finds the tapped row.
        waitFor(() -> !picker.stationList.isEmpty() && !picker.adapter.showDeleteButton
                && picker.recyclerView.getChildCount() == picker.stationList.size());
        assertEquals(expected, ((CostStationSearchBean.DataBean) picker.stationList.get(position)).geteTollStationName());
        picker.recyclerView.getChildAt(position).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(request.getIntExtra("type", -1), shadowOf(picker).getResultCode());
        // The picker's result is delivered by hand, since nothing passes it back to the estimate
        // screen on its own.
        shadowOf(cost).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TextView shown = cost.findViewById(row == R.id.llCcTop ? R.id.tvCcStartStation : R.id.tvCcEndStation);
        assertEquals(expected, shown.getText().toString());
    }

    /**
     * Reads the label of each attached row in order; rows that are not laid out are not counted.
     */
    private static List<String> names(CostStationSearchActivity picker) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < picker.recyclerView.getChildCount(); i++) {
            names.add(((TextView) picker.recyclerView.getChildAt(i).findViewById(R.id.stationLabel)).getText().toString());
        }
        return names;
    }

    private static String text(int id) {
        // Reads a text from the result dialog, which must be showing.
        return ((TextView) CostResultDialog.instance.findViewById(id)).getText().toString();
    }
}
