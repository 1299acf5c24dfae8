package com.tortetix.sgch.module.main.bean;

/**
 * Separate from ConditionTypeEnum. STATION, SERVICE_AREA and HUB_INTERCHANGE have no counterpart
 * there.
 */
public enum HomeBtnTypeEnum {
    ACCIDENT, // 事故
    CONGESTION, // 拥堵
    CONTROL, // 管制
    CONSTRUCTION, // 施工
    WRECKER,
    ROAD_SPEED_LIMIT, // 限速
    WEATHER, // 天气
    STATION, // 加油
    SERVICE_AREA, // 服务园区
    HUB_INTERCHANGE,
}
