/*
 * Converts JSON text into an object of a given class with Gson, through one lazily created
 * instance guarded by a double-checked lock; any parse exception is logged and becomes null, so
 * callers must check the result.
 */
package app.net;

import com.google.gson.Gson;
import com.tortetix.sgch.core.http.BeanCode;

import util.LogUtils;

/**
 * <b>功能简介：Gson封装</b>
 */
public class JsonParser {

    public static JsonParser instance;

    public static JsonParser getInstance() {
        if (instance == null) {
            synchronized (JsonParser.class) {
                if (instance == null) {
                    instance = new JsonParser();
                }
            }
        }
        return instance;
    }

    public <T> T parseJson(String json, Class<T> cls, BeanCode beanCode) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            // beanCode must be non-null: it is read here on failure, and a null one would throw
            // from this catch block.
            String codeMsg = "数据异常，请联系管理员。【 code：" + beanCode.value + " 】";
            String msg = "数据异常，请联系管理员。" + e.toString();
            LogUtils.logChunked(e.toString());
            return null;
        }
    }
}
