/*
 * Gson target for a response wrapper that holds a status code, a message of any JSON type and a
 * list of hub interchange records. Each DataDTO maps its JSON keys through @SerializedName and
 * adds four fields without annotations: distance, marker and two icon resource ids. Gson still
 * matches those four by field name if such keys appear. DataDTO orders itself by distance, and its
 * DirObjectDTO nests the per-direction text and road codes. All three levels are Serializable, so
 * a whole record can be passed on as one object.
 */
package com.tortetix.sgch.module.road.bean;

import com.amap.api.maps.model.Marker;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are private with plain accessors; Gson fills them by reflection, so it needs no setters.
 */
public class HubInterchangeBean implements Serializable {

    /**
     * An int, so a missing "code" key leaves 0 rather than null.
     */
    @SerializedName("code")
    private int code;
    /**
     * Stays null when the response has no "data" key and is an empty list when the key holds an
     * empty array, so both cases reach the caller.
     */
    @SerializedName("data")
    private List<DataDTO> data;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a String, a Double for
     * a number, a Boolean, a List for an array, a map for an object, or null.
     */
    @SerializedName("msg")
    private Object msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * One hub interchange record. The annotated fields come straight from the JSON. Apart from a
     * matching key, distance, marker, markerIconRes and markerIconBigRes get values only through
     * their setters, and compareTo reads only distance.
     */
    public static class DataDTO implements Serializable, Comparable<DataDTO> {
        @SerializedName("actionCode")
        private String actionCode;//事件Code
        @SerializedName("actionCodeName")
        private String actionCodeName;//事件定义（原因）
        @SerializedName("lng")
        private double lng;
        @SerializedName("lat")
        private double lat;
        @SerializedName("actionType")
        private String actionType;//事件分类
        @SerializedName("belongingOrg")
        private int belongingOrg;//组织
        @SerializedName("carType")
        private String carType;//车型
        @SerializedName("causeContent")
        private String causeContent;//事件原因
        @SerializedName("content")
        private String content;//内容
        @SerializedName("deleted")
        private int deleted;//是否删除
        @SerializedName("dirNum")
        private int dirNum;//枢纽（立）交方向数量
        @SerializedName("eventId")
        private String eventId;//枢纽互通id
        @SerializedName("eventType")
        private String eventType;//事件类型名称
        /**
         * Kept as a raw long, with no conversion done here, and 0 when the key is missing.
         */
        @SerializedName("expectedEndTime")
        private long expectedEndTime;//预计结束时间
        @SerializedName("formerName")
        private String formerName;//道路名称
        @SerializedName("isMerge")
        private String isMerge;//"isMerge":"false",是否合并事件
        @SerializedName("isShowInfo")
        private int isShowInfo;//是否显示详细信息：0：不显示，1：显示
        @SerializedName("limitType")
        private String limitType;//管制类型
        @SerializedName("manageUnit")
        private String manageUnit;//管理单位名称
        @SerializedName("name")
        private String name;//枢纽互通名称
        @SerializedName("overpassId")
        private int overpassId;//跨线桥id
        @SerializedName("phone")
        private String phone;//电话
        /**
         * A double, so the key must hold a number or a numeric string; any other text fails the
         * parse.
         */
        @SerializedName("pileNo")
        private double pileNo;//桩号
        @SerializedName("roadName")
        private String roadName;//路段名称
        /**
         * Both image flags are ints, so Gson needs a numeric value; a quoted number such as "0" is
         * accepted as well.
         */
        @SerializedName("show_dir_img")
        private int showDirImg;//显示方向图
        @SerializedName("show_normal_img")
        private int showNormalImg;//"show_normal_img":"0",显示自带图
        @SerializedName("sketch_img")
        private String sketchImg;//平面图
        @SerializedName("staticInfo")
        private String staticInfo;//互通（立）交编码
        @SerializedName("ctime")
        private long ctime;//"ctime":1500316688,
        /**
         * A nested object that stays null when the key is absent, so getDirObject can return null.
         */
        @SerializedName("dirObject")
        private DirObjectDTO dirObject;

        private float distance;

        /**
         * A map marker object kept next to the data. It is not transient, so it is part of both
         * Gson's and Java serialization's view of the record.
         */
        private Marker marker;

        // 标记资源 非展开
        private int markerIconRes;
        // 标记资源 展开
        private int markerIconBigRes;

        public String getActionCode() {
            return actionCode;
        }

        public String getActionCodeName() {
            return actionCodeName;
        }

