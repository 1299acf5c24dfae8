/*
 * Kinds of map marker: none, toll station, service area, hub interchange, and road condition.
 */
package com.tortetix.sgch.module.main.utils;

public enum MarkerTypeEnum {
    NONE,
    
    /**
     * 收费站
     */
    STATION,
    
    /**
     * 服务区
     */
    SERVICE_AREA,
    
    /**
     * 枢纽互通
     */
    HUB_INTERCHANGE,

    /**
     * 路况
     */
    CONDITION;
}
