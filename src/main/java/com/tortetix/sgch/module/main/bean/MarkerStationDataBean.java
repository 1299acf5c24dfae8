/*
 * Bundles a station record, one ToThereListDTO entry from that record type and a list of AMap
 * Marker objects, along with two int logo ids. Each field is held by reference and exposed through
 * plain accessors. Nothing links the entry or the markers to the station automatically.
 */
package com.tortetix.sgch.module.main.bean;

import com.amap.api.maps.model.Marker;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.io.Serializable;
import java.util.List;

public class MarkerStationDataBean implements Serializable {

    private int logoResId;
    private int logoBigResId;
    private StationBean.DataBean stationData;
    /**
     * Set separately from stationData, and the bean does not check that this entry belongs to the
     * stored station.
     */
    private StationBean.DataBean.ToThereListDTO stationAreaData;
    /**
     * Java serialization of this bean succeeds only if the stored list and every Marker in it are
     * serializable at runtime; a null list serializes without issue.
     */
    private List<Marker> stationAreaMarkerList;


    public int getLogoBigResId() {
        return logoBigResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public StationBean.DataBean.ToThereListDTO getStationAreaData() {
        return stationAreaData;
    }

    public List<Marker> getStationAreaMarkerList() {
        return stationAreaMarkerList;
    }

    public StationBean.DataBean getStationData() {
        return stationData;
    }

    public void setLogoBigResId(int logoBigResId) {
        this.logoBigResId = logoBigResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setStationAreaData(StationBean.DataBean.ToThereListDTO stationAreaData) {
        this.stationAreaData = stationAreaData;
    }

    /**
     * Stores the caller's list itself, so adding or removing markers through either reference
     * changes both.
     */
    public void setStationAreaMarkerList(List<Marker> stationAreaMarkerList) {
        this.stationAreaMarkerList = stationAreaMarkerList;
    }

    public void setStationData(StationBean.DataBean stationData) {
        this.stationData = stationData;
    }
}
