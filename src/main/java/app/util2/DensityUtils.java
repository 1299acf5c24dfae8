package app.util2;

import android.content.Context;

/**
 * Converts dp to pixels for the screen of the given context.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
