/*
 * Receives the camera-permission outcome and opens the scanner whatever the result, adding a toast
 * when a permission was denied. It reaches the fragment through the PermissionRequestListener that
 * created it.
 */
package com.tortetix.sgch.module.main.fragment;

import android.content.Intent;

import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;

import permission.PermissionCallback;

import java.util.List;

import app.util2.ToastUtils;

public class PermissionResultListener implements PermissionCallback {
    public final PermissionRequestListener listener;

    public PermissionResultListener(PermissionRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(List<String> grantedList, List<String> deniedList) {
        Intent intent = new Intent(listener.fragment.getCameraContext(), CaptureWriteOffActivity.class);
        intent.putExtra("type", "main");
        listener.fragment.startActivity(intent);
        // A partial grant still shows the toast: one denied permission is enough.
        if (!deniedList.isEmpty()) {
            ToastUtils.getInstance().showToast("未获取到拍照权限，请前往畅和通权限管理打开拍照权限");
        }
    }
}
