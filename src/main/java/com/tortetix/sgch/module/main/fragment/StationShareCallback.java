/*
 * Handles the two share buttons of the station info dialog. Each button captures the dialog's road
 * layout as a bitmap and passes it to WeChatShare.shareImage, with 1 or 0 as the third argument.
 * It then writes two AppConfig flags, stores the selected station's id in AppConfig.email and its
 * name in AppConfig.appKey, and reports the outcome through ShareReporter before dismissing the
 * dialog. reportShare reads those AppConfig fields, so they must be written first. onDetailClick
 * reports share type 1 and onNavigateClick type 2; the status is 1 when shareImage returned true,
 * and the fragment's selectedStation must be set.
 */
package com.tortetix.sgch.module.main.fragment;

import android.graphics.Bitmap;

import app.dialog.StationInfoDialog;

import share.ShareReporter;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.WeChatShare;

class StationShareCallback implements StationInfoDialog.StationInfoListener {
    private final RoadFragment roadFragment;

    public StationShareCallback(RoadFragment roadFragment) {
        this.roadFragment = roadFragment;
    }

    @Override
    public void onDetailClick() {
        Bitmap bitmap = CommonUtils.captureViewWithCache(RoadFragment.getShareDialog(roadFragment).getRoadLayout());
        boolean result = WeChatShare.shareImage(RoadFragment.getShareContext(roadFragment), bitmap, 1);
        setupKSNetwork();
        AppConfig.email = String.valueOf(roadFragment.selectedStation.getId());
        AppConfig.appKey = roadFragment.selectedStation.getStationName();
        reportShare(1, result ? 1 : 0);
        RoadFragment.getShareDialog(roadFragment).dismiss();
    }

    private void reportShare(int shareType, int operationStatus) {
        ShareReporter.getInstance().report(
                AppConfig.email,
                shareType,
                operationStatus,
                AppConfig.appKey
        );
    }

    private void setupKSNetwork() {
        AppConfig.netType = 1;
        AppConfig.loginStatus = 1;
    }

    @Override
    public void onNavigateClick() {
        Bitmap bitmap = CommonUtils.captureViewWithCache(RoadFragment.getShareDialog(roadFragment).getRoadLayout());
        boolean result = WeChatShare.shareImage(RoadFragment.getDownloadContext(roadFragment), bitmap, 0);
        setupKSNetwork2();
        AppConfig.email = String.valueOf(roadFragment.selectedStation.getId());
        AppConfig.appKey = roadFragment.selectedStation.getStationName();
        reportShare(2, result ? 1 : 0);
        RoadFragment.getShareDialog(roadFragment).dismiss();
    }

    private void setupKSNetwork2() {
        AppConfig.netType = 1;
        AppConfig.loginStatus = 0;
    }
}
