/*
 * Shows a web page inside a screen with a title bar and connects that page to native features.
 * Intent extras choose the URL, the title bar and an optional right-hand text or icon button. A
 * ModelBeanWeb listener lets page script rebuild that button, set the title, start QR or barcode
 * scans, share to WeChat, check for updates and start a withdrawal. Scan results return through
 * onActivityResult and either open new instances of this screen or go to the page through the JS
 * interface, while EventBus events bring WeChat login codes, area choices and share-modal
 * requests. The view fields are assigned only in getModelBeans, so every other method relies on it
 * having run first; the withdrawal flow shares pendingRequestCode, latitude and longitude across
 * location, bind and submit steps.
 */
package com.tortetix.sgch.module.web.activity;

import app.net.HttpManager;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.util.js.JSInterface;
import com.tortetix.sgch.core.util.js.JsNavigateToWithBtnBean;
import com.tortetix.sgch.core.util.js.JsShareCommonBean;
import com.tortetix.sgch.core.util.js.JsShareInfoToBean;
import com.tortetix.sgch.core.view.dialog.PermissionCheckAlertDialog;
import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;
import com.tortetix.sgch.core.view.zbar.ScanActivity;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanWeb;
import com.tortetix.sgch.module.business.bean.UserWithdrawalBean;
import com.tortetix.sgch.module.main.bean.AppVersionBean;
import com.tortetix.sgch.module.main.bean.H5UrlSplicingBean;
import com.tortetix.sgch.module.main.bean.ScanResultBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.road.bean.AreaChooseBean;
import com.tortetix.sgch.module.web.fragment.ShareInfoCallback;

import app.dialog.ActionSheetDialog;
import app.dialog.MenuDialog;
import app.dialog.ShareDialog;
import app.dialog.TipDialog;
import app.dialog.UpdateDialog;
import app.dialog.WxBindDialog;
import app.location.LocationManager2;
import app.net.H5PageUrls;
import app.net.JsonParser;
import app.util2.AppConfig;
import app.util2.AppVersionChecker;
import app.util2.Base64Utils;
import app.util2.ClipboardUtils;
import app.util2.CommonUtils;
import app.util2.DensityUtils;
import util.LogUtils;
import app.util2.MarketUtils;
import app.util2.PermissionUtils;
import app.util2.RsaDecryptor;
import app.util2.TextHelper;
import app.util2.ToastUtils;
import app.util2.WeChatShare;
import app.util2.WebViewUtils;

import business.api.CardApi;

import login.LoginManager;

import callback.LocationListener;

import permission.PermissionCallback;
import permission.PermissionRequest;

import navigation.ActivityNavigator;

import constant.PermissionConstants;

import share.ShareReporter;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用h5页面
 */
public class WebLinkActivity extends BaseActivity {
    /**
     * 加载链接
     */
    public static String EXTRA_URL = "url";

    /**
     * 页面title
     */
    public static String EXTRA_TITLE = "title";

    /**
     * 是否有title
     */
    public static String EXTRA_HAS_TITLE = "hasTitle";

    /**
     * 是否显示按钮文字
     */
    public static String EXTRA_HAS_BTN_TEXT = "hasBtnText";

    /**
     * 按钮文字对应的链接
     */
    public static String EXTRA_BTN_TEXT_LINK = "btnTextLink";

    /**
     * 是否显示按钮图标
     */
    public static String EXTRA_HAS_BTN_ICON = "hasBtnIcon";

    /**
     * 按钮图标用途
     */
    public static String EXTRA_BTN_ICON_USE = "btnIconUse";

    /**
     * 刷新
     */
    public static String REFRESH_TYPE = "refresh";

    /**
     * 分享
     */
    public static String SHARE_TYPE = "share";

    /**
     * 顶部按钮对象
     */
    public static String EXTRA_TOP_BUTTON = "top_button";

    /**
     * 是否埋点
     */
    public static String EXTRA_BURYING_POINT = "buryingPoint";

    /**
     * Other names callers use for the keys above.
     */
    public static final String KEY_URL = EXTRA_URL;
    /**
     * Each alias holds the same string as its EXTRA_ counterpart, so an intent built with either
     * name is read by the same lookups below. KEY_SHOW_TITLE and KEY_DETAIL_MODE both resolve to
     * the hasTitle key, and EXTRA_ENABLED to the buryingPoint key. Because the EXTRA_ fields are
     * not final, these copies take their values when the class is initialised and would not follow
     * a later reassignment.
     */
    public static final String KEY_TITLE = EXTRA_TITLE;
    public static final String KEY_HAS_TITLE = EXTRA_HAS_TITLE;
    public static final String KEY_SHOW_TITLE = EXTRA_HAS_TITLE;
    /** Detail pages open with their title bar shown. */
    public static final String KEY_DETAIL_MODE = EXTRA_HAS_TITLE;
    /** Whether burying-point reporting is enabled for the page. */
    public static final String EXTRA_ENABLED = EXTRA_BURYING_POINT;

    /**
     * title
     */
    public TextView titleView;

    /**
     * 右侧文字
     */
    public TextView rightTextView;

    /**
     * 右侧图标
     */
    public ImageView rightIconView;

    /**
     * webView
     */
    public WebView webView;

    /**
     * 进度条
     */
    public ProgressBar progressBar;

    /**
     * 标题栏
     */
    public RelativeLayout titleBar;

    /**
     * 是否展示title
     */
    public boolean hasTitle = true;

    /**
     * 右侧文字内容
     */
    public String titleText = "";

    /**
     * 右侧文字链接内容
     */
    public String buttonLink = "";

    /**
     * 是否有按钮图标
     */
    public boolean hasBtnIcon = false;

    /**
     * 按钮图标用途
     */
    public String btnIconUse = "";

    /**
     * 图片加载器
     */
    public RequestManager requestManager;

    /**
     * 微信支付结果广播
     */
    public WxPayResultReceiver wxPayReceiver;

    /**
     * 顶部刷新动画
     */
    public AnimatorSet rotateAnimator;

    /**
     * 是否开启埋点
     */
    public boolean buryingPoint = false;

    /**
     * 提现信息弹框
     */
    public ShareDialog withdrawInfoDialog;

    /**
     * 绑定结果弹框
     */
    public WxBindDialog withdrawResultDialog;

    /**
     * 升级提示弹框
     */
    public UpdateDialog upgradeDialog;

    /**
     * 当前待提交的 codeNum
     */
    public String pendingRequestCode = "";
    /**
     * Coordinates kept as strings between the location callback in withdrawal() and
     * submitWithdrawal(). A located fix fills them from the fix; a location error sets both to the
     * literal 0.00. The WeChat bind path later resubmits with whatever values are still stored
     * here.
     */
    public String latitude;
    public String longitude;

    /**
     * Shared by the camera scan and the barcode scan. It is non-null only while the first-time
     * permission explanation is on screen, and each of its two buttons dismisses it and sets it
     * back to null.
     */
    public TipDialog cameraPermissionDialog;
    /**
     * Kept in fields so that the option callbacks, which run after showDialog has returned, can
     * dismiss the sheet that called them.
     */
    public ActionSheetDialog shareCommonSheet;
    public ActionSheetDialog shareInfoSheet;

    /**
     * 布局id
     *
     * @return int
     */
    @Override
    public int getLayoutResId() {
        // getModelBeans looks up its ids (tv_title, tv_right, iv_right, web_view, progress_bar,
        // rl_title) in this layout; iv_back is looked up in initViews.
        return R.layout.activity_web_link;
    }

