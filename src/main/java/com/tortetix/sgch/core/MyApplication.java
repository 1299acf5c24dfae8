/*
 * Application subclass that stores itself in a static field when created. It then sets up
 * screen-size adaptation, notifications, the toast helper's context and the HTTP manager, in that
 * order.
 */
package com.tortetix.sgch.core;

import android.app.Application;

import com.tortetix.sgch.core.util.NotificationHelper;

import me.jessyan.autosize.AutoSizeConfig;

import app.net.HttpManager;

import app.util2.ToastUtils;

/**
 * Description : 自定义Application
 */

public class MyApplication extends Application {
    public static MyApplication instance = null;

    /**
     * Returns the object stored by onCreate. If called before onCreate has run, it constructs a
     * new, unattached instance instead.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            synchronized (MyApplication.class) {
                instance = new MyApplication();
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the setup calls below, so any of them that call getInstance get this
        // running object.
        instance = this;
        //适配设置日志打印
        AutoSizeConfig.getInstance().setLog(false).setUseDeviceSize(true).setBaseOnWidth(true);
        //初始化通知
        NotificationHelper.INSTANCE.initHelper(this);
        //初始化全局Context
        ToastUtils.getInstance().setContext(this);
        //初始化网络框架
        HttpManager.getInstance().init(getApplicationContext());
    }


}