        public double getLng() {
            return lng;
        }

        public double getLat() {
            return lat;
        }

        public String getActionType() {
            return actionType;
        }

        public int getBelongingOrg() {
            return belongingOrg;
        }

        public String getCarType() {
            return carType;
        }

        public String getCauseContent() {
            return causeContent;
        }

        public String getContent() {
            return content;
        }

        public int getDeleted() {
            return deleted;
        }

        public int getDirNum() {
            return dirNum;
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

        public String getFormerName() {
            return formerName;
        }

        public String getIsMerge() {
            return isMerge;
        }

        public int getIsShowInfo() {
            return isShowInfo;
        }

        public String getLimitType() {
            return limitType;
        }

        public String getManageUnit() {
            return manageUnit;
        }

        public String getName() {
            return name;
        }

        public int getOverpassId() {
            return overpassId;
        }

        public String getPhone() {
            return phone;
        }

        public double getPileNo() {
            return pileNo;
        }

        public String getRoadName() {
            return roadName;
        }

        public int getShowDirImg() {
            return showDirImg;
        }

        public int getShowNormalImg() {
            return showNormalImg;
        }

        public String getSketchImg() {
            return sketchImg;
        }

        public String getStaticInfo() {
            return staticInfo;
        }

        public long getCtime() {
            return ctime;
        }

        public DirObjectDTO getDirObject() {
            return dirObject;
        }

        public float getDistance() {
            return distance;
        }

        public Marker getMarker() {
            return marker;
        }

        public int getMarkerIconRes() {
            return markerIconRes;
        }

        public int getMarkerIconBigRes() {
            return markerIconBigRes;
        }

        public void setActionCode(String actionCode) {
            this.actionCode = actionCode;
        }

        public void setActionCodeName(String actionCodeName) {
            this.actionCodeName = actionCodeName;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setBelongingOrg(int belongingOrg) {
            this.belongingOrg = belongingOrg;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setCauseContent(String causeContent) {
            this.causeContent = causeContent;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setDirNum(int dirNum) {
            this.dirNum = dirNum;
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

        public void setFormerName(String formerName) {
            this.formerName = formerName;
        }

        public void setIsMerge(String isMerge) {
            this.isMerge = isMerge;
        }

        public void setIsShowInfo(int isShowInfo) {
            this.isShowInfo = isShowInfo;
        }

        public void setLimitType(String limitType) {
            this.limitType = limitType;
        }

        public void setManageUnit(String manageUnit) {
            this.manageUnit = manageUnit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOverpassId(int overpassId) {
            this.overpassId = overpassId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPileNo(double pileNo) {
            this.pileNo = pileNo;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public void setShowDirImg(int showDirImg) {
            this.showDirImg = showDirImg;
        }

        public void setShowNormalImg(int showNormalImg) {
            this.showNormalImg = showNormalImg;
        }

        public void setSketchImg(String sketchImg) {
            this.sketchImg = sketchImg;
        }

        public void setStaticInfo(String staticInfo) {
            this.staticInfo = staticInfo;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public void setDirObject(DirObjectDTO dirObject) {
            this.dirObject = dirObject;
        }

        /**
         * Without a "distance" key this setter is the only way distance gets a value. Set it on
         * every record before sorting, or all records compare as 0.
         */
        public void setDistance(float distance) {
            this.distance = distance;
        }

        /**
         * Stores the reference only; this class neither creates nor removes the marker.
         */
        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        /**
         * The two icon fields hold int resource ids that stay 0 until set; this class does not
         * choose between them.
         */
        public void setMarkerIconRes(int markerIconRes) {
            this.markerIconRes = markerIconRes;
        }

        public void setMarkerIconBigRes(int markerIconBigRes) {
            this.markerIconBigRes = markerIconBigRes;
        }

        /**
         * Same ordering as the other beans in this package. Ascending distance, 1 when this
         * distance is strictly greater, -1 when it is strictly smaller, and 0 when the distances
         * are equal.
         */
        @Override
        public int compareTo(DataDTO dataDTO) {
            // The argument must not be null. Example: 3.2f against 1.5f gives a positive
            // difference and returns 1, so this record goes after the other.
            int flag;
            if (distance - dataDTO.distance > 0) {
                flag = 1;
            } else if (distance < dataDTO.distance) {
                // Reached only when this distance is strictly smaller, e.g. 0.8f against 2.0f.
                flag = -1;
            } else {
                // Reached on equal distances and also whenever either value is NaN, because every
                // comparison with NaN is false.
                flag = 0;
            }
            return flag;
        }

        /**
         * Direction details for one interchange: four dir_ and close_ string pairs keyed by the
         * suffixes EN, WS, WN and ES, a botImg string, and a name plus a road code for each of
         * east, south, west and north. Every field is a String and stays null when its key is
         * missing.
         */
        public static class DirObjectDTO implements Serializable{
            @SerializedName("dir_EN")
            private String dirEN;
            @SerializedName("dir_WS")
            private String dirWS;
            @SerializedName("dir_WN")
            private String dirWN;
            @SerializedName("dir_ES")
            private String dirES;
            /**
             * The close_ keys use the same four suffixes as the dir_ keys above; each is read as
             * its own string, and nothing links a close_ value to its dir_ value.
             */
            @SerializedName("close_EN")
            private String closeEN;
            @SerializedName("close_WS")
            private String closeWS;
            @SerializedName("close_WN")
            private String closeWN;
            @SerializedName("close_ES")
            private String closeES;
            /**
             * A plain string from the "botImg" key; nothing here loads or checks it.
             */
            @SerializedName("botImg")
            private String botImg;

            // 枢纽（立）交接
            @SerializedName("eastDirName")
            private String eastDirName;
            /**
             * Each compass side has a name field and a road code field that are read separately,
             * so one can be present while the other is null.
             */
            @SerializedName("eastRoadCode")
            private String eastRoadCode;
            @SerializedName("southDirName")
            private String southDirName;
            @SerializedName("southRoadCode")
            private String southRoadCode;
            @SerializedName("westDirName")
            private String westDirName;
            @SerializedName("westRoadCode")
            private String westRoadCode;
            @SerializedName("northDirName")
            private String northDirName;
            @SerializedName("northRoadCode")
            private String northRoadCode;

            public String getDirEN() {
                return dirEN;
            }

            public String getDirWS() {
                return dirWS;
            }

            public String getDirWN() {
                return dirWN;
            }

            public String getDirES() {
                return dirES;
            }

            public String getCloseEN() {
                return closeEN;
            }

            public String getCloseWS() {
                return closeWS;
            }

            public String getCloseWN() {
                return closeWN;
            }

            public String getCloseES() {
                return closeES;
            }

            public String getBotImg() {
                return botImg;
            }

            public String getEastDirName() {
                return eastDirName;
            }

            public String getEastRoadCode() {
                return eastRoadCode;
            }

            public String getSouthDirName() {
                return southDirName;
            }

            public String getSouthRoadCode() {
                return southRoadCode;
            }

            public String getWestDirName() {
                return westDirName;
            }

            public String getWestRoadCode() {
                return westRoadCode;
            }

            public String getNorthDirName() {
                return northDirName;
            }

            public String getNorthRoadCode() {
                return northRoadCode;
            }

            public void setDirEN(String dirEN) {
                this.dirEN = dirEN;
            }

            public void setDirWS(String dirWS) {
                this.dirWS = dirWS;
            }

            public void setDirWN(String dirWN) {
                this.dirWN = dirWN;
            }

            public void setDirES(String dirES) {
                this.dirES = dirES;
            }

            public void setCloseEN(String closeEN) {
                this.closeEN = closeEN;
            }

            public void setCloseWS(String closeWS) {
                this.closeWS = closeWS;
            }

            public void setCloseWN(String closeWN) {
                this.closeWN = closeWN;
            }

            public void setCloseES(String closeES) {
                this.closeES = closeES;
            }

            public void setBotImg(String botImg) {
                this.botImg = botImg;
            }

            public void setEastDirName(String eastDirName) {
                this.eastDirName = eastDirName;
            }

            public void setEastRoadCode(String eastRoadCode) {
                this.eastRoadCode = eastRoadCode;
            }

            public void setSouthDirName(String southDirName) {
                this.southDirName = southDirName;
            }

            public void setSouthRoadCode(String southRoadCode) {
                this.southRoadCode = southRoadCode;
            }

            public void setWestDirName(String westDirName) {
                this.westDirName = westDirName;
            }

            public void setWestRoadCode(String westRoadCode) {
                this.westRoadCode = westRoadCode;
            }

            public void setNorthDirName(String northDirName) {
                this.northDirName = northDirName;
            }

            public void setNorthRoadCode(String northRoadCode) {
                this.northRoadCode = northRoadCode;
            }
        }
    }

}
