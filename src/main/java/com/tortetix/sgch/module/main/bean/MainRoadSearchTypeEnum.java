package com.tortetix.sgch.module.main.bean;

/**
 * Renaming a constant changes name() and the serialized form; reordering changes ordinal().
 */
public enum MainRoadSearchTypeEnum {
    // 未搜索
    NONE,

    // 通过 菜单按钮 搜索
    SEARCH_FROM_MENU_BTN,

    // 通过 主界面模块 搜索
    SEARCH_FROM_MAIN_MODULE
}
