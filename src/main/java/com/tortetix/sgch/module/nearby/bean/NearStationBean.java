/*
 * Holds one nearby station's display data: name, optional area name, road code, state name, two
 * distances, a pass-code flag and coordinates. It also links to full station data and a list of
 * route entries. Instances order themselves by the distance field, so a list of them sorts nearest
 * first under natural ordering.
 */
package com.tortetix.sgch.module.nearby.bean;

import com.tortetix.sgch.module.road.bean.StationBean;

import java.io.Serializable;
import java.util.List;

public class NearStationBean implements Serializable, Comparable<NearStationBean> {

    private String controlEventTypeName;

    /**
     * The value used by compareTo. NearbyStationAdapter shows it after "相距".
     */
    private float distance;

    /**
     * NearbyStationAdapter shows this after "距您". It plays no part in ordering.
     */
    private float distanceYours;

    private int id;

    private double lat;

    private double lng;

    /**
     * Returned by isOpenPassCode. The adapter uses it to show or hide the pass-code views.
     */
    boolean openPassCode;

    private String roadCode;

    private String stakeNum;

    private StationBean.DataBean stationData;

    private String stationName;

    private List<StationBean.DataBean.ToThereListDTO> toThereListDTOList;

    /**
     * Defaults to false. Only when it is true does the adapter append stationAreaName to the
     * station name.
     */
    private boolean isStationAreaData = false;

    /**
     * Defaults to an empty string rather than null.
     */
    private String stationAreaName = "";

    public String getControlEventTypeName() {
        return this.controlEventTypeName;
    }

    public float getDistance() {
        return this.distance;
    }

    public float getDistanceYours() {
        return this.distanceYours;
    }

    public int getId() {
        return this.id;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLng() {
        return this.lng;
    }

    public String getRoadCode() {
        return this.roadCode;
    }

    public String getStakeNum() {
        return this.stakeNum;
    }

    public String getStationAreaName() {
        return this.stationAreaName;
    }

    public StationBean.DataBean getStationData() {
        return this.stationData;
    }

    public String getStationName() {
        return this.stationName;
    }

    public List<StationBean.DataBean.ToThereListDTO> getToThereListDTOList() {
        return this.toThereListDTOList;
    }

    public boolean isOpenPassCode() {
        return this.openPassCode;
    }

    public boolean isStationAreaData() {
        return this.isStationAreaData;
    }

    public void setControlEventTypeName(String controlEventTypeName) {
        this.controlEventTypeName = controlEventTypeName;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistanceYours(float distanceYours) {
        this.distanceYours = distanceYours;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOpenPassCode(boolean openPassCode) {
        this.openPassCode = openPassCode;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    public void setStakeNum(String stakeNum) {
        this.stakeNum = stakeNum;
    }

    public void setStationAreaData(boolean isStationAreaData) {
        this.isStationAreaData = isStationAreaData;
    }

    public void setStationAreaName(String stationAreaName) {
        this.stationAreaName = stationAreaName;
    }

    public void setStationData(StationBean.DataBean stationData) {
        this.stationData = stationData;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setToThereListDTOList(List<StationBean.DataBean.ToThereListDTO> toThereListDTOList) {
        this.toThereListDTOList = toThereListDTOList;
    }

    @Override
    public int compareTo(NearStationBean nearStationBean) {
        // Orders by distance in ascending order with Float.compare. For example, 1.2f against 3.4f
        // gives a negative result, so the 1.2 station sorts first. Under Float.compare, NaN sorts
        // after every number and -0.0 before 0.0. The order is by distance alone, so it does not
        // match equals.
        return Float.compare(this.distance, nearStationBean.getDistance());
    }
}
