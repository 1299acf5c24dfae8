/*
 * Carries a list of road condition records, each a DataBean of event, location, restriction and
 * display fields with plain getters and setters. The outer bean only wraps that list under data on
 * top of BaseBean. Alongside text and numbers, DataBean holds fields typed with the map SDK's
 * Marker class and int icon resource ids, so one record can tie text, coordinates and map objects
 * together. DataBean's natural order is by the distance field, so a caller fills in distance and
 * then sorts the list; until then every record holds 0 and all compare equal.
 */
package com.tortetix.sgch.module.main.bean;

import com.amap.api.maps.model.Marker;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single field to BaseBean: the list of condition records.
 */
public class RoadConditionDataBean extends BaseBean implements Serializable {

    /**
     * Has no initial value, so getData() returns null until setData runs or a deserializer fills
     * it; check for null before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so sorting the result reorders this bean's data
     * in place.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's reference as is; later edits to that list show through this bean.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One condition record. Implementing Comparable lets Collections.sort or List.sort order
     * records with no extra Comparator, using compareTo at the end of the class.
     */
    public static class DataBean implements Serializable, Comparable<DataBean> {

        /**
         * Kept as a String, so two records are matched with equals, not ==.
         */
        private String eventId;
        /**
         * eventType and eventTypeName are separate Strings; setting one does not update the other.
         */
        private String eventType;
        private String eventTypeName;
        /**
         * lng/lat and lngEnd/latEnd are stored as primitive doubles, so a pair missing from the
         * input reads as 0.0 and cannot be told apart from a real zero.
         */
        private double lng;
        private double lat;
        private double lngEnd;
        private double latEnd;
        /**
         * roadId is a String here, while RoadStationDataBean.DataBean keeps its roadId as an int,
         * so matching the two needs a conversion.
         */
        private String roadId;
        private String content;
        private String roadName;
        /**
         * ctime, occurTime and expectedEndTime are longs that read 0 when unset, while beTime is
         * held as text.
         */
        private long ctime;
        /**
         * mainLineLng pairs with mainLineLat below; the pair is separate from lng/lat, and setting
         * one pair leaves the other unchanged.
         */
        private double mainLineLng;
        private String beTime;
        private double mainLineLat;
        /**
         * Held as text, like startPileNo below; no numeric check is made on either.
         */
        private String endPileNo;
        private String startPileNo;
        /**
         * lng1/lat1 through lng5/lat5 are five more numbered coordinate pairs, each with its own
         * getter and setter; nothing ties them to a count, so an unused pair simply stays 0.0,
         * 0.0.
         */
        private double lng1;
        private double lat1;
        private double lng2;
        private double lat2;
        private double lng3;
        private double lat3;
        private double lng4;
        private double lat4;
        private double lng5;
        private double lat5;
        /**
         * actionCode and actionCodeName are set independently; changing the code does not refresh
         * the name.
         */
        private String actionCode;
        private String actionCodeName;
        /**
         * An int, 0 when unset; the shown code gives no meaning to particular values.
         */
        private int dirNum;
        private String constructionProjectName;
        private String constructionCauseType;
        private String causeType;
        private String causeTypeContent;
        private String causeContent;
        private String constructionLocal;
        private String carType;
        private long occurTime;
        private int eventHistId;
        private int seq;
        private String title;
        private String controlInfo;
        private String actionType;
        private long expectedEndTime;
        /**
         * The only sort key used by compareTo. It starts at 0f, so records never given a distance
         * sort ahead of any record with a positive distance; for example distances 0, 3.2 and 1.5
         * sort as 0, 1.5, 3.2.
         */
        private float distance = 0f;
        /**
         * pileno and pileNo (declared further down) are two distinct fields with their own
         * accessors getPileno and getPileNo; setting one leaves the other untouched.
         */
        private String pileno;
        private String roadCode;
        /**
         * controlNotice and detour default to false when not set.
         */
        private boolean controlNotice;
        private boolean detour;
        private String detourScheme;
        private String controlCause;
        private String inoutCode;
        /**
         * overpassId, stationId, serviceAreaId and belongingOrg are ints that read 0 when absent.
         */
        private int overpassId;
        private String direction;
        private String dirCode;
        private String dirAndInoutName;
        private String facilityConstruction;//设施建设信息
        private String pileNo;
        /**
         * A String, not a boolean; any test on it must compare its text.
         */
        private String isYGSData;
        private int stationId;
        private String stationName;
        /**
         * hubInterchangeData and serviceAreaData are typed Object, so a reader must cast whatever
         * was stored; the shown code never looks inside them.
         */
        private Object hubInterchangeData;
        private Object serviceAreaData;
        private int serviceAreaId;

