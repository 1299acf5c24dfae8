/*
 * Lets the user pick a place from a map or a text search and reports the chosen place over
 * EventBus. A location fix, or the fallback coordinates, moves the camera. CameraChangeListener
 * then stores the settled centre, reverse-geocodes it into address and cityCode, and calls
 * searchPoi. Typed text instead puts the keyword into address and calls searchPoi directly.
 * onPoiSearched refills the shared poiList and shows it, and a tapped row is posted before the
 * screen closes. A city chosen on a web page arrives through onReceiveMsg and replaces cityCode.
 */
package com.tortetix.sgch.module.road.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.base.bean.ModelBeanMap;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.road.adapter.AreaChooseAdapter;
import com.tortetix.sgch.module.road.bean.AreaChooseBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.H5PageUrls;

import app.util2.TextHelper;

public class AreaChooseActivity extends BaseMVVMActivity<NoOpViewModel> implements PoiSearch.OnPoiSearchListener {


    public RecyclerView resultList;
    public RecyclerView searchResultList;
    public TextView cityText;
    public EditText searchEdit;
    public TextView clearText;
    public ImageView backButton;
    public RelativeLayout defaultLayout;
    public RelativeLayout searchLayout;

    /**
     * City code that scopes every POI search. It is set by the location fix, by reverse geocoding,
     * by the city message in onReceiveMsg, or to a fixed fallback.
     */
    public String cityCode = "";
    public double currentLat;
    public double currentLng;

    /**
     * Fallback centre used when no usable location fix is available.
     */
    public final double defaultLat = 36.652069;
    public final double defaultLng = 117.120128;

    /**
     * Also serves as the POI search keyword. It holds either the typed text or the address from
     * reverse geocoding, whichever was written last.
     */
    public String address = "";
    /**
     * Decides which RecyclerView onPoiSearched fills. It is true only while the search box holds
     * non-blank text.
     */
    public boolean searching = false;
    /**
     * Shared result list that each search clears and refills in place. Positions reported by the
     * adapters index into it.
     */
    public List<AreaChooseBean> poiList = new ArrayList<>();

