/*
 * Bundles two icon values, a normal one and a larger one, with the condition type they belong to.
 * It is a mutable holder with no checks, so a null type or any int is accepted.
 */
package com.tortetix.sgch.module.main.bean;

import java.io.Serializable;

public class ConditionMarkerBean implements Serializable {
    private int markerIcon;  //地图上Marker图标
    private int markerBigIcon;  //地图上Marker图标
    private ConditionTypeEnum conditionTypeEnum;

     /**
      * Both icons are passed by position. Swapping the first two ints still compiles but exchanges
      * the small and big icons.
      */
     public ConditionMarkerBean(int markerIcon,int markerBigIcon, ConditionTypeEnum conditionTypeEnum){
         this.markerIcon = markerIcon;
         this.markerBigIcon = markerBigIcon;
         this.conditionTypeEnum = conditionTypeEnum;
     }

    public ConditionTypeEnum getConditionTypeEnum() {
        return conditionTypeEnum;
    }

    public int getMarkerBigIcon() {
        return markerBigIcon;
    }

    public int getMarkerIcon() {
        return markerIcon;
    }

    public void setConditionTypeEnum(ConditionTypeEnum conditionTypeEnum) {
        this.conditionTypeEnum = conditionTypeEnum;
    }

    public void setMarkerBigIcon(int markerBigIcon) {
        this.markerBigIcon = markerBigIcon;
    }

    public void setMarkerIcon(int markerIcon) {
        this.markerIcon = markerIcon;
    }

}
