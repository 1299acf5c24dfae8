// Stand-in for OpenInstall's com.fm.openinstall.model.Error (SDK not on Maven Central).
package com.fm.openinstall.model;

/**
 * Why a request gave no parameters.
 */
public class Error {

    /** No app key is declared in the manifest. */
    public static final int NOT_INIT = -1;
    /** The SDK's stored config was not loaded within the timeout. */
    public static final int TIMEOUT = -2;
    /** There is no wake-up link to decode. */
    public static final int NO_DATA = -3;
    /** The link is not a wake-up link of this app. */
    public static final int INVALID_LINK = -4;

    public final int errorCode;
    public final String errorMsg;

    public Error(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
