package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

/**
 * Chooses the camera preview size that best fits the screen and applies the preview, focus and
 * orientation settings the scanner needs.
 */
public final class CameraConfiguration {

    /**
     * Smaller preview sizes are too coarse to decode codes from.
     */
    public static final int MIN_PREVIEW_PIXELS = 480 * 320;

    public final Context context;
    public Point screenResolution;
    public Point cameraResolution;

    public CameraConfiguration(Context context) {
        this.context = context;
    }

    /**
     * Reads the screen size and picks the preview size once, when the camera is first opened.
     */
    public void initFromCameraParameters(Camera camera) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point screen = new Point();
        display.getSize(screen);
        screenResolution = screen;
        cameraResolution = findBestPreviewSize(camera.getParameters(), screen);
    }

    /**
     * The chosen preview size in the camera's own (landscape) orientation: x is the long side.
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * Applies focus mode, preview size and a portrait display. In safe mode only the preview size
     * and orientation are set, for cameras that rejected the full set.
     */
    public void setDesiredCameraParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null) {
                // AutoFocusManager only runs its loop in these two modes.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                }
            }
        }
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        camera.setParameters(parameters);
        // The scan screens are portrait while the sensor is landscape.
        camera.setDisplayOrientation(90);
    }

    /**
     * Picks the largest supported size whose shape is closest to the screen's; the current preview
     * size is kept when the camera lists none that is large enough.
     */
    public static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        Camera.Size current = parameters.getPreviewSize();
        Point best = current == null ? new Point(screen.x, screen.y) : new Point(current.width, current.height);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || screen.x <= 0 || screen.y <= 0) {
            return best;
        }
        double screenRatio = (double) Math.max(screen.x, screen.y) / Math.min(screen.x, screen.y);
        double bestDistortion = Double.MAX_VALUE;
        int bestPixels = 0;
        for (Camera.Size size : sizes) {
            int pixels = size.width * size.height;
            if (pixels < MIN_PREVIEW_PIXELS) {
                continue;
            }
            double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            double distortion = Math.abs(ratio - screenRatio);
            if (distortion < bestDistortion || (distortion == bestDistortion && pixels > bestPixels)) {
                bestDistortion = distortion;
                bestPixels = pixels;
                best = new Point(size.width, size.height);
            }
        }
        return best;
    }
}
