// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechError (not served here).
package com.iflytek.cloud;

/**
 * Why a speech session failed: a code and its description.
 */
public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
