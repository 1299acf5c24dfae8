package app.pelvalin;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's markers grouped by kind, so that each map layer switch can show or hide its own
 * markers. RoadMarkerUtils fills the lists while it adds the markers; a marker can sit in more
 * than one list (a station with a traffic condition is in stationExtraMarkers and in its
 * condition's station list). After the map is cleared the lists are cleared and refilled.
 */
public class MarkerCollection {

    /** Stations without a traffic condition; added hidden, shown by the station layer. */
    public final List<Marker> stationMarkers = new ArrayList<>();
    /** Stations (or their areas) with a traffic condition of any kind. */
    public final List<Marker> stationExtraMarkers = new ArrayList<>();

    /** Stations with a traffic condition, one list per condition kind (accident first). */
    public final List<Marker> accidentStationMarkers = new ArrayList<>();
    public final List<Marker> congestionStationMarkers = new ArrayList<>();
    public final List<Marker> controlStationMarkers = new ArrayList<>();
    public final List<Marker> constructionStationMarkers = new ArrayList<>();
    public final List<Marker> wreckerStationMarkers = new ArrayList<>();
    public final List<Marker> speedLimitStationMarkers = new ArrayList<>();
    public final List<Marker> weatherStationMarkers = new ArrayList<>();

    /** Road-condition markers on the road itself, by condition kind. */
    public final List<Marker> accidentMarkers = new ArrayList<>();
    public final List<Marker> congestionMarkers = new ArrayList<>();
    public final List<Marker> controlMarkers = new ArrayList<>();
    public final List<Marker> constructionMarkers = new ArrayList<>();
    public final List<Marker> wreckerMarkers = new ArrayList<>();
    public final List<Marker> speedLimitMarkers = new ArrayList<>();
    public final List<Marker> weatherMarkers = new ArrayList<>();

    /** Service areas without an action code. */
    public final List<Marker> serviceAreaMarkers = new ArrayList<>();
    /** Service areas with an action code. */
    public final List<Marker> serviceAreaExtraMarkers = new ArrayList<>();
    /** Hub interchanges without an action code. */
    public final List<Marker> hubMarkers = new ArrayList<>();
    /** Hub interchanges with an action code. */
    public final List<Marker> hubExtraMarkers = new ArrayList<>();

    /**
     * Empties every list; the markers themselves are not touched.
     */
    public void clear() {
        stationMarkers.clear();
        stationExtraMarkers.clear();
        accidentStationMarkers.clear();
        congestionStationMarkers.clear();
        controlStationMarkers.clear();
        constructionStationMarkers.clear();
        wreckerStationMarkers.clear();
        speedLimitStationMarkers.clear();
        weatherStationMarkers.clear();
        accidentMarkers.clear();
        congestionMarkers.clear();
        controlMarkers.clear();
        constructionMarkers.clear();
        wreckerMarkers.clear();
        speedLimitMarkers.clear();
        weatherMarkers.clear();
        serviceAreaMarkers.clear();
        serviceAreaExtraMarkers.clear();
        hubMarkers.clear();
        hubExtraMarkers.clear();
    }
}
