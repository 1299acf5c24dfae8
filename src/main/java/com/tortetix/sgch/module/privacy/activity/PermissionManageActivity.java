/*
 * Shows whether location, camera, microphone, media storage and notification access are currently
 * granted, and sends the user to system settings to change them. initViews binds the views, fills
 * the status labels through refreshPermissionStatus, then attaches click handlers, and onResume
 * repeats the refresh. Four of the rows open the app details page and the notification row opens
 * notification settings. The revoke row asks for confirmation before it schedules revocation,
 * clears the stored firstOpen value and exits the app.
 */
package com.tortetix.sgch.module.privacy.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;

import app.dialog.ConfirmDialog4;
import app.util2.PermissionUtils;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionManageActivity extends BaseActivity {

	public ImageView backButton;
	public TextView titleText;
	public TextView locationStatusText, cameraStatusText, microphoneStatusText, storageStatusText, notificationStatusText;
	public LinearLayout locationItem, cameraItem, microphoneItem, albumItem, notificationItem, revokeItem;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_permission_manage;
	}

	@Override
	public BaseModelBean[] getModelBeans() {
		return new BaseModelBean[0];
	}

	@Override
	public void initViews() {
		ImmersionBar.with(this).statusBarDarkFont(true).init();

		titleText = findViewById(R.id.titleText);
		titleText.setText("权限管理");
		backButton = findViewById(R.id.backButton);
		locationItem = findViewById(R.id.locationItem);
		cameraItem = findViewById(R.id.cameraItem);
		microphoneItem = findViewById(R.id.microphoneItem);
		albumItem = findViewById(R.id.albumItem);
		notificationItem = findViewById(R.id.notificationItem);
		revokeItem = findViewById(R.id.revokeItem);
		locationStatusText = findViewById(R.id.locationStatusText);
		cameraStatusText = findViewById(R.id.cameraStatusText);
		microphoneStatusText = findViewById(R.id.microphoneStatusText);
		storageStatusText = findViewById(R.id.storageStatusText);
		notificationStatusText = findViewById(R.id.notificationStatusText);

		// Must follow the findViewById calls, because refreshPermissionStatus writes to the status
		// TextViews and would throw a NullPointerException if they were still null.
		refreshPermissionStatus();
		bindClickListeners();
	}

	public final boolean isNotificationEnabled() {
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		return nm.areNotificationsEnabled();
	}

	public final boolean hasStoragePermission() {
		// From Android 13 (TIRAMISU), image access is granted through READ_MEDIA_IMAGES instead of
		// READ_EXTERNAL_STORAGE, so the permission checked switches by SDK level. On those
		// versions the storage label reflects images only.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
		} else {
			return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		}
	}

	public final void refreshPermissionStatus() {
		// Location, camera and microphone are checked through PermissionUtils, while storage and
		// notifications are checked in this class. Notifications get their own label pair meaning
		// on/off instead of granted/not granted.
		locationStatusText.setText(PermissionUtils.hasLocationPermission(context) ? "已授权" : "未授权");
		cameraStatusText.setText(PermissionUtils.hasCameraPermission(context) ? "已授权" : "未授权");
		microphoneStatusText.setText(PermissionUtils.hasMicrophonePermission(context) ? "已授权" : "未授权");
		storageStatusText.setText(hasStoragePermission() ? "已授权" : "未授权");
		notificationStatusText.setText(isNotificationEnabled() ? "已开启" : "未开启");
	}

	public final void bindClickListeners() {
		backButton.setOnClickListener(this::onBackClick);

		locationItem.setOnClickListener(this::onLocationItemClick);
		cameraItem.setOnClickListener(this::onCameraItemClick);
		microphoneItem.setOnClickListener(this::onMicrophoneItemClick);
		albumItem.setOnClickListener(this::onAlbumItemClick);
		notificationItem.setOnClickListener(this::onNotificationItemClick);
		revokeItem.setOnClickListener(this::onRevokeItemClick);
	}

	public final void onBackClick(View view) {
		closeActivity();
	}

	/**
	 * The location, camera, microphone and album rows all open the same app details page; these
	 * rows make no runtime permission request.
	 */
	public final void onLocationItemClick(View view) {
		openAppDetailSettings();
	}

	public final void onCameraItemClick(View view) {
		openAppDetailSettings();
	}

	public final void onMicrophoneItemClick(View view) {
		openAppDetailSettings();
	}

	public final void onAlbumItemClick(View view) {
		openAppDetailSettings();
	}

	public final void onNotificationItemClick(View view) {
		Intent intent = new Intent();
		// ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE exists from Android 8 (O).
		// Earlier versions fall back to the general app details page, addressed by a package: URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
		} else {
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
		}
		startActivity(intent);
	}

	public final void onRevokeItemClick(View view) {
		showRevokeDialog();
	}

	/**
	 * Dismisses the dialog first, so it is not left open while revokePermissions opens settings
	 * and exits the app.
	 */
	public final void onRevokeConfirm(DialogInterface dialog, int which) {
		dialog.dismiss();
		revokePermissions();
	}

	public final void openAppDetailSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse("package:" + getPackageName()));
		startActivity(intent);
	}

	public final void revokePermissions() {
		// Android 13+ 在进程结束时撤回已授予的权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			String[] perms = new String[]{
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.CAMERA,
					Manifest.permission.RECORD_AUDIO,
					Manifest.permission.READ_MEDIA_IMAGES,
					Manifest.permission.READ_MEDIA_VIDEO,
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.POST_NOTIFICATIONS
			};
			// Only permissions granted right now are passed on, and the call is skipped when none
			// are. For example, with only CAMERA and POST_NOTIFICATIONS granted, the list holds
			// just those two.
			List<String> current = new ArrayList<>();
			for (String p : perms) {
				if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
					current.add(p);
				}
			}
			if (!current.isEmpty()) {
				// The system applies this revocation later, when the app process ends, not
				// immediately, so checks made before then still report granted.
				revokeSelfPermissionsOnKill(current);
			}
		}

		// 清除首次打开标记
		SharedPreferences userInfoPrefs = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
		// commit writes synchronously, so the cleared firstOpen value is stored before exitApp
		// runs below; apply would write in the background.
		userInfoPrefs.edit().putString("firstOpen", "").commit();

		ToastUtils.getInstance().showToast("已撤回个人信息收集同意");
		// Settings opens before exitApp so the user can switch off remaining grants themselves.
		// Below Android 13 this is the only path, since nothing is revoked in code there.
		openAppDetailSettings();
		ActivityStackManager.getInstance().exitApp();
	}

	public final void showRevokeDialog() {
		ConfirmDialog4.Builder builder = new ConfirmDialog4.Builder(context);
		builder.setTitle("撤回个人信息收集同意");
		builder.setMessage("撤回同意后将停止收集您的个人信息，并跳转至系统设置页供您关闭已授予的定位、存储等系统权限（部分机型将自动撤回）。下次启动需重新阅读并同意隐私政策。是否撤回？");
		// The positive slot carries the cancel label and only dismisses, while the negative slot
		// carries the revoke label in red and runs onRevokeConfirm. Keep that mapping if the
		// buttons are reordered.
		builder.setPositiveButton("取消", -1, PermissionManageActivity::dismissDialog);
		builder.setNegativeButton("撤回", R.color.btn_text_red_ff2f31, this::onRevokeConfirm);
		builder.create(R.style.ConfirmDialog4).show();
	}

	/**
	 * Static because it uses nothing from the activity, so the method reference captures no
	 * instance.
	 */
	public static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing here updates the labels when the user comes back from any settings page
		// opened above.
		refreshPermissionStatus();
	}
}