    @Override
    public View createContentView() {
        return View.inflate(context,R.layout.activity_area_choose,null);
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // The location callbacks are registered as a side effect before the bean array is
        // returned. Every branch ends by animating the camera, which starts the reverse-geocode
        // and POI search chain once the camera settles.
        setLocationListener(new LocationListener() {

            @Override
            public void onLocationFailed() {
                // A failed fix only resets the coordinates, so cityText and cityCode keep their
                // previous values.
                currentLat = defaultLat;
                currentLng = defaultLng;
                aMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(currentLat, currentLng), 14), 500, null);
            }

            @Override
            public void onLocationReceived(AMapLocation location) {
                if (location == null) {
                    currentLat = defaultLat;
                    currentLng = defaultLng;
                    aMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(currentLat, currentLng), 14), 500, null);
                    // A null location also gets a fixed city name and code, so later searches
                    // still have a city to scope to.
                    cityText.setText("济南市");
                    cityCode = "0531";
                } else {
                    currentLat = location.getLatitude();
                    currentLng = location.getLongitude();
                    cityCode = location.getCityCode();
                    address = location.getAddress();
                    cityText.setText(location.getCity());
                    cityCode = location.getCityCode();
                    // Coordinates of exactly 0,0 are treated as no fix. For example, a location
                    // reporting latitude 0.0 and longitude 0.0 ends up centred on defaultLat and
                    // defaultLng with the fallback city.
                    if (currentLat == 0 && currentLng == 0) {
                        currentLat = defaultLat;
                        currentLng = defaultLng;
                        cityText.setText("济南市");
                        cityCode = "0531";
                    }
                    // Zoom level 14, animated over 500 ms, with no completion callback.
                    aMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(currentLat, currentLng), 14), 500, null);
                }
            }
        });

        return new BaseModelBean[]{
                new ModelBeanMap(ModelEnum.MAP),
                new ModelBeanLocation(ModelEnum.LOCATION,10),
        };
    }

    @Override
    public void initView() {

        resultList = findViewById(R.id.result_list);
        searchResultList = findViewById(R.id.search_result_list);
        cityText = findViewById(R.id.city_text);
        searchEdit = findViewById(R.id.search_edit);
        clearText = findViewById(R.id.clear_text);
        backButton = findViewById(R.id.back_button);
        defaultLayout = findViewById(R.id.default_layout);
        searchLayout = findViewById(R.id.search_layout);

        // Registered here and unregistered in onDestroy. onReceiveMsg is the @Subscribe method
        // this registration requires, since EventBus rejects subscribers that have none.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        resultList.setLayoutManager(new LinearLayoutManager(context));
        searchResultList.setLayoutManager(new LinearLayoutManager(context));

        // Both calls must come after the findViewById calls above, because the watcher uses
        // searchEdit and both layouts.
        bindMapListeners();
        addSearchWatcher();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(v -> onBackClicked(v));
        cityText.setOnClickListener(v -> onCityClicked(v));
        clearText.setOnClickListener(v -> onClearClicked(v));

    }
    private void onBackClicked(View v){
        closeActivity();
    }



    private void onCityClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(WebLinkActivity.EXTRA_TITLE, "选择城市");
        // A chosen city reaches this screen only through the FOR_RESULT_CHOOSE_CITY_NAME_CODE
        // message in onReceiveMsg; nothing is read back from this launch.
        bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.selectCity);
        startActivityWithBundle(WebLinkActivity.class, bundle);
    }

    private void onClearClicked(View v) {
        // Clearing the text fires afterTextChanged, which switches the layouts back and sets
        // searching to false.
        searchEdit.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void bindMapListeners() {
        aMap.setOnCameraChangeListener(new CameraChangeListener(this));
    }

    public final void onPoiItemChosen(BaseQuickAdapter adapter, View view, int position) {
        // position indexes poiList, which holds the results of the most recently completed search.
        AreaChooseBean poiItem = poiList.get(position);
        Intent intent = new Intent();
        intent.putExtra("data",poiItem);
        // The entry travels as the "data" extra of an Intent wrapped in an EventMessage. Receivers
        // must therefore subscribe for FOR_RESULT_CHOOSE_AREA instead of expecting an activity
        // result.
        EventMessage msg = new EventMessage(EventMessageCode.FOR_RESULT_CHOOSE_AREA, "选择地点", intent);
        EventBus.getDefault().post(msg);
        closeActivity();
    }

    public final void searchPoi() {
        // The keyword comes from address, with no category filter, and the search is limited to
        // cityCode. Only the first page of up to 20 results is requested, and "all" asks for
        // extended details.
        PoiSearch.Query query = new PoiSearch.Query(address, "", cityCode);
        query.setExtensions("all");
        query.setPageSize(20);
        query.setPageNum(0);
        // Each call makes a new PoiSearch and nothing cancels earlier requests, so when requests
        // overlap, whichever reply reaches onPoiSearched last decides poiList.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public final void addSearchWatcher() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = searchEdit.getText().toString();
                // Blank text shows searchLayout and hides defaultLayout without searching. Any
                // other text does the reverse, becomes the keyword and starts a new search on
                // every edit.
                if (TextHelper.isBlank(key)) {
                    defaultLayout.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                    searching = false;
                } else {
                    defaultLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    address = key;
                    searching = true;
                    searchPoi();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        Intent data = null;
        String cityName = null;
        switch (msg.getCode()) {
            case FOR_RESULT_CHOOSE_CITY_NAME_CODE:
                data = msg.getData();
                if (data != null) {
                    // the result is "<city name>-<city code>"
                    cityName = data.getStringExtra("data");
                    cityName = TextHelper.trimOrEmpty(cityName);
                    // The value is trimmed first so outer whitespace stays off the name and code,
                    // and a limit of -1 keeps empty pieces. For "Name-Code" the array is ["Name",
                    // "Code"], giving cityName Name and cityCode Code.
                    String[] dataArray = cityName.split("-", -1);
                    cityName = dataArray[0];
                    cityCode = dataArray[1];
                    cityText.setText(TextHelper.trimOrEmpty(cityName));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        poiList.clear();
        // A null result counts as an empty list, so the shown list ends up empty instead of
        // keeping stale entries.
        List<PoiItem> pois = poiResult != null ? poiResult.getPois() : new ArrayList<>();
        for (PoiItem poi : pois) {
            AreaChooseBean item = new AreaChooseBean();
            item.setAddress(TextHelper.trimOrEmpty(poi.getSnippet()));
            item.setLat(poi.getLatLonPoint().getLatitude());
            item.setLng(poi.getLatLonPoint().getLongitude());
            item.setName(TextHelper.trimOrEmpty(poi.getTitle()));
            item.setAdCode(poi.getAdCode());
            item.setSelected(false);
            poiList.add(item);
        }
        // A new adapter is built for every reply and given to the list that searching selects. The
        // other list's existing adapter is only notified, because the poiList under it has
        // changed.
        AreaChooseAdapter adapter = new AreaChooseAdapter(R.layout.module_item_area_choose, poiList);
        if (searching) {
            searchResultList.setAdapter(adapter);
            if (resultList.getAdapter() != null) {
                resultList.getAdapter().notifyDataSetChanged();
            }
        } else {
            resultList.setAdapter(adapter);
            if (searchResultList.getAdapter() != null) {
                searchResultList.getAdapter().notifyDataSetChanged();
            }
        }
        // The click listener is attached to each new adapter and routes taps to onPoiItemChosen.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onPoiItemChosen(quickAdapter, view, position));
    }

    /**
     * Inner class, so its callbacks write the activity's currentLat, currentLng, cityCode and
     * address directly. The activity field is used only for runOnUiThread.
     */
    public class CameraChangeListener implements AMap.OnCameraChangeListener {

        private final AreaChooseActivity activity;


        public CameraChangeListener(AreaChooseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            LatLng target = cameraPosition.target;
            // The settled centre replaces the stored coordinates before searchAddress reads them.
            currentLat = target.latitude;
            currentLng = target.longitude;
            activity.runOnUiThread(() -> searchAddress());
        }

        public final void searchAddress() {

            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(new RegeocodeListener());
            LatLonPoint latLonPoint = new LatLonPoint(currentLat, currentLng);
            // Searches within a 200-metre radius of the centre, with the point given in AMap's own
            // coordinate type. The answer arrives in RegeocodeListener.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
            geocodeSearch.getFromLocationAsyn(query);

        }

        public class RegeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // An error code or a missing address leaves cityCode and address untouched and
                // skips the POI search.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // searching is not changed here, so these results land in whichever list matches
                // the current state of the search box.
                searchPoi();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        }


    }

}