        private int markerIconRes;//地图marker图片res
        /**
         * Second icon resource id beside markerIconRes; both are ints and read 0 until set.
         */
        private int markerIconBigRes;
        /**
         * A list of Marker objects kept beside the single marker field; the two are set
         * independently and nothing here keeps them in step.
         */
        private List<Marker> markers;
        private Marker marker;//地图的marker

        private int belongingOrg;

        private String positionType ;

        private String controlEventType;//管制事件

        /**
         * An int that reads 0 when unset, kept apart from the text fields limitType and
         * limitTypeName.
         */
        private int limitLine;
        private String limitType;//限制类型
        private String limitTypeName;//限制名称类型

        private String controlEventTypeName;//管制事件名字

        /**
         * Null until set; a switch on a null enum throws NullPointerException, so check it before
         * switching.
         */
        private ConditionTypeEnum conditionTypeEnum;//枚举类
        private String accidentBreakdownLevel;//事故等级

        /**
         * Held as text rather than a boolean, so a check must compare the string value.
         */
        private String isMerge;//是否合并事件

        public String getAccidentBreakdownLevel() {
            return accidentBreakdownLevel;
        }

        public void setAccidentBreakdownLevel(String accidentBreakdownLevel) {
            this.accidentBreakdownLevel = accidentBreakdownLevel;
        }

        public String getIsMerge() {
            return isMerge;
        }

        public void setIsMerge(String isMerge) {
            this.isMerge = isMerge;
        }

        public String getIsYGSData() {
            return isYGSData;
        }

        public void setIsYGSData(String isYGSData) {
            this.isYGSData = isYGSData;
        }

        public ConditionTypeEnum getConditionTypeEnum() {
            return conditionTypeEnum;
        }

        public void setConditionTypeEnum(ConditionTypeEnum conditionTypeEnum) {
            this.conditionTypeEnum = conditionTypeEnum;
        }

        public String getControlEventTypeName() {
            return controlEventTypeName;
        }

        public void setControlEventTypeName(String controlEventTypeName) {
            this.controlEventTypeName = controlEventTypeName;
        }

        public String getDirCode() {
            return dirCode;
        }

        public void setDirCode(String dirCode) {
            this.dirCode = dirCode;
        }

        public int getLimitLine() {
            return limitLine;
        }

        public void setLimitLine(int limitLine) {
            this.limitLine = limitLine;
        }

        public String getLimitType() {
            return limitType;
        }

        public void setLimitType(String limitType) {
            this.limitType = limitType;
        }

        public String getLimitTypeName() {
            return limitTypeName;
        }

        public void setLimitTypeName(String limitTypeName) {
            this.limitTypeName = limitTypeName;
        }

        public String getControlEventType() {
            return controlEventType;
        }

        public void setControlEventType(String controlEventType) {
            this.controlEventType = controlEventType;
        }

        public String getPositionType() {
            return positionType;
        }

        public void setPositionType(String positionType) {
            this.positionType = positionType;
        }

        public int getBelongingOrg() {
            return belongingOrg;
        }

        public void setBelongingOrg(int belongingOrg) {
            this.belongingOrg = belongingOrg;
        }

        public Object getServiceAreaData() {
            return serviceAreaData;
        }

        public void setServiceAreaData(Object serviceAreaData) {
            this.serviceAreaData = serviceAreaData;
        }

        public int getServiceAreaId() {
            return serviceAreaId;
        }

