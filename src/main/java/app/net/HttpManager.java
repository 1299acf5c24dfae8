package app.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.activity.MainNewActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.util2.TextHelper;
import login.LoginManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's HTTP requests with OkHttp and reports each answer to an {@link ResultCallback}
 * on the main thread: the body of a 2xx answer to onSuccess, other answers and transport failures
 * to onError, and no network at all to onErrorNet. The tag argument ("v1" at every call site)
 * becomes the OkHttp request tag.
 * <p>
 * A logged-in user's requests carry the user's token ("Authorization: Bearer ...") unless the
 * caller sets its own Authorization. A 401 to a request that carried the token ends the login:
 * the user is logged out, MainNewActivity opens with loginInvalid=true, and the callback gets
 * onErrorToken (its resend then goes out logged out). Any other 401 goes to onError, so a lasting
 * 401 ends the callers' resends. Until the device has a visitor token, LoginManager fetches one.
 */
public class HttpManager {

    /** System property naming the address that takes the place of the app's backend. */
    public static final String API_PROPERTY = "sgch.api";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private static volatile HttpManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private HttpUrl apiOverride;

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context for the network check and reads the {@code sgch.api}
     * setting: when set, every request goes to that address with its own path and query.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String api = System.getProperty(API_PROPERTY);
        apiOverride = api == null || api.isEmpty() ? null : HttpUrl.parse(api);
    }





    /** GET with the params as query parameters and the given headers (may be null). */
    public void getWithHeaders(String url, Headers headers, Map<String, ?> params, String tag, ResultCallback callback) {
        HttpUrl parsed = HttpUrl.parse(mapUrl(url));
        if (parsed == null) {
            deliverError(callback, "bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        send(newRequest(builder.build().toString(), headers, tag).get().build(), callback);
    }


    /** POST with the params as form fields. */
    public void postFormWithHeaders(String url, Headers headers, Map<String, ?> params, String tag, ResultCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        post(url, headers, form.build(), tag, callback);
    }


    /** POST with the given JSON text as body. */
    public void postJsonWithHeaders(String url, Headers headers, String json, String tag, ResultCallback callback) {
        post(url, headers, RequestBody.create(JSON, json), tag, callback);
    }

    /** POST with the params serialized as a JSON object (an empty one for null). */
    public void postJsonWithKey(String url, Headers headers, Map<?, ?> params, String tag, ResultCallback callback) {
        postJsonWithHeaders(url, headers, params == null ? "{}" : new Gson().toJson(params), tag, callback);
    }



    /** Multipart POST: each file as one part named fieldName. */
    public void postFiles(String url, Headers headers, String fieldName, List<File> files, String tag, ResultCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            for (File file : files) {
                body.addFormDataPart(fieldName, file.getName(), RequestBody.create(OCTET, file));
            }
        }
        post(url, headers, body.build(), tag, callback);
    }

    private void post(String url, Headers headers, RequestBody body, String tag, ResultCallback callback) {
        HttpUrl parsed = HttpUrl.parse(mapUrl(url));
        if (parsed == null) {
            deliverError(callback, "bad url: " + url);
            return;
        }
        send(newRequest(parsed.toString(), headers, tag).post(body).build(), callback);
    }

    private Request.Builder newRequest(String url, Headers headers, String tag) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            builder.headers(headers);
        }
        if (context != null && builder.build().header("Authorization") == null && UserInfoStore.getLoginState(context)) {
            builder.header("Authorization", UserInfoStore.getBearerUserToken(context));
        }
        return builder;
    }

    /**
     * With the {@code sgch.api} setting, puts its scheme, host and port in place of the URL's own,
     * so ApiUrls.baseUrl and the fixed hosts the code names all reach that address. The web pages
     * (H5PageUrls) go through it too where the app loads them.
     */
    public String mapUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (apiOverride == null || parsed == null) {
            return url;
        }
        return parsed.newBuilder()
                .scheme(apiOverride.scheme())
                .host(apiOverride.host())
                .port(apiOverride.port())
                .build()
                .toString();
    }

    private void send(Request request, final ResultCallback callback) {
        if (!isNetworkAvailable()) {
            deliver(() -> callback.onErrorNet(), callback);
            return;
        }
        deliver(() -> callback.onLoading(), callback);
        if (context != null && TextHelper.isBlank(UserInfoStore.getVisitToken(context))) {
            LoginManager.getInstance().loginDevice(context);
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    deliver(() -> callback.onSuccess(body), callback);
                } else if (response.code() == 401 && endsLogin(request)) {
                    deliver(() -> callback.onErrorToken(), callback);
                } else {
                    deliverError(callback, response.code() + " " + response.message());
                }
            }
        });
    }

    /**
     * Whether the refused request carried the logged-in user's token; if so, the login is
     * cleared here and the main screen opens with the "login expired" prompt.
     */
    private synchronized boolean endsLogin(Request request) {
        if (context == null || !UserInfoStore.getLoginState(context)
                || !UserInfoStore.getBearerUserToken(context).equals(request.header("Authorization"))) {
            return false;
        }
        UserInfoStore.clearUserInfo(context);
        Intent intent = new Intent(context, MainNewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("loginInvalid", true);
        mainHandler.post(() -> context.startActivity(intent));
        return true;
    }

    private boolean isNetworkAvailable() {
        if (context == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void deliverError(final ResultCallback callback, final String message) {
        deliver(() -> callback.onError(message), callback);
    }

    /** Runs the delivery on the main thread; a null callback means nobody listens. */
    private void deliver(Runnable delivery, ResultCallback callback) {
        if (callback != null) {
            mainHandler.post(delivery);
        }
    }
}
