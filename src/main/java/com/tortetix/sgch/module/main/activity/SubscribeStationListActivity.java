/*
 * Lists stations taken from the main activity's road data, marks which ones the user follows, and
 * lets the user follow or unfollow each one and filter the list by name. allStations keeps the
 * full set, and stations holds what the adapter shows. When the view model's page result arrives,
 * matching records mark stations as followed and the adapter is created. A search typed before
 * that is held in pendingSearch and replayed afterwards. A tap sends one follow request at a time,
 * and success flips the tapped station and notifies other screens over EventBus.
 */
package com.tortetix.sgch.module.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.adapter.SubscribeStationListAdapter;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.main.viewmodel.SquareViewModel;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import result.ListResult;

import navigation.ActivityNavigator;

import app.util2.ActivityUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

public class SubscribeStationListActivity extends BaseMVVMActivity<SquareViewModel> {

    public ImageView backButton;
    public TextView titleView;
    public RecyclerView stationList;

    public EditText searchInput;

    public SubscribeStationListAdapter stationAdapter;
    /**
     * 当前显示的站点
     */
    public List<StationBean.DataBean> stations = new ArrayList<>();
    /**
     * 当前全部的站点
     */
    public List<StationBean.DataBean> allStations = new ArrayList<>();

    /**
     * Set on each tap and reset to 0 when the request ends. The pending station itself is tracked
     * through clickedStation.
     */
    public int clickedPosition = 0;

    /**
     * Station of the pending toggle; cleared once the request finishes.
     */
    private StationBean.DataBean clickedStation;

    /**
     * 是否正在执行关注操作
     */
    public boolean subscribing = false;
    /**
     * 是否已获取到站点数据
     */
    public boolean dataLoaded = false;
    /**
     * 是否已经拿到关注结果
     */
    public boolean resultLoaded = false;
    /**
     * 待执行查询的关键字
     */
    public String pendingSearch = "";

    /**
     * 返回
     */
    private void goBack(View view) {
        closeActivity();
    }

    @Override
    public void initData() {
        // Reads the main activity's station list directly. While that list is empty, dataLoaded
        // stays false and a later ROAD_DATA_LOAD_FINISH message calls this method again.
        List<StationBean.DataBean> roadStationList = ActivityStackManager.getInstance().getMainActivity().stationList;
        if (!roadStationList.isEmpty()) {
            dataLoaded = true;
            // Both lists are cleared before filling, so a repeated call does not duplicate
            // entries. They hold the same station objects, so a flag set through one list shows in
            // the other.
            stations.clear();
            allStations.clear();
            stations.addAll(roadStationList);
            allStations.addAll(roadStationList);
            // The subscription lookup is requested only once stations exist to be matched against.
            viewModel.refresh();
        } else {
            dataLoaded = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        switch (msg.getCode()) {
            case ROAD_DATA_LOAD_FINISH:
                // Skips the reload when stations were already present at start, so a late load
                // event cannot reset the lists.
                if (!dataLoaded) {
                    initData();
                }
                break;
        }
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.subscribe_station_list_layout, null);
    }

