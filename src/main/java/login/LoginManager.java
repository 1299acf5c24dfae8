package login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.bean.BaseBean;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultChecker;
import app.util2.CommonUtils;
import app.util2.TextHelper;
import navigation.ActivityNavigator;
import okhttp3.Headers;

/**
 * Logs the user in (SMS code or WeChat), binds WeChat to the account and loads the user's data.
 * The token and the user's fields are kept in {@link UserInfoStore}; requests for the user carry
 * the token as "Authorization: Bearer ...".
 * <p>
 * A {@link LoginCallback} hears, in this order: the start; then one outcome - success with the
 * user, the server's refusal or a failed request (onError with a message), an expired login
 * (onLoginExpired, then onError), no network, an answer that holds no user (onFailure), or
 * nothing to do (onCancel); then the finish. Each of these goes to every hook of that name family.
 */
public class LoginManager {

    private static final String TAG = "v1";
    private static final String MSG_NETWORK = "网络连接不可用，请检查网络后重试";
    private static final String MSG_EXPIRED = "登录已失效，请重新登录";
    private static final String MSG_RETRY = "请稍后重试";

    private static volatile LoginManager instance;

    /** The application context of the last call that had one; submit has none of its own. */
    private Context appContext;
    /** An ensureLogin caller waiting for the user to log in. */
    private PermissionCallback pendingLogin;
    /** Set while a device login (for the visitor token) is on its way. */
    private volatile boolean deviceLoginPending;

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the server to send a login code to the mobile number. onSuccess gets the server's
     * message.
     */
    public void sendSmsCode(String mobile, final ResultCallback callback) {
        callback.onStart();
        HttpManager.getInstance().getWithHeaders(ApiUrls.UserUrls.smsSend + mobile, null, null, TAG, new app.net.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = JsonParser.getInstance().parseJson(json, BaseBean.class, BeanCode.GET_MESSAGE);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean.getMsg());
                } else {
                    callback.onError(bean == null ? MSG_RETRY : TextHelper.trimOrFallback(bean.getMsg(), MSG_RETRY));
                }
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onErrorNet() {
                callback.onError(MSG_NETWORK);
            }
        });
    }

    /**
     * Logs in with the mobile number and the code sent to it, then loads the user.
     */
    public void loginWithMobile(Context context, String mobile, String smsCode, final LoginCallback callback) {
        remember(context);
        start(callback);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        HttpManager.getInstance().postFormWithHeaders(ApiUrls.UserUrls.authMobile, null, params, TAG,
                new TokenAnswer(context, callback));
    }

    /**
     * Uses a WeChat authorisation code: a logged-in user gets WeChat bound to the account (as
     * {@link #bindWechat}); otherwise the code logs the user in. Either way the user is loaded
     * afterwards. A blank code (authorisation not given) is a cancel.
     */
    public void loginWithWechatCode(String code, Context context, final LoginCallback callback) {
        remember(context);
        if (UserInfoStore.getLoginState(context)) {
            bindWechat(code, context, callback);
            return;
        }
        start(callback);
        if (TextHelper.isBlank(code)) {
            cancel(callback);
            finish(callback);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        HttpManager.getInstance().postFormWithHeaders(ApiUrls.UserUrls.authThird, null, params, TAG,
                new TokenAnswer(context, callback));
    }

    /**
     * Binds the WeChat account of the authorisation code to the logged-in user, then loads the
     * user (whose openid is then set). A blank code is a cancel.
     */
    public void bindWechat(String code, final Context context, final LoginCallback callback) {
        remember(context);
        start(callback);
        if (TextHelper.isBlank(code)) {
            cancel(callback);
            finish(callback);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        HttpManager.getInstance().postJsonWithKey(ApiUrls.UserUrls.bindWx, authHeaders(context), params, TAG,
                new Answer(callback) {
                    @Override
                    void onAnswer(String json) {
                        BaseBean bean = JsonParser.getInstance().parseJson(json, BaseBean.class, BeanCode.BIND_WECHAT);
                        if (ResultChecker.isSuccess(bean)) {
                            loadUser(context, callback, false);
                        } else {
                            refused(callback, bean);
                        }
                    }
                });
    }

    /**
     * Logs the device in (by its hashed device id) and stores the visitor token the server
     * answers with; nothing is done while such a request is on its way.
     */
    public synchronized void loginDevice(final Context context) {
        if (deviceLoginPending) {
            return;
        }
        deviceLoginPending = true;
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", CommonUtils.getDeviceIdMd5(context));
        HttpManager.getInstance().postFormWithHeaders(ApiUrls.UserUrls.authDevice, null, params, TAG, new app.net.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                TokenBean bean = JsonParser.getInstance().parseJson(json, TokenBean.class, BeanCode.USER_TOKEN);
                if (bean != null && ResultChecker.isSuccess(bean) && bean.data != null) {
                    UserInfoStore.setVisitToken(context, TextHelper.trimOrEmpty(bean.data.accessToken));
                }
                deviceLoginPending = false;
            }

            @Override
            public void onError(String errorMsg) {
                deviceLoginPending = false;
            }

            @Override
            public void onErrorNet() {
                deviceLoginPending = false;
            }

            @Override
            public void onErrorToken() {
                deviceLoginPending = false;
            }
        });
    }

    /**
     * Loads the logged-in user from the server and stores the user's fields.
     */
    public void fetchUserInfo(Context context, LoginCallback callback) {
        remember(context);
        start(callback);
        loadUser(context, callback, false);
    }

    /**
     * Loads the user when logged in; otherwise opens the login screen and reports a cancel.
     */
    public void checkLogin(Context context, LoginCallback callback) {
        remember(context);
        start(callback);
        if (UserInfoStore.getLoginState(context)) {
            loadUser(context, callback, false);
        } else {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
            cancel(callback);
            finish(callback);
        }
    }

    /**
     * Sends a scanned invitation (the signed parameters of the inviter's QR code) for the
     * logged-in user. onSuccess gets the server's answer as text.
     */
    public void submit(Map<String, Object> params, final ResultCallback callback) {
        callback.onStart();
        Headers headers = appContext == null ? null : authHeaders(appContext);
        HttpManager.getInstance().postJsonWithKey(ApiUrls.appScanInviteRegister, headers, params, TAG, new app.net.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = JsonParser.getInstance().parseJson(json, BaseBean.class, BeanCode.NORMAL);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(json);
                } else {
                    callback.onError(bean == null ? MSG_RETRY : TextHelper.trimOrFallback(bean.getMsg(), MSG_RETRY));
                }
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onErrorNet() {
                callback.onError(MSG_NETWORK);
            }

            @Override
            public void onErrorToken() {
                callback.onError(MSG_EXPIRED);
            }
        });
    }

    /**
     * Tells the caller at once whether the user is logged in (onLoginResult). When not, the login
     * screen is opened from the activity, and onLoginSuccess follows once the user has logged in
     * there.
     */
    public void ensureLogin(Context context, Activity activity, PermissionCallback callback) {
        remember(context);
        if (UserInfoStore.getLoginState(context)) {
            callback.onLoginResult(true);
        } else {
            pendingLogin = callback;
            dropPendingOnDestroy(activity, callback);
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, activity);
            callback.onLoginResult(false);
        }
    }

    /** Forgets the waiting ensureLogin caller once the activity that asked is destroyed. */
    private void dropPendingOnDestroy(final Activity activity, final PermissionCallback callback) {
        if (activity == null) {
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    if (pendingLogin == callback) {
                        pendingLogin = null;
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    private void remember(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private static Headers authHeaders(Context context) {
        return Headers.of("Authorization", UserInfoStore.getBearerUserToken(context));
    }

    /**
     * Requests the user; a success stores the user and, after a login, tells a waiting
     * ensureLogin caller.
     */
    private void loadUser(final Context context, final LoginCallback callback, final boolean afterLogin) {
        HttpManager.getInstance().getWithHeaders(ApiUrls.UserUrls.userInfo, authHeaders(context), null, TAG, new Answer(callback) {
            @Override
            void onAnswer(String json) {
                UserBean bean = JsonParser.getInstance().parseJson(json, UserBean.class, BeanCode.USER_INFO);
                if (bean != null && ResultChecker.isSuccess(bean) && bean.getData() != null) {
                    saveUser(context, bean.getData());
                    success(callback, bean);
                    finish(callback);
                    if (afterLogin && pendingLogin != null) {
                        PermissionCallback waiting = pendingLogin;
                        pendingLogin = null;
                        waiting.onLoginSuccess();
                    }
                } else if (bean != null && !ResultChecker.isSuccess(bean)) {
                    refused(callback, bean);
                } else {
                    failure(callback);
                    finish(callback);
                }
            }
        });
    }

    /** Keeps the user's fields where the rest of the app reads them. */
    private static void saveUser(Context context, UserBean.DataBean user) {
        String avatar = TextHelper.isBlank(user.getHeadPicture()) ? user.getHead_picture() : user.getHeadPicture();
        UserInfoStore.setUserId(context, TextHelper.trimOrEmpty(user.getUserId()));
        UserInfoStore.setUserPhone(context, TextHelper.trimOrEmpty(user.getPhone()));
        UserInfoStore.setUserName(context, TextHelper.trimOrEmpty(user.getName()));
        UserInfoStore.setUserNickName(context, TextHelper.trimOrEmpty(user.getNickname()));
        UserInfoStore.setUserSex(context, TextHelper.trimOrEmpty(user.getSex()));
        UserInfoStore.setUserHeadAvatar(context, TextHelper.trimOrEmpty(avatar));
        UserInfoStore.setOpenId(context, TextHelper.trimOrEmpty(user.getOpenid()));
        UserInfoStore.setUnionId(context, TextHelper.trimOrEmpty(user.getUnionid()));
        UserInfoStore.setWechatUserHeadAvatar(context, TextHelper.trimOrEmpty(user.getHeadimgurl()));
        UserInfoStore.setWechatUserNickName(context, TextHelper.trimOrEmpty(user.getWxNickname()));
        UserInfoStore.setIsDriverCarNumber(context, TextHelper.trimOrEmpty(user.getCarNumber()));
        UserInfoStore.setIsDriverCarLicensePlateColor(context, TextHelper.trimOrEmpty(user.getLicensePlateColorCode()));
        UserInfoStore.setIsDriver(context, TextHelper.trimOrEmpty(user.getIsDriver()));
        UserInfoStore.setIsInviter(context, TextHelper.trimOrEmpty(user.getIsInviter()));
        UserInfoStore.setIsReferrer(context, TextHelper.trimOrEmpty(user.getIsReferrer()));
        UserInfoStore.setIsConsignor(context, TextHelper.trimOrEmpty(user.getIsConsignor()));
        UserInfoStore.setIsEnterpriseConsignor(context, TextHelper.trimOrEmpty(user.getIsEnterpriseConsignor()));
        UserInfoStore.setIsTruckOwner(context, TextHelper.trimOrEmpty(user.getIsTruckOwner()));
        UserInfoStore.setIsVerified(context, TextHelper.trimOrEmpty(user.getIsVerified()));
        UserInfoStore.setCreditGrade(context, TextHelper.trimOrEmpty(user.getCreditGrade()));
        UserInfoStore.setConsignorStatus(context, TextHelper.trimOrEmpty(user.getConsignorStatus()));
        UserInfoStore.setVehicleOwnerType(context, TextHelper.trimOrEmpty(user.getVehicleOwnerType()));
        UserInfoStore.setVehicleCount(context, TextHelper.trimOrEmpty(user.getVehicleCount()));
        UserInfoStore.setRecommender(context, TextHelper.trimOrEmpty(user.getRecommender()));
        UserInfoStore.setRecommenderTypeNum(context, TextHelper.trimOrEmpty(user.getRecommenderTypeNum()));
        UserInfoStore.setInviteUserInfo(context, TextHelper.trimOrEmpty(user.getRecommenderName()));
        UserInfoStore.setInviteUserInfoPhone(context, TextHelper.trimOrEmpty(user.getRecommenderPhone()));
        UserInfoStore.setInviteUserInfoType(context, TextHelper.trimOrEmpty(user.getRecommenderType()));
        UserInfoStore.setLiaisonMan(context, TextHelper.trimOrEmpty(user.getLiaisonMan()));
        UserInfoStore.setWaiterMan(context, TextHelper.trimOrEmpty(user.getWaiterMan()));
        UserInfoStore.setManagerMan(context, TextHelper.trimOrEmpty(user.getManagerMan()));
        UserInfoStore.setCanShareStation(context, TextHelper.trimOrEmpty(user.getCanShare()));
        UserInfoStore.setETollStationId(context, TextHelper.trimOrEmpty(user.getETollStationId()));
        UserInfoStore.setBaseUserPath(context, TextHelper.trimOrEmpty(user.getBaseUserPath()));
        UserInfoStore.setV_Logo(context, user.getvLogo());
    }

    private static void start(LoginCallback callback) {
        callback.onStart();
        callback.onLoginStart();
    }

    private static void finish(LoginCallback callback) {
        callback.onFinish();
        callback.onLoginFinish();
        callback.onComplete();
    }

    private static void cancel(LoginCallback callback) {
        callback.onCancel();
        callback.onLoginCancel();
    }

    private static void success(LoginCallback callback, UserBean user) {
        callback.onSuccess(user);
        callback.onSuccess();
        callback.onLoginSuccess(user);
        callback.onLoginSuccess();
        callback.onUserInfo(user);
        callback.onUserInfoLoaded(user);
        callback.onBindResult(user);
    }

    private static void failure(LoginCallback callback) {
        callback.onFailure();
        callback.onBindFailed();
        callback.onUserInfoFailed();
    }

    /** The server answered with a code other than success: its message goes to onError. */
    private static void refused(LoginCallback callback, BaseBean bean) {
        callback.onError(TextHelper.trimOrFallback(bean == null ? null : bean.getMsg(), MSG_RETRY));
        finish(callback);
    }

    /**
     * Maps the HTTP outcomes other than an answer onto the callback's families and ends with the
     * finish; an answer goes to onAnswer, which reports the outcome itself.
     */
    private abstract static class Answer extends app.net.ResultCallback {
        final LoginCallback callback;

        Answer(LoginCallback callback) {
            this.callback = callback;
        }

        abstract void onAnswer(String json);

        @Override
        public void onSuccess(String json) {
            onAnswer(json);
        }

        @Override
        public void onError(String errorMsg) {
            callback.onError(TextHelper.trimOrFallback(errorMsg, MSG_RETRY));
            finish(callback);
        }

        @Override
        public void onErrorNet() {
            callback.onNetworkError();
            callback.onNetworkUnavailable();
            finish(callback);
        }

        @Override
        public void onErrorToken() {
            callback.onLoginExpired();
            callback.onError(MSG_EXPIRED);
            finish(callback);
        }
    }

    /** Reads a login answer: stores the token and the logged-in state, then loads the user. */
    private class TokenAnswer extends Answer {
        private final Context context;

        TokenAnswer(Context context, LoginCallback callback) {
            super(callback);
            this.context = context;
        }

        @Override
        void onAnswer(String json) {
            TokenBean bean = JsonParser.getInstance().parseJson(json, TokenBean.class, BeanCode.USER_TOKEN);
            if (bean != null && ResultChecker.isSuccess(bean) && bean.data != null
                    && !TextHelper.isBlank(bean.data.accessToken)) {
                UserInfoStore.setUserToken(context, bean.data.accessToken);
                UserInfoStore.setUserRefreshToken(context, TextHelper.trimOrEmpty(bean.data.refreshToken));
                UserInfoStore.setUserTokenType(context, TextHelper.trimOrEmpty(bean.data.tokenType));
                UserInfoStore.setLoginState(context, true);
                loadUser(context, callback, true);
            } else if (bean != null && !ResultChecker.isSuccess(bean)) {
                refused(callback, bean);
            } else {
                failure(callback);
                finish(callback);
            }
        }
    }

    /** A login answer: {"code","msg","data":{"access_token","refresh_token","token_type"}}. */
    private static class TokenBean extends BaseBean {
        TokenData data;
    }

    private static class TokenData {
        @SerializedName("access_token")
        String accessToken;
        @SerializedName("refresh_token")
        String refreshToken;
        @SerializedName("token_type")
        String tokenType;
    }

    /**
     * Hooks for the login outcomes; each does nothing unless overridden. Names of one family
     * (see {@link LoginManager}) are all called for that outcome.
     */
    public abstract static class LoginCallback {
        /** The operation has begun. */
        public void onStart() {
        }

        /** Same as {@link #onStart}. */
        public void onLoginStart() {
        }

        /** The operation is over, whatever its outcome. */
        public void onFinish() {
        }

        /** Same as {@link #onFinish}. */
        public void onLoginFinish() {
        }

        /** Same as {@link #onFinish}. */
        public void onComplete() {
        }

        /** There was nothing to do: no authorisation code, or not logged in. */
        public void onCancel() {
        }

        /** Same as {@link #onCancel}. */
        public void onLoginCancel() {
        }

        /** The user was loaded (and stored). */
        public void onSuccess(UserBean userBean) {
        }

        /** Same as {@link #onSuccess(UserBean)}, without the user. */
        public void onSuccess() {
        }

        /** Same as {@link #onSuccess(UserBean)}. */
        public void onLoginSuccess(UserBean userBean) {
        }

        /** Same as {@link #onSuccess(UserBean)}, without the user. */
        public void onLoginSuccess() {
        }

        /** Same as {@link #onSuccess(UserBean)}. */
        public void onUserInfo(UserBean userBean) {
        }

        /** Same as {@link #onSuccess(UserBean)}. */
        public void onUserInfoLoaded(UserBean userBean) {
        }

        /** Same as {@link #onSuccess(UserBean)}. */
        public void onBindResult(UserBean userBean) {
        }

        /** The server refused, or the request failed; the message says why. */
        public void onError(String message) {
        }

        /** The login has expired; onError follows. */
        public void onLoginExpired() {
        }

        /** There is no network. */
        public void onNetworkError() {
        }

        /** Same as {@link #onNetworkError}. */
        public void onNetworkUnavailable() {
        }

        /** The answer held no user. */
        public void onFailure() {
        }

        /** Same as {@link #onFailure}. */
        public void onBindFailed() {
        }

        /** Same as {@link #onFailure}. */
        public void onUserInfoFailed() {
        }
    }

    /**
     * Hooks for a plain request: its start, then success with the server's answer or an error
     * message. Each does nothing unless overridden.
     */
    public abstract static class ResultCallback {
        public void onStart() {
        }

        public void onSuccess(String data) {
        }

        public void onError(String msg) {
        }
    }

    /**
     * Hooks of {@link #ensureLogin}: whether the user is logged in now, and a later login.
     */
    public interface PermissionCallback {
        void onLoginSuccess();

        void onLoginResult(boolean isLogin);
    }
}
