/*
 * Resolves the API, statistics and link hosts: a non-empty static override wins, and a null or
 * empty one falls back to a built-in default.
 */
package app.install;

import android.text.TextUtils;

public abstract class ApiHosts {

    public static String apiHost;
    public static String statHost;
    public static String linkHost;

    public static String getApiHost() {
        return TextUtils.isEmpty(apiHost) ? "api2.openinstall.io" : apiHost;
    }

    public static String getStatHost() {
        return TextUtils.isEmpty(statHost) ? "stat2.openinstall.io" : statHost;
    }

    public static String getLinkHost() {
        // The default link value holds two hosts separated by a pipe, so callers receive both in
        // one string.
        return TextUtils.isEmpty(linkHost) ? "openinstall.io|openlink.cc" : linkHost;
    }
}