    @Override
    public void initView() {

        backButton = findViewById(R.id.title_back);
        titleView = findViewById(R.id.subscribe_station_list_title);
        stationList = findViewById(R.id.subscribe_station_list_station_list);
        searchInput = findViewById(R.id.subscribe_collection_station_search);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        titleView.setText("关注收费站");

        setupLayoutManager();

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                // Filtering notifies stationAdapter, which exists only after the first result.
                // Earlier input is saved and a loading toast shown instead, and only the last text
                // typed is kept.
                if (resultLoaded) {
                    filterStations(searchText);
                } else {
                    ToastUtils.getInstance().showToast("数据加载中...");
                    pendingSearch = searchText;
                }
            }
        });

        initData();

    }

    @Override
    public void onAfterInit() {
        // Page results build the adapter, while follow success and follow error each end a pending
        // tap.
        viewModel.getPageLiveData().observe(this, this::onStationsLoaded);
        viewModel.getSubscribeData().observe(this, this::onSubscribeChanged);
        viewModel.getSubscribeErrorData().observe(this, this::onSubscribeFailed);
    }

    /**
     * 拿到全部平台站点关注结果
     */
    private void onStationsLoaded(ListResult result) {
        // Set first, even for a failed or empty result, so searches stop being deferred once any
        // result has come in.
        resultLoaded = true;

        // Only ever sets flags to true: for each shown station, the first record whose orgId
        // parses to the same int marks it. For example, station id 12 and records with orgId "7"
        // and "12" match on the second, and the inner loop stops. Stations with no match keep
        // their current flag. A non-numeric orgId makes Integer.parseInt throw
        // NumberFormatException.
        if(result.success && result.list != null && !result.list.isEmpty()){
            for (StationBean.DataBean allStation : stations) {
                int stationId = allStation.getId();
                for (SubscribeStationListBean.DataDTO.RecordsDTO subscribeBean : (List<SubscribeStationListBean.DataDTO.RecordsDTO>)result.list) {
                    if(stationId==Integer.parseInt(subscribeBean.getOrgId())){
                        allStation.setSubscribeState(true);
                        break;
                    }
                }
            }
        }

        // A new adapter is built on each result, bound to the stations list.
        setupAdapter();

        // Replays the last deferred search now that the adapter exists, then clears it so it runs
        // only once.
        if(!TextHelper.isBlank(pendingSearch)){
            filterStations(pendingSearch);
            pendingSearch="";
        }
    }

    /**
     * 发起关注或取消关注服务失败
     */
    public final void onSubscribeFailed(String errorMsg) {
        // Shows the returned message, or a default follow-failed text when it is blank. Clearing
        // the pending state lets the next tap send a request.
        ToastUtils.getInstance().showToast(TextHelper.isBlank(errorMsg) ? "关注失败" : errorMsg);

        subscribing = false;
        clickedPosition = 0;
        clickedStation = null;
    }

    /**
     * 发起关注或取消关注服务成功
     */
    public final void onSubscribeChanged(SubscribeStationBean data) {

        // Flips the local flag of the station that was tapped; the response body is
        // not read.
        if (clickedStation != null) {
            clickedStation.setSubscribeState(!clickedStation.isSubscribeState());
        }
        // Redraws every row, since filtering during the request may have moved the tapped station.
        stationAdapter.notifyDataSetChanged();

        subscribing = false;
        clickedPosition = 0;
        clickedStation = null;

        // Three messages tell other subscribers that the followed set has changed.
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MAIN_SUBSCRIBE_STATION));
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION));
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_REFRESH_SUBSCRIBE_STATION));
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::goBack);
    }

    /**
     * 设置布局管理器
     */
    public final void setupLayoutManager() {
        stationList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 设置适配器
     */
    public final void setupAdapter() {

        // The adapter wraps the stations list itself, so filterStations only has to change that
        // list's contents and notify.
        stationAdapter = new SubscribeStationListAdapter(R.layout.subscribe_station_list_item, stations);
        stationList.setAdapter(stationAdapter);

        stationAdapter.addChildClickViewIds(R.id.subscribe_station_list_item_image);

        stationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.subscribe_station_list_item_image) {

                    // Taps are ignored while a request is pending, so at most one follow toggle is
                    // in flight.
                    if (subscribing) {
                        return;
                    }

                    // A logged-out user is sent to login, and no request is made and no state
                    // changes.
                    if (!UserInfoStore.getLoginState(context)) {
                        ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, getContext());
                        return;
                    }

                    clickedPosition = position;
                    // The station object is kept, not only its position, so the response flips the
                    // right station even if a search changes the list before it arrives.
                    clickedStation = stations.get(position);
                    subscribing = true;
                    // Sends the station's id with 1 when it is currently followed and 0 when it is
                    // not.
                    if (stations.get(position).isSubscribeState()) {
                        viewModel.fetchSubscribe(stations.get(position).getId(), 1);
                    } else {
                        viewModel.fetchSubscribe(stations.get(position).getId(), 0);
                    }
                }
            }
        });

    }

    /**
     * 执行查询
     */
    public final void filterStations(String keyWord) {
        // Before stations are loaded there is nothing to filter, so the shown list is left as it
        // is.
        if (allStations.isEmpty()) {
            return;
        }

        // A non-blank keyword keeps stations whose trimmed name contains it as a case-sensitive
        // substring; the keyword itself is not trimmed. For names "AB" and "CD", the keyword "B"
        // leaves only "AB". A blank keyword restores the full list and hides the soft keyboard.
        if(!TextHelper.isBlank(keyWord)){
            List<StationBean.DataBean> filteredStations = new ArrayList<>();
            for (StationBean.DataBean station : allStations) {
                String stationName = TextHelper.trimOrEmpty(station.getStationName());
                if (stationName.contains(keyWord)) {
                    filteredStations.add(station);
                }
            }
            stations.clear();
            stations.addAll(filteredStations);
            stationAdapter.notifyDataSetChanged();
        } else {
            stations.clear();
            stations.addAll(allStations);
            stationAdapter.notifyDataSetChanged();
            ActivityUtils.hideSoftInput(getContext(), searchInput);
        }

    }

}
