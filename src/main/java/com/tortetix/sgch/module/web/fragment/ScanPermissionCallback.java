package com.tortetix.sgch.module.web.fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.tortetix.sgch.core.view.zbar.ScanActivity;

import app.util2.ToastUtils;

import permission.PermissionCallback;

import java.util.List;

/**
 * Receives the camera permission result for barcode scanning and, granted or not, starts a ZXing
 * scan limited to one-dimensional formats in ScanActivity. The scan is tied to the fragment so its
 * result reaches WebFragment.onActivityResult.
 */
public class ScanPermissionCallback implements PermissionCallback {

    /**
     * The fragment is reached through dialogCallback.callback.fragment.
     */
    public final ScanDialogCallback dialogCallback;

    public ScanPermissionCallback(ScanDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onResult(List successList, List failedList) {
        // Any refused permission adds the toast; the scan setup after it matches the granted
        // branch, so the scanner opens even without the permission.
        if (!failedList.isEmpty()) {
            ToastUtils.getInstance().showToast("未获取到拍照权限，请前往示例应用权限管理打开拍照权限");
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(dialogCallback.callback.fragment);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
            integrator.setCaptureActivity(ScanActivity.class);
            integrator.initiateScan();
        } else {
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(dialogCallback.callback.fragment);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
            integrator.setCaptureActivity(ScanActivity.class);
            integrator.initiateScan();
        }
    }

}
