/*
 * Receives the camera permission result requested by CameraDialogCallback.onConfirm and, whatever
 * the outcome, opens CaptureWriteOffActivity with type "web" under request code 821, which
 * WebFragment.onActivityResult handles.
 */
package com.tortetix.sgch.module.web.fragment;

import android.content.Intent;

import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;

import app.util2.ToastUtils;

import permission.PermissionCallback;

import java.util.List;

public class CameraPermissionCallback implements PermissionCallback {

    public final CameraDialogCallback dialogCallback;

    public CameraPermissionCallback(CameraDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onResult(List successList, List failedList) {
        // A non-empty failed list means at least one camera permission was refused; only then is
        // the toast shown, before the same launch the granted branch makes.
        if (!failedList.isEmpty()) {
            ToastUtils.getInstance().showToast("未获取到拍照权限，请前往示例应用权限管理打开拍照权限");
            Intent intent = new Intent(dialogCallback.callback.fragment.context, CaptureWriteOffActivity.class);
            intent.putExtra("type", "web");
            dialogCallback.callback.fragment.startActivityForResult(intent, 821);
        } else {
            Intent intent = new Intent(dialogCallback.callback.fragment.context, CaptureWriteOffActivity.class);
            intent.putExtra("type", "web");
            dialogCallback.callback.fragment.startActivityForResult(intent, 821);
        }
    }

}
