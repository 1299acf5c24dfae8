/*
 * Holds a JSON response that Gson maps into a status code, a message of any JSON shape and a list
 * of records. Each record carries road, direction, pile, management-unit and coordinate fields
 * exactly as received. It also carries a client-side distance, an AMap Marker and two icon
 * resource ids. Records sort by ascending distance through compareTo, so setDistance must be
 * called on every record before a list of them is sorted.
 */
package com.tortetix.sgch.module.road.bean;

import com.amap.api.maps.model.Marker;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response wrapper that Gson fills field by field from the keys named in the
 * SerializedName annotations. Serializable lets the whole response, records included, be passed
 * where Java serialization is used.
 */
public class ServiceAreaBean implements Serializable {

    /**
     * A primitive int, so a response without a "code" key leaves it at 0 rather than null; 0 is
     * then indistinguishable from an explicit 0.
     */
    @SerializedName("code")
    private int code;

    /**
     * Typed as Object so any JSON shape is accepted: Gson yields a String, a Double, a Boolean, a
     * List or a Map depending on what the server sends, and null when the key is absent.
     */
    @SerializedName("msg")
    private Object msgX;

    /**
     * Stays null when "data" is missing or null in the JSON, so callers need a null check before
     * iterating.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    /**
     * One record from the "data" array. Its natural order is by the distance field alone, so the
     * order carries no meaning until distances have been filled in.
     */
    public static class DataDTO implements Serializable,Comparable<DataDTO> {

        @SerializedName("actionCode")
        private String actionCode;
        @SerializedName("actionCodeName")
        private String actionCodeName;
        @SerializedName("actionType")
        private String actionType;
        @SerializedName("areaCode")
        private String areaCode;
        @SerializedName("belongingOrg")
        private int belongingOrg;
        @SerializedName("causeContent")
        private String causeContent;
        @SerializedName("constructionCauseType")
        private String constructionCauseType;
        @SerializedName("constructionLocal")
        private String constructionLocal;
        @SerializedName("content")
        private String content;
        @SerializedName("createTime")
        private String createTime;
        /**
         * Kept alongside the string createTime with no conversion between the two; each is
         * whatever the server sent.
         */
        @SerializedName("ctime")
        private long ctime;
        @SerializedName("dirCode")
        private String dirCode;
        @SerializedName("direction")
        private String direction;
        /**
         * Flags such as disabled, isInput, isManager and isShowInfo are stored as raw ints and
         * default to 0 when absent; nothing here turns them into booleans.
         */
        @SerializedName("disabled")
        private int disabled;
        @SerializedName("eventHistId")
        private int eventHistId;
        @SerializedName("eventId")
        private String eventId;
        @SerializedName("eventType")
        private String eventType;
        @SerializedName("expectedEndTime")
        private long expectedEndTime;
        @SerializedName("facilityConstruction")
        private String facilityConstruction;
        @SerializedName("formerName")
        private String formerName;
        @SerializedName("gjStaticInfo")
        private String gjStaticInfo;
        @SerializedName("isInput")
        private int isInput;
        @SerializedName("isManager")
        private int isManager;
        /**
         * Unlike the other is-prefixed fields this one is a String, so it is null rather than 0
         * when the key is missing.
         */
        @SerializedName("isMerge")
        private String isMerge;
        @SerializedName("isShowInfo")
        private int isShowInfo;
        /**
         * lat and lng are primitive doubles, so a record without coordinates reads as 0.0, 0.0
         * instead of null.
         */
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        @SerializedName("mainRoadName")
        private String mainRoadName;
        @SerializedName("manageUnit")
        private String manageUnit;
        @SerializedName("manageUnitPhone")
        private String manageUnitPhone;
        @SerializedName("managementUnit")
        private String managementUnit;
        @SerializedName("name")
        private String name;
        @SerializedName("notMainRoadName")
        private String notMainRoadName;
        @SerializedName("phone")
        private String phone;
        @SerializedName("phoneNote")
        private String phoneNote;
        /**
         * The plain and 1-suffixed pile, road brief name and road code fields are separate JSON
         * keys; no code here links or falls back between them.
         */
        @SerializedName("pileno")
        private String pileno;
        @SerializedName("pileno1")
        private String pileno1;
        @SerializedName("roadBriefName")
        private String roadBriefName;
        @SerializedName("roadBriefName1")
        private String roadBriefName1;
        @SerializedName("roadCode")
        private String roadCode;
        @SerializedName("roadCode1")
        private String roadCode1;
        @SerializedName("roadId")
        private String roadId;
        @SerializedName("roadName")
        private String roadName;
        @SerializedName("serviceAreaId")
        private int serviceAreaId;
        @SerializedName("staticInfo")
        private String staticInfo;
        @SerializedName("updateTime")
        private String updateTime;

