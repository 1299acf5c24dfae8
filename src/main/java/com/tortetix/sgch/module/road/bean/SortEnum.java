package com.tortetix.sgch.module.road.bean;

import java.io.Serializable;

/**
 * Enums serialize by constant name, so renaming a constant breaks stored values.
 */
public enum SortEnum implements Serializable {
    DISTANCE,//从低到高
    SORT,//从大到小
    SORT_DISTANCE,//从大到小从低到高
    DISTANCE_SORT,//从低到高从大到小
    STATION_SORT,//根据距离服务区远近排序
}
