// Stand-in for iFlytek MSC's com.iflytek.cloud.RecognizerResult (not served here).
package com.iflytek.cloud;

/**
 * One recognition result in the requested format (JSON here).
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
