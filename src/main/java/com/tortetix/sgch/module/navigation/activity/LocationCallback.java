/*
 * Forwards location results into TravelNavigationActivity: a fix is stored as its currentLocation
 * and then updateStartFromLocation makes it the start point and may reroute, while a failure only
 * shows a toast.
 */
package com.tortetix.sgch.module.navigation.activity;

import com.amap.api.location.AMapLocation;

import callback.LocationListener;
import app.util2.ToastUtils;

public class LocationCallback implements LocationListener {

    public final TravelNavigationActivity context;

    public LocationCallback(TravelNavigationActivity context) {
        this.context = context;
    }

    @Override
    public void locationInfo(AMapLocation aMapLocation) {
        context.currentLocation = aMapLocation;
        context.updateStartFromLocation();
    }

    @Override
    public void locationError() {
        ToastUtils.getInstance().showToast("暂未获取到当前位置信息");
    }
}
