/*
 * Holds one shared map and its UI settings: initMap takes the map from a MapView, turns off zoom
 * buttons, compass, tilt and rotate gestures, then calls applyLocationStyle to show the user's
 * position marker. applyLocationStyle reads the map field, so initMap must run first on the shared
 * instance.
 */
package app.map.location;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.tortetix.sgch.R;

public class LocationMapManager {
    public static LocationMapManager _instance = null;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static LocationMapManager getInstance() {
        if (_instance == null) {
            synchronized (LocationMapManager.class) {
                if (_instance == null) _instance = new LocationMapManager();
            }
        }
        return _instance;
    }

    public UiSettings uiSettings;
    public AMap map;

    /**
     * A null descriptor falls back to the bundled user-location icon, and the accuracy circle is
     * drawn fully transparent because alpha is 0 in both colours.
     */
    public MyLocationStyle applyLocationStyle(BitmapDescriptor bitmapDescriptor) {
        MyLocationStyle locationStyle = new MyLocationStyle();
        if (bitmapDescriptor != null) {
            locationStyle.myLocationIcon(bitmapDescriptor);
        } else {
            BitmapDescriptor userBitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_user_location);
            locationStyle.myLocationIcon(userBitmap);
        }
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        locationStyle.showMyLocation(true);
        map.setMyLocationStyle(locationStyle);
        map.setMyLocationStyle(locationStyle.myLocationType(5));// 设置定位蓝点的Style
        map.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        return locationStyle;
    }

    public AMap initMap(Context mContext, MapView mapView) {
        this.map = mapView.getMap();
        this.uiSettings = map.getUiSettings();
        // Gesture and control settings are only changed when the map returns a settings object;
        // the location style is applied either way.
        if (uiSettings != null) {
            uiSettings.setZoomControlsEnabled(false);//缩放按钮不显示
            uiSettings.setCompassEnabled(false);//指南针不显示
            uiSettings.setTiltGesturesEnabled(false);//设置地图是否可以倾斜
            uiSettings.setRotateGesturesEnabled(false);//设置地图是否可以手势旋转
        }
        applyLocationStyle(null);
        return this.map;
    }

}