    /**
     * 获取模块
     *
     * @return ModelBean
     */
    @Override
    public BaseModelBean[] getModelBeans() {
        // The view lookups happen here, not in initViews, so the fields are set before
        // ModelBeanWeb receives webView and progressBar and before any callback or initViews
        // touches them.
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_right);
        rightIconView = findViewById(R.id.iv_right);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        titleBar = findViewById(R.id.rl_title);
        // Returns a single web module. Page script reaches native code through its listener, and
        // each override below handles one kind of request from the page.
        return new BaseModelBean[]{
                new ModelBeanWeb(ModelEnum.WEB, webView, progressBar, new ModelBeanWeb.OnCallBackListener() {
                    /**
                     * 页面完成加载
                     */
                    @Override
                    public void onPageFinished() {
                        // Sleeps one second on a new background thread and then cancels the
                        // refresh spin, so a spin started by a type-3 or refresh button keeps
                        // turning for a moment after the page finishes. When no spin was ever
                        // started, rotateAnimator is null and nothing happens.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    // The cancel is posted back to the UI thread because animators
                                    // run on the thread whose looper drives them, and the sleeping
                                    // thread has none.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (rotateAnimator != null) {
                                                rotateAnimator.cancel();
                                            }
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    // An interrupt during the sleep skips the cancel and only
                                    // logs, so the icon keeps spinning.
                                    LogUtils.logChunked(e.toString());
                                }
                            }
                        }).start();
                    }

                    /**
                     * 设置标题
                     *
                     * @param title 标题
                     */
                    @Override
                    public void onShowTitle(final String title) {
                        // Posting through runOnUiThread keeps the TextView update on the UI
                        // thread, whichever thread the page callback arrives on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleView.setText(title);
                            }
                        });
                    }

                    /**
                     * 设置导航栏
                     *
                     * @param jsonData
                     */
                    @Override
                    public void onNavigateInfo(String jsonData) {
                        //解析json数据
                        JsNavigateToWithBtnBean jsNavigateToWithBtnBean = JsonParser.getInstance().parseJson(jsonData, JsNavigateToWithBtnBean.class, BeanCode.JS_NAVIGATE_TO_WITH_BTN);
                        // When the parsed JSON carries a navigation button, the bar is rebuilt
                        // from that button. Otherwise it falls back to the intent extras in the
                        // same way as the else branch of initViews.
                        JsNavigateToWithBtnBean.NavigationButtonDTO button = jsNavigateToWithBtnBean.getNavigationButton();
                        if (button != null) {
                            // The title still comes from the launching intent, not from the page's
                            // JSON; only the right-hand button follows the JSON.
                            String title = getIntent().getStringExtra(EXTRA_TITLE);
                            //从intent中获取buttonLink的值，如果不存在就使用空字符串
                            buttonLink = (String) getIntentExtra(EXTRA_BTN_TEXT_LINK, "");
                            if (hasTitle) {
                                titleBar.setVisibility(View.VISIBLE);
                                titleView.setText(TextHelper.trimOrEmpty(title));
                            } else {
                                titleBar.setVisibility(View.GONE);
                            }
                            // The type selects the button. 1 opens content.url in an external
                            // viewer, 2 opens it in a new instance of this screen, 3 spins the
                            // icon and reloads, 4 shows the invite share menu, and 5 starts an
                            // activity by class name. Any other value leaves the right-hand views
                            // as they were.
                            int type = button.getType();
                            String text = button.getTitle();
                            // content must be present whatever the type, because its fields are
                            // read here before the type is checked, even for types 3 and 4, which
                            // never use it.
                            JsNavigateToWithBtnBean.NavigationButtonDTO.ContentDTO content = button.getContent();
                            String url = content.getUrl();
                            boolean isNavigationBar = content.getNavigationBar();
                            String pageTitle = content.getNavigationBarTitle();
                            // A nested button meant for the page that type 2 opens.
                            // openPageWithNavButton passes it on as EXTRA_TOP_BUTTON, so that page
                            // builds its bar from it in initViews.
                            JsNavigateToWithBtnBean.NavigationButtonDTO topButton = content.getNavigationButton();
                            //文字
                            if (type == 1) {
                                rightTextView.setVisibility(View.VISIBLE);
                                rightIconView.setVisibility(View.GONE);
                                rightTextView.setText(TextHelper.trimOrEmpty(text));
                                // The lambda captures url now, so a later onNavigateInfo call
                                // replaces the listener rather than changing this one's target.
                                rightTextView.setOnClickListener(v -> openUrlInBrowser(url, v));
                            } else if (type == 2) {
                                //app站内链接
                                rightTextView.setVisibility(View.VISIBLE);
                                rightIconView.setVisibility(View.GONE);
                                rightTextView.setText(TextHelper.trimOrEmpty(text));
                                // Opens this screen again with the nested content: its URL, its
                                // own title and title-bar flag, and the nested button, which may
                                // be null.
                                rightTextView.setOnClickListener(v -> openPageWithNavButton(url, pageTitle, isNavigationBar, topButton, v));
                            } else if (type == 3) {
                                //刷新按钮
                                rightTextView.setVisibility(View.GONE);
                                rightIconView.setVisibility(View.VISIBLE);
                                //动画效果 旋转图标
                                ValueAnimator rotationAnimator = ObjectAnimator.ofFloat(rightIconView, "rotation", 0f, 360f);
                                rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                                rotateAnimator = new AnimatorSet();
                                rotateAnimator.playTogether(rotationAnimator);
                                rotateAnimator.setDuration(1000);
                                rotateAnimator.start();
                                //监听取消监听
                                rotateAnimator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        // Cancelling leaves the icon at whatever angle it had
                                        // reached, so a separate 1 ms animator snaps it back to 0
                                        // degrees. The local names shadow the outer ones, and the
                                        // rotateAnimator field is not replaced.
                                        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(rightIconView, "rotation", 0f);
                                        AnimatorSet rotateAnimator = new AnimatorSet();
                                        rotateAnimator.playTogether(rotationAnimator);
                                        rotateAnimator.setDuration(1);
                                        rotateAnimator.start();
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                                //刷新页面
                                webView.reload();
                            } else if (type == 4) {
                                //分享按钮
                                rightTextView.setVisibility(View.GONE);
                                rightIconView.setVisibility(View.VISIBLE);
                                // Uses the generic invite menu. Only items two and three act, and
                                // both share the same invite link, title, description and icon;
                                // they differ only in passing 0 or 1 as the last WeChatShare
                                // argument.
                                rightIconView.setOnClickListener(v -> MenuDialog.show(context, false, true, true, false, new MenuDialog.MenuListener() {
                                    @Override
                                    public void onItemThree() {
                                        // The invitee id is the stored user id encoded with
                                        // Base64Utils, followed by resource=Android and
                                        // isShare=true. Item three passes 1 and item two passes 0
                                        // as the final argument.
                                        WeChatShare.shareWebpage(context, H5PageUrls.inviteFriends + "?inviteeId=" + Base64Utils.encodeBase64(UserInfoStore.getUserId(context)) + "&resource=Android&isShare=true", "邀请好友，体验高速公路一站式出行服务", "“畅和通”是示例出行集团整合旗下资源推出的一款涵盖示例路网实时路况", R.drawable.cht_icon, 1);
                                    }

                                    @Override
                                    public void onItemTwo() {
                                        // Identical to item three except for the final argument 0.
                                        WeChatShare.shareWebpage(context, H5PageUrls.inviteFriends + "?inviteeId=" + Base64Utils.encodeBase64(UserInfoStore.getUserId(context)) + "&resource=Android&isShare=true", "邀请好友，体验高速公路一站式出行服务", "“畅和通”是示例出行集团整合旗下资源推出的一款涵盖示例路网实时路况", R.drawable.cht_icon, 0);
                                    }

                                    @Override
                                    public void onItemOne() {

                                    }

                                    @Override
                                    public void onItemFour() {

                                    }
                                }));
                            } else if (type == 5) {
                                //根据类名跳转
                                rightTextView.setVisibility(View.VISIBLE);
                                rightIconView.setVisibility(View.GONE);
                                rightTextView.setText(TextHelper.trimOrEmpty(text));
                                // The text is set from the JSON title, while the click treats
                                // content.url as a fully qualified class name, not as a web
                                // address.
                                rightTextView.setOnClickListener(v -> openClassByName(url, v));
                            }
                        } else {
                            // The same extras-driven setup as initViews, except that no click
                            // listeners are set here, so whatever listeners initViews attached
                            // remain on the views.
                            titleText = (String) getIntentExtra(EXTRA_HAS_BTN_TEXT, "");
                            buttonLink = (String) getIntentExtra(EXTRA_BTN_TEXT_LINK, "");
                            // The default is Boolean.FALSE and the result is cast to Boolean, so
                            // an extra of another type under this key would fail the cast.
                            hasBtnIcon = (Boolean) getIntentExtra(EXTRA_HAS_BTN_ICON, Boolean.FALSE);
                            btnIconUse = (String) getIntentExtra(EXTRA_BTN_ICON_USE, "");
                            if (hasTitle) {
                                titleBar.setVisibility(View.VISIBLE);
                                titleView.setText(TextHelper.trimOrEmpty(getIntent().getStringExtra(EXTRA_TITLE)));
                            } else {
                                titleBar.setVisibility(View.GONE);
                            }
                            if (TextHelper.isBlank(titleText)) {
                                rightTextView.setVisibility(View.GONE);
                            } else {
                                rightTextView.setVisibility(View.VISIBLE);
                                rightTextView.setText(titleText);
                            }
                            if (hasBtnIcon) {
                                rightIconView.setVisibility(View.VISIBLE);
                                // Only the refresh and share values pick a drawable. Any other
                                // btnIconUse shows the icon with whatever image it already had.
                                if (REFRESH_TYPE.equals(btnIconUse)) {
                                    rightIconView.setImageResource(R.drawable.refresh_icon);
                                } else if (SHARE_TYPE.equals(btnIconUse)) {
                                    rightIconView.setImageResource(R.drawable.share_icon);
                                }
                            } else {
                                rightIconView.setVisibility(View.GONE);
                            }
                        }
                    }

                    /**
                     * 根据类名打开页面
                     */
                    public final void openClassByName(String className, View v) {
                        try {
                            // Looks up the class name sent by the page by reflection. An unknown
                            // name is only logged, and nothing opens.
                            Class clazz = Class.forName(className);
                            ActivityNavigator.getInstance().startActivity(clazz, context);
                        } catch (ClassNotFoundException e) {
                            LogUtils.logChunked(e.toString());
                        }
                    }

                    /**
                     * 检查更新
                     */
                    @Override
                    public void checkUpgrade() {
                        // Delegates to checkAppUpgrade, which shows the store dialog or a
                        // no-update toast.
                        checkAppUpgrade();
                    }

                    @Override
                    public void withdrawal(String codeNum) {
                        // Stores the code first, because both location outcomes and the later
                        // WeChat bind success read it through submitWithdrawal.
                        pendingRequestCode = codeNum;
                        // Location runs before submission. A fix supplies real coordinates and a
                        // failure substitutes 0.00 for both, so the withdrawal request is sent
                        // either way.
                        LocationManager2.getInstance().startLocation(WebLinkActivity.this.context, new LocationListener() {
                            @Override
                            public void locationError() {
                                latitude = "0.00";
                                longitude = "0.00";
                                submitWithdrawal();
                            }

                            @Override
                            public void locationInfo(AMapLocation aMapLocation) {
                                latitude = String.valueOf(aMapLocation.getLatitude());
                                longitude = String.valueOf(aMapLocation.getLongitude());
                                submitWithdrawal();
                            }
                        }, null, 0);
                    }

                    /**
                     * app扫码
                     */
                    @Override
                    public void openScan() {
                        // scanWithCamera runs only through checkLoginThen, as the lambda passed to
                        // it.
                        ActivityNavigator.getInstance().checkLoginThen(context, () -> scanWithCamera());
                    }

                    /**
                     * 相机扫码
                     */
                    public final void scanWithCamera() {
                        // Every branch that reaches the camera starts CaptureWriteOffActivity with
                        // type web and request code 821, which onActivityResult decodes; the
                        // branches differ only in what is shown first. With permission granted it
                        // starts at once. Without it, the first time the stored flag is blank, so
                        // the flag is set and an explanation dialog appears; later times show a
                        // toast and still open the screen. If the dialog is already showing,
                        // nothing happens.
                        if (!PermissionUtils.hasCameraPermission(context)) {
                            if (TextHelper.isBlank(UserInfoStore.getFirstCameraPermission(context))) {
                                // The flag is written before the dialog appears, so every later
                                // scan without permission takes the toast branch, even if the user
                                // never answered.
                                UserInfoStore.setFirstCameraPermission(context, "1");
                                if (cameraPermissionDialog == null) {
                                    TipDialog.Builder builder = new TipDialog.Builder(context);
                                    builder.setCancelable3(false);
                                    builder.setListener(new TipDialog.ButtonListener() {
                                        @Override
                                        public void onConfirm() {
                                            cameraPermissionDialog.dismiss();
                                            cameraPermissionDialog = null;
                                            // Asks the system for the camera permissions. A
                                            // non-empty denied list only adds the toast, and the
                                            // capture screen opens either way.
                                            PermissionRequest.with(context).permission(PermissionConstants.getCameraPermissions()).request(new PermissionCallback() {
                                                @Override
                                                public void onResult(List<String> granted, List<String> denied) {
                                                    if (!denied.isEmpty()) {
                                                        ToastUtils.getInstance().showToast("未获取到拍照权限，请前往畅和通权限管理打开拍照权限");
                                                        Intent intent =
                                                                new Intent(context, CaptureWriteOffActivity.class);
                                                        intent.putExtra("type", "web");
                                                        startActivityForResult(intent, 821);
                                                        return;
                                                    }
                                                    Intent intent =
                                                            new Intent(context, CaptureWriteOffActivity.class);
                                                    intent.putExtra("type", "web");
                                                    startActivityForResult(intent, 821);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onClose() {
                                            ToastUtils.getInstance().showToast("未获取到拍照权限，请前往畅和通权限管理打开拍照权限");
                                            cameraPermissionDialog.dismiss();
                                            cameraPermissionDialog = null;
                                            Intent intent =
                                                    new Intent(context, CaptureWriteOffActivity.class);
                                            intent.putExtra("type", "web");
                                            startActivityForResult(intent, 821);
                                        }
                                    });
                                    cameraPermissionDialog = builder.create(R.style.TipDialogStyleTheme);
                                    cameraPermissionDialog.show();
                                    // The width is changed after show(): 280 dp is converted to
                                    // pixels for the device density and written back to the dialog
                                    // window.
                                    WindowManager.LayoutParams params = cameraPermissionDialog.getWindow().getAttributes();
                                    params.width = DensityUtils.dp2px(context, 280.0F);
                                    cameraPermissionDialog.getWindow().setAttributes(params);
                                }
                            } else {
                                ToastUtils.getInstance().showToast("未获取到拍照权限，请前往畅和通权限管理打开拍照权限");
                                Intent intent =
                                        new Intent(context, CaptureWriteOffActivity.class);
                                intent.putExtra("type", "web");
                                startActivityForResult(intent, 821);
                            }
                        } else {
                            Intent intent = new Intent(context, CaptureWriteOffActivity.class);
                            intent.putExtra("type", "web");
                            startActivityForResult(intent, 821);
                        }
                    }

                    /**
                     * app扫描条形码
                     */
                    @Override
                    public void openScanBarCode() {
                        // scanWithBarcode runs only through checkLoginThen, as the lambda passed
                        // to it.
                        ActivityNavigator.getInstance().checkLoginThen(context, () -> scanWithBarcode());
                    }

                    /**
                     * 条码扫描
                     */
                    public final void scanWithBarcode() {
                        // Mirrors scanWithCamera's permission handling and shares its first-time
                        // flag and dialog field, so one explanation covers both kinds of scan. The
                        // capture here is the zxing IntentIntegrator, limited to one-dimensional
                        // formats and shown with ScanActivity. Its result arrives under
                        // IntentIntegrator.REQUEST_CODE, not 821.
                        if (!PermissionUtils.hasCameraPermission(context)) {
                            if (TextHelper.isBlank(UserInfoStore.getFirstCameraPermission(context))) {
                                UserInfoStore.setFirstCameraPermission(context, "1");
                                if (cameraPermissionDialog == null) {
                                    TipDialog.Builder builder = new TipDialog.Builder(context);
                                    builder.setCancelable3(false);
                                    builder.setListener(new TipDialog.ButtonListener() {
                                        @Override
                                        public void onConfirm() {
                                            cameraPermissionDialog.dismiss();
                                            cameraPermissionDialog = null;
                                            PermissionRequest.with(context).permission(PermissionConstants.getCameraPermissions()).request(new PermissionCallback() {
                                                @Override
                                                public void onResult(List<String> granted, List<String> denied) {
                                                    if (!denied.isEmpty()) {
                                                        ToastUtils.getInstance().showToast("未获取到拍照权限，请前往畅和通权限管理打开拍照权限");
                                                        IntentIntegrator integrator = new IntentIntegrator(WebLinkActivity.this);
                                                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                                                        integrator.setCaptureActivity(ScanActivity.class);
                                                        integrator.initiateScan();
                                                        return;
                                                    }
                                                    IntentIntegrator integrator = new IntentIntegrator(WebLinkActivity.this);
                                                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                                                    integrator.setCaptureActivity(ScanActivity.class);
                                                    // 启动扫码
                                                    integrator.initiateScan();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onClose() {
                                            ToastUtils.getInstance().showToast("未获取到拍照权限，请前往畅和通权限管理打开拍照权限");
                                            cameraPermissionDialog.dismiss();
                                            cameraPermissionDialog = null;
                                            IntentIntegrator integrator = new IntentIntegrator(WebLinkActivity.this);
                                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                                            integrator.setCaptureActivity(ScanActivity.class);
                                            integrator.initiateScan();
                                        }
                                    });
                                    cameraPermissionDialog = builder.create(R.style.TipDialogStyleTheme);
                                    cameraPermissionDialog.show();
                                    WindowManager.LayoutParams params = cameraPermissionDialog.getWindow().getAttributes();
                                    params.width = DensityUtils.dp2px(context, 280.0F);
                                    cameraPermissionDialog.getWindow().setAttributes(params);
                                }
                            } else {
                                ToastUtils.getInstance().showToast("未获取到拍照权限，请前往畅和通权限管理打开拍照权限");
                                IntentIntegrator integrator = new IntentIntegrator(WebLinkActivity.this);
                                integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                                integrator.setCaptureActivity(ScanActivity.class);
                                integrator.initiateScan();
                            }
                        } else {
                            IntentIntegrator integrator = new IntentIntegrator(WebLinkActivity.this);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                            integrator.setCaptureActivity(ScanActivity.class);
                            // 启动扫码
                            integrator.initiateScan();
                        }
                    }

                    /**
                     * 通用分享
                     */
                    @Override
                    public void shareCommon(JsShareCommonBean jsShareCommonBean) {
                        // Both options build the same share. The content is trimmed and cut to 20
                        // characters, and isShare=true is appended with & if the URL already has a
                        // query and with ? if not. For example, p?a=1 becomes p?a=1&isShare=true
                        // and p becomes p?isShare=true. The options differ only in the last
                        // WeChatShare argument, 1 or 0.
                        shareCommonSheet = ActionSheetDialog.showDialog(context, true, true, new ActionSheetDialog.OptionListener() {
                            @Override
                            public void onFirstOption() {
                                String desc = TextHelper.trimOrEmpty(jsShareCommonBean.getContent());
                                // A 25-character description keeps characters 0 to 19; text of 20
                                // characters or fewer is left whole.
                                if (desc.length() > 20) {
                                    desc = desc.substring(0, 20);
                                }
                                String url = TextHelper.trimOrEmpty(jsShareCommonBean.getUrl());
                                if (url.contains("?")) {
                                    url += "&isShare=true";
                                } else {
                                    url += "?isShare=true";
                                }
                                WeChatShare.shareWebpage(context, url, TextHelper.trimOrEmpty(jsShareCommonBean.getTitle()), desc, R.drawable.cht_icon, 1);
                                //打卡活动需记录分享信息
                                if ("clockActivity".equals(TextHelper.trimOrEmpty(jsShareCommonBean.getType()))) {
                                    AppConfig.netType = 2;
                                    AppConfig.loginStatus = 1;
                                    AppConfig.deviceId = TextHelper.trimOrEmpty(jsShareCommonBean.getCustomMsg1());
                                }
                                // Dismissed after the share call returns, using the field assigned
                                // when showDialog returned.
                                shareCommonSheet.dismiss();
                            }

                            @Override
                            public void onSecondOption() {
                                String desc = TextHelper.trimOrEmpty(jsShareCommonBean.getContent());
                                String url = TextHelper.trimOrEmpty(jsShareCommonBean.getUrl());
                                if (desc.length() > 20) {
                                    desc = desc.substring(0, 20);
                                }
                                if (url.contains("?")) {
                                    url += "&isShare=true";
                                } else {
                                    url += "?isShare=true";
                                }
                                WeChatShare.shareWebpage(context, url, TextHelper.trimOrEmpty(jsShareCommonBean.getTitle()), desc, R.drawable.cht_icon, 0);
                                if ("clockActivity".equals(TextHelper.trimOrEmpty(jsShareCommonBean.getType()))) {
                                    AppConfig.netType = 2;
                                    AppConfig.loginStatus = 0;
                                    AppConfig.deviceId = TextHelper.trimOrEmpty(jsShareCommonBean.getCustomMsg1());
                                }
                                shareCommonSheet.dismiss();
                            }
                        });
                    }

                    /**
                     * 信息分享
                     */
                    @Override
                    public void shareInfo(JsShareInfoToBean jsShareCommonBean) {
                        // The link comes from ShareInfoCallback.sharedLink instead of the raw URL.
                        // Option two appends &title= with the URL-encoded title directly, without
                        // the ?-or-& check that shareCommon uses.
                        shareInfoSheet = ActionSheetDialog.showDialog(context, true, true, new ActionSheetDialog.OptionListener() {
                            @Override
                            public void onFirstOption() {
                                String desc = TextHelper.trimOrEmpty(jsShareCommonBean.getContent());
                                if (desc.length() > 20) {
                                    desc = desc.substring(0, 20);
                                }
                                boolean result = WeChatShare.shareWebpage(context, ShareInfoCallback.sharedLink(context, jsShareCommonBean.getUrl()), TextHelper.trimOrEmpty(jsShareCommonBean.getTitle()), desc, R.drawable.cht_icon, 1);
                                // After each share, AppConfig.netType is set to 0, loginStatus to
                                // 1 here or 0 in option two, and phone to the info id.
                                // ShareReporter then receives that id, the option number 1 or 2,
                                // and 1 or 0 for whether shareWebpage returned true.
                                AppConfig.netType = 0;
                                AppConfig.loginStatus = 1;
                                AppConfig.phone = TextHelper.trimOrEmpty(jsShareCommonBean.getInfoId());
                                ShareReporter.getInstance().report(AppConfig.phone, 1, result ? 1 : 0);
                                shareInfoSheet.dismiss();
                            }

                            @Override
                            public void onSecondOption() {
                                String desc = TextHelper.trimOrEmpty(jsShareCommonBean.getContent());
                                if (desc.length() > 20) {
                                    desc = desc.substring(0, 20);
                                }
                                boolean result = WeChatShare.shareWebpage(context, ShareInfoCallback.sharedLink(context, jsShareCommonBean.getUrl()) + "&title=" + Uri.encode(TextHelper.trimOrEmpty(jsShareCommonBean.getTitle())), TextHelper.trimOrEmpty(jsShareCommonBean.getTitle()), desc, R.drawable.cht_icon, 0);
                                AppConfig.netType = 0;
                                AppConfig.loginStatus = 0;
                                AppConfig.phone = TextHelper.trimOrEmpty(jsShareCommonBean.getInfoId());
                                // Reports option 2 with the same success flag rule as option one.
                                ShareReporter.getInstance().report(AppConfig.phone, 2, result ? 1 : 0);
                                shareInfoSheet.dismiss();
                            }
                        });
                    }
                })
        };
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        // The back arrow goes through onViewClicked, which lets WebViewUtils decide before
        // onCloseUploadResult closes the screen.
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        // Sets a dark status bar font so that it stays readable above the title bar.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //注册eventBus
        EventBus.getDefault().register(this);
        requestManager = Glide.with(this);
        // A NavigationButtonDTO serialized by openPageWithNavButton decides which setup runs. With
        // one present, the button-driven setup mirrors onNavigateInfo; without one, the plain
        // extras decide.
        JsNavigateToWithBtnBean.NavigationButtonDTO topButton = (JsNavigateToWithBtnBean.NavigationButtonDTO) getIntent().getSerializableExtra(EXTRA_TOP_BUTTON);
        // Read before either branch because both consult it. It defaults to true, so the bar shows
        // unless the caller passes false.
        hasTitle = (boolean) getIntentExtra(EXTRA_HAS_TITLE, true);
        if (topButton != null) {
            String title = getIntent().getStringExtra(EXTRA_TITLE);
            //从intent中获取buttonLink的值，如果不存在就使用空字符串
            buttonLink = (String) getIntentExtra(EXTRA_BTN_TEXT_LINK, "");
            if (hasTitle) {
                titleBar.setVisibility(View.VISIBLE);
                titleView.setText(TextHelper.trimOrEmpty(title));
            } else {
                titleBar.setVisibility(View.GONE);
            }
            int type = topButton.getType();
            String text = topButton.getTitle();
            JsNavigateToWithBtnBean.NavigationButtonDTO.ContentDTO content = topButton.getContent();
            String url = content.getUrl();
            boolean isNavigationBar = content.getNavigationBar();
            String pageTitle = content.getNavigationBarTitle();
            JsNavigateToWithBtnBean.NavigationButtonDTO topButton2 = content.getNavigationButton();
            //文字
            if (type == 1) {
                rightTextView.setVisibility(View.VISIBLE);
                rightIconView.setVisibility(View.GONE);
                rightTextView.setText(TextHelper.trimOrEmpty(text));
                rightTextView.setOnClickListener(v -> openUrlInBrowser(url, v));
            } else if (type == 2) {
                rightTextView.setVisibility(View.VISIBLE);
                rightIconView.setVisibility(View.GONE);
                rightTextView.setText(TextHelper.trimOrEmpty(text));
                rightTextView.setOnClickListener(v -> openPageWithNavButton(url, pageTitle, isNavigationBar, topButton2, v));
            } else if (type == 3) {
                //刷新按钮
                rightTextView.setVisibility(View.GONE);
                rightIconView.setVisibility(View.VISIBLE);
                //动画效果 旋转图标
                ValueAnimator rotationAnimator = ObjectAnimator.ofFloat(rightIconView, "rotation", 0f, 360f);
                rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                rotateAnimator = new AnimatorSet();
                rotateAnimator.playTogether(rotationAnimator);
                rotateAnimator.setDuration(1000);
                rotateAnimator.start();
                //监听取消监听
                rotateAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(rightIconView, "rotation", 0f);
                        AnimatorSet rotateAnimator = new AnimatorSet();
                        rotateAnimator.playTogether(rotationAnimator);
                        rotateAnimator.setDuration(1);
                        rotateAnimator.start();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                //刷新页面
                webView.reload();
            } else if (type == 4) {
                //分享按钮
                rightTextView.setVisibility(View.GONE);
                rightIconView.setVisibility(View.VISIBLE);
                // The same invite menu as onNavigateInfo's type 4, attached to the icon click.
                rightIconView.setOnClickListener(v -> MenuDialog.show(context, false, true, true, false, new MenuDialog.MenuListener() {
                    @Override
                    public void onItemThree() {
                        WeChatShare.shareWebpage(context, H5PageUrls.inviteFriends + "?inviteeId=" + Base64Utils.encodeBase64(UserInfoStore.getUserId(context)) + "&resource=Android&isShare=true", "邀请好友，体验高速公路一站式出行服务", "“畅和通”是示例出行集团整合旗下资源推出的一款涵盖示例路网实时路况", R.drawable.cht_icon, 1);
                    }

                    @Override
                    public void onItemTwo() {
                        WeChatShare.shareWebpage(context, H5PageUrls.inviteFriends + "?inviteeId=" + Base64Utils.encodeBase64(UserInfoStore.getUserId(context)) + "&resource=Android&isShare=true", "邀请好友，体验高速公路一站式出行服务", "“畅和通”是示例出行集团整合旗下资源推出的一款涵盖示例路网实时路况", R.drawable.cht_icon, 0);
                    }

                    @Override
                    public void onItemOne() {

                    }

                    @Override
                    public void onItemFour() {

                    }
                }));
            }


        } else {
            titleText = (String) getIntentExtra(EXTRA_HAS_BTN_TEXT, "");
            buttonLink = (String) getIntentExtra(EXTRA_BTN_TEXT_LINK, "");
            // The result is cast to a primitive boolean with false as the default, so the extra
            // must be a Boolean if present.
            hasBtnIcon = (boolean) getIntentExtra(EXTRA_HAS_BTN_ICON, false);
            btnIconUse = (String) getIntentExtra(EXTRA_BTN_ICON_USE, "");
            if (hasTitle) {
                titleBar.setVisibility(View.VISIBLE);
                titleView.setText(TextHelper.trimOrEmpty(getIntent().getStringExtra(EXTRA_TITLE)));
            } else {
                titleBar.setVisibility(View.GONE);
            }
            if (TextHelper.isBlank(titleText)) {
                rightTextView.setVisibility(View.GONE);
            } else {
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText(titleText);
            }
            if (hasBtnIcon) {
                rightIconView.setVisibility(View.VISIBLE);
                if (REFRESH_TYPE.equals(btnIconUse)) {
                    rightIconView.setImageResource(R.drawable.refresh_icon);
                } else if (SHARE_TYPE.equals(btnIconUse)) {
                    rightIconView.setImageResource(R.drawable.share_icon);
                }
            } else {
                rightIconView.setVisibility(View.GONE);
            }
            //顶部图标点击事件
            rightIconView.setOnClickListener(v -> onTopIconClicked(v));
            rightTextView.setOnClickListener(v -> onTitleBtnClicked(v));
        }
        // Read with a false default and checked again in onDestroy, which posts BURYING_POINT only
        // when it is set.
        buryingPoint = getIntent().getBooleanExtra(EXTRA_BURYING_POINT, false);
        // The URL is trimmed and passed through HttpManager.mapUrl before loading. The initTab
        // comparison below uses the trimmed, unmapped value.
        String url = TextHelper.trimOrEmpty(getIntent().getStringExtra(EXTRA_URL));
        webView.loadUrl(HttpManager.getInstance().mapUrl(url));
        //指定页面加载后需通知h5初始化tab
        if (H5PageUrls.initTabPageUrl.equals(url)) {
            // The code extra, empty when absent, reaches the page after a one-second worker-thread
            // wait as initTab,<code>. For example, code 3 gives initTab,3.
            String code = (String) getIntentExtra("code", "");
            new Thread(() -> sendInitTabDelayed(code)).start();
        }
    }

    /**
     * Opens another instance of this screen with url, title and hasTitle extras. The nested button
     * is added only when it is non-null, so without one the new instance takes the extras-driven
     * setup. The hasTitle parameter shadows the field.
     */
    public final void openPageWithNavButton(String url, String title, boolean hasTitle, JsNavigateToWithBtnBean.NavigationButtonDTO btn, View v) {
        Map<String, Object> params = new HashMap<>();
        params.put(EXTRA_URL, TextHelper.trimOrEmpty(url));
        params.put(EXTRA_TITLE, TextHelper.trimOrEmpty(title));
        params.put(EXTRA_HAS_TITLE, hasTitle);
        if (btn != null) {
            params.put(EXTRA_TOP_BUTTON, btn);
        }
        ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
    }

    /**
     * 根据url_open打开页面
     */
    public final void openUrlInBrowser(String url, View v) {
        // An implicit ACTION_VIEW intent, so whichever app handles the URI scheme opens it.
        // startActivity throws ActivityNotFoundException when no app does.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Messages to the page are comma-joined strings: initTab followed by the code. Nothing is sent
     * when getJsInterface returns null.
     */
    public final void sendInitTabToH5(String tab) {
        if (getJsInterface() != null) {
            getJsInterface().showInfoFromJs("initTab," + tab);
        }
    }

    /**
     * Runs on the worker thread that initViews starts. It sleeps one second after loading began,
     * then posts the send to the UI thread, where the JS interface is used. An interrupt only
     * logs, and the message is never sent.
     */
    public final void sendInitTabDelayed(String tab) {
        try {
            Thread.sleep(1000);
            runOnUiThread(() -> sendInitTabToH5(tab));
        } catch (InterruptedException e) {
            LogUtils.logChunked(e.toString());
        }
    }

    /**
     * Sends an openScan message whose scanCallback entry carries the dp data from a decoded scan.
     * getJsInterface must be non-null here.
     */
    public final void sendOpenScanToH5(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("scanCallback", url);
        getJsInterface().sendMsgToH5(params, "openScan");
    }

    /**
     * Same pattern as sendInitTabDelayed, with a 500 ms wait; it is started from onActivityResult
     * for the dp function.
     */
    public final void sendOpenScanDelayed(String url) {
        try {
            Thread.sleep(500);
            runOnUiThread(() -> sendOpenScanToH5(url));
        } catch (InterruptedException e) {
            LogUtils.logChunked(e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // A cancelled or empty scan yields null contents, and nothing is sent.
            if (result != null && result.getContents() != null) {
                //扫码内容
                String content = result.getContents();
                Map<String, Object> params = new HashMap<>();
                params.put("invoiceScanStr", TextHelper.trimOrEmpty(content));
                getJsInterface().sendMsgToH5(params, "openScanInvoice");
            }
        } else if (requestCode == 821) {
            if (data != null) {
                // extra_string holds the raw scan, which is RSA-decrypted and parsed as a
                // ScanResultBean. If decryption gives null, or the JSON does not parse, scanResult
                // stays null and the raw string, not the decrypted one, goes to the page under the
                // url key.
                String scanResultStr = TextHelper.trimOrEmpty(data.getStringExtra("extra_string"));
                //待校验解密字符串
                String url = RsaDecryptor.decrypt(scanResultStr);
                ScanResultBean scanResult = null;
                try {
                    scanResult = new Gson().fromJson(url, ScanResultBean.class);
                } catch (Exception e) {
                    LogUtils.logChunkedWithTag("WebLinkActivity", "scanResult parse error: " + e.getMessage());
                    scanResult = null;
                }
                if (scanResult != null) {
                    String platform = TextHelper.trimOrEmpty(scanResult.getPlatform());
                    String module = TextHelper.trimOrEmpty(scanResult.getModule());
                    String function = TextHelper.trimOrEmpty(scanResult.getFunction());
                    String data2 = TextHelper.trimOrEmpty(scanResult.getData());
                    // Routes by platform, module and function. cht/b/wo and cht/b/awo open coupon
                    // verification, cht/a/ss opens a page built from embedded JSON, and cht/a/dp
                    // forwards the data to the page. Any other parsed combination does nothing,
                    // and it does not fall back to the raw-string path.
                    if ("cht".equals(platform)) {
                        if ("b".equals(module)) {
                            if ("wo".equals(function)) {
                                //券核销
                                Bundle bundle = new Bundle();
                                // For wo, the screen has a title bar. For data X the URL ends
                                // ?code=X&type=1&writeOffType=0; data2 is inserted as is, without
                                // URL encoding.
                                bundle.putString(EXTRA_URL, H5PageUrls.couponVerification + "?code=" + data2 + "&type=1&writeOffType=0");
                                bundle.putString(EXTRA_TITLE, "券码核销");
                                bundle.putBoolean(EXTRA_HAS_TITLE, true);
                                ActivityNavigator.getInstance().startActivityWithBundle(WebLinkActivity.class, bundle, context);
                            } else if ("awo".equals(function)) {
                                Bundle bundle = new Bundle();
                                // For awo, the screen has no title bar, the URL carries
                                // writeOffType=1, and there is no type parameter.
                                bundle.putString(EXTRA_URL, H5PageUrls.couponVerification + "?code=" + data2 + "&writeOffType=1");
                                bundle.putString(EXTRA_TITLE, "券码核销");
                                bundle.putBoolean(EXTRA_HAS_TITLE, false);
                                ActivityNavigator.getInstance().startActivityWithBundle(WebLinkActivity.class, bundle, context);
                            }
                        } else if ("a".equals(module)) {
                            if ("ss".equals(function)) {
                                //页面跳转
                                H5UrlSplicingBean sourceBean = null;
                                try {
                                    sourceBean = new Gson().fromJson(data2, H5UrlSplicingBean.class);
                                } catch (Exception e) {
                                    LogUtils.logChunkedWithTag("WebLinkActivity", "h5UrlSplicing parse error: " + e.getMessage());
                                    sourceBean = null;
                                }
                                if (sourceBean != null) {
                                    String page = TextHelper.trimOrEmpty(sourceBean.getPage());
                                    String value = TextHelper.trimOrEmpty(sourceBean.getValue());
                                    Bundle bundle = new Bundle();
                                    // The URL is built as prefix + pages/<page>/<page>?<value>.
                                    // With page home and value id=7 it is prefix +
                                    // pages/home/home?id=7. Empty fields still produce the pattern
                                    // with empty segments.
                                    bundle.putString(EXTRA_URL, UserInfoStore.getH5Prefix(context) + "pages/" + page + "/" + page + "?" + value);
                                    bundle.putString(EXTRA_TITLE, "详情");
                                    bundle.putBoolean(EXTRA_HAS_TITLE, true);
                                    ActivityNavigator.getInstance().startActivityWithBundle(WebLinkActivity.class, bundle, context);
                                }
                            } else if ("dp".equals(function)) {
                                //延迟把扫码结果发送给h5
                                new Thread(() -> sendOpenScanDelayed(data2)).start();
                            }
                        }
                    }
                } else {
                    //返回字符串
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", TextHelper.trimOrEmpty(scanResultStr));
                    getJsInterface().sendMsgToH5(params, "openScan");
                }
            }
        }

    }

    /**
     * 接收EventBus消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        // MAIN thread mode runs this on the UI thread, so the JS and toast calls below happen
        // there.
        switch (event.getCode()) {
            case SHOW_H5_DIALOG: {
                if (getJsInterface() != null) {
                    // The share modal is requested only when a JS interface exists, after a
                    // one-second wait on a worker thread.
                    new Thread(() -> showShareModalDelayed()).start();
                }
                break;
            }
            case RECEIVER_WECHAT_LOGIN: {
                //当前页面在栈顶时处理
                if (ActivityStackManager.getInstance().getTopActivity() == WebLinkActivity.this) {
                    //微信登录
                    String code = event.getData().getStringExtra("code");
                    // Several instances of this screen can be registered at once, so the
                    // top-of-stack check means only the visible one binds. Every failure path
                    // clears pendingRequestCode. A response whose openid is present resubmits the
                    // pending withdrawal with the coordinates stored earlier, and onSuccess does
                    // nothing.
                    LoginManager.getInstance().bindWechat(code, context, new LoginManager.LoginCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onNetworkError() {
                            ToastUtils.getInstance().showToast("网络异常，请稍后重试");
                            pendingRequestCode = "";
                        }

                        @Override
                        public void onBindFailed() {
                            ToastUtils.getInstance().showToast("绑定失败，请稍后重试");
                            pendingRequestCode = "";
                        }

                        @Override
                        public void onBindResult(UserBean userBean) {
                            //有用户信息
                            if (userBean != null) {
                                //判断openId是否存在
                                if (TextHelper.isBlank(userBean.getData().getOpenid())) {
                                    ToastUtils.getInstance().showToast("绑定失败，请稍后重试");
                                    pendingRequestCode = "";
                                    return;
                                }
                                ToastUtils.getInstance().showToast("绑定成功");
                                // submitWithdrawal reuses pendingRequestCode, latitude and
                                // longitude from the earlier withdrawal call. If the code has
                                // since been cleared, it returns without a request.
                                submitWithdrawal();
                            } else {
                                ToastUtils.getInstance().showToast("绑定失败，请稍后重试");
                                pendingRequestCode = "";
                            }
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtils.getInstance().showToast("绑定失败，请稍后重试");
                            pendingRequestCode = "";
                        }
                    });
                }
                break;
            }
            case FOR_RESULT_CHOOSE_AREA: {
                Intent intent = event.getData();
                if (intent != null) {
                    // Sends the chosen area's name, address, adCode, lat and lng to the page as
                    // chooseArea. There is no top-of-stack check here, so every registered
                    // instance forwards it.
                    AreaChooseBean areaChooseBean = (AreaChooseBean) intent.getSerializableExtra("data");
                    if (areaChooseBean != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("name", areaChooseBean.getName());
                        params.put("address", areaChooseBean.getAddress());
                        params.put("adCode", areaChooseBean.getAdCode());
                        params.put("lat", areaChooseBean.getLat());
                        params.put("lng", areaChooseBean.getLng());
                        getJsInterface().sendMsgToH5(params, "chooseArea");
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    private void onTopIconClicked(View v) {
        // Here the spin starts only on a click, and the reset on cancel runs only while btnIconUse
        // is still refresh. Each click creates a new AnimatorSet, and the field keeps only the
        // newest, which is the one onPageFinished cancels.
        if (REFRESH_TYPE.equals(btnIconUse)) {
            ValueAnimator rotationAnimator = ObjectAnimator.ofFloat(rightIconView, "rotation", 0f, 360f);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator = new AnimatorSet();
            rotateAnimator.playTogether(rotationAnimator);
            rotateAnimator.setDuration(1000);
            rotateAnimator.start();
            rotateAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (REFRESH_TYPE.equals(btnIconUse)) {
                        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(rightIconView, "rotation", 0f);
                        AnimatorSet rotateAnimator = new AnimatorSet();
                        rotateAnimator.playTogether(rotationAnimator);
                        rotateAnimator.setDuration(1);
                        rotateAnimator.start();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            //刷新页面
            webView.reload();
        } else if (SHARE_TYPE.equals(btnIconUse)) {
            //分享
            MenuDialog.show(context, false, true, true, false, new MenuDialog.MenuListener() {
                @Override
                public void onItemThree() {
                    WeChatShare.shareWebpage(context, H5PageUrls.inviteFriends + "?inviteeId=" + Base64Utils.encodeBase64(UserInfoStore.getUserId(context)) + "&resource=Android&isShare=true", "邀请好友，体验高速公路一站式出行服务", "“畅和通”是示例出行集团整合旗下资源推出的一款涵盖示例路网实时路况", R.drawable.cht_icon, 1);
                }

                @Override
                public void onItemTwo() {
                    WeChatShare.shareWebpage(context, H5PageUrls.inviteFriends + "?inviteeId=" + Base64Utils.encodeBase64(UserInfoStore.getUserId(context)) + "&resource=Android&isShare=true", "邀请好友，体验高速公路一站式出行服务", "“畅和通”是示例出行集团整合旗下资源推出的一款涵盖示例路网实时路况", R.drawable.cht_icon, 0);
                }

                @Override
                public void onItemOne() {

                }

                @Override
                public void onItemFour() {

                }
            });
        }
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    private void onTitleBtnClicked(View v) {
        // A blank buttonLink makes the text click do nothing. Otherwise a titled instance opens
        // with buttonLink as its URL and titleText, the right-hand text itself, as its title.
        if (!TextHelper.isBlank(buttonLink)) {
            Map<String, Object> params = new HashMap<>();
            params.put(EXTRA_URL, buttonLink);
            params.put(EXTRA_TITLE, titleText);
            params.put(EXTRA_HAS_TITLE, true);
            ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
        }
    }

    /**
     * 监听
     *
     * @param keyCode int
     * @param event   KeyEvent
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through WebViewUtils.setupExternalLinkClient with onBackUploadResult as its
        // callback. false is returned for every key, reporting the event as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebViewUtils.setupExternalLinkClient(WebLinkActivity.this, webView, () -> {
                onBackUploadResult();
            });
        }
        return false;
    }

    /**
     * 显示share分享引导弹窗
     */
    public final void showShareModal() {
        // Calls the page's global $shareModal function through a javascript: URL; this has to run
        // on the UI thread.
        webView.loadUrl("javascript:$shareModal()");
    }


    /**
     * 显示share分享引导弹窗
     */
    public final void showShareModalDelayed() {
        // Started from onReceiveMsg on a worker thread. It waits one second, then posts
        // showShareModal to the UI thread; an interrupt only logs.
        try {
            Thread.sleep(1000);
            runOnUiThread(() -> showShareModal());
        } catch (InterruptedException e) {
            LogUtils.logChunked(e.toString());
        }
    }

    /**
     * Receives the wxPayResult broadcast registered by registerWxPayReceiver. The code defaults to
     * 1 when absent and goes to the page as nativeMsg,<code>, for example nativeMsg,0. A new
     * JSInterface with empty callbacks is built for each broadcast just to deliver that string.
     */
    public class WxPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("code", 1);
            //发送给h5
            new JSInterface(WebLinkActivity.this.context, webView, new JSInterface.OnFinishCallBack() {

                @Override
                public void setNavigateBean(String jsonData) {

                }

                @Override
                public void checkUpgrade() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void showTitle(String title) {

                }

                @Override
                public void openScan() {

                }

                @Override
                public void openScanBarCode() {

                }

                @Override
                public void shareCommon(JsShareCommonBean jsShareCommonBean) {

                }

                @Override
                public void shareInfo(JsShareInfoToBean jsShareCommonBean) {

                }

                @Override
                public void withdrawal(String codeNum) {

                }
            }).showInfoFromJs("nativeMsg," + result);
        }
    }

    /**
     * webView返回上级页面结果文档
     */
    public final void onBackUploadResult() {
        // The title extra, not the URL, is compared with the H5PageUrls constants. A match posts
        // the driving or driver licence event, with that text payload, before closeActivity; any
        // other title only closes.
        if (H5PageUrls.myVehicles.equals(TextHelper.trimOrEmpty(getIntent().getStringExtra(EXTRA_TITLE)))) {
            //发射结果
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_UPLOAD_DRIVING_LICENSE, "接收WebLinkActivity结果"));
        } else if (H5PageUrls.addDriverLicense.equals(TextHelper.trimOrEmpty(getIntent().getStringExtra(EXTRA_TITLE)))) {
            //发射结果
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_UPLOAD_DRIVER_LICENSE, "接收WebLinkActivity结果"));
        }
        //关闭当前页面
        closeActivity();
    }

    /**
     * 点击关闭按钮
     *
     * @param v 控件
     */
    public void onViewClicked(View v) {
        // Only the back arrow's id is handled. As with the hardware back key, WebViewUtils
        // receives a callback, here onCloseUploadResult.
        if (v.getId() == R.id.iv_back) {
            WebViewUtils.setupExternalLinkClient(WebLinkActivity.this, webView, () -> {
                onCloseUploadResult();
            });
        }
    }

    /**
     * webView返回上级页面结果文档
     */
    public final void onCloseUploadResult() {
        // The same comparison and events as onBackUploadResult, reached from the title-bar back
        // arrow.
        if (H5PageUrls.myVehicles.equals(TextHelper.trimOrEmpty(getIntent().getStringExtra(EXTRA_TITLE)))) {
            //发射结果
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_UPLOAD_DRIVING_LICENSE, "接收WebLinkActivity结果"));
        } else if (H5PageUrls.addDriverLicense.equals(TextHelper.trimOrEmpty(getIntent().getStringExtra(EXTRA_TITLE)))) {
            //发射结果
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_UPLOAD_DRIVER_LICENSE, "接收WebLinkActivity结果"));
        }
        //关闭当前页面
        closeActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but registerWxPayReceiver registers only once per instance because
        // it checks the field first.
        registerWxPayReceiver();
    }

    @Override
    public void onDestroy() {
        // Unregisters EventBus and the receiver, lets checkPopupDialog run, and posts
        // BURYING_POINT if it was enabled. It then detaches the WebView from its parent before
        // destroy(), which expects a view no longer in the hierarchy.
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
        if (wxPayReceiver != null) {
            unregisterReceiver(wxPayReceiver);
        }
        //页面结束时候检测弹框有没有消失
        checkPopupDialog();
        if (buryingPoint) {
            EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
        }
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }

    public final void registerWxPayReceiver() {
        if (wxPayReceiver == null) {
            wxPayReceiver = new WxPayResultReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("wxPayResult");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(this, wxPayReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * 检查App升级
     */
    public final void checkAppUpgrade() {
        // needUpgrade shows at most one dialog at a time, guarded by the field. Update opens the
        // market page for the app's package id and leaves the dialog open; Close dismisses it and
        // clears the field. noUpgrade shows the server message, or the default text when the
        // message is blank.
        AppVersionChecker.getInstance().getLatestAppVersion(new AppVersionChecker.UpgradeCallback() {
            @Override
            public void needUpgrade(AppVersionBean.DataDTO.AppDTO data) {
                if (upgradeDialog == null) {
                    // 弹商店升级提示框
                    UpdateDialog builder = new UpdateDialog(context);
                    builder.setAppInfo(data);
                    builder.setListener(new UpdateDialog.UpdateListener() {
                        @Override
                        public void onUpdate() {
                            MarketUtils.openAppMarket(context, "com.tortetix.sgch");
                        }

                        @Override
                        public void onClose() {
                            upgradeDialog.dismiss();
                            upgradeDialog = null;
                        }
                    });
                    upgradeDialog = builder.build(R.style.CommonDialogTheme);
                    upgradeDialog.show();
                }


            }

            @Override
            public void noUpgrade(String msg) {
                ToastUtils.getInstance().showToast(TextHelper.trimOrDefault(msg, "暂无更新"));
            }
        });
    }

    /**
     * 显示提现信息弹框
     *
     * @param data 提现信息
     */
    public final void showWithdrawInfoDialog(UserWithdrawalBean.DataDTO data) {
        // Shown for withdrawal type 3. The field blocks a second copy, and Close clears it so a
        // later result can show it again. Confirm copies the public account name and leaves the
        // dialog open.
        if (withdrawInfoDialog == null) {
            ShareDialog builder = new ShareDialog(context);
            builder.setData(data);
            builder.setImageLoader(requestManager);
            builder.setListener(new ShareDialog.ShareListener() {
                @Override
                public void onConfirm() {
                    //复制信息
                    ClipboardUtils.copyText(context, TextHelper.trimOrEmpty(data.getWxPublicName()));
                }

                @Override
                public void onClose() {
                    withdrawInfoDialog.dismiss();
                    withdrawInfoDialog = null;
                }
            });
            withdrawInfoDialog = builder.build(R.style.CommonDialogTheme);
            withdrawInfoDialog.show();
        }
    }

    /**
     * 显示绑定结果弹框
     *
     * @param data 绑定结果
     */
    public final void showWithdrawResultDialog(UserWithdrawalBean.DataDTO data) {
        // Shown for withdrawal type 2. Bind closes it and opens a permission prompt whose confirm
        // sends the WeChat auth request. The resulting login code comes back as
        // RECEIVER_WECHAT_LOGIN in onReceiveMsg, which binds and calls submitWithdrawal again.
        if (withdrawResultDialog == null) {
            WxBindDialog builder = new WxBindDialog(context);
            builder.setData(data);
            builder.setListener(new WxBindDialog.WxBindListener() {
                @Override
                public void onBind() {
                    withdrawResultDialog.dismiss();
                    withdrawResultDialog = null;
                    new PermissionCheckAlertDialog.Builder(context)
                            .setListener(new PermissionCheckAlertDialog.OnDialogClickListener() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    CommonUtils.sendWechatAuthRequest();
                                }
                            })
                            .build(R.style.TipDialogStyleTheme, PermissionCheckAlertDialog.PermissionCheckEnum.WX_CHA_MINI_PROGRAM)
                            .show();
                }

                @Override
                public void onClose() {
                    withdrawResultDialog.dismiss();
                    withdrawResultDialog = null;
                }
            });
            withdrawResultDialog = builder.create(R.style.CommonDialogTheme);
            withdrawResultDialog.show();
        }
    }

    /**
     * 提交绑定
     */
    public final void submitWithdrawal() {
        // A blank code returns at once. The bind failure paths clear the code, which turns a late
        // resubmission into this no-op.
        if (TextHelper.isBlank(pendingRequestCode)) {
            return;
        }
        CardApi cardApi = new CardApi();
        // Sends the code with the stored coordinates. In the response, type 1 shows a toast and
        // refreshes the page, 2 shows the bind dialog, and 3 shows the info dialog; other types do
        // nothing. Null data shows the server message or a failure default.
        cardApi.getWithdrawalByLocation(pendingRequestCode, latitude, longitude, new ResultCallback<UserWithdrawalBean>() {
            @Override
            public void onSuccess(UserWithdrawalBean result) {
                //处理结果
                handleResult(result);
            }

            public void handleResult(UserWithdrawalBean result) {
                UserWithdrawalBean.DataDTO data = result.getData();
                if (data != null) {
                    int type = data.getType();
                    if (type == 1) {
                        ToastUtils.getInstance().showToast(TextHelper.trimOrDefault(result.getMsg(), "操作成功"));
                        // Only the refresh is posted to the UI thread, because WebView.loadUrl
                        // must be called there.
                        runOnUiThread(() -> refreshPage());
                    } else if (type == 2) {
                        showWithdrawResultDialog(data);
                    } else if (type == 3) {
                        showWithdrawInfoDialog(data);
                    }
                } else {
                    ToastUtils.getInstance().showToast(TextHelper.trimOrDefault(result.getMsg(), "操作失败，请稍后重试"));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failure shows the error text, or a default when the error is blank;
                // pendingRequestCode is left unchanged.
                ToastUtils.getInstance().showToast(TextHelper.trimOrDefault(errorMessage, "操作失败，请稍后重试"));
            }

            private void refreshPage() {
                // Calls the page's global $refreshPage function, so the page reloads its own data
                // rather than the whole WebView reloading.
                webView.loadUrl("javascript:$refreshPage()");
            }
        });
    }
}
