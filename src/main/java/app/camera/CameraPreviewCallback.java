/*
 * Forwards a single preview frame to whichever Handler was registered last. The frame bytes and
 * preview size go out as one message, and then the handler is cleared, so later frames are ignored
 * until setPreviewHandler is called again.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import util.LogUtils;

public class CameraPreviewCallback implements Camera.PreviewCallback {


	public Handler handler;
	public int message;

	public void setPreviewHandler(Handler previewHandler, int previewMessage) {
		this.message = previewMessage;
		this.handler = previewHandler;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Handler thePreviewHandler = handler;
		Camera.Size cameraResolution = null;
		try {
			// If the parameters cannot be read, the error is logged and the frame is dropped, with
			// the handler left registered.
			cameraResolution = camera.getParameters().getPreviewSize();
		} catch (Exception e) {
			LogUtils.logChunked(e.toString());
		}

		if (cameraResolution != null && thePreviewHandler != null) {
			// The message carries the registered code as what, the width in arg1, the height in
			// arg2 and the raw frame bytes as obj.
			Message message = thePreviewHandler.obtainMessage(this.message, cameraResolution.width,
					cameraResolution.height, data);
			message.sendToTarget();
			handler = null;
		}
	}

}
