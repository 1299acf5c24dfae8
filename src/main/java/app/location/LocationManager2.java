/*
 * Starts AMap location requests and turns each fix into LocationListener callbacks, optionally
 * moving a map camera to it. Both start methods check location permission, set the SDK privacy
 * flags, build a client with options from createClientOption, and register a listener. The
 * listener routes fixes to handleLocationWithMap or dispatchLocationResult. The map path also
 * writes each fix, or a fallback, into the static AppConfig fields through cacheLastLocation. A
 * failure at any step ends in listener.locationError, and the start method returns null.
 */
package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import callback.LocationListener;

import app.util2.AppConfig;
import util.LogUtils;
import app.util2.PermissionUtils;

public class LocationManager2  {
    public static LocationManager2 instance;

    /**
     * Creates the shared instance lazily; the second null check inside the class lock stops two
     * racing threads from each building one.
     */
    public static LocationManager2 getInstance() {
        if (instance == null) {
            synchronized (LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2();
                }
            }
        }
        return instance;
    }

    public AMapLocationClient startLocation(Context context, LocationListener listener, AMap amap, int zoom) {
        // Uses the SignIn location purpose; otherwise identical to startLocationWithPurpose.
        return startLocationWithPurpose(context, listener, amap, zoom, AMapLocationClientOption.AMapLocationPurpose.SignIn);
    }

    public AMapLocationClient startLocationWithPurpose(Context context, final LocationListener listener, final AMap amap, final int zoom, AMapLocationClientOption.AMapLocationPurpose aMapLocationPurpose) {

        // Without permission no client is created, and the caller sees both a locationError
        // callback and a null return.
        if (!PermissionUtils.hasLocationPermission(context)) {
            listener.locationError();
            return null;
        }
        try {
            // The privacy flags are set before the client is created. An exception from these
            // calls or from creating, configuring or starting the client is logged, then reported
            // as locationError with a null return.
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            final AMapLocationClient aMapLocationClient = new AMapLocationClient(context);
            // Each fix from the client, including later ones, goes through handleLocationWithMap
            // with the same map, zoom and listener.
            aMapLocationClient.setLocationListener(location -> {
                handleLocationWithMap(amap, zoom, listener, location);
            });
            aMapLocationClient.setLocationOption(createClientOption(aMapLocationPurpose));
            aMapLocationClient.stopLocation();
            aMapLocationClient.startLocation();
            return aMapLocationClient;
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
        }
        listener.locationError();
        return null;
    }

    /**
     * Same flow as startLocationWithPurpose but with no map. Fixes go straight to
     * dispatchLocationResult and do not update AppConfig. Exceptions are dropped without logging
     * before locationError is called.
     */
    public AMapLocationClient startLocationWithoutMap(Context context, final LocationListener listener, int zoom, AMapLocationClientOption.AMapLocationPurpose purpose) {
        if (!PermissionUtils.hasLocationPermission(context)) {
            listener.locationError();
            return null;
        }
        try {
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            final AMapLocationClient aMapLocationClient = new AMapLocationClient(context);
            aMapLocationClient.setLocationListener(location -> {
                dispatchLocationResult(listener, location);
            });
            aMapLocationClient.setLocationOption(createClientOption(purpose));
            aMapLocationClient.stopLocation();
            aMapLocationClient.startLocation();
            return aMapLocationClient;
        } catch (Exception e) {
        }
        listener.locationError();
        return null;
    }

    public final AMapLocationClientOption createClientOption(AMapLocationClientOption.AMapLocationPurpose purpose) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(purpose);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The address is requested because cacheLastLocation copies getAddress into
        // AppConfig.city.
        option.setNeedAddress(true);
        option.setMockEnable(false);
        option.setSensorEnable(true);
        option.setLocationCacheEnable(false);
        return option;
    }

    public final void handleLocationWithMap(AMap amap, int zoom, LocationListener listener, AMapLocation location) {
        // Cached before the checks below, so a null or failed location still overwrites AppConfig.
        cacheLastLocation(location);
        if (location != null) {
            if (location.getErrorCode() == 0) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                if (amap != null) {
                    try {
                        // Animates over 500 ms to the fix at the given zoom, with tilt and bearing
                        // 0. A camera failure is only logged, so the listener below is still
                        // notified.
                        amap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), (float) zoom, 0.0f, 0.0f)), 500, null);
                    } catch (Exception e) {
                        LogUtils.logChunked(e.toString());
                    }
                }
                if (listener != null) {
                    listener.locationInfo(location);
                }
            } else {
                listener.locationError();
            }
        }else listener.locationError();
    }

    /**
     * An error code of 0 means success and yields locationInfo; a nonzero code or a null location
     * yields locationError.
     */
    public static void dispatchLocationResult(LocationListener listener, AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == 0) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                if (listener != null) {
                    listener.locationInfo(location);
                }
            } else {
                listener.locationError();
            }
        } else {
            listener.locationError();
        }
    }

    /**
     * Outcomes: a successful fix stores its coordinates and address. A successful fix at exactly
     * (0, 0) stores the fallback coordinates with city "". A null location stores the fallback
     * coordinates and keeps city "". A nonzero error code stores 0, 0 and "".
     */
    public final void cacheLastLocation(AMapLocation location) {
        double latitude = 0;
        double longitude = 0;
        String city = "";
        if (location != null) {
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                city = location.getAddress();
                if (latitude == 0 && longitude == 0) {
                    // No usable fix: fall back to the default position without an address
                    latitude = 36.652069;
                    longitude = 117.120128;
                    city = "";
                }
            }
        } else {
            latitude = 36.652069;
            longitude = 117.120128;
        }

        AppConfig.latitude = latitude;
        AppConfig.longitude = longitude;
        AppConfig.city = city;
    }
}
