/*
 * Holds one facility entry as plain fields, with getters, setters and a natural ordering that
 * reads only distance. Sorting a list of these by natural order puts the smallest distance first.
 * Entries with equal distance compare as 0 whatever their other fields hold, so the sort in use
 * decides their relative order. The class is Serializable, so every field, including the
 * ConditionTypeEnum value, goes with it.
 */
package com.tortetix.sgch.module.road.bean;

import com.tortetix.sgch.module.main.bean.ConditionTypeEnum;

import java.io.Serializable;

/**
 * Each getter and setter reads or writes its field directly; only compareTo holds any logic.
 */
public class ClassifyConvertBean implements Serializable, Comparable<ClassifyConvertBean> {
    private int stationId;
    private String name;
    private String facilityType;
    private String content;
    private String stationPile;
    private String roadCode;
    private ConditionTypeEnum conditionTypeEnum;
    /**
     * Set to 0 explicitly, which is the same value an unset int field would get anyway.
     */
    private int oldDataPosition = 0;
    private boolean openPassCode;
    private String managementUnit;
    private String managementPhone;


    private String stationAbnormalStatus;
    /**
     * The only field compareTo reads; left unset it is 0.0f, which sorts ahead of every positive
     * distance.
     */
    private float distance;
    /**
     * Coordinates stay 0.0 until set, so an entry that never had them set carries 0.0, 0.0 rather
     * than a missing value.
     */
    private double lat;
    private double lng;

    private String staticInfo;

    public ConditionTypeEnum getConditionTypeEnum() {
        return conditionTypeEnum;
    }

    public String getContent() {
        return content;
    }

    public float getDistance() {
        return distance;
    }

    public String getFacilityType() {
        return facilityType;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getManagementPhone() {
        return managementPhone;
    }

    public String getManagementUnit() {
        return managementUnit;
    }

    public String getName() {
        return name;
    }

    public int getOldDataPosition() {
        return oldDataPosition;
    }

    public String getRoadCode() {
        return roadCode;
    }

    public String getStaticInfo() {
        return staticInfo;
    }

    public String getStationAbnormalStatus() {
        return stationAbnormalStatus;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationPile() {
        return stationPile;
    }

    public boolean isOpenPassCode() {
        return openPassCode;
    }

    public void setConditionTypeEnum(ConditionTypeEnum conditionTypeEnum) {
        this.conditionTypeEnum = conditionTypeEnum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setManagementPhone(String managementPhone) {
        this.managementPhone = managementPhone;
    }

    public void setManagementUnit(String managementUnit) {
        this.managementUnit = managementUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldDataPosition(int oldDataPosition) {
        this.oldDataPosition = oldDataPosition;
    }

    public void setOpenPassCode(boolean openPassCode) {
        this.openPassCode = openPassCode;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    public void setStaticInfo(String staticInfo) {
        this.staticInfo = staticInfo;
    }

    public void setStationAbnormalStatus(String stationAbnormalStatus) {
        this.stationAbnormalStatus = stationAbnormalStatus;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationPile(String stationPile) {
        this.stationPile = stationPile;
    }

    /**
     * Orders by distance, ascending. It returns 1 when this distance is greater, -1 when it is
     * smaller and 0 when the distances are equal.
     */
    @Override
    public int compareTo(ClassifyConvertBean classifyConvertBean) {
        // The argument must not be null, since its distance field is read directly. Example: 1.5f
        // against 4.0f takes the second branch and gives -1, so this entry comes first.
        int flag;
        // Float.compare gives a total order: NaN counts as greater than every other value,
        // including positive infinity, and -0.0f counts as less than 0.0f, so a NaN distance sorts
        // last.
        if (Float.compare(distance, classifyConvertBean.distance) > 0) {
            flag = 1;
        } else if (Float.compare(distance, classifyConvertBean.distance) < 0) {
            flag = -1;
        } else {
            // Reached only when Float.compare sees the same value, such as 2.5f against 2.5f or
            // two NaN values.
            flag = 0;
        }
        return flag;
    }
}
