/*
 * Generic base for MVVM fragments. createView supplies the view; onViewCreated then builds a log
 * of the page and its arguments, obtains the ViewModel whose class comes from the subclass's
 * generic type, and calls observeViewModel, initView, afterInitView, initListeners and loadData in
 * that order. The loading and error LiveData are observed for the view lifecycle, so showLoading,
 * hideLoading and a toast follow the ViewModel's state. The navigation helpers start activities
 * through ActivityNavigator using the stored context.
 */
package com.tortetix.sgch.module.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.util2.TextHelper;
import app.util2.ToastUtils;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

import navigation.ActivityNavigator;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMVVMFragment<VM extends BaseViewModel> extends Fragment {
    public Context context;
    public VM viewModel;
    // 自定义日志记录
    public StringBuffer logBuilder;

    /**
     * Returns the field set in onAttach; it is null until then and is not cleared on detach.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 子类返回自己的View
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 拼接页面类全名和传参数据
        logPageEnter();
        // 自动获取对应的 ViewModel 类
        Class<VM> viewModelClass = getViewModelClass();
        // Scoped to this fragment, so the same instance comes back across configuration changes
        // while the fragment lives.
        viewModel = new ViewModelProvider(this).get(viewModelClass);
        // Must follow the assignment above because observeViewModel reads viewModel; it observes
        // with the view lifecycle owner, which exists only once onCreateView has run.
        observeViewModel();
        initView();
        afterInitView();
        initListeners();
        // 加载数据
        loadData();
    }

    /**
     * 自动获取 ViewModel 类
     *
     * @return ViewModel 的 Class 对象
     */
    public Class<VM> getViewModelClass() {
        // 获取当前类的父类
        Type type = getClass().getGenericSuperclass();

        // 解析父类的泛型参数
        if (type instanceof ParameterizedType) {
            // Only the direct superclass is read. For class A extends
            // BaseMVVMFragment<FooViewModel> this yields FooViewModel, but a class extending A
            // sees a plain Class as its superclass, and a type-variable argument is not a Class;
            // both fall through to the exception unless the method is overridden.
            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();

            // 获取父类第一个泛型参数类型 VM
            if (typeArguments.length > 0 && typeArguments[0] instanceof Class<?>) {
                @SuppressWarnings("unchecked")
                Class<VM> clazz = (Class<VM>) typeArguments[0];
                return clazz;
            }
        }

        // 如果无法解析，抛出异常
        throw new IllegalStateException("无法解析 ViewModel 类型，请在 " + getClass().getSimpleName() + " 中重写 getViewModelClass()");
    }

    /**
     * 子类创建自己的View
     *
     * @param inflater    LayoutInflater
     * @param container   ViewGroup
     * @return View 子类自己的根View
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化View（由子类实现）
     */
    public abstract void initView();

    /**
     * 初始化监听器（由子类实现）
     */
    public abstract void initListeners();

    /**
     * 加载数据（由子类实现）
     */
    public abstract void loadData();

    /**
     * 观察 ViewModel 数据变化
     */
    public void observeViewModel() {
        // 观察加载状态
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::handleLoading);
        // 观察错误信息
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), this::onError);
    }

    /**
     * 处理加载状态
     */
    private void handleLoading(Boolean isLoading) {
        // A null value counts as not loading and hides the indicator.
        if (Boolean.TRUE.equals(isLoading)) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * 显示错误提示
     */
    public void onError(String error) {
        // Blank messages are skipped, so posting an empty string shows no toast.
        if (!TextHelper.isBlank(error)) {
            ToastUtils.getInstance().showToast(error);
        }
    }


    /**
     * 显示加载中（可由子类重写）
     */
    public void showLoading() {
    }

    /**
     * 隐藏加载中（可由子类重写）
     */
    public void hideLoading() {
    }


    /**
     * View 初始化完成后回调
     */
    public void afterInitView() {
        // 子类可重写，用于处理 View 初始化后的逻辑
    }

    /**
     * 拼接页面进入传参日志
     */
    private void logPageEnter() {
            // A fresh buffer is built on each view creation, listing the class name and each
            // argument as key = value, or 无 when there are no arguments.
            logBuilder = new StringBuffer();
            logBuilder.append(" \n");
            logBuilder.append(" \n").append("----------进入页面----------------").append("\n");
            logBuilder.append("| ").append("页面全类名：").append("\n");
            logBuilder.append("| ").append(getClass().getName()).append("\n");
            Bundle bundle = getArguments();
            logBuilder.append("| ").append("接收参数：").append("\n");
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    logBuilder.append("| ").append(key).append(" = ").append(value).append("\n");
                }
            } else {
                logBuilder.append("| ").append("无").append("\n");
            }
            logBuilder.append("----------进入页面----------------").append("\n");
            logBuilder.append(" \n");
            logBuilder.toString();

    }

    /**
     * 页面跳转，不带参数
     *
     * @param cls 目标页面
     */
    public void navigateTo(Class<?> cls) {
        // Uses the context field, so it must run after onAttach.
        ActivityNavigator.getInstance().startActivity(cls, context);
    }

    /**
     * 页面跳转，带参数
     *
     * @param cls   目标页面
     * @param bundle 参数
     */
    public void navigateWithBundle(Class<?> cls, Bundle bundle) {
        ActivityNavigator.getInstance().startActivityWithBundle(cls, bundle, context);
    }

}
