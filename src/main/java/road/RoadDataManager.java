package road;

import com.google.gson.Gson;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.main.bean.RoadStationDataBean;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import app.net.ApiUrls;
import app.net.ResultChecker;
import callback.ResultCallback;

/**
 * Loads the data the road map is drawn from: road conditions (events), toll stations (all, or one
 * page of the road-station list), service areas and hub interchanges. Each answer is parsed into
 * its bean; a failed request, an unparsable body or a code other than success reaches onFailure.
 * Road conditions and stations use the "P00000" envelope, service areas and hub interchanges the
 * numeric code 200.
 */
public class RoadDataManager extends BaseApi {

    /** Path of the service-area list (no ApiUrls field names it). */
    public static final String SERVICE_AREA_PATH = "/app/api/appFrontPage/getServiceAreaList";
    /** Path of the hub-interchange list (no ApiUrls field names it). */
    public static final String HUB_INTERCHANGE_PATH = "/app/api/appFrontPage/getHubInterchangeList";
    /** Path of the paged road-station list (no ApiUrls field names it). */
    public static final String ROAD_STATION_PATH = "/app/api/appFrontPage/getRoadStationList";

    private static RoadDataManager instance;

    public static synchronized RoadDataManager getInstance() {
        if (instance == null) {
            instance = new RoadDataManager();
        }
        return instance;
    }

    /**
     * The road events of the province (accidents, congestion, control, construction …).
     */
    public void loadRoadCondition(final ResultCallback<RoadConditionDataBean> callback) {
        get(ApiUrls.provinceEventInfo, null, new HashMap<>(), "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                RoadConditionDataBean bean = parse(json, RoadConditionDataBean.class);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(bean != null ? bean.getMsg() : null);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * Every hub interchange with its position.
     */
    public void loadHubInterchanges(final ResultCallback<HubInterchangeBean> callback) {
        get(ApiUrls.baseUrl + HUB_INTERCHANGE_PATH, null, new HashMap<>(), "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                HubInterchangeBean bean = parse(json, HubInterchangeBean.class);
                if (bean != null && bean.getCode() == 200) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(bean != null && bean.getMsg() != null ? String.valueOf(bean.getMsg()) : null);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * Every service area with its position and state.
     */
    public void loadServiceAreas(final ResultCallback<ServiceAreaBean> callback) {
        get(ApiUrls.baseUrl + SERVICE_AREA_PATH, null, new HashMap<>(), "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                ServiceAreaBean bean = parse(json, ServiceAreaBean.class);
                if (bean != null && bean.getCode() == 200) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(bean != null && bean.getMsgX() != null ? String.valueOf(bean.getMsgX()) : null);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * Every toll station with its position, state and details.
     */
    public void loadStations(final ResultCallback<StationBean> callback) {
        get(ApiUrls.TollGateUrls.tiePoint, null, new HashMap<>(), "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                StationBean bean = parse(json, StationBean.class);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(bean != null ? bean.getMsg() : null);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * One page of the road-station list; page and size are sent as currentPage and size. The
     * records (null when the answer has none) reach onSuccess.
     */
    public void loadStationsPage(int page, int size, final ResultCallback<? super List<RoadStationDataBean.DataBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("size", size);
        get(ApiUrls.baseUrl + ROAD_STATION_PATH, null, params, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                RoadStationDataBean bean = parse(json, RoadStationDataBean.class);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean.getData());
                } else {
                    callback.onFailure(bean != null ? bean.getMsg() : null);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * Parses the answer text; an empty or malformed body gives null.
     */
    private static <T> T parse(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
