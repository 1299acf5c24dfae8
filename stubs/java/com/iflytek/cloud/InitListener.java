// Stand-in for iFlytek MSC's com.iflytek.cloud.InitListener (not served here).
package com.iflytek.cloud;

/**
 * Told when a recognizer is ready; code 0 means success.
 */
public interface InitListener {
    void onInit(int code);
}
