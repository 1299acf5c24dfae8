/*
 * Handles the two buttons of the camera-permission dialog that HomeFragment shows. Both first
 * dismiss the dialog and clear the fragment's reference, so a later scan can build a new one.
 * Confirm asks the system for the camera permissions and passes the outcome to
 * PermissionResultListener; close shows a toast and opens the scanner without permission.
 */
package com.tortetix.sgch.module.main.fragment;

import android.content.Intent;

import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;

import permission.PermissionRequest;

import app.dialog.TipDialog;

import constant.PermissionConstants;

import app.util2.ToastUtils;

public class PermissionRequestListener implements TipDialog.ButtonListener {
    public final HomeFragment fragment;

    public PermissionRequestListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.getPermissionDialog().dismiss();
        fragment.setPermissionDialog(null);
        PermissionRequest
                .with(fragment.getActivity())
                .permission(PermissionConstants.getCameraPermissions())
                .request(new PermissionResultListener(this));
    }

    @Override
    public void onClose() {
        ToastUtils.getInstance().showToast("未获取到拍照权限，请前往畅和通权限管理打开拍照权限");
        fragment.getPermissionDialog().dismiss();
        fragment.setPermissionDialog(null);
        Intent intent = new Intent(fragment.getCaptureContext(), CaptureWriteOffActivity.class);
        intent.putExtra("type", "main");
        fragment.startActivity(intent);
    }
}
