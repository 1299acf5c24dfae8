/*
 * Shows an Android Camera's preview in this SurfaceView through SurfaceHolder callbacks. When the
 * surface is created the camera is pointed at it. On each size or format change the preview is
 * stopped, rotated 90 degrees, given previewCallback, restarted and asked to autofocus. The public
 * camera, holder and callback fields must be set before these callbacks fire.
 */
package com.tortetix.sgch.core.view.zbar.camera;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public SurfaceHolder holder;
    public Camera.PreviewCallback previewCallback;
    public Camera.AutoFocusCallback autoFocusCallback;//自动聚焦回调

    protected CameraPreview() {
        super(null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {    // 当Surface第一次创建后会立即调用该函数
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e("CameraPreview", "Error setting camera preview: " + e.getMessage(), e);
        }
    }

    @Override    // 当Surface的状态（大小和格式）发生变化的时候会调用该函数
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (this.holder.getSurface() == null) return;    // 预览Surface不存在，直接返回
        try {    // 停止预览使用更改
            // Exceptions from stopping are swallowed so the restart below still runs.
            camera.stopPreview();
        } catch (Exception e) {
        }
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(this.holder);    // 设置方向，开始预览...
            camera.setPreviewCallback(previewCallback);
            // autoFocus comes after startPreview because focusing needs a running preview; any
            // failure skips the rest of this block and is only logged.
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);    // 开始自动聚焦
        } catch (Exception e) {
            Log.e("CameraPreview", "Error starting camera preview: " + e.getMessage(), e);
        }
    }


    @Override    // 当Surface被摧毁前会调用该函数，该函数被调用后就不能继续使用Surface了，一般在该函数中来清理使用的资源。
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
