package app.util2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks whether runtime permissions are granted.
 */
public abstract class PermissionUtils {

    /**
     * Location: true when both ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION are granted. Every
     * caller uses this as its location check (locating, the navigation state, the permission
     * overview's location row).
     */
    public static boolean hasLocationPermission(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Camera: true when CAMERA is granted. Most callers use this before opening the scanner, and
     * the permission overview shows it in its camera row.
     */
    public static boolean hasCameraPermission(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    /**
     * Microphone: true when RECORD_AUDIO is granted. The callers use it before recording speech
     * and for the permission overview's microphone row.
     */
    public static boolean hasMicrophonePermission(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
