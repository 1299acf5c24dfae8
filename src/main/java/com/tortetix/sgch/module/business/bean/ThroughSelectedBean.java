/*
 * Holds one station pick together with the remembered list positions of the city and station that
 * led to it. Gson does not map it, and its values come only through the setters.
 */
package com.tortetix.sgch.module.business.bean;

import java.io.Serializable;

public class ThroughSelectedBean implements Serializable {


    private String stationId;

    private String stationName;
    /**
     * Both positions default to 0 on a new instance, the same value as choosing the first entry,
     * so an unset position cannot be told from the first one.
     */
    private int checkCityPosition;  //记住当城市位置
    private int checkStationPosition;//记住当车站位置

    public int getCheckCityPosition() {
        return checkCityPosition;
    }

    public int getCheckStationPosition() {
        return checkStationPosition;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setCheckCityPosition(int checkCityPosition) {
        this.checkCityPosition = checkCityPosition;
    }

    public void setCheckStationPosition(int checkStationPosition) {
        this.checkStationPosition = checkStationPosition;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
