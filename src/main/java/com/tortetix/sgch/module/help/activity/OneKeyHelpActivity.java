/*
 * Shows a roadside-rescue screen on a map: once a location arrives (or the fixed default
 * coordinates, used on error, a null fix or 0,0), it asks the pointInfo endpoint about the road at
 * that point and fills the road name, pile number, road icon and a list of callable contacts.
 * Latitude and longitude are shared by the location callback, the camera listener and the request,
 * and contacts is the same list the adapter draws. requesting lets the location callback start
 * just one query; canRequest, set when a query succeeds or reports an error, lets each finished
 * camera move query again at the map centre.
 */
package com.tortetix.sgch.module.help.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.base.bean.ModelBeanMap;
import com.tortetix.sgch.module.help.adapter.OneKeyHelpAdapter;
import com.tortetix.sgch.module.help.bean.OneKeyHelpListBean;

import app.dialog.MessageDialog3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;

import app.util2.CommonUtils;
import app.util2.DensityUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;

/**
 * des :一键救援
 *
 */
public class OneKeyHelpActivity extends BaseActivity {
    public TextView tvEmptyTip;
    public LinearLayout layoutContent;
    public TextView tvTitle;
    public TextView tvRoadInfo;
    public ImageView ivRoadIcon;
    public TextView tvPileNumber;
    public RecyclerView rvHelp;
    public LinearLayout layoutBottom;
    public TextView tvDescription;
    public TextView tvWarning;
    public ImageView ivCost;
    /**
     * The same text feeds the scrolling description line and the warning dialog.
     */
    public final String tipText = "行驶高速公路时车辆如果发生故障，请将车辆停靠在应急车道上，开启危险报警闪光灯，并在故障车来车方向150米以外设置明显的警示标志，车上人员迅速转移到路外安全地点，立即拨打求援或报警电话。";
    //默认定位latitude
    public final double defaultLatitude = 36.652069;
    //默认定位longitude
    public final double defaultLongitude = 117.120128;
    //相关公司
    public List<OneKeyHelpListBean.DataBean.BelCompInfoBean> contacts = new ArrayList<>();
    /**
     * Built over the contacts list itself, so any change to contacts shows only after
     * notifyDataSetChanged.
     */
    public OneKeyHelpAdapter adapter;
    //定位经纬度
    public double latitude;
    /**
     * Sent as lngX/latY; overwritten by the location callback and by every finished camera move.
     */
    public double longitude;
    /**
     * Each dialog field is non-null only while its dialog is showing, which stops a second tap
     * from stacking another copy.
     */
    public MessageDialog3 pileMeaningDialog = null;
    public MessageDialog3 warningDialog = null;

