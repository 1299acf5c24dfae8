/*
 * Base activity for MVVM screens. onCreate logs the entry, registers the activity with the stack
 * manager and sets the subclass view. It then resolves the ViewModel from the subclass's generic
 * argument and runs observeViewModel, initModels, initView, onAfterInit, initData and initEvents
 * in that fixed order. The beans from getModelBeans turn on optional modules: a map view whose
 * lifecycle is forwarded once hasMap is set, a location request whose results reach the
 * LocationListener field, and a refresh footer setting. The ViewModel's loading and error LiveData
 * drive a lazily built loading dialog and toasts.
 */
package com.tortetix.sgch.module.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.base.bean.ModelBeanSmartRefresh;
import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

import app.location.LocationManager2;
import app.map.location.LocationMapManager;
import navigation.ActivityNavigator;
import app.util2.ActivityUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVVM 架构基类 Activity
 * 使用方法：
 * 1. 继承此类
 * 2. 按需重写 getModelBeans() 方法自定义模块功能列表
 * 3. 在 Activity 中直接使用 viewModel 成员变量，无需手动获取
 */
public abstract class BaseMVVMActivity<VM extends BaseViewModel>
        extends AppCompatActivity {

    /**
     * 上下文
     */
    public Context context = this;
    /**
     * 地图视图
     */
    public MapView mapView;
    /**
     * 地图对象
     */
    public AMap aMap;
    /**
     * 是否包含地图
     */
    public boolean hasMap = false;
    // 加载对话框
    public Dialog loadingDialog;
    // ViewModel
    public VM viewModel;
    // Bundle（供地图使用）
    public Bundle savedInstanceState;
    // 定位监听器
    public LocationListener locationListener;
    // 进入页面时拼接的日志内容
    public StringBuffer logBuilder;

    /**
     * 定位监听器回调
     */
    public interface LocationListener {
        void onLocationReceived(AMapLocation location);

        void onLocationFailed();
    }


    /**
     * 子类实现：创建具体的内容视图
     */
    public abstract View createContentView();

    /**
     * 子类实现：初始化视图
     */
    public abstract void initView();

    /**
     * 子类实现：初始化事件监听器
     */
    public abstract void initEvents();

    /**
     * 所有初始化完成后，在这里调用 ViewModel 的方法
     */
    public abstract void initData();

    /**
     * 返回自定义的模块列表
     * 子类可以重写此方法来自定义需要使用的模块
     *
     * @return 模块列表，默认为空
     */
    public BaseModelBean[] getModelBeans() {
        // 默认不使用任何模块
        return new BaseModelBean[0];
    }

    /**
     * 初始化所有模块
     * 根据自定义模块列表初始化相应的模块
     */
    private void initModels() {
        // A null or empty array leaves every module off, so hasMap stays false and no map
        // lifecycle calls are ever forwarded.
        BaseModelBean[] models = getModelBeans();
        if (models == null || models.length == 0) {
            return;
        }

        for (BaseModelBean model : models) {
            // Modules run in array order. The location module hands aMap to the location manager,
            // so aMap is still null there unless a MAP bean came earlier in the array.
            switch (model.getModelEnum()) {
                case MAP:
                    hasMap = true;
                    initMap();
                    break;
                case LOCATION:
                    // Any bean tagged LOCATION must really be a ModelBeanLocation; a plain
                    // BaseModelBean with that enum throws ClassCastException on this cast.
                    ModelBeanLocation beanLocation = (ModelBeanLocation) model;
                    int zoomIndex = beanLocation.getZoomIndex();
                    //=====开始定位======
                    startLocation(new callback.LocationListener() {
                        @Override
                        public void locationError() {
                            // 通知监听器定位失败
                            if (locationListener != null) {
                                locationListener.onLocationFailed();
                            }
                        }

                        @Override
                        public void locationInfo(AMapLocation aMapLocation) {
                            // 通知监听器定位成功
                            if (locationListener != null) {
                                locationListener.onLocationReceived(aMapLocation);
                            }
                        }
                    }, zoomIndex);

                    break;
                case SMART_REFRESH:
                    // Same cast rule as LOCATION: a SMART_REFRESH bean must be a
                    // ModelBeanSmartRefresh with a non-null footer, or this block throws.
                    ModelBeanSmartRefresh modelBeanSmartRefresh = (ModelBeanSmartRefresh) model;
                    ClassicsFooter classicsFooter = modelBeanSmartRefresh.getClassicsFooter();
                    classicsFooter.setFinishDuration(0);
                    break;

                // WEB has no case here and falls to default, so this base class does nothing for
                // web beans.
                case NONE:
                default:
                    break;
            }
        }
    }

    public void initMap() {
        // The layout from createContentView must contain a MapView with id mv_home_header_map;
        // otherwise findViewById returns null and the onCreate call below throws.
        mapView = findViewById(R.id.mv_home_header_map);
        mapView.onCreate(savedInstanceState);
        //=====地图=====
        //初始化地图，拿到实例对象
        aMap = LocationMapManager.getInstance().initMap(context, mapView);
        //=====地图=====
    }

    /**
     * 开始定位
     */
    public void startLocation(callback.LocationListener locationListener, int zoomIndex) {
        // aMap is whatever initMap last assigned, or null if no MAP module has run before this
        // call.
        LocationManager2.getInstance().startLocation(context, locationListener, aMap, zoomIndex);
    }

    /**
     * Activity 回调
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: viewModel must be assigned before observeViewModel dereferences
        // it, and initModels must follow setContentView because initMap looks up the MapView in
        // that layout.
        super.onCreate(savedInstanceState);
        // Logging runs before the view exists and reads only the launching Intent's extras.
        logPageEnter();
        // Stored before initModels so that initMap can pass it to mapView.onCreate.
        this.savedInstanceState = savedInstanceState;
        // 将当前Activity添加到管理器
        ActivityStackManager.getInstance().addActivity(this);

        //创建activity的视图
        setContentView(createContentView());

        // 泛型传来的class，就是子类声明的 ViewModel 类型
        viewModel = new ViewModelProvider(this).get(getViewModelClass2());


        //初始化 ViewModel 监听
        observeViewModel();
        // 初始化模块（会初始化地图）
        initModels();

        //初始化View
        initView();

        // Overrides run after views are bound, modules are set up and the ViewModel is already
        // being observed.
        onAfterInit();

        // initData runs before initEvents, so listeners added in initEvents are not yet attached
        // while initData executes.
        initData();

        //初始化监听器
        initEvents();
    }

    /**
     * 视图初始化之后、数据初始化之前调用
     */
    public void onAfterInit() {
        // 默认不处理任何逻辑，子类按需重写
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed only if a MAP module ran. The dialog is dismissed before its
        // reference is cleared, because a dialog still showing when its activity is destroyed
        // leaks its window.
        super.onDestroy();
        if (hasMap && mapView != null) {
            mapView.onDestroy();
        }
        dismissLoading();
        loadingDialog = null;
        // 将当前Activity从管理器中移除
        ActivityStackManager.getInstance().removeActivity(this);
    }

    /**
     * 下面三个map生命周期方法
     */
    @Override
    public void onPause() {
        super.onPause();
        // The hasMap guard keeps screens without a map from touching the null mapView; onResume
        // and onSaveInstanceState use the same guard.
        if (hasMap && mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasMap && mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (hasMap && mapView != null) {
            // Lets the map save its own state into the Bundle that a recreated activity later
            // passes to mapView.onCreate.
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 观察加载状态与提示消息
     */
    public void observeViewModel() {
        // Both observers are bound to this activity's lifecycle, so they stop delivering once it
        // is destroyed.
        viewModel.getLoadingLiveData().observe(this, this::handleLoadingState);

        // Error strings go through showToast, which drops blank messages.
        viewModel.getErrorLiveData().observe(this, this::showToast);
    }

    /**
     * 通过反射获取子类声明的 ViewModel 泛型类型
     */
    @SuppressWarnings("unchecked")
    public Class<VM> getViewModelClass2() {
        // Only the direct superclass's type argument is read. For example, class Foo extends
        // BaseMVVMActivity<FooViewModel> yields FooViewModel.class. A subclass of Foo, a
        // type-variable argument or a parameterized ViewModel type fails these checks and reaches
        // the exception.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
            if (typeArguments.length > 0) {
                Type typeArgument = typeArguments[0];
                if (typeArgument instanceof Class) {
                    return (Class<VM>) typeArgument;
                }
            }
        }
        throw new IllegalStateException("无法解析 ViewModel 类型，请在 "
                + getClass().getSimpleName() + " 中重写 getViewModelClass()");
    }

    /**
     * 显示Toast消息
     */
    public void showToast(String msg) {
        if (!TextHelper.isBlank(msg)) {
            ToastUtils.getInstance().showToast(msg);
        }
    }


    public final void handleLoadingState(Boolean isLoading) {
        // Boolean.TRUE.equals treats null as false, so a null value hides the dialog instead of
        // throwing on unboxing.
        if (Boolean.TRUE.equals(isLoading)) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoading() {
        // A finishing activity can no longer show a window, so the request is ignored.
        if (isFinishing()) return;
        // The dialog is built once and reused, and the isShowing check keeps repeated true values
        // from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissLoading() {
        // Does nothing when no dialog exists or it is already hidden, which lets onDestroy call it
        // unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 创建默认加载对话框
     */
    public final Dialog createLoadingDialog() {
        // 1.创建布局
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels: on a screen with density 3.0 this gives 72 px, with any
        // fraction dropped by the int cast.
        int padding = (int) (getResources().getDisplayMetrics().density * 24);
        layout.setPadding(padding, padding, padding, padding);

        // 2. 添加系统 ProgressBar（圆形转圈圈）
        ProgressBar progressBar = new ProgressBar(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layout.addView(progressBar, params);

        // 3. 创建 Dialog
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        // Being cancelable, the dialog can be closed with the back key while loading is still
        // true; a later true value shows it again.
        dialog.setCancelable(true);

        // 4. 设置透明背景
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the spinner and its padding visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }


    /**
     * Activity跳转方法
     */
    public void startActivity2(Class<?> clazz) {
        // Navigation is delegated to ActivityNavigator, with this activity as the context.
        ActivityNavigator.getInstance().startActivity(clazz, context);
    }

    /**
     * Activity跳转方法（携带参数）
     */
    public void startActivityWithBundle(Class<?> clazz, Bundle bundle) {
        ActivityNavigator.getInstance().startActivityWithBundle(clazz, bundle, context);
    }

    public void closeActivity() {
        ActivityUtils.finishActivity(this);
        finish();
    }


    /**
     * @Description 此方法用于获取Intent中的extra
     **/
    public Object getIntentExtra(String str, Object defaultValue) {
        // The runtime type of the default value picks the getter. A missing String extra returns
        // the default. Any other type, or a null default, returns an empty
        // String.
        if (getIntent() != null) {
            // 根据默认值的类型返回相应的类型的参数
            if (defaultValue instanceof String) {
                String value = getIntent().getStringExtra(str);
                return value != null ? value : defaultValue;
            } else if (defaultValue instanceof Integer) {
                // For example, getIntentExtra("count", 0) returns the stored int, or 0 when the
                // key is absent, boxed as an Integer that the caller must cast back.
                return getIntent().getIntExtra(str, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return getIntent().getBooleanExtra(str, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return getIntent().getFloatExtra(str, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return getIntent().getLongExtra(str, (Long) defaultValue);
            } else if (defaultValue instanceof Double) {
                return getIntent().getDoubleExtra(str, (Double) defaultValue);
            }
        }
        return "";
    }


    /**
     * Replacing the listener redirects later location results, and null silences them because both
     * callbacks check for null.
     */
    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    /**
     * Returns the activity itself, the same object as the context field.
     */
    public Context getContext() {
        return this;
    }


    private void logPageEnter() {
        // A fresh buffer is made on each onCreate, so a recreated activity holds only its own
        // entry text.
        logBuilder = new StringBuffer();
        logBuilder.append(" \n");
        logBuilder.append(" \n----------进入页面----------------\n");
        // 页面基本信息
        logBuilder.append("| ").append("页面全类名：\n")
                .append("| ").append(this.getClass().getName())
                .append("\n");
        // Intent 参数（如果有）
        Bundle extras = getIntent().getExtras();
        logBuilder.append("| ").append("接收参数：\n");
        if (extras != null) {
            // Each extra is appended as key = value through StringBuffer.append(Object), so null
            // values print as null and arrays print their identity string.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                logBuilder.append("| ").append(key).append(" = ").append(value).append("\n");
            }
        } else {
            logBuilder.append("| ").append("无").append("\n");
        }
        logBuilder.append("----------进入页面----------------\n");
        logBuilder.append(" \n");
        logBuilder.toString();
    }

}
