/*
 * Pairs one service-area record from ServiceAreaBean with two int logo ids, read and written
 * through plain getters and setters.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.road.bean.ServiceAreaBean;

import java.io.Serializable;

public class MarkerServiceAreaDataBean implements Serializable {
    private int logoResId;
    private int logoBigResId;
    /**
     * Null until setServiceAreaData is called, while both int ids default to 0, so callers check
     * it before reading area fields.
     */
    private ServiceAreaBean.DataDTO serviceAreaData;

    public int getLogoBigResId() {
        return logoBigResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public ServiceAreaBean.DataDTO getServiceAreaData() {
        return serviceAreaData;
    }

    public void setLogoBigResId(int logoBigResId) {
        this.logoBigResId = logoBigResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setServiceAreaData(ServiceAreaBean.DataDTO serviceAreaData) {
        this.serviceAreaData = serviceAreaData;
    }
}
