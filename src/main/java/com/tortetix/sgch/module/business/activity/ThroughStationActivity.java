/*
 * Lets the user pick toll stations to pass through, grouped by city. Station records come from the
 * main activity's stationList, and the city list requested in initData arrives through the
 * observer in onAfterInit at bindCities. bindCities turns each city into a map of "name", "check"
 * and "data", a list of station maps carrying stationName, stationId and check. Adapter callbacks
 * add or remove ThroughSelectedBean entries in selectedStations and refresh the horizontal
 * selected strip and its count. Deleting from the strip also resets that station's chip and check
 * flag, and confirm posts the selection through EventBus and closes.
 */
package com.tortetix.sgch.module.business.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.view.FlowLayout;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.business.adapter.ThroughSelectedStationAdapter;
import com.tortetix.sgch.module.business.adapter.ThroughStationAdapter;
import com.tortetix.sgch.module.business.bean.BusinessCityBean;
import com.tortetix.sgch.module.business.bean.ThroughSelectedBean;
import com.tortetix.sgch.module.business.viewmodel.ThroughStationViewModel;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import app.util2.TextHelper;
import app.util2.ToastUtils;

public class ThroughStationActivity extends BaseMVVMActivity<ThroughStationViewModel> {

    /**
     * Assigned in initView as a reference to the main activity's own list, so both screens read
     * the same list object.
     */
    public List stations;
    public ImageView backIcon;
    public TextView titleText;
    public RecyclerView cityListView;
    public TextView selectedCountText;
    public RecyclerView selectedListView;
    public TextView confirmText;
    public ThroughStationAdapter cityAdapter;
    public ThroughSelectedStationAdapter selectedAdapter;
    /**
     * The same list object is handed to cityAdapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    public List cityData = new ArrayList();
    /**
     * Also the list object held by selectedAdapter; its positions are the strip's positions used
     * by the delete handler.
     */
    public List selectedStations = new ArrayList();

    private void bindCities(List cities) {
        // With no station records the toast is shown and cityData keeps its earlier contents.
        if (stations == null || stations.isEmpty()) {
            ToastUtils.getInstance().showToast("未找到收费站数据");
            return;
        }

        cityData.clear();
        // Unchecked cast: an element that is not a BusinessCityBean.DataDTO throws
        // ClassCastException here.
        for (BusinessCityBean.DataDTO city : (List<BusinessCityBean.DataDTO>) cities) {
            String cityName = TextHelper.trimOrEmpty(city.getName());
            String cityCode = TextHelper.trimOrEmpty(city.getCodeX());

            Map cityMap = new HashMap();
            cityMap.put("name", cityName);

            List stationItems = new ArrayList();

            // A station belongs to the city whose code followed by "00" equals the station code
            for (Iterator it = stations.iterator(); it.hasNext(); ) {
                StationBean.DataBean station = (StationBean.DataBean) it.next();
                String stationCode = TextHelper.trimOrEmpty(station.getCode());
                // An exact string match: city code "1234" takes station code "123400" but not
                // "123401"; each city scans the full station list.
                if (stationCode.equals(String.format("%s00", cityCode))) {
                    Map stationMap = new HashMap();
                    stationMap.put("stationName", TextHelper.trimOrEmpty(station.getStationName()));
                    stationMap.put("stationId", station.getGbStationId());
                    // Each rebuild starts every station and city unchecked; the Boolean stored
                    // here is what the row click cast reads.
                    stationMap.put("check", false);
                    stationItems.add(stationMap);
                }
            }

            cityMap.put("data", stationItems);
            cityMap.put("check", false);

            cityData.add(cityMap);
        }

        cityAdapter.notifyDataSetChanged();
    }

    private void onBackClick(View v) {
        closeActivity();
    }

