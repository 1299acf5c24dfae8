/*
 * Feeds RoadMarkerUtils beans that Gson parses from JSON written with single quotes, which are
 * swapped for double quotes before parsing. Four results are checked: the kind lists from
 * classifyRoadConditions, the links set by linkRoadConditions, the per-state station lists from
 * classifyStations and the icon resources chosen by buildRoadConditionMarker. The classifying and
 * linking methods fill caller-owned lists and set fields on the given beans, so each test reads
 * its results back from those lists and beans.
 */
package app.pelvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.gson.Gson;
import com.tortetix.sgch.module.main.bean.ConditionMarkerBean;
import com.tortetix.sgch.module.main.bean.ConditionTypeEnum;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the road map draws by: which kind each server event is, which events
 * belong to a station, service area or hub, and how stations are sorted by their state. The beans
 * come from the server's JSON, as the app parses it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadMarkerRulesTest {

    /**
     * Icon checks turn resource ids into entry names through this context's resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final RoadMarkerUtils rules = new RoadMarkerUtils();

    @Test
    public void eventsAreSortedIntoKindsByTheirTypeAndAction() {
        // Each event id names one case, a to j, and the expected lists below are in input order,
        // so each output list keeps the order it was given.
        List<RoadConditionDataBean.DataBean> events = events(
                "{'eventId':'a','eventType':'accident'}",
                "{'eventId':'b','eventType':'breakdown','accidentBreakdownLevel':'B'}",
                "{'eventId':'c','eventType':'construction'}",
                "{'eventId':'d','eventType':'construction','constructionLocal':'Y'}",
                "{'eventId':'e','eventType':'overpassAction','actionCode':'diffluence1'}",
                "{'eventId':'f','eventType':'mainlinelimitspeed'}",
                "{'eventId':'g','eventType':'meteorology'}",
                "{'eventId':'h','eventType':'','actionCode':'limitcar','isYGSData':'1','content':'入口限行'}",
                "{'eventId':'i','eventType':'congestion','positionType':'station','content':'站内车多'}",
                "{'eventId':'j','eventType':'unheard'}");
        List<RoadConditionDataBean.DataBean> accident = new ArrayList<>(), congestion = new ArrayList<>(),
                control = new ArrayList<>(), construction = new ArrayList<>(), wrecker = new ArrayList<>(),
                speedLimit = new ArrayList<>(), weather = new ArrayList<>();
        rules.classifyRoadConditions(context, events, accident, congestion, control, construction, wrecker, speedLimit, weather);

        assertEquals(Arrays.asList("a"), ids(accident));
        assertEquals(Arrays.asList("i"), ids(congestion));
        // A local construction, an overpass action and a restriction by action code are control.
        assertEquals(Arrays.asList("d", "e", "h"), ids(control));
        assertEquals(Arrays.asList("c"), ids(construction));
        // A breakdown with level B goes to the wrecker list, not to accident.
        assertEquals(Arrays.asList("b"), ids(wrecker));
        assertEquals(Arrays.asList("f"), ids(speedLimit));
        assertEquals(Arrays.asList("g"), ids(weather));
        // An unknown kind joins no list.
        assertEquals(ConditionTypeEnum.UNKNOWN, events.get(9).getConditionTypeEnum());
    }

    @Test
    public void eventsBelongToAStationFirstThenAServiceAreaThenAHub() {
        // Station 102 sits at the same coordinates as atStation, and the hub at the same
        // coordinates as atHub, so those two events can be linked only by position.
        List<StationBean.DataBean> stations = Arrays.asList(new Gson().fromJson(
                "[{'id':101,'lat':36.70,'lng':117.21},{'id':102,'lat':36.67,'lng':116.88}]".replace('\'', '"'),
                StationBean.DataBean[].class));
        List<ServiceAreaBean.DataDTO> areas = Arrays.asList(new Gson().fromJson(
                "[{'serviceAreaId':201,'lat':36.74,'lng':117.37}]".replace('\'', '"'), ServiceAreaBean.DataDTO[].class));
        List<HubInterchangeBean.DataDTO> hubs = Arrays.asList(new Gson().fromJson(
                "[{'eventId':'h1','lat':36.55,'lng':117.01}]".replace('\'', '"'), HubInterchangeBean.DataDTO[].class));
        // byStationId carries a station id, an area id and coordinates matching nothing, which
        // shows that the station id takes precedence over the area id.
        List<RoadConditionDataBean.DataBean> events = events(
                "{'eventId':'byStationId','stationId':101,'serviceAreaId':201,'lat':1,'lng':1}",
                "{'eventId':'atStation','lat':36.67,'lng':116.88}",
                "{'eventId':'byAreaId','serviceAreaId':201,'lat':2,'lng':2}",
                "{'eventId':'atHub','lat':36.55,'lng':117.01}",
                "{'eventId':'onTheRoad','lat':36.6,'lng':117.1}");
        // Receives, in input order, the events that are not drawn as a station.
        List<RoadConditionDataBean.DataBean> offStations = new ArrayList<>();
        rules.linkRoadConditions(events, offStations, stations, areas, hubs);

        // Events at a station are drawn as the station; the others keep their own markers.
        assertEquals(Arrays.asList("byAreaId", "atHub", "onTheRoad"), ids(offStations));
        // Once an event is linked to a station it gets no service area, even though its
        // serviceAreaId is 201.
        assertNull(event(events, "byStationId").getServiceAreaData());
        // assertSame shows that the link is the area bean from the list itself, not an equal copy.
        assertSame(areas.get(0), event(events, "byAreaId").getServiceAreaData());
        assertSame(hubs.get(0), event(events, "atHub").getHubInterchangeData());
        assertNull(event(events, "onTheRoad").getServiceAreaData());
        assertNull(event(events, "onTheRoad").getHubInterchangeData());
    }

    @Test
    public void stationsAreSortedByTheirStateAndInventedOnesLeftOut() {
        // The six stations cover no code, three known codes, an unknown code, and an invented
        // station that carries a known code.
        List<StationBean.DataBean> stations = new ArrayList<>(Arrays.asList(new Gson().fromJson((
                "[{'id':1,'stationAbnormalCode':''},{'id':2,'stationAbnormalCode':'accident'},"
                        + "{'id':3,'stationAbnormalCode':'close_in'},{'id':4,'stationAbnormalCode':'no-such-code'},"
                        + "{'id':5,'inventedStation':1,'stationAbnormalCode':'accident'},{'id':6,'stationAbnormalCode':'weather'}]")
                .replace('\'', '"'), StationBean.DataBean[].class)));
        // Nine output lists are passed in order: index 0 collects normal stations, index 1 every
        // station with a state, and later indexes one state each.
        List<List<StationBean.DataBean>> lists = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            lists.add(new ArrayList<>());
        }
        rules.classifyStations(context, stations, lists.get(0), lists.get(1), lists.get(2), lists.get(3), lists.get(4),
                lists.get(5), lists.get(6), lists.get(7), lists.get(8));

        // classifyStations removes invented station 5 from the input list itself, which leaves
        // five stations.
        assertEquals(5, stations.size());
        // Normal: no code or one the app does not know; with a state: the rest, one list per kind.
        assertEquals(Arrays.asList(1, 4), stationIds(lists.get(0)));
        assertEquals(Arrays.asList(2, 3, 6), stationIds(lists.get(1)));
        // Each known code also lands in its own list: accident at index 2, close_in at 4 and
        // weather at 8.
        assertEquals(Arrays.asList(2), stationIds(lists.get(2)));
        assertEquals(Arrays.asList(3), stationIds(lists.get(4)));
        assertEquals(Arrays.asList(6), stationIds(lists.get(8)));
        // A station with an empty code is given the NONE kind.
        assertEquals(ConditionTypeEnum.NONE, stations.get(0).getConditionTypeEnum());
    }

    @Test
    public void eachEventKindGetsItsMarkerIconsByItsDirection() {
        List<RoadConditionDataBean.DataBean> events = events(
                "{'eventType':'accident','direction':'EN'}",
                "{'eventType':'accident','accidentBreakdownLevel':'B','direction':'EN'}",
                "{'eventType':'congestion','positionType':'station','content':'站内车多','direction':'s'}");
        // The direction is appended in lower case, so EN gives the _en ending, and the big icon
        // puts big before the direction.
        assertEquals(Arrays.asList("icon_traffic_marker_96659_accident_en", "icon_traffic_marker_96659_accident_big_en"),
                icons(rules.buildRoadConditionMarker(context, events.get(0))));
        // Kinds without a direction use the names that end in "_".
        assertEquals(Arrays.asList("icon_traffic_marker_96659_accident_b_", "icon_traffic_marker_96659_accident_b_big_"),
                icons(rules.buildRoadConditionMarker(context, events.get(1))));
        // This station congestion event has direction s, yet its icons use the names ending in _.
        assertEquals(Arrays.asList("icon_traffic_marker_96659_congestion_station_in_", "icon_traffic_marker_96659_congestion_station_in_big_"),
                icons(rules.buildRoadConditionMarker(context, events.get(2))));
    }

    /**
     * Returns the small and big icon entry names in that order, so tests compare names rather than
     * generated ids.
     */
    private List<String> icons(ConditionMarkerBean marker) {
        return Arrays.asList(context.getResources().getResourceEntryName(marker.getMarkerIcon()),
                context.getResources().getResourceEntryName(marker.getMarkerBigIcon()));
    }

    /**
     * Joins the snippets into one JSON array, swaps single quotes for double ones and returns a
     * mutable ArrayList.
     */
    private static List<RoadConditionDataBean.DataBean> events(String... json) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(
                ("[" + String.join(",", json) + "]").replace('\'', '"'), RoadConditionDataBean.DataBean[].class)));
    }

    /**
     * Fails the test with the missing id when no event has it.
     */
    private static RoadConditionDataBean.DataBean event(List<RoadConditionDataBean.DataBean> events, String id) {
        for (RoadConditionDataBean.DataBean event : events) {
            if (id.equals(event.getEventId())) {
                return event;
            }
        }
        throw new AssertionError(id);
    }

    private static List<String> ids(List<RoadConditionDataBean.DataBean> events) {
        List<String> ids = new ArrayList<>();
        for (RoadConditionDataBean.DataBean event : events) {
            ids.add(event.getEventId());
        }
        return ids;
    }

    private static List<Integer> stationIds(List<StationBean.DataBean> stations) {
        List<Integer> ids = new ArrayList<>();
        for (StationBean.DataBean station : stations) {
            ids.add(station.getId());
        }
        return ids;
    }
}
