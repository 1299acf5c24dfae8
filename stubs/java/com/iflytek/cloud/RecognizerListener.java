// Stand-in for iFlytek MSC's com.iflytek.cloud.RecognizerListener (not served here).
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Events of one listening session.
 */
public interface RecognizerListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    /**
     * isLast is true on the session's final result.
     */
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
