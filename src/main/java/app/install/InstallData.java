package app.install;

import android.net.Uri;
import android.text.TextUtils;

import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Install or wake-up parameters: the channel and the app's own data (a JSON object as text).
 * Code CODE_FOUND means parameters were found; CODE_NONE means none were, and a later check may
 * still find some.
 */
public class InstallData {

    public static final int CODE_NONE = 0;
    public static final int CODE_FOUND = 1;
    /** Link parameter that names the channel; every other parameter goes into data. */
    public static final String PARAM_CHANNEL = "channelCode";

    public final int code;
    public final String channel;
    public final String data;

    public InstallData(int code, String channel, String data) {
        this.code = code;
        this.channel = channel;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Reads what toJson wrote; null for null, empty or unreadable text.
     */
    public static InstallData parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            return new InstallData(o.optInt("code", CODE_NONE), o.optString("channel", ""),
                    o.optString("data", ""));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The query parameters of a link: channelCode as the channel, the others as a JSON object.
     */
    public static InstallData fromUri(Uri uri) {
        String channel = "";
        JSONObject params = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if (PARAM_CHANNEL.equals(name)) {
                    channel = value;
                } else {
                    params.put(name, value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        boolean found = !TextUtils.isEmpty(channel) || params.length() > 0;
        return new InstallData(found ? CODE_FOUND : CODE_NONE, channel,
                params.length() > 0 ? params.toString() : "");
    }

    public String toJson() {
        try {
            return new JSONObject()
                    .put("code", code)
                    .put("channel", channel)
                    .put("data", data)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public AppData toAppData() {
        return new AppData(channel, data);
    }
}
