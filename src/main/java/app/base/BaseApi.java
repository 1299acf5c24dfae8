package app.base;

import java.util.Map;

import app.net.HttpManager;
import callback.ResultCallback;
import okhttp3.Headers;

/**
 * Base of the *Api classes: sends requests through {@link HttpManager} and hands the raw answer
 * text to a {@link ResultCallback}. Every error the HTTP layer reports (server, network, token)
 * reaches the callback's onFailure. A null callback sends the request and ignores the answer.
 */
public abstract class BaseApi {

    /** GET with the params as query parameters. */
    protected void get(String url, Headers headers, Map<String, ?> params, String tag, ResultCallback<String> callback) {
        HttpManager.getInstance().getWithHeaders(url, headers, params, tag, adapt(callback));
    }

    /** POST with the params as a JSON object body. */
    protected void post(String url, Headers headers, Map<String, ?> params, String tag, ResultCallback<String> callback) {
        HttpManager.getInstance().postJsonWithKey(url, headers, params, tag, adapt(callback));
    }

    /** POST with the params as form fields. */
    protected void postForm(String url, Map<String, ?> params, String tag, ResultCallback<String> callback) {
        HttpManager.getInstance().postFormWithHeaders(url, null, params, tag, adapt(callback));
    }

    /** POST with the given JSON text as body. */
    protected void postJson(String url, String json, String tag, ResultCallback<String> callback) {
        HttpManager.getInstance().postJsonWithHeaders(url, null, json, tag, adapt(callback));
    }

    private static app.net.ResultCallback adapt(final ResultCallback<String> callback) {
        if (callback == null) {
            return null;
        }
        return new app.net.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onErrorNet() {
                callback.onFailure("网络连接不可用，请检查网络后重试");
            }

            @Override
            public void onErrorToken() {
                callback.onFailure("登录已过期，请重新登录");
            }
        };
    }
}
