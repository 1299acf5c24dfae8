package com.tortetix.sgch.module.web.fragment;

import android.content.Intent;
import android.view.WindowManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.util.js.JsShareCommonBean;
import com.tortetix.sgch.core.util.js.JsShareInfoToBean;
import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;
import com.tortetix.sgch.core.view.zbar.ScanActivity;
import com.tortetix.sgch.module.base.bean.ModelBeanWeb;

import app.dialog.ActionSheetDialog;
import app.dialog.TipDialog;
import app.util2.DensityUtils;
import app.util2.PermissionUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import navigation.ActivityNavigator;

/**
 * Bridges requests from the web page, arriving through ModelBeanWeb's listener, to native actions
 * on the owning WebFragment: code scanning, barcode scanning, share sheets and upgrade checks.
 * Scan requests first pass a login check and then a camera permission gate that shows an
 * explanation dialog only on the first attempt. The dialogs and share sheets are kept in fragment
 * fields, and the callback classes read those fields later to dismiss them.
 */
public class WebCallback implements ModelBeanWeb.OnCallBackListener {

    /**
     * The fragment whose context, dialog fields and activity results the dialog and permission
     * callbacks reach through this field.
     */
    public final WebFragment fragment;

    public WebCallback(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void withdrawal(String totalAmount) {

    }

    @Override
    public void onPageFinished() {

    }

    /**
     * On the first attempt without permission (stored flag blank), saves the flag as "1" and shows
     * an explanation dialog; its buttons continue the flow. Later attempts show a toast and open
     * CaptureWriteOffActivity with code 821 anyway.
     */
    public final void startScanActivity() {
        if (!PermissionUtils.hasCameraPermission(fragment.context)) {
            String firstCardPermission = UserInfoStore.getFirstCameraPermission(fragment.context);
            // A blank flag means the explanation dialog has never been shown. It is set to "1"
            // before the dialog appears, so later attempts without permission skip straight to the
            // toast and the launch.
            if (TextHelper.isBlank(firstCardPermission)) {
                UserInfoStore.setFirstCameraPermission(fragment.context, "1");
                // Prevents stacking a second dialog while one is still held in the fragment field;
                // the dialog's buttons set the field back to null.
                if (WebFragment.getPermissionDialog(fragment) == null) {
                    TipDialog.Builder builder = new TipDialog.Builder(fragment.context);
                    builder.setCancelable3(false);
                    builder.setListener(new CameraDialogCallback(this));
                    WebFragment.setPermissionDialog(fragment, builder.create(R.style.TipDialogLight));
                    WebFragment.getPermissionDialog(fragment).show();
                    // The width is applied after show(); 280 dp is converted to pixels for the
                    // device density, e.g. 840 px at density 3.
                    WindowManager.LayoutParams params = WebFragment.getPermissionDialog(fragment).getWindow().getAttributes();
                    params.width = DensityUtils.dp2px(fragment.context, 280.0F);
                    WebFragment.getPermissionDialog(fragment).getWindow().setAttributes(params);
                }
            } else {
                ToastUtils.getInstance().showToast("未获取到拍照权限，请前往示例应用权限管理打开拍照权限");
                Intent intent = new Intent(fragment.context, CaptureWriteOffActivity.class);
                intent.putExtra("type", "web");
                fragment.startActivityForResult(intent, 821);
            }
        } else {
            Intent intent = new Intent(fragment.context, CaptureWriteOffActivity.class);
            intent.putExtra("type", "web");
            fragment.startActivityForResult(intent, 821);
        }
    }

    /**
     * Uses the same gate as startScanActivity, but the target is a ZXing scan of one-dimensional
     * barcodes in ScanActivity. Its result arrives under IntentIntegrator.REQUEST_CODE and is
     * forwarded to the page as openScanInvoice.
     */
    public final void startBarCodeScan() {
        if (!PermissionUtils.hasCameraPermission(fragment.context)) {
            String firstCardPermission = UserInfoStore.getFirstCameraPermission(fragment.context);
            // This shares the first-time flag with startScanActivity, so whichever scan is tried
            // first uses up the single explanation dialog.
            if (TextHelper.isBlank(firstCardPermission)) {
                UserInfoStore.setFirstCameraPermission(fragment.context, "1");
                if (WebFragment.getPermissionDialog(fragment) == null) {
                    TipDialog.Builder builder = new TipDialog.Builder(fragment.context);
                    builder.setCancelable3(false);
                    builder.setListener(new ScanDialogCallback(this));
                    WebFragment.setPermissionDialog(fragment, builder.create(R.style.TipDialogLight));
                    WebFragment.getPermissionDialog(fragment).show();
                    WindowManager.LayoutParams params = WebFragment.getPermissionDialog(fragment).getWindow().getAttributes();
                    params.width = DensityUtils.dp2px(fragment.context, 280.0F);
                    WebFragment.getPermissionDialog(fragment).getWindow().setAttributes(params);
                }
            } else {
                ToastUtils.getInstance().showToast("未获取到拍照权限，请前往示例应用权限管理打开拍照权限");
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(fragment);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.initiateScan();
            }
        } else {
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(fragment);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
            integrator.setCaptureActivity(ScanActivity.class);
            integrator.initiateScan();
        }
    }

    @Override
    public void openScan() {
        // The scan starts only when checkLoginThen runs the method reference; ActivityNavigator
        // decides what happens for a logged-out user.
        ActivityNavigator.getInstance().checkLoginThen(fragment.context, this::startScanActivity);
    }

    @Override
    public void openScanBarCode() {
        ActivityNavigator.getInstance().checkLoginThen(fragment.context, this::startBarCodeScan);
    }

    @Override
    public void shareCommon(JsShareCommonBean bean) {
        // The returned sheet is kept in the fragment so ShareCommonCallback can dismiss it after
        // sharing.
        WebFragment.setShareCommonDialog(fragment, ActionSheetDialog.showDialog(fragment.context, true, true, new ShareCommonCallback(this, bean)));
    }

    @Override
    public void shareInfo(JsShareInfoToBean bean) {
        // The sheet is kept in the fragment for ShareInfoCallback to dismiss.
        WebFragment.setShareInfoDialog(fragment, ActionSheetDialog.showDialog(fragment.context, true, true, new ShareInfoCallback(this, bean)));
    }

    @Override
    public void checkUpgrade() {
        // Goes through the static helper because checkAppUpgrade is private to WebFragment.
        WebFragment.runUpgradeCheck(fragment);
    }

    @Override
    public void onNavigateInfo(String url) {
    }

    @Override
    public void onShowTitle(String title) {
    }

}
