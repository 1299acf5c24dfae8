package app.util2;

import com.google.gson.Gson;

import java.util.Map;

/**
 * One shared Gson for turning request parameters into JSON bodies.
 */
public abstract class GsonHolder {

    public static final Gson GSON = new Gson();

    /** The map as a JSON object, e.g. {"devsn":"A1","devtype":"2"}. */
    public static String wrap(Map<String, ?> params) {
        return GSON.toJson(params);
    }
}
