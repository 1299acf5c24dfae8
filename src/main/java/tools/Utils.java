package tools;

import android.content.Context;

import java.util.List;

/**
 * Small helpers for the notice marquee.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Pixels to scale-independent pixels at the screen's font scale, rounded, e.g. 48 px at a
     * scaled density of 3 gives 16.
     */
    public static int px2sp(Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
