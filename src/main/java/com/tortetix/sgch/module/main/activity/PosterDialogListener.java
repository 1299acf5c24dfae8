/*
 * Handles the two buttons of the station poster dialog. Each one captures the dialog's road layout
 * as a bitmap, passes it to WeChatShare.shareImage, writes shared AppConfig fields, reports the
 * result through ShareReporter and dismisses the dialog. The two callbacks differ only in the
 * share type they pass (1 or 0), the loginStatus value they set, and the report code they send (1
 * or 2). RoadActivity's static accessors supply the dialog, context and station, so posterDialog
 * and stationData must already be set when either button fires.
 */
package com.tortetix.sgch.module.main.activity;

import android.graphics.Bitmap;
import android.view.View;

import app.dialog.StationInfoDialog;

import share.ShareReporter;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.WeChatShare;

public class PosterDialogListener implements StationInfoDialog.StationInfoListener {
    public final RoadActivity activity;

    public PosterDialogListener(RoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailClick() {
        View view = RoadActivity.getPosterDialog(activity).getRoadLayout();
        Bitmap cachedBitmap = CommonUtils.captureViewWithCache(view);
        // The report's third argument is 1 when shareImage returned true and 0 otherwise.
        boolean shareSuccess = WeChatShare.shareImage(RoadActivity.getContextForShare(activity), cachedBitmap, 1);

        AppConfig.netType = 1;
        AppConfig.loginStatus = 1;
        // The station id and name are stored in shared AppConfig fields and then passed to
        // ShareReporter.report.
        AppConfig.email = String.valueOf(activity.stationData.getId());
        AppConfig.appKey = activity.stationData.getStationName();
        ShareReporter.getInstance().report(AppConfig.email, 1, shareSuccess ? 1 : 0, AppConfig.appKey);
        RoadActivity.getPosterDialog(activity).dismiss();
    }

    @Override
    public void onNavigateClick() {
        View view = RoadActivity.getPosterDialog(activity).getRoadLayout();
        Bitmap cachedBitmap = CommonUtils.captureViewWithCache(view);
        boolean shareSuccess = WeChatShare.shareImage(RoadActivity.getContextForPoster(activity), cachedBitmap, 0);

        AppConfig.netType = 1;
        AppConfig.loginStatus = 0;
        AppConfig.email = String.valueOf(activity.stationData.getId());
        AppConfig.appKey = activity.stationData.getStationName();
        ShareReporter.getInstance().report(AppConfig.email, 2, shareSuccess ? 1 : 0, AppConfig.appKey);
        RoadActivity.getPosterDialog(activity).dismiss();
    }
}
