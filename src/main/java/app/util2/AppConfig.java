/*
 * Holds app-wide state as public static fields that other code reads and writes directly: profile
 * strings, location, network and login status, WeChat app credentials and the shared IWXAPI
 * handle. Only the defaults are set here, with no locking or validation.
 */
package app.util2;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public abstract class AppConfig {
    public static String address = "";
    public static String appKey = "";
    public static String avatarUrl = "";
    public static String city = "";
    public static String deviceId = "";
    public static String district = "";
    public static String email = "";
    public static boolean enabled = true;
    public static int loginStatus = 0;
    public static double latitude = 0.0D;
    public static double longitude = 0.0D;
    public static int locationType = 0;
    public static String nickname = "";
    public static int netType = -1;
    public static String phone = "";
    public static String wxAppId = "";
    public static String wxSecret = "";
    /**
     * Stays null until assigned elsewhere; WeChatShare calls isWXAppInstalled on it, so it must be
     * set before any share.
     */
    public static IWXAPI wxApi;

    public abstract static class SessionInfo {
        public static boolean loggedIn = false;
        public static String token = "";
        public static String userId = "";
        public static long expireTime;
    }

    public abstract static class StringConstants {
        public static String value = "";
    }
}
