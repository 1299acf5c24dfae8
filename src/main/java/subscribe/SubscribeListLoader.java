package subscribe;

import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;

import java.util.ArrayList;
import java.util.List;

import app.main.api.StationApi;
import callback.ResultCallback;

/**
 * Loads one page of the stations the user subscribed to and hands over its records. A page with
 * no records arrives as an empty list; only a failed request reaches onFailure.
 */
public class SubscribeListLoader {

    private static SubscribeListLoader instance;

    private final StationApi api = new StationApi();

    public static synchronized SubscribeListLoader getInstance() {
        if (instance == null) {
            instance = new SubscribeListLoader();
        }
        return instance;
    }

    public void load(int page, int size, final ResultCallback<List<SubscribeStationListBean.DataDTO.RecordsDTO>> callback) {
        api.getSubscribeStationList(page, size, new ResultCallback<SubscribeStationListBean.DataDTO>() {
            @Override
            public void onSuccess(SubscribeStationListBean.DataDTO data) {
                // StationApi reports an empty page as null.
                if (data == null || data.getRecords() == null) {
                    callback.onSuccess(new ArrayList<>());
                } else {
                    callback.onSuccess(data.getRecords());
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
