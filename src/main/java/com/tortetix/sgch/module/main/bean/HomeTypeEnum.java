/*
 * A two-valued switch. Reordering the constants changes ordinal(), where FREIGHT is 0.
 */
package com.tortetix.sgch.module.main.bean;

public enum HomeTypeEnum {
    FREIGHT,  // 货运地图
    ROAD_CONDITIONS // 路况地图
}
