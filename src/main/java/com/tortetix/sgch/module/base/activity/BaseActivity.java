/*
 * Base for pages that declare, through getModelBeans, which modules they need: map, location, web
 * view and pull-to-refresh. onCreate logs the entry, registers the page with the activity stack
 * and inflates the layout. Then initModules sets up each declared module before the subclass's
 * initViews runs. Location results go to the web page's JS interface when a web module exists, and
 * to the subclass's LocationCallback. Map lifecycle calls are forwarded only when a map module was
 * declared. File-chooser results from the web view return through activity result launchers and
 * are dispatched by mode number.
 */
package com.tortetix.sgch.module.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.location.LocationManager2;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.util.js.JSInterface;
import com.tortetix.sgch.core.util.js.ListenerCallBack;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.base.bean.ModelBeanSmartRefresh;
import com.tortetix.sgch.module.base.bean.ModelBeanWeb;
import com.tortetix.sgch.module.main.bean.MainDialogConfigBean;

import callback.LocationListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.map.location.LocationMapManager;

import app.util2.ActivityUtils;
import app.util2.AppConfig;
import app.util2.TextHelper;
import app.util2.WebViewUtils;

import navigation.ActivityNavigator;

/**
 * 按声明的模块（地图、定位、网页、刷新）组合页面功能的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Refers to this activity and is handed to helpers that need a Context.
     */
    public Context context = this;
    /**
     * Set in initModules. mapView is only assigned when this becomes true, which is why every
     * lifecycle forward checks it first.
     */
    private boolean mapEnabled = false;
    private boolean locationEnabled = false;
    /**
     * Read when each location result arrives, not when the location listener is built.
     */
    private boolean webEnabled = false;

    /**
     * Kept from onCreate so initMapView can hand it to MapView.onCreate while modules are set up.
     */
    private Bundle savedState;

    protected MapView mapView;
    protected AMap aMap;

    /**
     * Created only by bindJsInterface for a WEB module, and null otherwise.
     */
    protected JSInterface jsInterface;//与 js通信的接口

    /**
     * Static, so one pending file callback is shared by every instance of every subclass. The
     * result handlers only dispatch while it is non-null.
     */
    public static ValueCallback fileCallback;

    /**
     * Stays null unless the subclass calls setLocationCallback. The location listener then skips
     * it.
     */
    public LocationCallback locationCallback;

    private StringBuffer logBuffer;

    //功能一：基础
    // 子类必须实现
    protected abstract int getLayoutResId();

    //功能二：基础
    // 子类必须实现
    protected abstract void initViews();

    //功能三：声明本页面以哪些模块运行
    public abstract BaseModelBean[] getModelBeans();

    public static void setFileCallback(ValueCallback valueCallback) {
        fileCallback = valueCallback;
    }

    //功能四：构建页面进入日志
    private void logPageEntry() {
        // Each call builds a fresh buffer listing the class name and every intent extra as key =
        // value, or 无 when there are no extras.
        logBuffer = new StringBuffer();
        logBuffer.append(" \n");
        logBuffer.append(" \n----------进入页面----------------\n");
        logBuffer.append("| ").append("页面全类名：\n");
        logBuffer.append("| ").append(this.getClass().getName()).append("\n");
        Bundle bundle = getIntent().getExtras();
        logBuffer.append("| ").append("接收参数：\n");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                logBuffer.append("| ").append(key).append(" = ").append(value).append("\n");
            }
        } else {
            logBuffer.append("| ").append("无").append("\n");
        }
        logBuffer.append("----------进入页面----------------\n");
        logBuffer.append(" \n");
        logBuffer.toString();
    }

    //功能五：设置 Activity 的结果监听
    public ActivityResultLauncher createLauncherMode1() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    handleResultMode1(result);
                }
        );
    }

    //功能六：设置 Activity 的结果监听
    public ActivityResultLauncher createLauncherMode2() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    handleResultMode2(result);
                }
        );
    }

    //功能七：设置 Activity 的结果监听
    public ActivityResultLauncher createLauncherMode0() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    handleResultMode0(result);
                }
        );
    }

    //功能八：定位回调
    public interface LocationCallback {

        void onLocationReceived(AMapLocation location);

        void onLocationError();
    }

    protected void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    /**
     * Walks the declared modules in array order. A null or empty array leaves every module
     * disabled. Order matters: aMap is only set by a MAP entry, so a LOCATION entry listed before
     * it passes aMap before it is assigned.
     */
    private void initModules() {
        BaseModelBean[] modelBeans = getModelBeans();
        if (modelBeans != null && modelBeans.length > 0) {
            ActivityResultLauncher<Intent> activityLauncherMode0 = null;
            ActivityResultLauncher<Intent> activityLauncherMode1 = null;
            ActivityResultLauncher<Intent> activityLauncherMode2 = null;
            for (BaseModelBean modelBean : modelBeans) {
                switch (modelBean.getModelEnum()) {
                    case MAP:
                        mapEnabled = true;
                        initMapView();
                        break;
                    case LOCATION:
                        locationEnabled = true;
                        // The cast means only a ModelBeanLocation may carry the LOCATION enum.
                        int locationZoom = ((ModelBeanLocation) modelBean).getZoomIndex();
                        requestLocation(new LocationListener() {
                            @Override
                            public void locationError() {
                                if (null != locationCallback) {
                                    locationCallback.onLocationError();
                                }
                            }

                            @Override
                            public void locationInfo(AMapLocation location) {
                                // 网页的 js接口也要知道位置
                                if (webEnabled) {
                                    jsInterface.setLocation(location);
                                }

                                // 回调通知位置的变化
                                if (null != locationCallback) {
                                    locationCallback.onLocationReceived(location);
                                }
                            }
                        }, locationZoom);
                        break;
                    case WEB:
                        webEnabled = true;

                        // registerForActivityResult has to be called before the activity is
                        // started. That holds because initModules runs inside onCreate.
                        activityLauncherMode0 = createLauncherMode0();
                        activityLauncherMode2 = createLauncherMode2();
                        activityLauncherMode1 = createLauncherMode1();

                        ModelBeanWeb modelBeanWeb = (ModelBeanWeb) modelBean;
                        WebView webView = modelBeanWeb.getWebView();
                        ProgressBar progressBar = modelBeanWeb.getProgressBar();
                        WebViewUtils.setupWebView(context, webView, progressBar, true, new WebViewUtils.UrlLoadListener() {
                            @Override
                            public void onUrlIntercepted(String url) {
                                // Intercepted URLs are loaded back into the same web view.
                                webView.loadUrl(url);
                            }
                        }, uploadMsg -> setFileCallback(uploadMsg), activityLauncherMode0, activityLauncherMode1, new WebViewUtils.PageFinishedListener() {
                            @Override
                            public void onPageFinished2() {
                                // The listener is read when the page finishes, not when the web
                                // view is set up.
                                ModelBeanWeb modelBeanWeb = (ModelBeanWeb) modelBean;
                                if (modelBeanWeb.getOnCallBackListener() != null) {
                                    modelBeanWeb.getOnCallBackListener().onPageFinished();
                                }
                            }
                        });
                        // Exposes jsInterface to page scripts under the name "AndroidWebView". It
                        // is created after setupWebView.
                        bindJsInterface(webView, (ModelBeanWeb) modelBean);
                        break;
                    case SMART_REFRESH:
                        ((ModelBeanSmartRefresh) modelBean).getClassicsFooter().setFinishDuration(0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void bindJsInterface(WebView webView, ModelBeanWeb modelBeanWeb) {
        // The callback lets the page's scripts close this activity through closeActivity.
        jsInterface = new JSInterface(context, webView, new ListenerCallBack(modelBeanWeb, this::closeActivity));
        webView.addJavascriptInterface(jsInterface, "AndroidWebView");
    }

    /**
     * Acts only for a logged-in session whose elapsed seconds exceed the configured limit. With
     * expireTime 900, a current time of 1000 and modulePopupSecond 60, 100 > 60, so
     * SHOW_MAIN_AD_DIALOG is posted. An expireTime of 0 never triggers it.
     */
    public void checkPopupDialog() {
        if (AppConfig.SessionInfo.loggedIn) {
            long dialogTime = System.currentTimeMillis() / 1000;
            // The session token string itself is parsed as the dialog config to read
            // modulePopupSecond.
            MainDialogConfigBean.DataDTO dataDTO = new Gson().fromJson(AppConfig.SessionInfo.token, MainDialogConfigBean.DataDTO.class);
            if (AppConfig.SessionInfo.expireTime != 0 && (dialogTime - AppConfig.SessionInfo.expireTime > dataDTO.getModulePopupSecond())) {
                Intent intent = new Intent();
                intent.putExtra("data", AppConfig.SessionInfo.token);
                EventBus.getDefault().post(new EventMessage(EventMessageCode.SHOW_MAIN_AD_DIALOG, "传递的弹窗信息", intent));
                //弹窗信息已使用就从本地保存的列表中清除
                String dialogDataJson = UserInfoStore.getDialogConfigJson(context);
                if (!TextHelper.isBlank(dialogDataJson)) {
                    Type moduleDialogInfoType2 = new TypeToken<ArrayList<MainDialogConfigBean.DataDTO>>() {
                    }.getType();
                    ArrayList<MainDialogConfigBean.DataDTO> moduleInfoBeans = new Gson().fromJson(dialogDataJson, moduleDialogInfoType2);
                    // Removes only the first stored entry whose moduleCode equals the session
                    // userId. The break right after the removal ends the loop before the iterator
                    // sees the changed list.
                    for (MainDialogConfigBean.DataDTO dto : moduleInfoBeans) {
                        String moduleCode = dto.getModuleCode();
                        if (AppConfig.SessionInfo.userId.equals(moduleCode)) {
                            moduleInfoBeans.remove(dto);
                            //移除掉后跳出查找
                            break;
                        }
                    }
                    // The remaining list is written back, so a used entry is gone from storage.
                    String nData = new Gson().toJson(moduleInfoBeans);
                    UserInfoStore.setDialogConfigJson(context, nData);
                }
                //清空所有数据
                AppConfig.SessionInfo.expireTime = 0;
                // Resetting the session makes later calls stop at the loggedIn check.
                AppConfig.SessionInfo.loggedIn = false;
                AppConfig.SessionInfo.token = "";
                AppConfig.SessionInfo.userId = "";
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logPageEntry();
        // Must be stored before initModules, which reads it through initMapView.
        savedState = savedInstanceState;
        ActivityStackManager.getInstance().addActivity(this);
        // The layout is inflated before modules and views are set up, since both look up views
        // such as R.id.map by id.
        setContentView(getLayoutResId());
        // Modules start before initViews, so callbacks set in getModelBeans and module fields are
        // in place first.
        initModules();
        initViews();
    }

    /**
     * 跳转页面的封装方法，不带参数跳转
     *
     * @param clazz 需要跳转的类
     */
    public void openActivity(Class clazz) {
        ActivityNavigator.getInstance().startActivity(clazz, context);
    }

    /**
     * 跳转页面的封装方法，带参数
     *
     * @param clazz       需要跳转的类
     * @param paramaClass 参数集合
     */
    public void openActivityWithParams(Class clazz, Map paramaClass) {
        ActivityNavigator.getInstance().startActivityWithExtras(clazz, paramaClass, context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapEnabled) {
            // AMap's MapView needs its host's lifecycle calls forwarded. This and the following
            // overrides do so only when a map module exists.
            mapView.onDestroy();
        }
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapEnabled) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapEnabled) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapEnabled) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 统一的退出方法
     */
    public void closeActivity() {
        ActivityUtils.finishActivity(this);
        finish();
    }

    /**
     * 获得界面传来的参数
     *
     * @param name         参数名称
     * @param defaultValue 默认值
     * @return Object 返回参数object
     */
    public Object getIntentExtra(String name, Object defaultValue) {
        // Returns an empty string when there is no intent, or when defaultValue is not a String,
        // Integer, Boolean, Float, Long or Double. Callers cast by the default's type.
        if (getIntent() == null) return "";
        if (defaultValue instanceof String) {
            // A missing string extra yields defaultValue. The typed getters below return their
            // default themselves when the key is absent.
            String value = getIntent().getStringExtra(name);
            return value != null ? value : defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return getIntent().getIntExtra(name, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return getIntent().getBooleanExtra(name, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return getIntent().getFloatExtra(name, (Float) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return getIntent().getLongExtra(name, (Long) defaultValue);
        }
        if (defaultValue instanceof Double) {
            return getIntent().getDoubleExtra(name, (Double) defaultValue);
        }
        return "";
    }

    public JSInterface getJsInterface() {
        return jsInterface;
    }

    protected void requestLocation(LocationListener locationListener, int zoomIndex) {
        // Passes aMap, which holds a value only after initMapView has run.
        LocationManager2.getInstance().startLocation(context, locationListener, aMap, zoomIndex);
    }

    public void initMapView() {
        // Requires the layout to contain a MapView with id map.
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedState);
        aMap = LocationMapManager.getInstance().initMap(context, mapView);
    }

    //功能九：分发 onActivityResult()方法的结果
    private void handleResultMode1(ActivityResult result) {
        // On RESULT_OK the data is handed to WebViewUtils with mode 1, but only while a web module
        // and a pending file callback exist. Any other result code cancels the pending callback,
        // even without a web module.
        int resultCode = result.getResultCode();
        Intent intent = result.getData();
        if (resultCode == RESULT_OK) {
            // 处理返回的结果
            if (webEnabled && fileCallback != null) {
                WebViewUtils.onActivityResultUris(context, 1, resultCode, intent);
            }
        } else {
            // 如果选择没有正确返回，那么取消这个回调
            WebViewUtils.cancelFilePathCallback();
        }
    }

    private void handleResultMode2(ActivityResult result) {
        // Same as mode 1, but the data is handed over with mode 2.
        int resultCode = result.getResultCode();
        Intent intent = result.getData();
        if (resultCode == RESULT_OK) {
            // 处理返回的结果
            if (webEnabled && fileCallback != null) {
                WebViewUtils.onActivityResultUris(context, 2, resultCode, intent);
            }
        } else {
            // 如果选择没有正确返回，那么取消这个回调
            WebViewUtils.cancelFilePathCallback();
        }
    }

    private void handleResultMode0(ActivityResult result) {
        // Same as mode 1, with mode 0.
        int resultCode = result.getResultCode();
        Intent intent = result.getData();
        if (resultCode == RESULT_OK) {
            // 处理返回的结果
            if (webEnabled && fileCallback != null) {
                WebViewUtils.onActivityResultUris(context, 0, resultCode, intent);
            }
        } else {
            // 如果选择没有正确返回，那么取消这个回调
            WebViewUtils.cancelFilePathCallback();
        }
    }
}
