/*
 * Runs a portrait QR-code scanning screen that can also decode a QR image picked from the gallery,
 * and hands the decoded text back according to the "type" extra. onCreate wires the views and asks
 * for camera permission. The camera opens only once permission is recorded and a surface exists:
 * either directly in onResume or later in surfaceCreated. onPause tears down the camera, its
 * CaptureHandler and the beep player again. Live scans arrive through handleDecodedText and
 * gallery picks through onActivityResult. Both end in the same routing: an EventBus message for
 * "main" or "inviteUser", an activity result for "web", then finish.
 */
package com.tortetix.sgch.core.view.zbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.business.activity.CodeToWriteOffActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Hashtable;

import org.greenrobot.eventbus.EventBus;

import app.camera.CameraManager;

import capture.CaptureHandler;

import scan.BeepManager;
import scan.ImageLoader;

import app.net.H5PageUrls;

import app.util2.TextHelper;
import app.util2.ToastUtils;
import util.LogUtils;

public class CaptureWriteOffActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = "CaptureWriteOffActivity";
    /**
     * Request code for the gallery picker; onActivityResult handles only this code.
     */
    private static final int REQUEST_CODE = 999;
    /**
     * Request code for the camera permission; onRequestPermissionsResult hands any other code to
     * super.
     */
    private static final int REQUEST_CERMAR = 0x1a;
    public BeepManager beepManager;
    /**
     * Created in initCamera after the driver opens, then quit and cleared in releaseCamera;
     * handleDecodedText posts its delayed result through it.
     */
    public CaptureHandler handler;
    public CameraManager cameraManager;
    /**
     * Scan area mapped into preview coordinates, written by updateCropRect.
     */
    public Rect cropRect = null;
    /**
     * True between surfaceCreated and surfaceDestroyed; decides whether onResume opens the camera
     * at once or waits for the surface callback.
     */
    public boolean hasSurface = false;
    /**
     * Set when the permission is granted, at onCreate or in the permission result. While false, onResume and
     * surfaceCreated never open the camera.
     */
    public boolean cameraPermitted = false;
    public RelativeLayout scanFrameLayout;
    public RelativeLayout scanAreaLayout;
    public ImageView scanLine;
    public LinearLayout albumLayout;
    public LinearLayout codeToWriteOffLayout;
    public TextView detailText;
    public Context context;
    /**
     * Last gallery image loaded by decodeQrCode.
     */
    public Bitmap scannedBitmap;
    public ProgressDialog progressDialog;
    public String scanType;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public String merchantId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.progressDialog = new ProgressDialog(this);
        // Both extras may be absent. A missing type means nothing is delivered before the screen
        // finishes, and a missing merchantId becomes the text null in the detail URL.
        this.scanType = getIntent().getStringExtra("type");
        this.merchantId =getIntent().getStringExtra("merchantId");
        setContentView(R.layout.activity_capture_write_off);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        View view11 = findViewById(R.id.finsh_text_view);

        this.surfaceView = findViewById(R.id.scanner_surface_view);
        this.scanFrameLayout = findViewById(R.id.scan_frame);
        this.scanAreaLayout = findViewById(R.id.scan_area);
        this.scanLine = findViewById(R.id.scan_line);
        this.albumLayout = findViewById(R.id.album_layout);
        this.codeToWriteOffLayout = findViewById(R.id.code_to_write_off_layout);
        this.detailText = findViewById(R.id.detail);

        view11.setOnClickListener(view -> {
            finishActivity(view);
        });
        this.hasSurface = false;
        this.beepManager = new BeepManager(this);
        this.albumLayout.setOnClickListener(view -> {
            onAlbumClick(view);
        });
        this.codeToWriteOffLayout.setOnClickListener(view -> {
            onCodeClick(view);
        });
        this.detailText.setOnClickListener(view -> {
            onDetailClick(view);
        });

        // Either sets cameraPermitted now or defers it to onRequestPermissionsResult; the camera
        // itself is opened later, in onResume or surfaceCreated.
        requestCameraPermission();
    }

    private void finishActivity(View view) {
        this.finish();
    }

    public final void onDetailClick(View view) {
        Intent intent = new Intent(this.context, WebLinkActivity.class);
        // Java string concatenation turns a null merchantId into the literal text null in the
        // query.
        intent.putExtra(WebLinkActivity.EXTRA_URL, H5PageUrls.couponVerificationInfo + "?merchantId=" + this.merchantId);
        intent.putExtra(WebLinkActivity.EXTRA_TITLE, "核销明细");
        intent.putExtra(WebLinkActivity.EXTRA_ENABLED, false);
        startActivity(intent);
    }

    public final void onCodeClick(View view) {
        Intent intent = new Intent(this.context, CodeToWriteOffActivity.class);
        startActivity(intent);
    }

    public final void onAlbumClick(View view) {
        // The chosen image Uri comes back through onActivityResult under REQUEST_CODE.
        Intent pickPhotoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickPhotoIntent.setType("image/*");
        startActivityForResult(pickPhotoIntent, REQUEST_CODE);
    }

    /**
     * 解析本地图片
     */
    public Result decodeQrCode(Uri uri) {
        // Returns null for a null Uri and for any image in which QRCodeReader finds no valid code,
        // so callers need only a null check.
        if (uri == null) {
            return null;
        } else {
            Hashtable<DecodeHintType, String> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
            // The image is requested at 500 by 500 through ImageLoader, but the pixel array is
            // sized from the bitmap actually returned; for example, 500 by 375 gives 187,500 ints.
            int scanBitmapSize = 500;
            scannedBitmap = ImageLoader.loadBitmap(this, uri, scanBitmapSize, scanBitmapSize);
            int width = scannedBitmap.getWidth();
            int height = scannedBitmap.getHeight();
            int[] data = new int[width * height];
            scannedBitmap.getPixels(data, 0, width, 0, 0, width, height);
            // ARGB pixels become a luminance source, and HybridBinarizer thresholds it to black
            // and white. QRCodeReader then looks only for QR codes, using the UTF8 character set
            // hint.
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            try {
                return reader.decode(bitmap1, hints);

            } catch (NotFoundException e) {
                // Not-found, checksum and format failures are logged and fall through to the null
                // return; other runtime exceptions propagate to the caller.
                LogUtils.logChunked(e.toString());
            } catch (ChecksumException e) {
                LogUtils.logChunked(e.toString());
            } catch (FormatException e) {
                LogUtils.logChunked(e.toString());
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // A cancelled pick returns another result code and is ignored.
                if (resultCode == Activity.RESULT_OK) {
                    decodeImageFromIntent(data);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!this.hasSurface) {
            this.surfaceView.getHolder().removeCallback(this);
        }
    }

    @Override
    public void onPause() {
        // Camera, handler and beep player are released before super.onPause. releaseCamera nulls
        // beepManager, which is why onResume recreates it.
        releaseCamera();
        super.onPause();
        if (this.scanLine != null) {
            // The endless scan-line animation is stopped and hidden here and restarted in
            // onResume.
            this.scanLine.clearAnimation();
            this.scanLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CERMAR) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array or a denial closes the screen. A grant only records the flag; the
        // camera is opened by onResume or surfaceCreated.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.cameraPermitted = true;
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.beepManager == null) {
            this.beepManager = new BeepManager(this);
        }
        if (this.cameraPermitted) {
            // A new CameraManager is built on each resume because releaseCamera set the previous
            // one to null.
            this.surfaceHolder = this.surfaceView.getHolder();
            this.cameraManager = new CameraManager(getApplication());
            // A surface that survived the pause is used at once; otherwise the callback is
            // registered and surfaceCreated opens the camera.
            if (this.hasSurface) {
                initCamera(this.surfaceHolder);
            } else {
                this.surfaceHolder.addCallback(this);
                this.surfaceHolder.setType(3);
            }
            if (this.scanLine != null) {
                // Moves the line from the top of its parent down by 90% of the parent's height
                // over 3000 ms, restarting from the top endlessly because the repeat count is -1.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.9f);
                translateAnimation.setDuration(3000);
                translateAnimation.setRepeatCount(-1);
                translateAnimation.setRepeatMode(Animation.RESTART);
                this.scanLine.startAnimation(translateAnimation);
                this.scanLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * 在surface改变的时候调用（surface的大小和格式发生改变）
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder2, int i, int i2, int i3) {
        Log.e(TAG, "surfaceChanged: ");
    }

    /**
     * 在surface创建的时候调用
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder2) {
        if (surfaceHolder2 == null) {
            Log.e(TAG, "*** 没有添加SurfaceHolder的Callback");
        }
        // The flag stops a second surfaceCreated from opening the camera twice.
        if (this.cameraPermitted && !this.hasSurface) {
            this.hasSurface = true;
            initCamera(surfaceHolder2);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder2) {
        // Clearing the flag makes the next onResume wait for a new surface instead of reusing this
        // one.
        this.hasSurface = false;
    }


    public void handleDecodedText(String str) {
        try {
            // The beep plays at once, and the result is delivered only after
            // beepManager.getDelay(), through the capture handler.
            BeepManager beepManager2 = this.beepManager;
            if (beepManager2 != null) {
                beepManager2.playBeep();
            }
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The text is trimmed before returnResult routes it by scanType.
                    sendResult(CaptureWriteOffActivity.this, str.trim());
                }
            }, this.beepManager.getDelay());

        } catch (Exception e) {
            // Any exception while scheduling the delivery shows the not-recognized toast and
            // closes the screen instead of returning text.
            LogUtils.logChunked(e.toString());
            ToastUtils.getInstance().showToast("未识别到二维码");
            finish();
        }

    }

    private void decodeImageFromIntent(Intent intent) {
        Uri uri = intent.getData();
        // Called from onActivityResult, which already runs on the main thread, so runOnUiThread
        // executes the decode immediately on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result rawResult = decodeQrCode(uri);
                if (rawResult != null) {
                    // 扫到结果返回给上一个页面
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Uses the same extra key and scanType routing as returnResult; an unknown or
                    // missing type sends nothing but the screen still finishes.
                    bundle.putString("extra_string", TextHelper.trimOrEmpty(rawResult.getText()));
                    intent.putExtras(bundle);
                    if ("main".equals(getScanType(CaptureWriteOffActivity.this))){
                        EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_QR_CODE_SCAN, "接收CaptureWriteOffActivity消息", intent));
                    }
                    else if ("web".equals(getScanType(CaptureWriteOffActivity.this))) {
                        // The web caller receives the text as an activity result with code 1028
                        // rather than as an event.
                        CaptureWriteOffActivity.this.setResult(1028, intent);
                    }
                    else if ("inviteUser".equals(getScanType(CaptureWriteOffActivity.this))) {
                        EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_QR_CODE_SCAN_INVITE_USER, "接收CaptureWriteOffActivity消息", intent));
                    }
                    finish();
                } else {
                    // On failure the screen stays open, so the user can pick another image or keep
                    // scanning.
                    ToastUtils.getInstance().showToast("未识别到二维码");
                }


            }
        });
    }

    /**
     * Maps the scan area from screen pixels into camera preview pixels, swapping the resolution's
     * x and y for the portrait screen. A 1920x1080 preview gives previewWidth 1080 and
     * previewHeight 1920. Take a 1080x2160 frame and a 600x600 area at (240, 600) after the status
     * bar is removed. Then xA = 240*1080/1080 = 240, yA = 600*1920/2160 = 533 by integer division,
     * widthA = 600 and heightA = 533.
     */
    public Rect updateCropRect() {
        int previewWidth = 0;
        int previewHeight = 0;
        // Without a camera manager both preview sizes stay 0 and the crop rectangle collapses to
        // all zeros.
        if (cameraManager != null) {
            Point previewResolution = cameraManager.getCameraResolution();
            previewWidth = previewResolution.y;
            previewHeight = previewResolution.x;
        }
        // 获取扫描框在屏幕上的位置
        int[] loc = new int[2];
        scanAreaLayout.getLocationInWindow(loc);
        int x = loc[0];
        // Window coordinates start at the top of the window, so the status bar height is removed
        // from y. getStatusBarHeight returns 0 on failure, leaving y unchanged.
        int y = loc[1] - getStatusBarHeight();
        int width = scanAreaLayout.getWidth();
        int height = scanAreaLayout.getHeight();
        int frameWidth = scanFrameLayout.getWidth();
        int frameHeight = scanFrameLayout.getHeight();
        // The frame must already be laid out with a nonzero size, since integer division by a 0
        // width or height throws ArithmeticException.
        int xA = x * previewWidth / frameWidth;
        int yA = y * previewHeight / frameHeight;
        int widthA = width * previewWidth / frameWidth;
        int heightA = height * previewHeight / frameHeight;
        // The field and the return value are separate Rect instances with equal bounds, so
        // changing the returned one leaves cropRect untouched.
        cropRect = new Rect(xA, yA, xA + widthA, yA + heightA);
        return new Rect(xA, yA, xA + widthA, yA + heightA);
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // Reads the status_bar_height dimension id by reflection from the platform's internal
            // R class, then resolves it to pixels; any failure is logged and 0 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e2) {
            LogUtils.logChunked(e2.toString());
        }
        return statusBarHeight;
    }

    private void  initCamera (SurfaceHolder surfaceHolder2){
        // The handler is cleared first, so a failed openDriver leaves no handler. A new
        // CaptureHandler is built only after the driver opened.
        this.handler = null;
        try {
            this.cameraManager.openDriver(surfaceHolder2);
            if (this.handler == null) {
                this.handler = new CaptureHandler(this, this.cameraManager);
            }
        } catch (IOException e) {
            // A camera held elsewhere is only logged; the screen stays open without a preview.
            Log.e(TAG, "相机被占用", e);
        } catch (RuntimeException e2) {
            // Other runtime failures show a dialog whose OK button and cancel both finish the
            // activity.
            LogUtils.logChunked(e2.toString());
            Log.e(TAG, "Unexpected error initializing camera");
            showCameraErrorDialog();
        }
    }

    private void requestCameraPermission() {
        // Any result other than granted requests the permission. In that case cameraPermitted
        // stays false until the user grants it.
        if (PermissionChecker.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[] {"android.permission.CAMERA"}, REQUEST_CERMAR);
        } else {
            this.cameraPermitted = true;
        }
    }

    private void showCameraErrorDialog() {
        String message = String.format(getString(R.string.cerma_permissions_tip), getString(R.string.app_name));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_tips));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.btn_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    private void releaseCamera() {
        // Each resource is released only if present and then nulled, so a second call does nothing
        // and onResume rebuilds what is missing.
        if (this.handler != null) {
            this.handler.quit();
            this.handler = null;
        }
        if (this.beepManager != null) {
            Log.e(TAG, "releaseCamera: beepManager release");
            this.beepManager.release();
            this.beepManager = null;
        }
        if (this.cameraManager != null) {
            this.cameraManager.close();
            this.cameraManager = null;
        }
    }

    /**
     * Static accessors let the anonymous Runnables reach scanType and returnResult through an
     * explicit instance.
     */
    public static String getScanType(CaptureWriteOffActivity captureWriteOffActivity) {
        return captureWriteOffActivity.scanType;
    }

    public static void sendResult(CaptureWriteOffActivity captureWriteOffActivity, String trim) {
        captureWriteOffActivity.returnResult(trim);
    }

    private void returnResult(String str) {
        // A delivery arriving after finish has already been called is dropped, so a second delayed
        // result from the handler sends nothing.
        if (this.isFinishing()) {
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("extra_string", str);
        intent.putExtras(bundle);

        // "main" and "inviteUser" post different EventBus codes, "web" sets result 1028, and any
        // other value, including null, sends nothing; finish runs in every case.
        if ("main".equals(this.scanType)) {
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_QR_CODE_SCAN, "接收CaptureWriteOffActivity消息", intent));
        } else if ("web".equals(this.scanType)) {
            setResult(1028, intent);
        } else if ("inviteUser".equals(this.scanType)) {
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_QR_CODE_SCAN_INVITE_USER, "接收CaptureWriteOffActivity消息", intent));
        }
        finish();
    }
}
