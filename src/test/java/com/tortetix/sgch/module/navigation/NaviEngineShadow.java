package com.tortetix.sgch.module.navigation;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation engine as the app sees it, so that a test can play the part of its missing
 * native half: AMap keeps no listener and speaks no text under Robolectric. This keeps the
 * listeners the app gives the engine and the texts it asks it to speak; {@link #speak} then does
 * what the engine does with a text of the app's: every listener hears it (type 4).
 */
@Implements(AMapNavi.class)
public class NaviEngineShadow {

    static final List<AMapNaviListener> LISTENERS = new ArrayList<>();
    static final List<String> TEXTS = new ArrayList<>();

    /** As the engine's own list: a listener once, and no null. */
    @Implementation
    protected void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    @Implementation
    protected void removeAMapNaviListener(AMapNaviListener listener) {
        LISTENERS.remove(listener);
    }

    @Implementation
    protected boolean playTTS(String text, boolean force) {
        TEXTS.add(text);
        return true;
    }

    static void speak(String text) {
        for (AMapNaviListener listener : new ArrayList<>(LISTENERS)) {
            listener.onGetNavigationText(4, text);
        }
    }

    @Resetter
    public static void reset() {
        LISTENERS.clear();
        TEXTS.clear();
    }
}
