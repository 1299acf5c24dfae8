package app.util2;

import android.content.Context;

/**
 * Looks up drawables by resource name.
 */
public abstract class ResourceUtils {

    /** The id of the app drawable with this name (e.g. a road code such as "g15"), or 0 if none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
