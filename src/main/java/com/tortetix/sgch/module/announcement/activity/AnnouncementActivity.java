/*
 * Shows a list of notices fetched for the device's position. The base class runs the LOCATION
 * module declared in getModelBeans. Its result, or a zero position on failure, is stored and
 * triggers loadNotices, whose response is appended to the list the adapter renders. Tapping a row
 * opens either the road condition screen or a web page. The page closes on the back button or on a
 * FOR_RESULT_NOTICE EventBus message.
 */
package com.tortetix.sgch.module.announcement.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.module.announcement.adapter.AnnouncementAdapter;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.main.bean.MainNoticeBean;
import com.tortetix.sgch.module.road.activity.RoadConditionClassifyActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;

import app.util2.TextHelper;

import navigation.ActivityNavigator;

public class AnnouncementActivity extends BaseActivity {
    RecyclerView rvList;
    AnnouncementAdapter mAdapter;
    TextView tvTitle;

    /**
     * The adapter renders this list, so new rows appear by adding to it and then calling
     * notifyDataSetChanged.
     */
    private List<MainNoticeBean.DataDTO> allNoticeBeans = new ArrayList<>();

    private double latitude;//当前定位的纬度
    private double longitude;//当前定位的经度

    /**
     * Sends the stored coordinates as parameters and passes "v1" to getWithHeaders. It runs only
     * after a location result or error has set latitude and longitude.
     */
    private void loadNotices() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("referer", "http://203.0.113.10");
        paramMap.put("longitude", longitude);
        paramMap.put("latitude", latitude);
        HttpManager.getInstance().getWithHeaders(ApiUrls.announcement, null, paramMap, "v1", new ResultCallback() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                MainNoticeBean noticeBean = (MainNoticeBean) JsonParser.getInstance().parseJson(data, MainNoticeBean.class, BeanCode.MAIN_NOTICE);
                if (ResultChecker.isSuccess(noticeBean)) {
                    // Appends rather than replaces, so each successful call adds its rows after
                    // the ones already shown.
                    allNoticeBeans.addAll(noticeBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // On a token error the same request is issued again.
                loadNotices();
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_announcement;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // Set here because the base class calls getModelBeans before it starts location, so the
        // callback is in place when results arrive.
        setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationReceived(AMapLocation location) {
                //有结果,从此处往下走代码
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                loadNotices();
            }

            @Override
            public void onLocationError() {
                // With no position, 0/0 is sent so the list still loads.
                latitude = 0;
                longitude = 0;
                loadNotices();
            }
        });

        // One location module with zoom index 10. No map module is declared.
        return new BaseModelBean[]{
                new ModelBeanLocation(ModelEnum.LOCATION, 10),
        };
    }

    @Override
    public void initViews() {
        rvList = findViewById(R.id.rv_list);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        tvTitle.setText("通知公告");
        //注册EventBus
        EventBus.getDefault().register(this);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built over allNoticeBeans, which loadNotices fills later.
        mAdapter = new AnnouncementAdapter(R.layout.item_announcement, allNoticeBeans);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of type "traffic" open the road condition screen and ignore any link. Other
                // rows open only when their link is non-blank. Rows with neither do nothing on
                // tap.
                if ("traffic".equals(allNoticeBeans.get(position).getDataType())) {
                    Intent intent = new Intent(context, RoadConditionClassifyActivity.class);
                    // The caller's simple class name is passed as "from".
                    intent.putExtra("from", AnnouncementActivity.class.getSimpleName());
                    startActivity(intent);
                } else if (!TextHelper.isBlank(allNoticeBeans.get(position).getLink())) {//若有跳转链接
                    //携带参数打开网页页面
                    Map<String, Object> params = new HashMap<>();
                    // The link is trimmed before use. The web page gets the title "详情", a title
                    // bar and a refresh-type button.
                    params.put(WebLinkActivity.EXTRA_URL, TextHelper.trimOrEmpty(allNoticeBeans.get(position).getLink()));
                    params.put(WebLinkActivity.EXTRA_TITLE, "详情");        //这里传进来的标题相当于详情
                    params.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
                    params.put(WebLinkActivity.EXTRA_HAS_BTN_ICON, true);
                    params.put(WebLinkActivity.EXTRA_BTN_ICON_USE, WebLinkActivity.REFRESH_TYPE);
                    ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews. Once unregistered, no further EventMessage
        // reaches onReceiveMsg.
        EventBus.getDefault().unregister(AnnouncementActivity.this);
    }

    /**
     * EventBus接收消息的方法
     *
     * @param msg 消息实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        switch (msg.getCode()) {
            // A FOR_RESULT_NOTICE message closes this page. Every other code is ignored.
            case FOR_RESULT_NOTICE:
                closeActivity();
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View view) {
        // Only the back icon is wired to this handler, in initViews.
        if (view.getId() == R.id.iv_back) {
            closeActivity();
        }
    }
}
