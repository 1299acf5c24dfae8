package com.tortetix.sgch;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the parts of an AMap map that the missing native engine would (HOSTS-NOTES.md): it keeps
 * the camera requests the app makes, which the engine never carries out, and the app's marker
 * click listener, so that a test can tap a marker as the map would. Each call is then handed to
 * the SDK as before. Named in the @Config of the tests that use it.
 */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class AMapShadow {

    /** The camera positions asked for since the last {@link #clear()}, oldest first. */
    public static final List<CameraPosition> REQUESTS = new CopyOnWriteArrayList<>();

    @RealObject
    private AMap map;
    private AMap.OnMarkerClickListener markerClickListener;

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

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        markerClickListener = listener;
        reflector(AMapReflector.class, map).setOnMarkerClickListener(listener);
    }

    private static void keep(CameraUpdate update) {
        REQUESTS.add(update.getCameraUpdateFactoryDelegate().cameraPosition);
    }

    /** Taps the marker on this map: the app's marker click listener gets it, as from the map. */
    public static boolean tap(AMap map, Marker marker) {
        AMapShadow shadow = org.robolectric.shadow.api.Shadow.extract(map);
        return shadow.markerClickListener.onMarkerClick(marker);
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

        @Direct
        void setOnMarkerClickListener(AMap.OnMarkerClickListener listener);
    }
}