    @Override
    public BaseModelBean[] getModelBeans() {
        // The callback is registered before the modules are returned, so the first location result
        // already has a handler.
        setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationError() {
                latitude = defaultLatitude;
                longitude = defaultLongitude;
                // Moving the camera also triggers onCameraChangeFinish, which copies the camera
                // target back into latitude and longitude.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14f), 500, null);
                if (!requesting) {
                    requestOneKeyHelp();
                }
            }

            @Override
            public void onLocationReceived(AMapLocation location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                } else {
                    latitude = defaultLatitude;
                    longitude = defaultLongitude;
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14f), 500, null);
                }

                // A fix of exactly 0,0 is treated as no fix and replaced by the default point.
                if (latitude == 0 && longitude == 0) {
                    latitude = defaultLatitude;
                    longitude = defaultLongitude;
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14f), 500, null);
                }

                // requestOneKeyHelp sets requesting and this class never clears it, so only the
                // first location result starts a query here.
                if (!requesting) {
                    requestOneKeyHelp();
                }
            }
        });
        return new BaseModelBean[]{new ModelBeanMap(ModelEnum.MAP), new ModelBeanLocation(ModelEnum.LOCATION, 10)};
    }

    //是否已发起过相关公司查询
    public boolean requesting = false;
    //查询返回后，地图移动时可重新查询
    public boolean canRequest = false;

    private void requestOneKeyHelp() {
        requesting = true;
        Map<String, Object> map = new HashMap<>();
        map.put("lngX", longitude);
        map.put("latY", latitude);

        // The callback's methods run in place of the base ResultCallback handling, each calling
        // super first.
        HttpManager.getInstance().getWithHeaders(ApiUrls.pointInfo, null, map, "v1", new ResultCallback() {
            @Override
            public void onLoading() {
                super.onLoading();

            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // An error still re-enables camera-driven queries; a network failure (onErrorNet)
                // does not.
                canRequest = true;
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Repeats the request with the same coordinates, with no limit on how many times.
                requestOneKeyHelp();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                //清空相关公司数据
                contacts.clear();

                OneKeyHelpListBean baseModelBean = JsonParser.getInstance().parseJson(response, OneKeyHelpListBean.class, BeanCode.ONE_KEY_HELP_DATA);
                if (ResultChecker.isSuccess(baseModelBean)) {
                    // A null or empty company list counts as not being on a covered road: the
                    // unlocated text plus both default hotlines.
                    if (baseModelBean.getData().getBelCompInfo() == null || baseModelBean.getData().getBelCompInfo().isEmpty()) {
                        //数据为空
                        showUnlocated();
                        addDefaultContacts(true);
                    } else {
                        tvEmptyTip.setVisibility(View.GONE);
                        layoutContent.setVisibility(View.VISIBLE);
                        //添加相关公司
                        contacts.addAll(baseModelBean.getData().getBelCompInfo());

                        if (baseModelBean.getData() != null) {
                            String roadCode = TextHelper.trimOrEmpty(baseModelBean.getData().getRoadCode());
                            String roadName = TextHelper.trimOrEmpty(baseModelBean.getData().getRoadName());
                            //里程转为桩号格式
                            String mileage = TextHelper.trimOrEmpty(baseModelBean.getData().getMileage()).replace(".", "+");

                            //路况信息：roadCode+roadName
                            if (TextHelper.isBlank(roadCode) || TextHelper.isBlank(roadName)) {
                                tvRoadInfo.setText("暂无信息");
                            } else {
                                tvRoadInfo.setText(String.format("%s%s", roadCode, roadName));
                            }

                            //米数补足三位
                            if (mileage.contains("+")) {
                                try {
                                    String[] mileageArr = mileage.split("\\+", -1);
                                    if (mileageArr.length == 2) {
                                        String mileageLast = mileageArr[1];
                                        if (mileageLast.length() == 1) {
                                            mileageLast = mileageLast + "00";
                                        } else if (mileageLast.length() == 2) {
                                            mileageLast = mileageLast + "0";
                                        }
                                        mileage = mileageArr[0] + "+" + mileageLast;
                                    }
                                } catch (Exception e) {
                                }
                            }

                            if (TextHelper.isBlank(mileage)) {
                                //桩号为空时，显示暂无桩号
                                tvPileNumber.setText("暂无桩号");
                            } else {
                                // For example mileage "285+300" is shown as "桩号：K285+300".
                                tvPileNumber.setText(String.format("桩号：K%s", mileage));
                            }

                            int iconId = 0;
                            if (!TextHelper.isBlank(roadCode)) {
                                // The icon is looked up as a drawable named after the lower-cased
                                // road code; a result of 0 is treated as no icon.
                                iconId = ResourceUtils.getDrawableId(context, roadCode.toLowerCase());
                            }

                            if (TextHelper.isBlank(roadCode) || (iconId == 0)) {
                                //未获取到路况icon
                                ivRoadIcon.setVisibility(View.GONE);
                            } else {
                                ivRoadIcon.setVisibility(View.VISIBLE);
                                //设置路况icon
                                ivRoadIcon.setImageResource(ResourceUtils.getDrawableId(context, roadCode.toLowerCase()));
                            }

                        } else {
                            tvRoadInfo.setText("暂无桩号");
                            tvPileNumber.setText("");
                            ivRoadIcon.setVisibility(View.GONE);
                        }

                        // With returned companies, only the traffic-police hotline is appended
                        // after them.
                        addDefaultContacts(false);
                    }

                } else {
                    showUnlocated();
                    addDefaultContacts(true);
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvHelp.getLayoutParams();
                // Height is 65 per contact up to three contacts (for example 2 → 130) and is
                // capped at 228 beyond that. Both values go through DensityUtils.dp2px.
                if (contacts.size() > 3) {
                    layoutParams.height = DensityUtils.dp2px(context, 228f);
                } else {
                    layoutParams.height = DensityUtils.dp2px(context, contacts.size() * 65);
                }
                rvHelp.setLayoutParams(layoutParams);
                // Needed because contacts was changed in place while the adapter holds the same
                // list.
                adapter.notifyDataSetChanged();
                // From now on each finished camera move starts a new query.
                canRequest = true;
                layoutBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Appends to contacts without clearing, relying on onSuccess having cleared the list; true
     * adds the second hotline after the first.
     */
    public final void addDefaultContacts(boolean addSecond) {
        //默认相关公司
        OneKeyHelpListBean.DataBean.BelCompInfoBean contact = new OneKeyHelpListBean.DataBean.BelCompInfoBean();
        contact.setBelongCompany("山东高速交警报警电话");
        contact.setPhone("12122");
        contact.setType("12122");
        contacts.add(contact);

        if (addSecond) {
            OneKeyHelpListBean.DataBean.BelCompInfoBean contact2 = new OneKeyHelpListBean.DataBean.BelCompInfoBean();
            contact2.setBelongCompany("示例公司出行服务热线");
            contact2.setPhone("96000");
            contact2.setType("96000");
            contacts.add(contact2);
        }
    }

    @Override
    public void initViews() {
        tvEmptyTip = findViewById(R.id.tv_empty_tip);
        layoutContent = findViewById(R.id.layout_content);
        tvTitle = findViewById(R.id.tv_title);
        tvRoadInfo = findViewById(R.id.tv_value);
        ivRoadIcon = findViewById(R.id.iv_road_icon);
        tvPileNumber = findViewById(R.id.tv_pile_number);
        rvHelp = findViewById(R.id.rv_help);
        layoutBottom = findViewById(R.id.layout_bottom);
        tvDescription = findViewById(R.id.tv_description);
        tvWarning = findViewById(R.id.tv_warning);
        ivCost = findViewById(R.id.iv_cost);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_location).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_pile_meaning).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_warning).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_cost).setOnClickListener(this::onViewClicked);
        tvTitle.setText("一键救援");

        // The adapter must exist before any response arrives, since onSuccess calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        initCameraListener();
        tvDescription.setText(tipText);
        tvDescription.setSelected(true);// 开始跑马灯效果

        ivCost.setVisibility(View.VISIBLE);
        ivCost.setImageResource(R.drawable.ic_cost);
    }

    public final void initRecyclerView() {
        rvHelp.setLayoutManager(new LinearLayoutManager(context));
        //关闭自动嵌套滚动
        rvHelp.setNestedScrollingEnabled(false);
        // The adapter gets the contacts list itself, not a copy, so later edits to contacts reach
        // it.
        adapter = new OneKeyHelpAdapter(R.layout.item_one_key_help, contacts);

        rvHelp.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.layout_call);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.layout_call) {
                    OneKeyHelpListBean.DataBean.BelCompInfoBean bean = OneKeyHelpActivity.this.contacts.get(position);
                    String phone = TextHelper.trimOrEmpty(bean.getPhone());
                    // Dials the contact's trimmed phone, or an empty string when the phone is
                    // null.
                    CommonUtils.callPhone(context, phone);
                }
            }
        });
    }

    /**
     * 显示未定位文案
     */
    public final void showUnlocated() {
        tvEmptyTip.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.GONE);
        tvRoadInfo.setText("当前未定位在山东省高速公路上");
        tvPileNumber.setText("");
        ivRoadIcon.setVisibility(View.GONE);
    }

    public final void initCameraListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The camera target, not the device location, becomes the point for the next
                // query, so panning the map looks up a different road.
                LatLng target = cameraPosition.target;
                latitude = target.latitude;
                longitude = target.longitude;

                if (canRequest) {
                    requestOneKeyHelp();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        checkPopupDialog();
        // Posts a BURYING_POINT event on the default EventBus as the screen is destroyed.
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.iv_cost:
                openActivity(OneKeyCostActivity.class);
                break;
            case R.id.iv_location:
                // Does nothing when the map has no current location.
                if (aMap.getMyLocation() != null) {
                    aMap.animateCamera(CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()), 17f),
                            500L, null);
                }
                break;
            case R.id.tv_pile_meaning:
                if (pileMeaningDialog == null) {
                    MessageDialog3 builder = new MessageDialog3(context);
                    builder.setTitleText("桩号意义");
                    builder.setSubtitle("");
                    builder.setMessage("如K285+300的意义为：道路的285公里处加300米的位置\n");
                    builder.setNote("");
                    builder.setPositiveButton("确定", -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing the field after dismissing lets the next tap build a fresh
                            // dialog.
                            pileMeaningDialog.dismiss();
                            pileMeaningDialog = null;
                        }
                    });
                    pileMeaningDialog = builder.build(R.style.MessageDialog3Theme);
                    pileMeaningDialog.show();
                }

                break;
            case R.id.tv_warning:
                if (warningDialog == null) {
                    MessageDialog3 builder = new MessageDialog3(context);
                    builder.setTitleText("提示");
                    builder.setSubtitle("");
                    builder.setMessage(tipText);
                    builder.setNote("");
                    builder.setPositiveButton("确定", -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            warningDialog.dismiss();
                            // Same pattern as the pile dialog: the null field lets the warning be
                            // shown again.
                            warningDialog = null;
                        }
                    });
                    warningDialog = builder.build(R.style.MessageDialog3Theme);
                    warningDialog.show();
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_one_key_help;
    }
}
