// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechRecognizer (not served here).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Speech-to-text recognizer. No speech engine exists here: a session reports "no speech service"
 * through onError, unless the system property sgch.speech.text holds the words to "hear"; then
 * the session delivers them as iFlytek's results. Callbacks arrive on the main thread.
 */
public class SpeechRecognizer {

    /**
     * System property holding the text a session recognizes.
     */
    public static final String TEXT_PROPERTY = "sgch.speech.text";

    /**
     * Error code reported when no speech service is installed.
     */
    public static final int ERROR_NO_SERVICE = 21001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(() -> listener.onInit(0));
        }
        return recognizer;
    }

    /**
     * Sets a session parameter; a null value clears it. Only result_type ("json" or "plain")
     * changes what this recognizer delivers.
     */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /**
     * Starts a session and returns 0. With text set: begin of speech, the words as a partial
     * result, end of speech, then an empty final result. Without: onError with ERROR_NO_SERVICE.
     */
    public int startListening(final RecognizerListener listener) {
        String text = System.getProperty(TEXT_PROPERTY, "").trim();
        if (text.isEmpty()) {
            handler.post(() -> listener.onError(new SpeechError(ERROR_NO_SERVICE, "no speech service")));
            return 0;
        }
        final String[] words = text.split("\\s+");
        final boolean plain = "plain".equals(parameters.get("result_type"));
        handler.post(() -> {
            listener.onBeginOfSpeech();
            listener.onResult(new RecognizerResult(plain ? text : toJson(1, false, words)), false);
            listener.onEndOfSpeech();
            listener.onResult(new RecognizerResult(plain ? "" : toJson(2, true, new String[0])), true);
        });
        return 0;
    }

    /**
     * Ends recording. Nothing is recorded here, so a started session still delivers its results.
     */
    public void stopListening() {
    }

    /**
     * iFlytek's JSON result shape: one ws item per word, each with one candidate cw.w.
     */
    private static String toJson(int sn, boolean last, String[] words) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"sn\":").append(sn).append(",\"ls\":").append(last).append(",\"bg\":0,\"ed\":0,\"ws\":[");
        for (int i = 0; i < words.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":").append(JSONObject.quote(words[i])).append("}]}");
        }
        return sb.append("]}").toString();
    }
}
