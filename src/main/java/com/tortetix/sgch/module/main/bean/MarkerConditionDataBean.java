/*
 * Pairs a road-condition record with two int logo ids and a MarkerTypeEnum value, all stored and
 * returned through plain accessors.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.main.utils.MarkerTypeEnum;

import java.io.Serializable;

public class MarkerConditionDataBean implements Serializable {

    /**
     * Both logo ids default to 0 until set, and the bean does not check that either one is valid.
     */
    private int logoResId;
    private int logoBigResId;
    private MarkerTypeEnum markerTypeEnum;
    /**
     * Holds a RoadConditionDataBean.DataBean, which must be serializable at runtime for this bean
     * to serialize.
     */
    private RoadConditionDataBean.DataBean roadConditionData;


    public int getLogoBigResId() {
        return logoBigResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public MarkerTypeEnum getMarkerTypeEnum() {
        return markerTypeEnum;
    }

    public RoadConditionDataBean.DataBean getRoadConditionData() {
        return roadConditionData;
    }

    public void setLogoBigResId(int logoBigResId) {
        this.logoBigResId = logoBigResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setMarkerTypeEnum(MarkerTypeEnum markerTypeEnum) {
        this.markerTypeEnum = markerTypeEnum;
    }

    public void setRoadConditionData(RoadConditionDataBean.DataBean roadConditionData) {
        this.roadConditionData = roadConditionData;
    }
}
