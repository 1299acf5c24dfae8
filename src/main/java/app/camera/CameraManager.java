/*
 * Owns the single Camera instance and its lifecycle. openDriver opens and configures it,
 * startPreview begins frames and attaches an AutoFocusManager, and requestPreviewFrame asks for
 * exactly one frame routed to a caller's Handler. stopPreview and close undo these steps. Every
 * public method that touches the camera is synchronized on this object, and the previewing flag
 * gates frame requests so they are only made while preview runs.
 */
package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Wraps the Camera object: opening, configuring, preview and one-shot preview frame requests.
 */
public final class CameraManager {

    public final Context context;
    public final CameraConfiguration configManager;
    public Camera camera;
    public AutoFocusManager autoFocusManager;
    public boolean previewing;
    /**
     * Stays true once set, so initFromCameraParameters runs only on the first openDriver call,
     * even if the camera is closed and opened again.
     */
    public boolean configured;
    public final CameraPreviewCallback previewCallback;

    public CameraManager(Context context) {
        this.context = context;
        this.configManager = new CameraConfiguration(context);
        previewCallback = new CameraPreviewCallback();
    }


    public synchronized void close() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public Point getCameraResolution() {
        return configManager.getCameraResolution();
    }


    /**
     * Opens the camera driver and initializes the hardware parameters.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open() returns null when the device has no back-facing camera, and that case
            // is reported as an IOException.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException();
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);

        if (!configured) {
            configured = true;
            configManager.initFromCameraParameters(theCamera);
        }

        Camera.Parameters parameters = theCamera.getParameters();
        // The parameters as they were before configuration are kept in flattened form, so they can
        // be restored if applying the desired ones throws.
        String parametersFlattened = parameters == null ? null : parameters.flatten();
        try {
            configManager.setDesiredCameraParameters(theCamera, false);
        } catch (RuntimeException re) {
            // Reset:
            new StringBuilder().append("Resetting to saved camera params: ").append(parametersFlattened);
            if (parametersFlattened != null) {
                // Fresh parameters are loaded with the saved values and applied, then the desired
                // configuration is tried once more with true as its second argument. A second
                // failure leaves whatever the camera already accepted.
                parameters = theCamera.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    theCamera.setParameters(parameters);
                    configManager.setDesiredCameraParameters(theCamera, true);
                } catch (RuntimeException re2) {
                    // Give up
                }
            }
        }
    }


    public synchronized void requestPreviewFrame(Handler handler, int message) {
        Camera theCamera = camera;
        // Requests made while no camera is open or preview is stopped are silently dropped; each
        // accepted call delivers at most one frame.
        if (theCamera != null && previewing) {
            previewCallback.setPreviewHandler(handler, message);
            theCamera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Tells the camera to start drawing preview frames.
     */
    public synchronized void startPreview() {
        Camera theCamera = camera;
        if (theCamera != null && !previewing) {
            theCamera.startPreview();
            previewing = true;
            // The new AutoFocusManager starts focusing in its constructor, so focus begins right
            // after preview starts.
            autoFocusManager = new AutoFocusManager(context, camera);
        }
    }

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public synchronized void stopPreview() {
        // Auto focus is stopped first, so its pending retry is removed before the camera stops
        // previewing.
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            // Clearing the handler means a frame that arrives after the stop is not forwarded to
            // the last requester.
            previewCallback.setPreviewHandler(null, 0);
            previewing = false;
        }
    }

}
