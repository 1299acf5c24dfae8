package road;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.BaseApi;
import app.main.api.StationApi;
import app.net.ApiUrls;
import app.net.JsonParser;
import app.net.ResultChecker;
import callback.ResultCallback;

/**
 * Loads the data the road map is drawn from: road conditions (events), toll stations, service
 * areas and hub interchanges, and the page of stations the user subscribed to. Each answer is
 * parsed into its bean; a failed request, an unparsable body or a code other than success reaches
 * onFailure. Road conditions and stations use the "P00000" envelope, service areas and hub
 * interchanges the numeric code 200.
 */
public class RoadDataManager extends BaseApi {

    /** Path of the service-area list (no ApiUrls field names it). */
    public static final String SERVICE_AREA_PATH = "/app/api/appFrontPage/getServiceAreaList";
    /** Path of the hub-interchange list (no ApiUrls field names it). */
    public static final String HUB_INTERCHANGE_PATH = "/app/api/appFrontPage/getHubInterchangeList";

    private static RoadDataManager instance;

    private final StationApi stationApi = new StationApi();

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
        load(ApiUrls.provinceEventInfo, RoadConditionDataBean.class, BeanCode.ROAD_CONDITION,
                ResultChecker::isSuccess, RoadConditionDataBean::getMsg, callback);
    }

    /**
     * Every hub interchange with its position.
     */
    public void loadHubInterchanges(final ResultCallback<HubInterchangeBean> callback) {
        load(ApiUrls.baseUrl + HUB_INTERCHANGE_PATH, HubInterchangeBean.class, BeanCode.HUB_INTERCHANGE,
                bean -> bean.getCode() == 200, HubInterchangeBean::getMsg, callback);
    }

    /**
     * Every service area with its position and state.
     */
    public void loadServiceAreas(final ResultCallback<ServiceAreaBean> callback) {
        load(ApiUrls.baseUrl + SERVICE_AREA_PATH, ServiceAreaBean.class, BeanCode.SERVICE_ARE,
                bean -> bean.getCode() == 200, ServiceAreaBean::getMsgX, callback);
    }

    /**
     * Every toll station with its position, state and details.
     */
    public void loadStations(final ResultCallback<StationBean> callback) {
        load(ApiUrls.TollGateUrls.tiePoint, StationBean.class, BeanCode.NORMAL,
                ResultChecker::isSuccess, StationBean::getMsg, callback);
    }

    /** Whether a parsed answer counts as success. */
    private interface SuccessCheck<T> {
        boolean isSuccess(T bean);
    }

    /** The message a failed answer carries (may be null). */
    private interface FailureMessage<T> {
        Object of(T bean);
    }

    /**
     * GETs url and parses the answer into type: a bean that passes check reaches onSuccess; an
     * unparsable body, a failed check or a failed request reaches onFailure.
     */
    private <T> void load(String url, final Class<T> type, final BeanCode code, final SuccessCheck<T> check,
                          final FailureMessage<T> message, final ResultCallback<T> callback) {
        get(url, null, new HashMap<>(), "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String json) {
                T bean = JsonParser.getInstance().parseJson(json, type, code);
                if (bean != null && check.isSuccess(bean)) {
                    callback.onSuccess(bean);
                } else {
                    Object msg = bean != null ? message.of(bean) : null;
                    callback.onFailure(msg != null ? String.valueOf(msg) : null);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * One page of the toll stations the user subscribed to (the main screen asks for page 1 with
     * size 1000, and again after every subscribe change). The page's records reach onSuccess; a
     * page without records arrives as an empty list, only a failed request reaches onFailure.
     */
    public void loadStationsPage(int page, int size, final ResultCallback<? super List<SubscribeStationListBean.DataDTO.RecordsDTO>> callback) {
        stationApi.getSubscribeStationList(page, size, new ResultCallback<SubscribeStationListBean.DataDTO>() {
            @Override
            public void onSuccess(SubscribeStationListBean.DataDTO data) {
                // StationApi reports a page without records as null.
                callback.onSuccess(data != null && data.getRecords() != null ? data.getRecords() : new ArrayList<>());
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
