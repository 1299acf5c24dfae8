/*
 * Routes a tapped menu entry, from the home menu or the "more" list, to a native screen, a page in
 * WebLinkActivity, or a WeChat mini program. Both entry methods unpack their bean into routeItem.
 * routeItem drops inactive items and runs checkPermission, which may open login or show a dialog,
 * then dispatches on the item type. routeNative and routeH5 first call cacheModuleConfig and write
 * the module code and route kind into static AppConfig fields, so those fields always hold the
 * latest route. Three static dialog fields act as single-instance guards: a dialog is only built
 * while its field is null, and its dismiss handlers reset the field.
 */
package com.tortetix.sgch.core.manager;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortetix.sgch.core.view.dialog.PermissionCheckAlertDialog;
import com.tortetix.sgch.module.business.activity.BusinessListActivity;
import com.tortetix.sgch.module.cost.activity.CostCalculationActivity;
import com.tortetix.sgch.module.help.activity.OneKeyHelpActivity;
import com.tortetix.sgch.module.hotline.activity.HotLineActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.activity.SquareActivity;
import com.tortetix.sgch.module.main.bean.MainDialogConfigBean;
import com.tortetix.sgch.module.main.bean.MenuListBean;
import com.tortetix.sgch.module.main.fragment.HomeMenuFragment;
import com.tortetix.sgch.module.main.fragment.RoadFragment;
import com.tortetix.sgch.module.more.activity.MoreActivity;
import com.tortetix.sgch.module.more.bean.MoreDataBean;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.nearby.activity.NearbySceneryActivity;
import com.tortetix.sgch.module.oil.activity.TodayOilPriceActivity;
import com.tortetix.sgch.module.syndrome.activity.SyndromeNewActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import constant.PermissionConstants;

import app.dialog.AuthDialog;
import app.dialog.MessageDialog2;
import app.dialog.TextDialog;

import navigation.ActivityNavigator;

import permission.PermissionCallback;
import permission.PermissionRequest;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import util.LogUtils;
import app.util2.SignUtils2;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import app.net.H5PageUrls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.tortetix.sgch.R;

/**
 * 功能菜单路由管理器
 * 处理原生、H5、小程序跳转及权限校验
 */
public abstract class MenuRouter {

    /**
     * 首页菜单项跳转
     */
    public static void routeMenuItem(Context context, MenuListBean.DataDTO item, String from, boolean isBuryingPoint, RouteCallback callback) {
        int status = item.getStatus();// 状态
        String brief = item.getBrief();// 默认描述
        String needLogin = item.getNeedLogin();// 是否需要登录
        String creditGrade = item.getCreditGrade();// 信用等级
        String code = item.getCode();// 标识
        String type = item.getType();// 类型
        String name = item.getName();// 名称
        String miniId = item.getMiniId();// 小程序
        String skipLink = item.getSkipLink();// 跳转地址

        // Passes isMoreActivity as false, so a WeChat authorization started from passCode sets its
        // pending flag on the home or road fragment rather than on MoreActivity.
        routeItem(context, status, brief, needLogin, creditGrade, code, type, name, skipLink, miniId, from, isBuryingPoint, false, callback);
    }

    /**
     * Unpacks a "more" list entry the same way as routeMenuItem. The true flag passed to routeItem
     * makes passCode's authorization handler cast the context to MoreActivity, so callers must
     * pass that activity as the context.
     */
    public static void routeMoreItem(Context context, MoreDataBean.DataDTOX.DataDTO item, String from, boolean isBuryingPoint, RouteCallback callback) {
        int status = item.getStatus();// 状态
        String brief = item.getBrief();// 默认描述
        String needLogin = item.getNeedLogin();// 是否需要登录
        String creditGrade = item.getCreditGrade();// 信用等级
        String code = item.getCode();// 标识
        String type = item.getType();// 类型
        String name = item.getName();// 名称
        String miniId = item.getMiniId();// 小程序
        String skipLink = item.getSkipLink();// 跳转地址

        routeItem(context, status, brief, needLogin, creditGrade, code, type, name, skipLink, miniId, from, isBuryingPoint, true, callback);
    }

