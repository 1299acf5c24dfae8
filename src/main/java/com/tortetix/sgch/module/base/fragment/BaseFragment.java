/*
 * Base fragment that inflates a subclass layout and then turns the models from getModelBeans into
 * features: a map view, location updates, a SmartRefresh footer setting, and a WebView with a
 * JavaScript bridge. onAttach registers three activity-result launchers, onCreateView inflates the
 * layout, and onViewCreated runs setupModels before initViews, so subclasses find maps and web
 * views already set up. Location results update latitude, longitude and city, and reach the page
 * through jsInterface once a web model exists. File-chooser results come back through the
 * launchers and reach WebViewUtils only when a web model exists and the static callback is set.
 * Map lifecycle calls are forwarded only when hasMap is true.
 */
package com.tortetix.sgch.module.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.location.LocationManager2;
import app.map.location.LocationMapManager;
import app.util2.WebViewUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.util.js.JSInterface;
import com.tortetix.sgch.core.util.js.ListenerCallBack;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.base.bean.ModelBeanSmartRefresh;
import com.tortetix.sgch.module.base.bean.ModelBeanWeb;

import callback.LocationListener;

/**
 * 基类fragment
 */
public abstract class BaseFragment extends Fragment {
    public ActivityResultLauncher<Intent> launcherFirst;
    public ActivityResultLauncher<Intent> launcherSecond;
    public ActivityResultLauncher<Intent> launcherThird;
    /**
     * Static, so one value is shared by every BaseFragment instance; setupWebView receives
     * setCallback as a method reference to fill it, and the result handlers check it for null.
     */
    public static ValueCallback callback;
    public Context context;
    public View rootView;
    public Bundle savedState;
    public JSInterface jsInterface;
    public MapView mapView;
    public AMap aMap;
    /**
     * Filled by the location listener; latitude and longitude stay 0 and city stays null until a
     * fix arrives.
     */
    public double latitude,longitude;
    public String city;
    /**
     * Set by setupModels; they gate the map lifecycle forwarding, the result handlers and pushing
     * location to the page.
     */
    public boolean hasMap = false, hasWeb = false;

    public static void setCallback(ValueCallback callback) {
        BaseFragment.callback = callback;
    }

    /**
     * 设置模型列表， 子类建议使用
     *
     * @return 返回要启用的模型数组
     */
    public abstract BaseModelBean[] getModelBeans();