    /**
     * The Intent only carries the "data" extra inside the EventMessage; listeners pick it out by
     * FOR_RESULT_THROUGH_STATION.
     */
    private void onConfirmClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) selectedStations);
        EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_THROUGH_STATION, "", intent));
        closeActivity();
    }

    public final void updateSelectedCount() {
        // Shows the count as "已选（n）", e.g. three picks give "已选（3）".
        selectedCountText.setText(String.format(Locale.CHINA, "已选（%d）", selectedStations.size()));
    }

    @Override
    public void initData() {
        // The reply to this request reaches bindCities through the getStationList observer.
        viewModel.loadStationList("37");
    }

    @Override
    public View createContentView() {
        View contentView = View.inflate(context, R.layout.activity_through_station, null);
        return contentView;
    }

    @Override
    public void initView() {
        backIcon = (ImageView) findViewById(R.id.backIcon);
        titleText = (TextView) findViewById(R.id.titleText);
        cityListView = (RecyclerView) findViewById(R.id.cityListView);
        selectedCountText = (TextView) findViewById(R.id.selectedCountText);
        selectedListView = (RecyclerView) findViewById(R.id.selectedListView);
        confirmText = (TextView) findViewById(R.id.confirmText);

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // This layout manager reports that the city list cannot scroll vertically.
        cityListView.setLayoutManager(new LinearLayoutManager(context) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Selecting a station appends a bean that records its city and station positions, which
        // the strip's delete handler later uses to reset the matching chip.
        cityAdapter = new ThroughStationAdapter(R.layout.rv_item_city, cityData, new ThroughStationAdapter.OnStationChangeListener() {


            @Override
            public void onStationSelected(String stationId, String stationName, int cityIndex, int stationIndex) {
                ThroughSelectedBean bean = new ThroughSelectedBean();
                bean.setStationId(stationId);
                bean.setStationName(stationName);
                bean.setCheckCityPosition(cityIndex);
                bean.setCheckStationPosition(stationIndex);
                selectedStations.add(bean);
                selectedAdapter.notifyDataSetChanged();
                updateSelectedCount();
            }


            @Override
            public void onStationDeselected(String stationId, String stationName, int cityIndex, int stationIndex) {
                for (Iterator it = selectedStations.iterator(); it.hasNext(); ) {
                    ThroughSelectedBean item = (ThroughSelectedBean) it.next();
                    if (item.getStationId().equals(stationId)) {
                        // Removing while iterating is only safe because of the break right after;
                        // another next() call would throw ConcurrentModificationException. Only
                        // the first bean with that stationId is removed.
                        selectedStations.remove(item);
                        break;
                    }
                }
                selectedAdapter.notifyDataSetChanged();
                updateSelectedCount();
            }

        });

        cityListView.setAdapter(cityAdapter);

        selectedListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new ThroughSelectedStationAdapter(R.layout.rv_item_selected_station, selectedStations);
        selectedListView.setAdapter(selectedAdapter);

        // The main activity's list is taken only when this screen has no stations yet; if that
        // list is empty, stations stays null and bindCities shows its no-data toast.
        MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
        if (stations == null && !mainActivity.stationList.isEmpty()) {
            stations = mainActivity.stationList;
        }

    }

    @Override
    public void onAfterInit() {
        viewModel.getStationList().observe(this, this::bindCities);
    }

    @Override
    public void initEvents() {
        backIcon.setOnClickListener(v -> onBackClick(v));
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Flips the city's "check" flag and redraws the whole list; the Boolean cast
                // relies on bindCities having stored a value.
                boolean check = (Boolean) ((Map) cityData.get(position)).get("check");
                ((Map) cityData.get(position)).put("check", !check);
                cityAdapter.notifyDataSetChanged();
            }
        });
        // Only taps on the delete icon inside a strip item reach the child-click listener below.
        selectedAdapter.addChildClickViewIds(R.id.deleteImageView);
        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ThroughSelectedBean item = (ThroughSelectedBean) selectedStations.get(position);
                int cityIndex = item.getCheckCityPosition();
                int stationIndex = item.getCheckStationPosition();
                // Reset the removed station's chip in the city list to its unchecked look
                FlowLayout stationList = (FlowLayout) cityAdapter.getViewByPosition(cityIndex, R.id.stationList);
                int size = stationList.getChildCount();
                for (int i = 0; i < size; i++) {
                    if (i == stationIndex) {
                        TextView checkText = (TextView) stationList.getChildAt(i).findViewById(R.id.checkText);
                        checkText.setBackgroundResource(R.drawable.shape_white_4dp_1dp);
                        checkText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_gp1));
                        // The false tag marks the chip as unchecked again, matching the gray
                        // background and text set just above.
                        checkText.setTag(false);
                    }
                }
                ((Map) ((List) ((Map) cityData.get(cityIndex)).get("data")).get(stationIndex)).put("check", false);
                // The bean was read before this removal, so its saved positions stay valid for the
                // reset above.
                selectedStations.remove(position);
                selectedAdapter.notifyDataSetChanged();
                updateSelectedCount();
            }

        });
        confirmText.setOnClickListener(v -> onConfirmClick(v));

    }

}
