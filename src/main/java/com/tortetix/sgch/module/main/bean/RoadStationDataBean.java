/*
 * Holds a list of station records, each a DataBean of road, name, location, contact and status
 * fields with plain getters and setters. The outer bean only wraps the list under data on top of
 * BaseBean. Unlike RoadConditionDataBean.DataBean, this DataBean does not implement Comparable, so
 * sorting needs an explicit Comparator. Two int icon resource fields sit beside the other data so
 * a record can carry its map icons with it.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the station list to BaseBean.
 */
public class RoadStationDataBean extends BaseBean implements Serializable {

    /**
     * No initial value: getData() returns null until setData runs or a deserializer fills it.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One station record; it has no compareTo, so any sort must pass an explicit Comparator.
     */
    public static class DataBean implements Serializable {
        /**
         * id is an int that reads 0 when missing from the input.
         */
        private int id;
        /**
         * roadId is an int here but a String in RoadConditionDataBean.DataBean, so matching a
         * station to a condition record by roadId needs a conversion.
         */
        private int roadId;
        private String roadCode;
        private String roadName;
        private String roadBriefName;
        private String mainRoadName;
        private String notMainRoadName;
        /**
         * name, briefName, roadBriefName and namePy are separate text fields; none is derived from
         * another here.
         */
        private String name;
        private String namePy;
        /**
         * mainLineLng/mainLineLat and lng/lat are two independent coordinate pairs held as
         * primitive doubles, so a missing value reads as 0.0.
         */
        private double mainLineLng;
        private double mainLineLat;
        private double lng;
        private double lat;
        /**
         * Spelled pileno, matching RoadConditionDataBean.DataBean.getPileno rather than its
         * getPileNo.
         */
        private String pileno;
        private String briefName;
        /**
         * available, isDis, inventedStation, isAdminister and deleted are ints rather than
         * booleans; the shown code gives no meaning to particular values, and each reads 0 when
         * unset.
         */
        private int available;
        private String areaCode;
        /**
         * Defaults to false; its getter is isEtc, following the JavaBeans boolean naming.
         */
        private boolean etc;
        /**
         * roadNameForSing and roadNameForMulti are declared here, but their accessors sit near the
         * end of the class, after getConditionData.
         */
        private String roadNameForSing;
        private String roadNameForMulti;
        /**
         * openingTime is text, while createTime and updateTime below are longs that read 0 when
         * unset.
         */
        private String openingTime;
        private int isDis;
        private int inventedStation;
        private int isAdminister;
        private String principal;
        private String phone;
        private String phoneNote;
        /**
         * countnum and policeOrg are ints that read 0 when unset.
         */
        private int countnum;
        private String manageUnit;
        private int policeOrg;
        private String controlInfo;
        private String staticInfo;
        private long createTime;
        private long updateTime;
        private int deleted;
        /**
         * Typed Object, so a reader must cast the stored value; the shown code never inspects it.
         */
        private Object conditionData;
        /** 地图marker */
        private int markerIconRes;//地图marker图片res
        /**
         * Second icon resource id beside markerIconRes; both read 0 until set.
         */
        private int markerIconBigRes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRoadId() {
            return roadId;
        }

        public void setRoadId(int roadId) {
            this.roadId = roadId;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getRoadBriefName() {
            return roadBriefName;
        }

        public void setRoadBriefName(String roadBriefName) {
            this.roadBriefName = roadBriefName;
        }

        public String getMainRoadName() {
            return mainRoadName;
        }

        public void setMainRoadName(String mainRoadName) {
            this.mainRoadName = mainRoadName;
        }

        public String getNotMainRoadName() {
            return notMainRoadName;
        }

        public void setNotMainRoadName(String notMainRoadName) {
            this.notMainRoadName = notMainRoadName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNamePy() {
            return namePy;
        }

        public void setNamePy(String namePy) {
            this.namePy = namePy;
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

        public String getPileno() {
            return pileno;
        }

        public void setPileno(String pileno) {
            this.pileno = pileno;
        }

        public String getBriefName() {
            return briefName;
        }

        public void setBriefName(String briefName) {
            this.briefName = briefName;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public boolean isEtc() {
            return etc;
        }

        public void setEtc(boolean etc) {
            this.etc = etc;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public void setOpeningTime(String openingTime) {
            this.openingTime = openingTime;
        }

        public int getIsDis() {
            return isDis;
        }

        public void setIsDis(int isDis) {
            this.isDis = isDis;
        }

        public int getInventedStation() {
            return inventedStation;
        }

        public void setInventedStation(int inventedStation) {
            this.inventedStation = inventedStation;
        }

        public int getIsAdminister() {
            return isAdminister;
        }

        public void setIsAdminister(int isAdminister) {
            this.isAdminister = isAdminister;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneNote() {
            return phoneNote;
        }

        public void setPhoneNote(String phoneNote) {
            this.phoneNote = phoneNote;
        }

        public int getCountnum() {
            return countnum;
        }

        public void setCountnum(int countnum) {
            this.countnum = countnum;
        }

        public String getManageUnit() {
            return manageUnit;
        }

        public void setManageUnit(String manageUnit) {
            this.manageUnit = manageUnit;
        }

        public int getPoliceOrg() {
            return policeOrg;
        }

        public void setPoliceOrg(int policeOrg) {
            this.policeOrg = policeOrg;
        }

        public String getControlInfo() {
            return controlInfo;
        }

        public void setControlInfo(String controlInfo) {
            this.controlInfo = controlInfo;
        }

        public String getStaticInfo() {
            return staticInfo;
        }

        public void setStaticInfo(String staticInfo) {
            this.staticInfo = staticInfo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        /**
         * Returns the Object as stored; a caller must know its runtime type before casting, or a
         * ClassCastException follows.
         */
        public Object getConditionData() {
            return conditionData;
        }

        public void setConditionData(Object conditionData) {
            this.conditionData = conditionData;
        }

        public String getRoadNameForSing() {
            return roadNameForSing;
        }

        public void setRoadNameForSing(String roadNameForSing) {
            this.roadNameForSing = roadNameForSing;
        }

        public String getRoadNameForMulti() {
            return roadNameForMulti;
        }

        public void setRoadNameForMulti(String roadNameForMulti) {
            this.roadNameForMulti = roadNameForMulti;
        }

        /**
         * Returns the stored id, 0 if setMarkerIconRes was never called.
         */
        public int getMarkerIconRes() {
            return markerIconRes;
        }

        public void setMarkerIconRes(int markerIconRes) {
            this.markerIconRes = markerIconRes;
        }

        public int getMarkerIconBigRes() {
            return markerIconBigRes;
        }

        public void setMarkerIconBigRes(int markerIconBigRes) {
            this.markerIconBigRes = markerIconBigRes;
        }
    }
}
