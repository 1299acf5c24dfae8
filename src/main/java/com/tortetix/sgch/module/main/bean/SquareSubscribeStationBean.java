package com.tortetix.sgch.module.main.bean;

import java.io.Serializable;

/**
 * A subscribed station as a chip in the square's station bar: its id, name and whether it is the selected one.
 */
public class SquareSubscribeStationBean implements Serializable {

    private int stationId;
    private String name;
    private boolean checked;

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
