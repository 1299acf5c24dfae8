// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechUtility (not served here).
package com.iflytek.cloud;

import android.content.Context;

/**
 * The speech SDK's process-wide entry. There is no speech engine to connect, so the app id in
 * the parameters is not checked.
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /**
     * Returns the one utility, creating it on the first call.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