    /**
     * Models run in array order, and that order matters: hasLocation passes aMap as it is at that
     * moment, which is null unless a MAP model came earlier or aMap was set some other way. The
     * location listener forwards to the page only if hasWeb is already true when a fix arrives. A
     * null array enables nothing.
     */
    private void setupModels() {
        BaseModelBean[] models = getModelBeans();
        if (models != null) {
            for (BaseModelBean model : models) {
                switch (model.getModelEnum()) {
                    case MAP: {
                        hasMap = true;
                        initMap();
                        break;
                    }
                    case LOCATION: {
                        hasLocation(new LocationListener() {

                            @Override
                            public void locationInfo(AMapLocation aMapLocation) {
                                latitude = aMapLocation.getLatitude();
                                longitude = aMapLocation.getLongitude();
                                city = aMapLocation.getCity();
                                // jsInterface is created only when a WEB model is processed, which
                                // is also when hasWeb becomes true.
                                if (hasWeb) {
                                    jsInterface.setLocation(aMapLocation);
                                }
                            }

                            @Override
                            public void locationError() {

                            }
                        }, ((ModelBeanLocation) model).getZoomIndex());
                        break;
                    }
                    case SMART_REFRESH: {
                        ((ModelBeanSmartRefresh) model).getClassicsFooter().setFinishDuration(0);
                        break;
                    }
                    case WEB: {
                        hasWeb = true;
                        WebView webView = ((ModelBeanWeb) model).getWebView();
                        ProgressBar progressBar = ((ModelBeanWeb) model).getProgressBar();
                        // launcherFirst and launcherThird go to WebViewUtils, and their results
                        // come back through handleResultFirst and handleResultThird. setCallback
                        // lets WebViewUtils store its ValueCallback in the static field.
                        // Intercepted URLs are loaded back into the same WebView.
                        WebViewUtils.setupWebView(context, webView, progressBar, true, new WebViewUtils.UrlLoadListener() {
                            @Override
                            public void onUrlIntercepted(String url) {
                                webView.loadUrl(url);

                            }
                        }, BaseFragment::setCallback, launcherFirst, launcherThird, new WebViewUtils.PageFinishedListener() {
                            @Override
                            public void onPageFinished2() {
                                if (((ModelBeanWeb) model).getOnCallBackListener() != null) {
                                    ((ModelBeanWeb) model).getOnCallBackListener().onPageFinished();
                                }
                            }
                        });
                        // Bound after setup; a later WEB model replaces this jsInterface.
                        addJsInterface(webView, (ModelBeanWeb) model);
                        break;

                    }
                }
            }
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Registered in onAttach because registerForActivityResult must be called before the
        // fragment is created; each launcher routes to its own handler.
        launcherFirst = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleResultFirst(result));

        launcherSecond = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleResultSecond(result));
        launcherThird = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleResultThird(result));
    }

    /**
     * Each handler passes a different number to onActivityResultUris: first 0, second 2, third 1.
     * Any result other than RESULT_OK cancels the pending file-path callback, even when no web
     * model exists.
     */
    public final void handleResultFirst(ActivityResult result) {
        int resultCode = result.getResultCode();  // 获取结果码
        Intent data = result.getData();          // 获取Intent数据
        if (resultCode == Activity.RESULT_OK) {
            // 只有在WebView启用时才处理结果
            if (hasWeb && callback != null) {
                WebViewUtils.onActivityResultUris(context, 0, resultCode, data);
            }
        } else {
            WebViewUtils.cancelFilePathCallback();
        }
    }

    public final void handleResultSecond(ActivityResult result) {
        int resultCode = result.getResultCode();  // 获取结果码
        Intent data = result.getData();          // 获取Intent数据
        if (resultCode == Activity.RESULT_OK) {
            // 只有在WebView启用时才处理结果
            if (hasWeb && callback != null) {
                WebViewUtils.onActivityResultUris(context, 2, resultCode, data);
            }
        } else {
            WebViewUtils.cancelFilePathCallback();
        }
    }

    public final void handleResultThird(ActivityResult result) {
        int resultCode = result.getResultCode();  // 获取结果码
        Intent data = result.getData();          // 获取Intent数据
        if (resultCode == Activity.RESULT_OK) {
            // 只有在WebView启用时才处理结果
            if (hasWeb && callback != null) {
                WebViewUtils.onActivityResultUris(context, 1, resultCode, data);
            }
        } else {
            WebViewUtils.cancelFilePathCallback();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; initMap
        // later searches rootView for the map.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before setupModels runs so that initMap can pass it to mapView.onCreate.
        savedState = savedInstanceState;
        setupModels();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView is assigned only by initMap, so each forwarding call is guarded by hasMap.
        if (hasMap) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (hasMap) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasMap) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasMap) {
            mapView.onPause();
        }
    }

    public abstract int getLayoutId();

    /**
     * 初始化 View 和业务逻辑
     */
    public abstract void initViews();

    /**
     * Each call creates a new JSInterface and replaces the field, so getJsInterface returns the
     * last one bound. The page's calls reach the model's listener; a fragment has no screen of its
     * own to close, so the page's finish closes nothing.
     */
    public final void addJsInterface(WebView webView, ModelBeanWeb model) {
        jsInterface = new JSInterface(context, webView, new ListenerCallBack(model, () -> { }));
        webView.addJavascriptInterface(jsInterface, "AndroidWebView");
    }

    /**
     * 读取参数数据
     *
     * @param key          key
     * @param defaultValue 默认值，同时决定读取的类型
     * @return 返回对应的数据
     */
    public Object getArgumentValue(String key, Object defaultValue) {
        // The runtime type of the default chooses the getter: a default of 5 reads an int, and a
        // default of "x" reads a String. Any other type (such as a Double), a null default, or no
        // arguments at all returns an empty String, so callers that cast the result must expect
        // that.
        if (getArguments() != null) {
            if (defaultValue instanceof String) {
                return getArguments().getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return getArguments().getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return getArguments().getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return getArguments().getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return getArguments().getLong(key, (Long) defaultValue);
            }
        }
        return "";
    }

    /**
     * 获取 JSInterface 对象，用于与 WebView 进行交互
     *
     * @return WebView 使用的 JSInterface 对象
     */
    public JSInterface getJsInterface() {
        return this.jsInterface;
    }

    /**
     * 请求定位
     */
    public void hasLocation(LocationListener listener, int zoom) {
        // Uses whatever aMap holds at this moment; setupModels shows how model order decides that
        // value.
        LocationManager2.getInstance().startLocation(context, listener, aMap, zoom);
    }


    /**
     * 地图初始化
     */
    public void initMap() {
        // The layout must contain a MapView with id map_view. This is called from setupModels,
        // after rootView exists.
        mapView = rootView.findViewById(R.id.map_view);
        mapView.onCreate(savedState);
        aMap = LocationMapManager.getInstance().initMap(context, mapView);
    }
}
