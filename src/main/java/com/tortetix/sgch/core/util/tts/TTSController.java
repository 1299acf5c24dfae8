package com.tortetix.sgch.core.util.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.SimpleNaviListener;

import java.util.Locale;

/**
 * Speaks the navigation engine's guidance texts with the system text-to-speech engine. It is
 * registered as a navigation listener; every text the engine hands over is queued and read out.
 * Until {@link #init()} has run, or when no speech engine is available, texts are dropped.
 */
public class TTSController extends SimpleNaviListener {

    private static TTSController instance;

    private final Context context;
    private TextToSpeech textToSpeech;
    private boolean ready;

    private TTSController(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    /**
     * Starts the speech engine; Chinese is chosen once it is ready.
     */
    public void init() {
        if (textToSpeech != null) {
            return;
        }
        textToSpeech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                textToSpeech.setLanguage(Locale.CHINESE);
                ready = true;
            }
        });
    }

    /**
     * Reads one text, after those already queued.
     */
    public void speak(String text) {
        if (ready && textToSpeech != null && text != null && !text.isEmpty()) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
        }
    }

    /**
     * Stops the text being read and drops the queue; later texts are read again.
     */
    public void pause() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Shuts the speech engine down; {@link #init()} starts a new one.
     */
    public void destroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        speak(text);
    }
}