    /**
     * Gates, then dispatches. A false result from checkPermission ends the route with no further
     * message here, because checkPermission has already shown its own prompt. Type matching is
     * exact and case-sensitive, so a type other than Native, H5 or wxMini falls through every
     * branch and nothing opens.
     */
    public static void routeItem(Context context, int status, String brief, String needLogin, String creditGrade,
                                 String code, String type, String name, String skipLink, String miniId, String from, boolean isBuryingPoint, boolean isMoreActivity, RouteCallback callback) {
        // 1. 状态检查
        if (status != 1) {
            // Any status other than 1, for example 0, marks the item as unavailable, and the
            // item's brief is shown as the toast text.
            ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(brief));
            return;
        }

        // 2. 权限校验
        if (!checkPermission(context, needLogin, creditGrade, code)) return;


        if ("Native".equals(type)) {
            // 原生功能
            routeNative(context, TextHelper.trimOrEmpty(code), TextHelper.trimOrEmpty(name), isBuryingPoint);
        } else if ("H5".equals(type)) {
            // H5 功能
            if ("transportEnterprise".equals(code) || "goodsPublish".equals(code)) {
                // For these two codes the burying-point flag is forced to false, so routeH5 skips
                // the isCarBound check for them even when the caller asked for it.
                routeH5(context, TextHelper.trimOrEmpty(code), TextHelper.trimOrEmpty(skipLink), TextHelper.trimOrEmpty(name), from, callback, false, isMoreActivity);
            } else {
                routeH5(context, TextHelper.trimOrEmpty(code), TextHelper.trimOrEmpty(skipLink), TextHelper.trimOrEmpty(name), from, callback, isBuryingPoint, isMoreActivity);
            }
        } else if ("wxMini".equals(type)) {
            // 微信跳转
            launchMiniProgram(context, TextHelper.trimOrEmpty(miniId));
        }
    }

    /**
     * 原生功能跳转
     */
    public static void routeNative(Context context, String code, String name, boolean isBuryingPoint) {
        // The config cache and the AppConfig writes happen before the car check, so they take
        // effect even when the route is cancelled on the next line.
        cacheModuleConfig(context, code);
        AppConfig.wxAppId = code;
        AppConfig.wxSecret = "Native";
        // With isBuryingPoint true, a user whose truck-owner flag is exactly "0" sees a toast and
        // nothing opens. Any other value passes, including a missing value.
        if (isBuryingPoint && !isCarBound(context)) return;
        // Codes arrive trimmed from routeItem, so a code with stray spaces still matches. An
        // unknown code reaches the default branch and shows a "no such feature" toast.
        switch (code) {
            case "lukuang":
                // 路况速递
                ActivityNavigator.getInstance().startActivity(RoadActivity.class, context);
                break;
            case "hotLine":
                // 热线电话
                ActivityNavigator.getInstance().startActivity(HotLineActivity.class, context);
                break;
            case "scenicRecommend":
                // 附近景区
                PermissionRequest.with(context)
                        .permission(PermissionConstants.getLocationPermissions())
                        .permission(PermissionConstants.getExtraPermissions())
                        .request(new PermissionCallback() {
                            @Override
                            public void onResult(List grantedList, List deniedList) {
                                // If any requested permission is denied, location or extra, the
                                // nearby-scenery screen is blocked. Compare oneKeyHelp below,
                                // which opens whatever the result is.
                                if (!deniedList.isEmpty()) {
                                    ToastUtils.getInstance().showToast("请打开权限");
                                    return;
                                }
                                // The callback runs when the permission result arrives, after
                                // routeNative has already returned, and uses the captured context
                                // to start the screen.
                                ActivityNavigator.getInstance().startActivity(NearbySceneryActivity.class, context);
                            }
                        });
                break;
            case "navigation":
                // 智能导航
                ActivityNavigator.getInstance().startActivity(TravelNavigationActivity.class, context);
                break;
            case "discountMerchant":
                // 优惠商户
                ActivityNavigator.getInstance().startActivity(BusinessListActivity.class, context);
                break;
            case "goodsMore":
                // 物流返程
                Map<String, Object> map = new HashMap<>();
                // goodsMore opens the fixed bazaar web page, titled with the item name, rather
                // than a native screen. checkPermission applies extra truck rules for this code
                // before this point.
                map.put(WebLinkActivity.EXTRA_TITLE, name);
                map.put(WebLinkActivity.EXTRA_URL, H5PageUrls.bazaar);
                map.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
                ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, map, context);
                break;
            case "oilPrice":
                // 今日油价
                ActivityNavigator.getInstance().startActivity(TodayOilPriceActivity.class, context);
                break;
            case "oneKeyHelp":
                // 一键求助
                PermissionRequest.with(context)
                        .permission(PermissionConstants.getLocationPermissions())
                        .permission(PermissionConstants.getExtraPermissions())
                        .request(new PermissionCallback() {
                            @Override
                            public void onResult(List grantedList, List deniedList) {
                                // The screen opens whatever was granted or denied. The request
                                // only gives the user the chance to grant location before help is
                                // sought.
                                ActivityNavigator.getInstance().startActivity(OneKeyHelpActivity.class, context);
                            }
                        });
                break;
            case "costEstimation":
                // 费用估算
                ActivityNavigator.getInstance().startActivity(CostCalculationActivity.class, context);
                break;
            case "guangchang":
                // 前往广场
                ActivityNavigator.getInstance().startActivity(SquareActivity.class, context);
                break;
            case "goWithBroadcast":
                // 同行广播
                ActivityNavigator.getInstance().startActivity(SyndromeNewActivity.class, context);
                break;
            case "more":
                // 更多
                ActivityNavigator.getInstance().startActivity(MoreActivity.class, context);
                break;
            default:
                ToastUtils.getInstance().showToast("暂无此功能");
                break;
        }
    }

    /**
     * H5 跳转处理
     */
    public static void routeH5(Context context, String code, String url, String name, String from, RouteCallback callback, boolean isBuryingPoint, boolean isMoreActivity) {
        // Has the same opening as routeNative. wxSecret starts as "H5", and several cases below
        // replace it with "Third".
        cacheModuleConfig(context, code);
        AppConfig.wxAppId = code;
        AppConfig.wxSecret = "H5";

        if (isBuryingPoint && !isCarBound(context)) return;

        // The callback gets the title and URL before the switch, so it fires even when the case
        // below then shows a dialog or a toast instead of navigating.
        if (callback != null) {
            callback.onRouteResult(name, url);
        }

        switch (code) {
            case "goodsPublish":
                // Only a verified flag of exactly "0" blocks publishing here. checkPermission
                // counts a user as verified only on "1", so a flag with another value blocks there
                // but passes here.
                if ("0".equals(UserInfoStore.getIsVerified(context))) {
                    // 未进行实名认证
                    if (publishDialog == null) {
                        // Skipped while a prompt is already showing. The listener calls
                        // dismissPublishDialog, which clears the field so the next tap can build
                        // the prompt again.
                        TextDialog msgDialog = new TextDialog(context);
                        msgDialog.setText2("大平台 发货更无忧");
                        msgDialog.setListener(() -> {
                            dismissPublishDialog();
                        });
                        publishDialog = msgDialog.createDialog(R.style.DialogMessageTheme);
                        publishDialog.show();
                    }
                    return;
                }
                // A blank link shows the "no such feature" toast and returns before any page
                // opens.
                if (TextHelper.isBlank(url)) {
                    ToastUtils.getInstance().showToast("暂无此功能");
                    return;
                }
                Map<String, Object> webMap = new HashMap<>();
                webMap.put(WebLinkActivity.EXTRA_TITLE, name);
                webMap.put(WebLinkActivity.EXTRA_URL, url);
                // Adds a header button with the text "my shipments" that links to the
                // released-goods page.
                webMap.put(WebLinkActivity.EXTRA_HAS_BTN_TEXT, "我的发货");
                webMap.put(WebLinkActivity.EXTRA_BTN_TEXT_LINK, H5PageUrls.released);
                webMap.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
                ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, webMap, context);
                break;
            case "expresswayPay":
                // 高速通行缴费
                AppConfig.wxSecret = "Third";
                Map<String, Object> expresswayMap = new HashMap<>();
                expresswayMap.put(WebLinkActivity.EXTRA_TITLE, name);
                // The token is joined with "?", so the configured url is expected to carry no
                // query string of its own. Unlike goodsPublish and the default case, this branch
                // does not check for a blank url.
                expresswayMap.put(WebLinkActivity.EXTRA_URL, url + "?token=" + UserInfoStore.getBearerUserToken(context));
                expresswayMap.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
                ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, expresswayMap, context);
                break;
            // These external condition and service pages all open with a refresh icon button in
            // the header, and wxSecret is set to "Third".
            case "ahCondition":
            case "epidemicControl":
            case "hnCondition":
            case "hbCondition":
            case "jsCondition":
            case "sdgscxfw":
                // 外链地址
                AppConfig.wxSecret = "Third";
                Map<String, Object> refreshMap = new HashMap<>();
                refreshMap.put(WebLinkActivity.EXTRA_TITLE, name);
                refreshMap.put(WebLinkActivity.EXTRA_URL, url);
                refreshMap.put(WebLinkActivity.EXTRA_HAS_BTN_ICON, true);
                refreshMap.put(WebLinkActivity.EXTRA_BTN_ICON_USE, WebLinkActivity.REFRESH_TYPE);
                refreshMap.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
                ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, refreshMap, context);
                break;
            case "passCode":
                // 未获取 openId 时先请求微信授权
                if (TextHelper.isBlank(UserInfoStore.getOpenId(context))) {
                    // With no stored openId, the page is not opened. The dialog asks for WeChat
                    // authorization instead. On confirm, it sends the auth request and sets a
                    // pending flag on the screen the tap came from.
                    new PermissionCheckAlertDialog.Builder(context).setListener(new PermissionCheckAlertDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm(Dialog alertDialog) {
                            CommonUtils.sendWechatAuthRequest();
                            if (!isMoreActivity) {
                                MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
                                // from is compared with fragment class names. A from value that
                                // names neither fragment sets no flag, though the auth request has
                                // already been sent.
                                if (from.equals(HomeMenuFragment.class.getName())) {
                                    mainActivity.homeFragment.wechatLoginPending = true;
                                }
                                if (from.equals(RoadFragment.class.getName())) {
                                    mainActivity.roadFragment.wechatLoginPending = true;
                                }
                            } else {
                                // The cast holds only when callers set isMoreActivity to true
                                // solely for MoreActivity contexts, as routeMoreItem does.
                                MoreActivity moreActivity = (MoreActivity) context;
                                moreActivity.awaitingWechatLogin = true;
                            }
                            alertDialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog alertDialog) {
                            alertDialog.dismiss();
                        }

                    }).build(R.style.DialogAlertTheme, PermissionCheckAlertDialog.PermissionCheckEnum.WX_CHA_MINI_PROGRAM).show();
                } else {
                    // -1 tells openPassCodePage to add no stationId parameter.
                    openPassCodePage(context, name, url, -1);
                }
                break;
            case "compensate":
                // compensate, electronicInvoice and etcServer build the same extras as the default
                // case. They differ by marking wxSecret as "Third", and they skip the blank-url
                // check.
                AppConfig.wxSecret = "Third";
                Map<String, Object> compensateMap = new HashMap<>();
                compensateMap.put(WebLinkActivity.EXTRA_TITLE, name);
                compensateMap.put(WebLinkActivity.EXTRA_URL, url);
                compensateMap.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
                ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, compensateMap, context);
                break;

            case "electronicInvoice":
                //电子发票
                AppConfig.wxSecret = "Third";
                Map<String, Object> invoiceMap = new HashMap<>();
                invoiceMap.put(WebLinkActivity.EXTRA_TITLE, name);
                invoiceMap.put(WebLinkActivity.EXTRA_URL, url);
                invoiceMap.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
                ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, invoiceMap, context);
                break;
            case "enterpriseCenter":
                // 企业中心
                Map<String, Object> enterpriseMap = new HashMap<>();
                enterpriseMap.put(WebLinkActivity.EXTRA_TITLE, name);
                enterpriseMap.put(WebLinkActivity.EXTRA_URL, url);
                // enterpriseCenter hides the WebLinkActivity title bar. wxSecret stays "H5" for
                // this case.
                enterpriseMap.put(WebLinkActivity.EXTRA_HAS_TITLE, false);
                enterpriseMap.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
                ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, enterpriseMap, context);
                break;
            case "etcServer":
                // ETC服务
                AppConfig.wxSecret = "Third";
                Map<String, Object> etcMap = new HashMap<>();
                etcMap.put(WebLinkActivity.EXTRA_TITLE, name);
                etcMap.put(WebLinkActivity.EXTRA_URL, url);
                etcMap.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
                ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, etcMap, context);
                break;
            default:
                // 默认跳转
                if (TextHelper.isBlank(url)) {
                    ToastUtils.getInstance().showToast("暂无此功能");
                    return;
                }
                Map<String, Object> defaultMap = new HashMap<>();
                defaultMap.put(WebLinkActivity.EXTRA_TITLE, name);
                defaultMap.put(WebLinkActivity.EXTRA_URL, url);
                defaultMap.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
                ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, defaultMap, context);
                break;
        }
    }

    /**
     * A per-call record of why access was refused. checkPermission fills it while checking, then
     * reads it to pick a single response: the login screen, the truck dialog, a credit toast, or
     * the auth dialog. The fields are public, but the checks use the accessors.
     */
    public static class RouteFlags {

        public boolean loginNeeded;
        public boolean realNameNeeded;
        public boolean travelCertNeeded;
        public boolean creditInsufficient;

        public boolean isTravelCertNeeded() {
            return travelCertNeeded;
        }

        public boolean isLoginNeeded() {
            return loginNeeded;
        }

        public boolean isCreditInsufficient() {
            return creditInsufficient;
        }

        public boolean isRealNameNeeded() {
            return realNameNeeded;
        }

        public void setTravelCertNeeded(boolean travelCertNeeded) {
            this.travelCertNeeded = travelCertNeeded;
        }

        public void setLoginNeeded(boolean loginNeeded) {
            this.loginNeeded = loginNeeded;
        }

        public void setCreditInsufficient(boolean creditInsufficient) {
            this.creditInsufficient = creditInsufficient;
        }

        public void setRealNameNeeded(boolean realNameNeeded) {
            this.realNameNeeded = realNameNeeded;
        }
    }

    /**
     * 权限校验
     */
    public static boolean checkPermission(Context context, String needLogin, String requiredCreditLevel, String code) {
        // Returns true only when no rule failed. The prompts are side effects. The goodsMore
        // truck-owner dialog also returns false, even when every rule passed.
        RouteFlags flags = new RouteFlags();

        // 检查登录状态，遇到第一项不满足即停止
        String[] permissions = needLogin.split(",", -1);
        boolean hasAllPermission = true;
        // needLogin is a comma list scanned in order, and the scan stops at the first failure.
        // "all" stops it at once, so later tokens are ignored. "login" fails when signed out, and
        // "verified" fails unless the flag is "1". Unknown or empty tokens, such as the empty one
        // kept by the -1 limit in "login,", are skipped. Example: "login,verified" for a
        // signed-in, unverified user sets realNameNeeded.
        for (String permission : permissions) {
            if ("all".equals(permission)) {
                break;
            } else if ("login".equals(permission)) {
                if (!UserInfoStore.getLoginState(context)) {
                    flags.setLoginNeeded(true);
                    hasAllPermission = false;
                    break;
                }
            } else if ("verified".equals(permission) && !"1".equals(UserInfoStore.getIsVerified(context))) {
                flags.setRealNameNeeded(true);
                hasAllPermission = false;
                break;
            }
        }

        int grade;
        try {
            // A missing or non-numeric stored grade is logged and treated as 0, the lowest level.
            grade = Integer.parseInt(UserInfoStore.getCreditGrade(context));
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
            grade = 0;
        }

        int requiredGrade;
        try {
            // A missing or non-numeric required level becomes 0. No grade is below 0, so the
            // credit check below then passes, except for goodsMore.
            requiredGrade = Integer.parseInt(requiredCreditLevel);
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
            requiredGrade = 0;
        }

        // The vehicle count falls back to 0 the same way, so an unreadable count reads as having
        // no truck.
        String vehicleCount = UserInfoStore.getVehicleCount(context);
        int truckCount;
        try {
            truckCount = Integer.parseInt(vehicleCount);
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
            truckCount = 0;
        }

        // goodsMore ignores the item's required level. A grade of 0 or 1 needs both real-name and
        // licence checks. A grade of 2 with a vehicle count of 0 needs the licence only. A grade
        // of 3 or more passes.
        if ("goodsMore".equals(code)) {
            // 物流返程模块
            if (grade < 2) {
                flags.setRealNameNeeded(true);
                flags.setTravelCertNeeded(true);
                hasAllPermission = false;
            } else if (grade == 2 && truckCount == 0) {
                flags.setTravelCertNeeded(true);
                hasAllPermission = false;
            }
        } else if (grade < requiredGrade) {
            // 检查信用等级
            if (requiredGrade == 2) {
                // The response depends on the required level. For level 2 only real-name is asked.
                // For level 3 the licence is asked, plus real-name unless verified is "1"; a grade
                // 1 user who is verified and needs 3 gets the licence step only. Any other level,
                // such as 1 or 4, only raises creditInsufficient.
                flags.setRealNameNeeded(true);
            } else if (requiredGrade == 3) {
                if (!"1".equals(UserInfoStore.getIsVerified(context))) {
                    flags.setRealNameNeeded(true);
                }
                flags.setTravelCertNeeded(true);
            } else {
                flags.setCreditInsufficient(true);
            }
            hasAllPermission = false;
        }

        // 未满足权限时处理
        if (flags.isLoginNeeded()) {
            // Login takes priority. When it is needed, only the login screen opens, even if the
            // credit flags are also set.
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
        } else if (!flags.isRealNameNeeded() && !flags.isTravelCertNeeded()) {
            // This branch runs only when no auth step is flagged. So the goodsMore truck-owner
            // dialog appears only after login and credit have passed, and it forces a false
            // result.
            if ("goodsMore".equals(code) && "0".equals(UserInfoStore.getIsTruckOwner(context))) {
                // 非货车用户
                if (cartDialog == null) {
                    // Guarded by cartDialog so only one shows at a time. Confirm clears the field
                    // and opens the add-vehicle licence page. Close only clears the field.
                    MessageDialog2 msgDialog = new MessageDialog2(context);
                    msgDialog.setMessage("您还不是货车用户，请先添加货车再使用此功能!");
                    msgDialog.setListener(new MessageDialog2.MessageListener() {
                        @Override
                        public void onConfirm() {
                            if (MenuRouter.getCartDialog() != null) {
                                MenuRouter.getCartDialog().dismiss();
                                MenuRouter.setCartDialog(null);
                            }
                            // 行驶证认证
                            Map<String, Object> map = new HashMap<>();
                            map.put(WebLinkActivity.EXTRA_URL, H5PageUrls.addVehicles);
                            map.put(WebLinkActivity.EXTRA_TITLE, "行驶证认证");
                            map.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
                            ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, map, context);
                        }

                        @Override
                        public void onClose() {
                            if (MenuRouter.getCartDialog() != null) {
                                MenuRouter.getCartDialog().dismiss();
                                MenuRouter.setCartDialog(null);
                            }
                        }
                    });
                    cartDialog = msgDialog.create(R.style.DialogMessageTheme);
                    cartDialog.show();
                }
                return false;
            }
            // An insufficient credit level gets only a toast, with no dialog, and the method still
            // returns false.
            if (flags.isCreditInsufficient()) {
                ToastUtils.getInstance().showToast("信用等级不足，请完善资质认证");
            }
        } else if (authDialog == null) {
            // 弹出认证提示
            AuthDialog dialog = new AuthDialog(context);
            // The dialog is told which of the two steps are needed. It is built only while
            // authDialog is null, so a repeat tap while it is showing returns false with no new
            // prompt.
            dialog.setStatus(flags.isRealNameNeeded(), flags.isTravelCertNeeded());
            dialog.setListener(new AuthDialog.AuthListener() {
                @Override
                public void onAction(int type) {
                    // Action 0 is real-name and action 1 is the licence. Each navigates only if
                    // its flag is set, and any action closes the dialog and clears the shared
                    // field.
                    if (type == 0) {// 实名认证
                        if (flags.isRealNameNeeded()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put(WebLinkActivity.EXTRA_URL, H5PageUrls.identityAuthentication);
                            map.put(WebLinkActivity.EXTRA_TITLE, "实名认证");
                            map.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
                            ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, map, context);
                        }
                    } else if (type == 1 && flags.isTravelCertNeeded()) {// 行驶证认证
                        Map<String, Object> map = new HashMap<>();
                        map.put(WebLinkActivity.EXTRA_URL, H5PageUrls.addVehicles);
                        map.put(WebLinkActivity.EXTRA_TITLE, "行驶证认证");
                        map.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
                        ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, map, context);
                    }
                    if (getAuthDialog() != null) {
                        getAuthDialog().dismiss();
                        setAuthDialog(null);
                    }
                }

                @Override
                public void onClose() {
                    if (getAuthDialog() != null) {
                        getAuthDialog().dismiss();
                        setAuthDialog(null);
                    }
                }
            });
            authDialog = dialog.create(R.style.DialogMessageTheme);
            authDialog.show();
        }

        // Reaching here with true means nothing was flagged. The only prompt still possible is the
        // credit toast, and that one comes with false.
        return hasAllPermission;
    }

    /**
     * 缓存与当前模块匹配的弹窗配置
     */
    public static void cacheModuleConfig(Context context, String code) {
        // Reads the stored JSON array of dialog configs and finds the first entry whose moduleCode
        // equals code. That entry is turned back into JSON and stored in
        // AppConfig.SessionInfo.token, with userId set to the module code, loggedIn set to true,
        // and expireTime in whole seconds (a currentTimeMillis of 123456789 gives 123456). With no
        // config or no match, SessionInfo is left unchanged.
        String config = UserInfoStore.getDialogConfigJson(context);
        if (TextHelper.isBlank(config)) {
            return;
        }
        Type listType = new TypeToken<ArrayList<MainDialogConfigBean.DataDTO>>() {
        }.getType();
        ArrayList<MainDialogConfigBean.DataDTO> modules = new Gson().fromJson(config, listType);
        for (MainDialogConfigBean.DataDTO module : modules) {
            String moduleCode = module.getModuleCode();
            if (code.equals(moduleCode)) {
                AppConfig.SessionInfo.loggedIn = true;
                AppConfig.SessionInfo.expireTime = System.currentTimeMillis() / 1000;
                AppConfig.SessionInfo.token = TextHelper.trimOrEmpty(new Gson().toJson(module));
                AppConfig.SessionInfo.userId = moduleCode;
                break;
            }
        }
    }

    /**
     * Implemented by callers of routeItem. Only H5 routes call it, and they pass the trimmed item
     * name and link.
     */
    public interface RouteCallback {
        void onRouteResult(String title, String h5Url);
    }

    /**
     * Shared by every checkPermission call. It is non-null while an auth dialog is showing, and
     * the dialog's handlers reset it.
     */
    public static AuthDialog authDialog;

    public static AuthDialog getAuthDialog() {
        return authDialog;
    }

    public static void setAuthDialog(AuthDialog dialog) {
        authDialog = dialog;
    }

    public static MessageDialog2 cartDialog;

    public static MessageDialog2 getCartDialog() {
        return cartDialog;
    }

    public static void setCartDialog(MessageDialog2 dialog) {
        cartDialog = dialog;
    }

    /**
     * Only the exact string "0" counts as having no truck bound. That case shows a toast and
     * returns false.
     */
    public static boolean isCarBound(Context context) {
        // 检测是否绑定货车
        String isTruckOwner = UserInfoStore.getIsTruckOwner(context);
        if ("0".equals(isTruckOwner)) {
            ToastUtils.getInstance().showToast("请先绑定货车，体验海量货源服务");
            return false;
        }
        return true;
    }

    /**
     * Non-null while the goodsPublish real-name prompt is showing.
     */
    public static TextDialog publishDialog;

    // 销毁 publishDialog
    public static void dismissPublishDialog() {
        // Must only be called while publishDialog is non-null. The prompt's listener is its one
        // caller here.
        publishDialog.dismiss();
        publishDialog = null;
    }

    /**
     * Marks the route as a third-party passCode page and opens it with the user's WeChat profile,
     * a signature, contact and vehicle details as query parameters. stationId -1 means no station.
     */
    public static void openPassCodePage(Context context, String name, String url, int stationId) {
        AppConfig.wxAppId = "passCode";
        AppConfig.wxSecret = "Third";
        String[] securityCode = {TextHelper.trimOrEmpty(UserInfoStore.getUnionId(context)), "SIGN_SALT_PLACEHOLDER"};
        // Sorting puts the union id and the fixed constant in lexicographic order before they are
        // joined. The MD5 input therefore depends only on their values, not on the order they are
        // written.
        Arrays.sort(securityCode);
        String signature = SignUtils2.md5(securityCode[0] + securityCode[1]);
        Map<String, Object> passCodeMap = new HashMap<>();
        passCodeMap.put(WebLinkActivity.EXTRA_TITLE, name);
        // The avatar URL and nickname are Uri-encoded. The unionId, phone, car number and plate
        // colour are appended as they are. The query starts with "?", so url is expected to have
        // no query string yet.
        url += "?headimgurl=" + Uri.encode(TextHelper.trimOrEmpty(UserInfoStore.getWechatUserHeadAvatar(context))) + "&nickname=" + Uri.encode(TextHelper.trimOrEmpty(UserInfoStore.getWechatUserNickName(context)))
                + "&signature=" + signature + "&unionId=" + TextHelper.trimOrEmpty(UserInfoStore.getUnionId(context))
                + "&phone=" + UserInfoStore.getUserPhone(context);
        // 车牌号
        if (!TextHelper.isBlank(UserInfoStore.getIsDriverCarNumber(context))) {
            url += "&carNumber=" + UserInfoStore.getIsDriverCarNumber(context);
        }
        if (!TextHelper.isBlank(UserInfoStore.getIsDriverCarLicensePlateColor(context))) {
            url += "&carLicensePlateColor=" + UserInfoStore.getIsDriverCarLicensePlateColor(context);
        }
        if (stationId != -1) {
            url += "&stationId=" + stationId;
        }

        passCodeMap.put(WebLinkActivity.EXTRA_URL, url);
        passCodeMap.put(WebLinkActivity.EXTRA_BURYING_POINT, true);
        ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, passCodeMap, context);
    }

    /**
     * 跳转微信小程序
     */
    public static void launchMiniProgram(Context context, String userName) {
        // A null context does nothing. Otherwise a WeChat API object is created for the app id. If
        // WeChat is installed, a confirmation dialog launches the release build of the mini
        // program named by its original id. If not, a toast asks the user to install WeChat.
        if (context != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
            if (api.isWXAppInstalled()) {
                new PermissionCheckAlertDialog.Builder(context)
                        .setListener(new PermissionCheckAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm(Dialog alertDialog) {
                                WXLaunchMiniProgram.Req launchMiniProgram = new WXLaunchMiniProgram.Req();
                                launchMiniProgram.userName = TextHelper.trimOrEmpty(userName);  //小程序的原始id
                                launchMiniProgram.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                api.sendReq(launchMiniProgram);
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onCancel(Dialog alertDialog) {
                                alertDialog.dismiss();
                            }
                        }).build(R.style.DialogAlertTheme, PermissionCheckAlertDialog.PermissionCheckEnum.WX_CHA_MINI_PROGRAM).show();
            } else {
                ToastUtils.getInstance().showToast("请先安装微信");
            }
        }
    }
}
