/*
 * Asks the server for the newest Android app version and reports the answer through one of two
 * callback interfaces. Both overloads of getLatestAppVersion post appPlatform=android to the
 * max-version endpoint with key version "v1" and parse the reply into an AppVersionBean. The
 * UpgradeCallback form compares the server's version code with the installed one, while the
 * VersionCallback form hands back the data as is. A token error re-sends the same request, and the
 * other failures report the same fetch-failed message.
 */
package app.util2;

import util.LogUtils;
import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.main.bean.AppVersionBean;

import java.util.HashMap;
import java.util.Map;

public class AppVersionChecker {
    public static AppVersionChecker instance;

    public AppVersionChecker() {
    }

    /**
     * Lazily creates one shared instance under the class lock; the inner null check keeps two
     * racing callers from both constructing one.
     */
    public static AppVersionChecker getInstance() {
        if (instance == null) {
            synchronized(AppVersionChecker.class) {
                if (instance == null) {
                    instance = new AppVersionChecker();
                }
            }
        }

        return instance;
    }

    /**
     * Calls needUpgrade only when the server's code is greater than AppVersion.getVersionCode(). A
     * reply without code "P00000", data or app gets the fetch-failed text, and an equal or lower
     * version gets "暂无更新" (no update).
     */
    public void getLatestAppVersion(final UpgradeCallback callback) {
        Map params = new HashMap();
        params.put("appPlatform", "android");
        HttpManager.getInstance().postJsonWithKey(ApiUrls.UserUrls.maxVersionInfo, null, params, "v1", new ResultCallback() {
            public void onError(String message) {
                super.onError(message);
                callback.noUpgrade("版本信息获取失败");
            }

            public void onErrorNet() {
                super.onErrorNet();
                callback.noUpgrade("版本信息获取失败");
            }

            public void onErrorToken() {
                super.onErrorToken();
                // Re-sends the whole request with the same callback instead of reporting, so the
                // caller hears nothing until a later attempt ends another way.
                AppVersionChecker.this.getLatestAppVersion(callback);
            }

            public void onLoading() {
                super.onLoading();
            }

            public void onSuccess(String json) {
                super.onSuccess(json);
                AppVersionBean bean = (AppVersionBean)
                    JsonParser.getInstance().parseJson(json, AppVersionBean.class, BeanCode.APP_VERSION_CODE);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    AppVersionBean.DataDTO data = bean.getData();
                    if (data != null) {
                        AppVersionBean.DataDTO.AppDTO app = data.getApp();
                        if (app != null) {
                            int versionCode = 0;

                            int latestVersionCode;
                            // An unparsable code such as "1.2" leaves latestVersionCode at 0, so
                            // the check below cannot report an upgrade unless the installed code
                            // is negative.
                            try {
                                latestVersionCode = Integer.parseInt(app.getVersionCode());
                            } catch (Exception e) {
                                latestVersionCode = versionCode;
                                LogUtils.logChunkedWithTag("AppUpgradeUtils", "parse versionCode error: " + e.getMessage());
                            }

                            // Strictly greater: installed 12 against server 12 means no upgrade,
                            // and server 13 means upgrade.
                            if (AppVersion.getVersionCode() < latestVersionCode) {
                                callback.needUpgrade(app);
                            } else {
                                callback.noUpgrade("暂无更新");
                            }
                        } else {
                            callback.noUpgrade("版本信息获取失败");
                        }
                    } else {
                        callback.noUpgrade("版本信息获取失败");
                    }
                } else {
                    callback.noUpgrade("版本信息获取失败");
                }

            }
        });
    }

    /**
     * Returns the parsed DataDTO without comparing versions; a null bean, a code other than
     * "P00000" or missing data all go to onError.
     */
    public void getLatestAppVersion(final VersionCallback callback) {
        Map params = new HashMap();
        params.put("appPlatform", "android");
        HttpManager.getInstance().postJsonWithKey(ApiUrls.UserUrls.maxVersionInfo, null, params, "v1", new ResultCallback() {
            public void onError(String message) {
                super.onError(message);
                callback.onError("版本信息获取失败");
            }

            public void onErrorNet() {
                super.onErrorNet();
                callback.onError("版本信息获取失败");
            }

            public void onErrorToken() {
                super.onErrorToken();
                AppVersionChecker.this.getLatestAppVersion(callback);
            }

            public void onLoading() {
                super.onLoading();
            }

            public void onSuccess(String json) {
                super.onSuccess(json);
                AppVersionBean bean = (AppVersionBean)
                    JsonParser.getInstance().parseJson(json, AppVersionBean.class, BeanCode.APP_VERSION_CODE);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    AppVersionBean.DataDTO data = bean.getData();
                    if (data != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError("版本信息获取失败");
                    }
                } else {
                    callback.onError("版本信息获取失败");
                }

            }
        });
    }

    /**
     * noUpgrade receives a user-facing message, either the fetch-failed text or the no-update
     * text.
     */
    public interface UpgradeCallback {
        void needUpgrade(AppVersionBean.DataDTO.AppDTO appDTO);

        void noUpgrade(String msg);
    }

    public interface VersionCallback {
        void onSuccess(AppVersionBean.DataDTO data);

        void onError(String msg);
    }
}
