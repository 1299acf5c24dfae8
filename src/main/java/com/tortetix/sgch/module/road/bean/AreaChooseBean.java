package com.tortetix.sgch.module.road.bean;

import java.io.Serializable;

/**
 * A place found by the area search: its name, address, area code and coordinates, and whether it
 * is the chosen one. Passed on in an Intent as a Serializable extra.
 */
public class AreaChooseBean implements Serializable {

    private String name;
    private String address;
    private String adCode;
    private double lat;
    private double lng;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
