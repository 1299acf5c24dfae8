package com.tortetix.sgch.module.web.fragment;

import android.content.Intent;

import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;

import app.dialog.TipDialog;
import app.util2.ToastUtils;

import permission.PermissionRequest;

import constant.PermissionConstants;

/**
 * Buttons of the first-time camera explanation dialog. Both clear the dialog field and end with
 * CaptureWriteOffActivity opened under code 821; confirm does so only after the permission request
 * returns.
 */
public class CameraDialogCallback implements TipDialog.ButtonListener {

    public final WebCallback callback;

    public CameraDialogCallback(WebCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClose() {
        ToastUtils.getInstance().showToast("未获取到拍照权限，请前往示例应用权限管理打开拍照权限");
        // Nulling the field lets startScanActivity build a new dialog next time.
        WebFragment.getPermissionDialog(callback.fragment).dismiss();
        WebFragment.setPermissionDialog(callback.fragment, null);
        Intent intent = new Intent(callback.fragment.context, CaptureWriteOffActivity.class);
        intent.putExtra("type", "web");
        callback.fragment.startActivityForResult(intent, 821);
    }

    @Override
    public void onConfirm() {
        WebFragment.getPermissionDialog(callback.fragment).dismiss();
        WebFragment.setPermissionDialog(callback.fragment, null);
        PermissionRequest.with(callback.fragment.context)
                .permission(PermissionConstants.getCameraPermissions())
                .request(new CameraPermissionCallback(this));
    }

}
