package com.tortetix.sgch.module.main.bean;

/**
 * These are facility kinds. name() and valueOf() use the constant names, so renaming a constant
 * changes those strings.
 */
public enum RoadFacilityEnum {
    STATION,//收费站
    SERVICE_AREA,//服务区
    HUB_INTERCHANGE;//枢纽互通
}
