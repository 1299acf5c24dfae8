/*
 * Serializable record of one saved facility: its RoadFacilityEnum kind, three separate int ids for
 * a station, a service area and a hub interchange, and a station-area flag with a name. Unset ids
 * read as 0, and the name starts as an empty string rather than null.
 */
package com.tortetix.sgch.module.road.bean;

import com.tortetix.sgch.module.main.bean.RoadFacilityEnum;

import java.io.Serializable;

/**
 * 收藏实体
 */
public class RoadSearchSaveBean implements Serializable {
    private RoadFacilityEnum roadFacilityEnum;
    /**
     * The three ids are independent ints; nothing here ties the id in use to roadFacilityEnum, so
     * a reader must pick the id itself.
     */
    private int stationId;
    private int serviceAreaId;
    private int hubInterchangeId;
    private boolean isStationAreaData = false;
    private String stationAreaName = "";

    public int getHubInterchangeId() {
        return hubInterchangeId;
    }

    public RoadFacilityEnum getRoadFacilityEnum() {
        return roadFacilityEnum;
    }

    public int getServiceAreaId() {
        return serviceAreaId;
    }

    public String getStationAreaName() {
        return stationAreaName;
    }

    public int getStationId() {
        return stationId;
    }

    public boolean isStationAreaData() {
        return isStationAreaData;
    }

    public void setHubInterchangeId(int hubInterchangeId) {
        this.hubInterchangeId = hubInterchangeId;
    }

    public void setRoadFacilityEnum(RoadFacilityEnum roadFacilityEnum) {
        this.roadFacilityEnum = roadFacilityEnum;
    }

    public void setServiceAreaId(int serviceAreaId) {
        this.serviceAreaId = serviceAreaId;
    }

    public void setStationAreaData(boolean stationAreaData) {
        isStationAreaData = stationAreaData;
    }

    public void setStationAreaName(String stationAreaName) {
        this.stationAreaName = stationAreaName;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }
}
