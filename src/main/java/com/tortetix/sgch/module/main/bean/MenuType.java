/*
 * Declares nineteen menu constants. ordinal() follows declaration order, so reordering or
 * inserting constants changes any value saved by ordinal.
 */
package com.tortetix.sgch.module.main.bean;

public enum MenuType {

    WO_DE_QUAN_ZI,
    SHI_MING_REN_ZHENG,
    JIA_SHI_ZHENG_REN_ZHENG,
    TUI_JIAN_HUO_ZHU,
    YAO_QING_HAO_YOU,
    QI_YE_REN_ZHENG,
    WO_DE_SHOU_CANG,
    YI_JIAN_FAN_KUI,
    APP_FEN_XIANG,
    QING_LI_HUAN_CUN,
    GUAN_YU,
    MY_INVITE,
    MY_CARD,
    LOGISTICS_TEST,
    SHOP_MANAGE,
    COMPANY_MANAGE,
    WO_DE_DING_DAN,
    WO_DE_GUAN_ZHU,
    SHE_ZHI,
}