        public void setServiceAreaId(int serviceAreaId) {
            this.serviceAreaId = serviceAreaId;
        }

        public Object getHubInterchangeData() {
            return hubInterchangeData;
        }

        public void setHubInterchangeData(Object hubInterchangeData) {
            this.hubInterchangeData = hubInterchangeData;
        }

        /**
         * Returns the stored list itself; adding or removing Markers through it changes this
         * record.
         */
        public List<Marker> getMarkers() {
            return markers;
        }

        public void setMarkers(List<Marker> markers) {
            this.markers = markers;
        }

        public int getMarkerIconBigRes() {
            return markerIconBigRes;
        }

        public void setMarkerIconBigRes(int markerIconBigRes) {
            this.markerIconBigRes = markerIconBigRes;
        }

        public int getStationId() {
            return stationId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getActionCodeName() {
            return actionCodeName;
        }

        public void setActionCodeName(String actionCodeName) {
            this.actionCodeName = actionCodeName;
        }

        /**
         * Reads pileNo, not pileno; getPileno returns the other field.
         */
        public String getPileNo() {
            return pileNo;
        }

        public void setPileNo(String pileNo) {
            this.pileNo = pileNo;
        }

        public String getBeTime() {
            return beTime;
        }

        public void setBeTime(String beTime) {
            this.beTime = beTime;
        }

        public String getStartPileNo() {
            return startPileNo;
        }

        public void setStartPileNo(String startPileNo) {
            this.startPileNo = startPileNo;
        }

        public int getMarkerIconRes() {
            return markerIconRes;
        }

        public void setMarkerIconRes(int markerIconRes) {
            this.markerIconRes = markerIconRes;
        }

        public String getFacilityConstruction() {
            return facilityConstruction;
        }

        public void setFacilityConstruction(String facilityConstruction) {
            this.facilityConstruction = facilityConstruction;
        }

        /**
         * Returns the single Marker, which is separate from the markers list.
         */
        public Marker getMarker() {
            return marker;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public double getLat1() {
            return lat1;
        }

        public void setLat1(double lat1) {
            this.lat1 = lat1;
        }

        public double getLng1() {
            return lng1;
        }

        public void setLng1(double lng1) {
            this.lng1 = lng1;
        }

        public double getLat2() {
            return lat2;
        }

        public void setLat2(double lat2) {
            this.lat2 = lat2;
        }

        public double getLng2() {
            return lng2;
        }

        public void setLng2(double lng2) {
            this.lng2 = lng2;
        }

        public double getLat3() {
            return lat3;
        }

        public void setLat3(double lat3) {
            this.lat3 = lat3;
        }

        public double getLng3() {
            return lng3;
        }

        public void setLng3(double lng3) {
            this.lng3 = lng3;
        }

        public double getLat4() {
            return lat4;
        }

        public void setLat4(double lat4) {
            this.lat4 = lat4;
        }

        public double getLng4() {
            return lng4;
        }

        public void setLng4(double lng4) {
            this.lng4 = lng4;
        }

        public double getLat5() {
            return lat5;
        }

        public void setLat5(double lat5) {
            this.lat5 = lat5;
        }

        public double getLng5() {
            return lng5;
        }

        public void setLng5(double lng5) {
            this.lng5 = lng5;
        }

        public String getDirAndInoutName() {
            return dirAndInoutName;
        }

        public void setDirAndInoutName(String dirAndInoutName) {
            this.dirAndInoutName = dirAndInoutName;
        }

        /**
         * Changing distance after a sort does not reorder the list; sort again to keep it in
         * order.
         */
        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public int getOverpassId() {
            return overpassId;
        }

        public void setOverpassId(int overpassId) {
            this.overpassId = overpassId;
        }

        public String getInoutCode() {
            return inoutCode;
        }

        public void setInoutCode(String inoutCode) {
            this.inoutCode = inoutCode;
        }

        public String getControlCause() {
            return controlCause;
        }

        public void setControlCause(String controlCause) {
            this.controlCause = controlCause;
        }

        public boolean isControlNotice() {
            return controlNotice;
        }

        public void setControlNotice(boolean controlNotice) {
            this.controlNotice = controlNotice;
        }

        public boolean isDetour() {
            return detour;
        }

        public void setDetour(boolean detour) {
            this.detour = detour;
        }

        public String getDetourScheme() {
            return detourScheme;
        }

        public void setDetourScheme(String detourScheme) {
            this.detourScheme = detourScheme;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public String getEndPileNo() {
            return endPileNo;
        }

        public void setEndPileNo(String endPileNo) {
            this.endPileNo = endPileNo;
        }

        public String getPileno() {
            return pileno;
        }

        public void setPileno(String pileno) {
            this.pileno = pileno;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getEventTypeName() {
            return eventTypeName;
        }

        public void setEventTypeName(String eventTypeName) {
            this.eventTypeName = eventTypeName;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLngEnd() {
            return lngEnd;
        }

        public void setLngEnd(double lngEnd) {
            this.lngEnd = lngEnd;
        }

        public double getLatEnd() {
            return latEnd;
        }

        public void setLatEnd(double latEnd) {
            this.latEnd = latEnd;
        }

        public String getRoadId() {
            return roadId;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public double getMainLineLng() {
            return mainLineLng;
        }

        public void setMainLineLng(double mainLineLng) {
            this.mainLineLng = mainLineLng;
        }

        public double getMainLineLat() {
            return mainLineLat;
        }

        public void setMainLineLat(double mainLineLat) {
            this.mainLineLat = mainLineLat;
        }

        public String getActionCode() {
            return actionCode;
        }

        public void setActionCode(String actionCode) {
            this.actionCode = actionCode;
        }

        public int getDirNum() {
            return dirNum;
        }

        public void setDirNum(int dirNum) {
            this.dirNum = dirNum;
        }

        public String getConstructionProjectName() {
            return constructionProjectName;
        }

        public void setConstructionProjectName(String constructionProjectName) {
            this.constructionProjectName = constructionProjectName;
        }

        public String getConstructionCauseType() {
            return constructionCauseType;
        }

        public void setConstructionCauseType(String constructionCauseType) {
            this.constructionCauseType = constructionCauseType;
        }

        public String getCauseType() {
            return causeType;
        }

        public void setCauseType(String causeType) {
            this.causeType = causeType;
        }

        public String getCauseTypeContent() {
            return causeTypeContent;
        }

        public void setCauseTypeContent(String causeTypeContent) {
            this.causeTypeContent = causeTypeContent;
        }

        public String getCauseContent() {
            return causeContent;
        }

        public void setCauseContent(String causeContent) {
            this.causeContent = causeContent;
        }

        public String getConstructionLocal() {
            return constructionLocal;
        }

        public void setConstructionLocal(String constructionLocal) {
            this.constructionLocal = constructionLocal;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public long getOccurTime() {
            return occurTime;
        }

        public void setOccurTime(long occurTime) {
            this.occurTime = occurTime;
        }

        public int getEventHistId() {
            return eventHistId;
        }

        public void setEventHistId(int eventHistId) {
            this.eventHistId = eventHistId;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getControlInfo() {
            return controlInfo;
        }

        public void setControlInfo(String controlInfo) {
            this.controlInfo = controlInfo;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public long getExpectedEndTime() {
            return expectedEndTime;
        }

        public void setExpectedEndTime(long expectedEndTime) {
            this.expectedEndTime = expectedEndTime;
        }

        /**
         * Subtracts the two distances and maps the sign to -1, 0 or 1: with 2.5 against 1.0 the
         * difference is 1.5, giving 1, so the 2.5 record sorts after; equal distances give 0, and
         * since List.sort is stable, equal records keep their list order. If either distance is
         * NaN both tests are false and the result is -1 for either side.
         */
        @Override
        public int compareTo(DataBean bean) {
            //升序
            return this.distance - bean.distance == 0 ? 0 : (this.distance - bean.distance > 0 ? 1 : -1);
        }
    }
}
