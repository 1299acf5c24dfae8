package capture;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;

import app.camera.CameraManager;

/**
 * Drives scanning for the write-off scan screen, as in ZXing's sample app: it starts the camera
 * preview and asks for one preview frame at a time, which a decode thread reads for a code inside
 * the screen's scan frame. A found code goes to the screen's handleDecodedText on the main
 * thread; otherwise the next frame is asked for. quit() stops the preview and the decode thread.
 */
public final class CaptureHandler extends Handler {

    private static final int MSG_DECODE = 1;
    private static final int MSG_DECODE_SUCCEEDED = 2;
    private static final int MSG_DECODE_FAILED = 3;

    private final CaptureWriteOffActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private boolean running;

    public CaptureHandler(CaptureWriteOffActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        // The scan frame is laid out by now (the surface exists), so its place in preview
        // pixels can be worked out once here.
        activity.updateCropRect();
        decodeThread = new HandlerThread("CaptureDecode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, activity.cropRect);
        running = true;
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == MSG_DECODE_SUCCEEDED) {
            // Scanning pauses here; the screen finishes once it has delivered the text.
            activity.handleDecodedText((String) message.obj);
        } else if (message.what == MSG_DECODE_FAILED) {
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    /**
     * Stops the preview and the decode thread; messages still queued are dropped, and a
     * postDelayed result already scheduled still runs.
     */
    public void quit() {
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    /**
     * Decodes preview frames on the decode thread. The frames arrive in the camera's landscape
     * orientation and are turned to portrait first, because the scan frame is measured on the
     * portrait screen.
     */
    private static final class DecodeHandler extends Handler {

        private final Handler resultHandler;
        private final Rect cropRect;
        private final MultiFormatReader reader = new MultiFormatReader();

        DecodeHandler(Looper looper, Handler resultHandler, Rect cropRect) {
            super(looper);
            this.resultHandler = resultHandler;
            this.cropRect = cropRect;
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what != MSG_DECODE) {
                return;
            }
            String text = decode((byte[]) message.obj, message.arg1, message.arg2);
            if (text != null) {
                resultHandler.obtainMessage(MSG_DECODE_SUCCEEDED, text).sendToTarget();
            } else {
                resultHandler.sendEmptyMessage(MSG_DECODE_FAILED);
            }
        }

        private String decode(byte[] data, int width, int height) {
            // Turn the luminance plane 90 degrees clockwise: portrait width = landscape height.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int portraitWidth = height;
            int portraitHeight = width;
            Rect area = cropRect == null || cropRect.isEmpty()
                    ? new Rect(0, 0, portraitWidth, portraitHeight) : new Rect(cropRect);
            if (!area.intersect(0, 0, portraitWidth, portraitHeight)) {
                area.set(0, 0, portraitWidth, portraitHeight);
            }
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, portraitWidth, portraitHeight,
                    area.left, area.top, area.width(), area.height(), false);
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                return result.getText();
            } catch (ReaderException e) {
                return null;
            } finally {
                reader.reset();
            }
        }
    }
}