        /**
         * Carries no SerializedName annotation, so Gson fills it from a "distance" key only if one
         * exists and otherwise leaves it at 0.0. compareTo reads only this field.
         */
        private float distance;

        public String getActionCode() {
            return actionCode;
        }

        public String getActionCodeName() {
            return actionCodeName;
        }

        public String getActionType() {
            return actionType;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public int getBelongingOrg() {
            return belongingOrg;
        }

        public String getCauseContent() {
            return causeContent;
        }

        public String getConstructionCauseType() {
            return constructionCauseType;
        }

        public String getConstructionLocal() {
            return constructionLocal;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getCtime() {
            return ctime;
        }

        public String getDirCode() {
            return dirCode;
        }

        public String getDirection() {
            return direction;
        }

        public int getDisabled() {
            return disabled;
        }

        public int getEventHistId() {
            return eventHistId;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventType() {
            return eventType;
        }

        public long getExpectedEndTime() {
            return expectedEndTime;
        }

        public String getFacilityConstruction() {
            return facilityConstruction;
        }

        public String getFormerName() {
            return formerName;
        }

        public String getGjStaticInfo() {
            return gjStaticInfo;
        }

        public int getIsInput() {
            return isInput;
        }

        public int getIsManager() {
            return isManager;
        }

        public String getIsMerge() {
            return isMerge;
        }

        public int getIsShowInfo() {
            return isShowInfo;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getMainRoadName() {
            return mainRoadName;
        }

        public String getManageUnit() {
            return manageUnit;
        }

        public String getManageUnitPhone() {
            return manageUnitPhone;
        }

        public String getManagementUnit() {
            return managementUnit;
        }

        public String getName() {
            return name;
        }

        public String getNotMainRoadName() {
            return notMainRoadName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneNote() {
            return phoneNote;
        }

        public String getPileno() {
            return pileno;
        }

        public String getPileno1() {
            return pileno1;
        }

        public String getRoadBriefName() {
            return roadBriefName;
        }

        public String getRoadBriefName1() {
            return roadBriefName1;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public String getRoadCode1() {
            return roadCode1;
        }

        public String getRoadId() {
            return roadId;
        }

        public String getRoadName() {
            return roadName;
        }

        public int getServiceAreaId() {
            return serviceAreaId;
        }

        public String getStaticInfo() {
            return staticInfo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public float getDistance() {
            return distance;
        }

        public void setActionCode(String actionCode) {
            this.actionCode = actionCode;
        }

        public void setActionCodeName(String actionCodeName) {
            this.actionCodeName = actionCodeName;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBelongingOrg(int belongingOrg) {
            this.belongingOrg = belongingOrg;
        }

        public void setCauseContent(String causeContent) {
            this.causeContent = causeContent;
        }

        public void setConstructionCauseType(String constructionCauseType) {
            this.constructionCauseType = constructionCauseType;
        }

        public void setConstructionLocal(String constructionLocal) {
            this.constructionLocal = constructionLocal;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public void setDirCode(String dirCode) {
            this.dirCode = dirCode;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }

        public void setEventHistId(int eventHistId) {
            this.eventHistId = eventHistId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public void setExpectedEndTime(long expectedEndTime) {
            this.expectedEndTime = expectedEndTime;
        }

        public void setFacilityConstruction(String facilityConstruction) {
            this.facilityConstruction = facilityConstruction;
        }

        public void setFormerName(String formerName) {
            this.formerName = formerName;
        }

        public void setGjStaticInfo(String gjStaticInfo) {
            this.gjStaticInfo = gjStaticInfo;
        }

        public void setIsInput(int isInput) {
            this.isInput = isInput;
        }

        public void setIsManager(int isManager) {
            this.isManager = isManager;
        }

        public void setIsMerge(String isMerge) {
            this.isMerge = isMerge;
        }

        public void setIsShowInfo(int isShowInfo) {
            this.isShowInfo = isShowInfo;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setMainRoadName(String mainRoadName) {
            this.mainRoadName = mainRoadName;
        }

        public void setManageUnit(String manageUnit) {
            this.manageUnit = manageUnit;
        }

        public void setManageUnitPhone(String manageUnitPhone) {
            this.manageUnitPhone = manageUnitPhone;
        }

        public void setManagementUnit(String managementUnit) {
            this.managementUnit = managementUnit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotMainRoadName(String notMainRoadName) {
            this.notMainRoadName = notMainRoadName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneNote(String phoneNote) {
            this.phoneNote = phoneNote;
        }

        public void setPileno(String pileno) {
            this.pileno = pileno;
        }

        public void setPileno1(String pileno1) {
            this.pileno1 = pileno1;
        }

        public void setRoadBriefName(String roadBriefName) {
            this.roadBriefName = roadBriefName;
        }

        public void setRoadBriefName1(String roadBriefName1) {
            this.roadBriefName1 = roadBriefName1;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public void setRoadCode1(String roadCode1) {
            this.roadCode1 = roadCode1;
        }

        public void setRoadId(String roadId) {
            this.roadId = roadId;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public void setServiceAreaId(int serviceAreaId) {
            this.serviceAreaId = serviceAreaId;
        }

        public void setStaticInfo(String staticInfo) {
            this.staticInfo = staticInfo;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Must be set on every record in a list before sorting; a record left at 0.0 sorts ahead
         * of every record with a positive distance.
         */
        public void setDistance(float distance) {
            this.distance = distance;
        }

        /**
         * Client-side fields for the map display. They have no SerializedName annotation, so Gson
         * matches them by field name only, and they normally stay null and 0 until set here.
         */
        private Marker marker;
        /**
         * Resource ids for the normal and enlarged marker icons; 0 means no icon has been
         * assigned.
         */
        private int markerIconRes;
        private int markerIconBigRes;

        public Marker getMarker() {
            return marker;
        }

        public int getMarkerIconBigRes() {
            return markerIconBigRes;
        }

        public int getMarkerIconRes() {
            return markerIconRes;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public void setMarkerIconBigRes(int markerIconBigRes) {
            this.markerIconBigRes = markerIconBigRes;
        }

        public void setMarkerIconRes(int markerIconRes) {
            this.markerIconRes = markerIconRes;
        }

        // Orders by ascending distance
        @Override
        public int compareTo(DataDTO dto) {
            // Taking the sign of the float difference keeps sub-unit gaps: casting 0.4 to int
            // would give 0 and treat the two records as equal.
            float result = this.distance-dto.distance;
            // Example: this.distance 3.5 and dto.distance 1.2 give 2.3, so this record returns 1
            // and sorts after the other.
            if(result>0){
                return 1;
            }else if(result<0){
                return -1;
            }else{
                // Reached for equal distances, and also when either distance is NaN, because every
                // comparison with NaN is false.
                return 0;
            }
        }
    }

    /**
     * The raw status code from the response, or 0 when it was absent.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so sorting or editing it changes this bean's
     * contents.
     */
    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Callers must check the runtime type before using the value, since its class depends on the
     * JSON shape.
     */
    public Object getMsgX() {
        return msgX;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsgX(Object msgX) {
        this.msgX = msgX;
    }
}
