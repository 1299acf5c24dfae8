/*
 * Handles the two buttons of the first-time camera explanation dialog for one-dimensional barcode
 * scanning. Both buttons dismiss the fragment's permission dialog and clear its field, so a later
 * attempt can build a new one. Close starts the ZXing scan at once, while confirm first requests
 * camera permission and leaves the scan to ScanPermissionCallback.
 */
package com.tortetix.sgch.module.web.fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.tortetix.sgch.core.view.zbar.ScanActivity;

import app.dialog.TipDialog;
import app.util2.ToastUtils;

import permission.PermissionRequest;

import constant.PermissionConstants;

public class ScanDialogCallback implements TipDialog.ButtonListener {

    public final WebCallback callback;

    public ScanDialogCallback(WebCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClose() {
        ToastUtils.getInstance().showToast("未获取到拍照权限，请前往示例应用权限管理打开拍照权限");
        WebFragment.getPermissionDialog(callback.fragment).dismiss();
        WebFragment.setPermissionDialog(callback.fragment, null);
        // The scan is started from the fragment so that its result comes back to
        // WebFragment.onActivityResult under IntentIntegrator.REQUEST_CODE.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(callback.fragment);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.initiateScan();
    }

    @Override
    public void onConfirm() {
        WebFragment.getPermissionDialog(callback.fragment).dismiss();
        WebFragment.setPermissionDialog(callback.fragment, null);
        PermissionRequest.with(callback.fragment.context)
                .permission(PermissionConstants.getCameraPermissions())
                .request(new ScanPermissionCallback(this));
    }

}
