package share;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.ResultCallback;
import util.LogUtils;

/**
 * Tells the server that the user shared something from the app, so the share is counted. A
 * content share (an article or H5 page) names the content's id; a toll-station share names the
 * station's id and name. sharePlatform is the WeChat target as the share buttons number it (1
 * or 2), shareStatus is 1 when WeChat took the share and 0 when it did not. The report is sent
 * and forgotten: its answer is only logged.
 */
public final class ShareReporter {

    private static final String TAG = "ShareReporter";
    /** Marks the report as coming from the app itself. */
    private static final int SHARE_SOURCE_APP = 1;

    private static volatile ShareReporter instance;

    private ShareReporter() {
    }

    public static ShareReporter getInstance() {
        if (instance == null) {
            synchronized (ShareReporter.class) {
                if (instance == null) {
                    instance = new ShareReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Reports a content share.
     */
    public void report(String infoId, int sharePlatform, int shareStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("infoId", infoId);
        params.put("sharePlatform", sharePlatform);
        params.put("shareStatus", shareStatus);
        params.put("shareSource", SHARE_SOURCE_APP);
        send(ApiUrls.appTollContentShare, params);
    }

    /**
     * Reports a toll-station share.
     */
    public void report(String orgId, int sharePlatform, int shareStatus, String orgName) {
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("orgName", orgName);
        params.put("sharePlatform", sharePlatform);
        params.put("shareStatus", shareStatus);
        params.put("shareSource", SHARE_SOURCE_APP);
        send(ApiUrls.appTollShare, params);
    }

    private void send(String url, Map<String, Object> params) {
        HttpManager.getInstance().postJsonWithKey(url, null, params, "v1", new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtils.logChunkedWithTag(TAG, "share reported: " + result);
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.logChunkedWithTag(TAG, "share report failed: " + errorMsg);
            }

            @Override
            public void onErrorNet() {
                LogUtils.logChunkedWithTag(TAG, "share report failed: no network");
            }
        });
    }
}
