/*
 * Pairs one hub-interchange record from HubInterchangeBean with two int logo ids, each reached
 * through a plain getter and setter.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.road.bean.HubInterchangeBean;

import java.io.Serializable;

public class MarkerHubInterchangeDataBean implements Serializable {
    private int logoResId;
    private int logoBigResId;
    /**
     * Stored by reference, so edits made to the record through another holder are visible here;
     * null until set.
     */
    private HubInterchangeBean.DataDTO hubInterchangeData;

    public HubInterchangeBean.DataDTO getHubInterchangeData() {
        return hubInterchangeData;
    }

    public int getLogoBigResId() {
        return logoBigResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public void setHubInterchangeData(HubInterchangeBean.DataDTO hubInterchangeData) {
        this.hubInterchangeData = hubInterchangeData;
    }

    public void setLogoBigResId(int logoBigResId) {
        this.logoBigResId = logoBigResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }
}
