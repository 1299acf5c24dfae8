package constant;

import android.Manifest;
import android.os.Build;

/**
 * The runtime permissions the app's features ask for, grouped the way the permission overview
 * (PermissionManageActivity) shows them: location, camera, microphone and storage.
 */
public abstract class PermissionConstants {

    /** Precise location. */
    public static String getLocationPermission() {
        return Manifest.permission.ACCESS_FINE_LOCATION;
    }

    /** Approximate location. */
    public static String getCoarseLocationPermission() {
        return Manifest.permission.ACCESS_COARSE_LOCATION;
    }

    /** Precise and approximate location, asked for together by the locating features. */
    public static String[] getLocationPermissions() {
        return new String[]{getLocationPermission(), getCoarseLocationPermission()};
    }

    /**
     * Storage, asked for beside location by the map features: READ_MEDIA_IMAGES from Android 13,
     * READ_EXTERNAL_STORAGE before it (the same split the permission overview checks).
     */
    public static String[] getExtraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /** Camera, for the code scanners. */
    public static String[] getCameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    /** Microphone, for the voice commands of the travel broadcast. */
    public static String[] getRequiredPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    /** Shown when the user has already turned the location request down once. */
    public static String getLocationRationale() {
        return "定位权限用于获取您附近的路况、收费站和服务区信息，请允许使用定位";
    }
}
