/*
 * Lists recommended scenic spots near the user page by page, and opens a tapped spot's link in a
 * web page titled 景区推荐. getModelBeans registers a location callback that stores the coordinates,
 * passes them to the adapter and requests data. requestNearbyScenery sends the coordinates and
 * pageIndex to the nearTour endpoint and hands the parsed page to PageStateHelper together with
 * sceneryList, the list the adapter shows. pageIndex is shared by the refresh listener, the
 * request and its error handlers, which step it back when a later page fails.
 */
package com.tortetix.sgch.module.nearby.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.base.bean.ModelBeanSmartRefresh;
import com.tortetix.sgch.module.nearby.adapter.NearbySceneryAdapter;
import com.tortetix.sgch.module.nearby.bean.NearbySceneryBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import app.net.ApiUrls;
import app.net.ResultCallback;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultChecker;

import pagefactory.PageHelperFactory;

import paging.PageStateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import page.PageHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * <p> 附近景区 </p>
 */

public class NearbySceneryActivity extends BaseActivity {

    public TextView titleView;
    public RecyclerView recyclerView;
    public NearbySceneryAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public ClassicsFooter footer;
    // data
    public double latitude, longitude;
    /**
     * Page number sent as "index". It starts at 1, is reset to 1 on refresh, is raised on
     * load-more and is lowered again when a later page fails, so a retry asks for the same page.
     */
    public int pageIndex = 1;
    public RequestManager glideRequests;
    /**
     * The adapter's data list and the list given to showPage on each success; item clicks read the
     * URL from it by position.
     */
    public List<NearbySceneryBean.DataBean> sceneryList = new ArrayList<>();
    public PageHelper pageHelper;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nearby_scenery;
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.tv_title_public);
        recyclerView = findViewById(R.id.recycler_view_public);
        refreshLayout = findViewById(R.id.refresh_layout_public);
        findViewById(R.id.iv_back_public).setOnClickListener(this::onViewClicked);
        // set title
        titleView.setText("景区推荐");
        // init glide
        glideRequests = Glide.with(this);
        // refresh page
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives whatever coordinates the fields hold at this moment; the location
        // callback and onRefresh later push current ones through setUserLocation.
        adapter = new NearbySceneryAdapter(R.layout.item_nearby_scenic, sceneryList, glideRequests, latitude, longitude);
        recyclerView.setAdapter(adapter);
        // item click
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // navigation
                Map<String, String> params = new HashMap<>();
                params.put(WebLinkActivity.EXTRA_TITLE, "景区推荐");
                params.put(WebLinkActivity.EXTRA_URL, sceneryList.get(position).getUrl());
                openActivityWithParams(WebLinkActivity.class, params);
            }
        });
        // refresh listener
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Refresh restarts from page 1 and passes the stored coordinates to the adapter
                // before requesting.
                pageIndex = 1;
                adapter.setUserLocation(latitude, longitude);
                requestNearbyScenery();
            }

            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // Load-more asks for the next page; if that request fails, the error handlers undo
                // this increment.
                pageIndex++;
                requestNearbyScenery();
            }
        });
        // assemble help widget
        if (pageIndex == 1) {
            pageHelper = PageHelperFactory.bind(recyclerView, adapter, R.layout.layout_no_data, 10);
        }
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // register location callback
        setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationReceived(AMapLocation mapLocation) {
                // Each fix received here triggers a request with the current pageIndex.
                latitude = mapLocation.getLatitude();
                longitude = mapLocation.getLongitude();
                // update adapter location
                adapter.setUserLocation(latitude, longitude);
                // read first page data
                requestNearbyScenery();
            }

            @Override
            public void onLocationError() {
                // On failure the coordinates fall back to 0.0 and no request is made.
                latitude = 0.0; longitude = 0.0;
            }
        });
        // footer
        footer = findViewById(R.id.classics_footer_public);
        // return model beans
        return new BaseModelBean[]{
                new ModelBeanSmartRefresh(ModelEnum.SMART_REFRESH, footer),
                new ModelBeanLocation(ModelEnum.LOCATION, 14),
        };
    }

    /* ====================================================================================== */

    /**
     * <p> 附近景区 </p>
     */
    private void requestNearbyScenery() {
        // The query carries both coordinates and the page number under "index".
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("index", pageIndex);
        HttpManager.getInstance().getWithHeaders(ApiUrls.nearTour, null, params, "v1", new ResultCallback() {
            @Override
            public void onErrorNet() {
                super.onErrorNet();
                // Only a failed later page is rolled back, both here and in onError: pageIndex
                // returns to the last loaded page and load-more ends as failed. A failed first
                // page leaves the list untouched.
                if (pageIndex > 1) {
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);
                if (pageIndex > 1) {
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String jsonData) {
                super.onSuccess(jsonData);
                NearbySceneryBean bean = (NearbySceneryBean) JsonParser.getInstance().parseJson(jsonData, NearbySceneryBean.class, BeanCode.NEARBY_SCENERY);
                // A result that passes ResultChecker is shown as page pageIndex with page size 10;
                // otherwise the empty state is shown, with the flag true only for the first page.
                if (ResultChecker.isSuccess(bean)) {
                    List<NearbySceneryBean.DataBean> list = bean.getData();
                    PageStateHelper.getInstance().showPage(pageIndex, 10, sceneryList, list, adapter, refreshLayout, pageHelper);
                } else {
                    PageStateHelper.getInstance().showEmpty(pageIndex == 1, refreshLayout, pageHelper);
                }
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // A token error retries the same request at once with unchanged parameters.
                requestNearbyScenery();
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_public) {
            closeActivity();
        }
    }

    /* ======================================================================================= */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // checkPopupDialog runs after the base teardown, and a BURYING_POINT event is then posted
        // on the bus.
        checkPopupDialog();
        // 发送埋点
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
    }
}
