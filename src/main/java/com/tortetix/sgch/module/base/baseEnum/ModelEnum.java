package com.tortetix.sgch.module.base.baseEnum;

/**
 * 组件类型枚举
 * <p>
 * 使用示例：
 * - NONE：不使用任何组件
 * - SMART_REFRESH：使用下拉刷新组件
 * - LOCATION：使用定位组件
 * - MAP：使用地图
 * - WEB：使用 WebView 组件
 */
public enum ModelEnum {
    /**
     * - None 不使用任何组件
     */
    NONE,

    /**
     * - LOCATION：多功能定位组件
     * - SMART_REFRESH：下拉刷新组件
     */
    LOCATION,
    /**
     * A MAP entry makes the activity look up mv_home_header_map in its content view.
     */
    MAP,
    SMART_REFRESH,

    /**
     * 使用 WebView 组件
     */
    WEB;
}
