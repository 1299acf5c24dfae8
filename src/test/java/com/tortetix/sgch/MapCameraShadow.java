package com.tortetix.sgch;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the camera requests the app makes to AMap maps, which the missing native engine never
 * carries out (HOSTS-NOTES.md): each request is recorded, then handed to the SDK as before. Named
 * in the @Config of the tests that check where the app points the map.
 */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class MapCameraShadow {

    /** The camera positions asked for since the last {@link #clear()}, oldest first. */
    public static final List<CameraPosition> REQUESTS = new CopyOnWriteArrayList<>();

    @RealObject
    private AMap map;

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        keep(update);
        reflector(AMapReflector.class, map).animateCamera(update);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, long duration, AMap.CancelableCallback callback) {
        keep(update);
        reflector(AMapReflector.class, map).animateCamera(update, duration, callback);
    }

    private static void keep(CameraUpdate update) {
        REQUESTS.add(update.getCameraUpdateFactoryDelegate().cameraPosition);
    }

    /** The last camera position asked for, or null. */
    public static CameraPosition last() {
        return REQUESTS.isEmpty() ? null : REQUESTS.get(REQUESTS.size() - 1);
    }

    public static void clear() {
        REQUESTS.clear();
    }

    @ForType(AMap.class)
    interface AMapReflector {
        @Direct
        void animateCamera(CameraUpdate update);

        @Direct
        void animateCamera(CameraUpdate update, long duration, AMap.CancelableCallback callback);
    }
}
