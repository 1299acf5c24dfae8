package com.tortetix.sgch.core.http;

/**
 * Description : Bean code
 */

public enum BeanCode {


    /**
     * app
     */
    VISIT_TOKEN(10001),
    USER_TOKEN(10002),
    LOGISTICS_TOKEN(10003),
    CHECK_TOKEN(10004),
    GET_MESSAGE(10005),
    WECHAT_LOGIN(10006),
    BIND_WECHAT(10007),
    USER_INFO(10008),
    CHANGE_USER_INFO(10009),
    LOGOUT(10010),
    UPLOAD_FILE(10011),
    PIC_REAL_PATH(10012),

    /**
     * 默认返回
     */
    NORMAL(10013),

    /**
     * 主界面相关
     */
    MAIN_MODULE_LIST(20001),
    ALL_MODULE_LIST(20002),
    MAIN_NOTICE(20003),
    MAIN_NEARBY_GOODS(20004),
    MAIN_BANNER_DATA(20005),
    MAIN_NEWS_MODULE(20006),

    /**
     * 路况相关
     */
    ROAD_CONDITION(20007),
    ROAD_MIX(20008),

    /**
     * 资讯
     */
    NEWS_LIST(20009),

    /**
     * 全部收费站
     */
    PASSCODE_STATION_LIST(20010),
    //费用估算
    COST_ESTIMATE(20011),
    /*费用查询收费站*/
    COST_SEARCH_STATION(20012),
    /*获取反馈问题*/
    FEED_BACK_TYPE(20013),
    /*一键报警*/
    ONE_KEY_HELP_DATA(20014),

    /*获取附近景点*/
    NEARBY_SCENERY(20015),

    /*获取今日油价*/
    TODAY_OIL(20016),

    /*获取桩号*/
    STAKE_NAME(20017),

    //获取邀请记录
    INVITE_RECORDS(20018),

    //获取里程币数量
    MILEAGE_SUM(20019),

    //用户订阅收费站
    SUBSCRIBE_STATION(20020),

    //获取用户订阅的收费站列表
    GET_SUBSCRIBE_STATION_LIST(20021),

    //获取圈子列表
    GET_CIRCLE_LIST(20022),

    //保存圈子文章点赞
    CIRCLE_FAVOR(20023),

    //获取底部收费站天气
    GET_STATION_WEATHER(20024),

    //获取用户申请权限列表
    GET_USER_APPLY_AUTHORITY(20025),

    //用户申请权限
    USER_TO_APPLY_AUTHORITY(20026),

    //获取openinstall的信息
    OPEN_INSTALL_INVITE_INFO(20027),

    //获取里程币的数量
    MILE_SUM(20028),

    //获取里程币记录
    MILE_LIST(20029),

    //获取服务区
    SERVICE_ARE(20030),

    //获取枢纽互通
    HUB_INTERCHANGE(20031),

    //获取热线电话
    HOT_LINE(20032),

    //获取物流路线
    LOGISTICS_ROUTE(20039),

    //获取商圈行业列表
    BUSINESS_LIST(20033),
    //获取商圈行业类型列表
    BUSINESS_TYPE(20034),
    //获取商圈城市
    BUSINESS_CITY(20035),
    //获取商圈信息
    BUSINESS_INFO(20036),
    //获取商圈会员卡列表
    BUSINESS_CARD_LIST(20037),
    //获取商圈用户会员卡详情
    BUSINESS_MY_CARD_INFO(20038),
    //获取商圈提货商品管理
    GET_GOODS_MANAGE_LIST(20039),
    //创建卡券
    CREATE_COUPON_GOODS_LIST(20040),
    //获取商圈卡券管理列表
    GET_COUPON_MANAGE_LIST(20041),
    //商圈卡券详情
    BUSINESS_COUPON_DETAILS(20042),
    //提货券详情
    BUSINESS_GOODS_DETAILS(20043),
    //领取卡券详情
    BUSINESS_GET_COUPON(20044),
    //APP版本信息接口
    APP_VERSION_CODE(20045),
    //获取提现金额结构
    USER_WITHDRAWAL(20046),
    //领取打卡记录
    CLOCK_ACTIVITY_RECORDS(20047),
    //首页弹窗
    MAIN_DIALOG(20048),
    //首页弹窗配置
    MAIN_DIALOG_CONFIG(20049),

    SYNDROME_DATA(20050),
    SYNDROME_DATA_DECRYPT(20051),
    //疫情登记
    SYNDROME_REGISTER(20052),
    //疫情上报结果
    SYNDROME_REPORT_RESULT(20053),
    //疫情整合
    SYNDROME_DATA_NEW(20054),
    /**
     * 原生js交互事件
     */
    //定位上传服务器
    SERVICE_UPLOAD_LOCATION(30001),
    //js导航
    JS_NAVIGATE_TO(30002),
    //js开始结束定位上传
    JS_START_STOP_UPLOAD_LOCATION(30003),
    //js所有车牌
    JS_ALL_CAR_NUMBER(30004),
    //js导航到
    JS_NAVIGATE_TO_WITH_BTN(30005),
    //js分享信息
    JS_SHARE_INFO(30006);

    /**
     * Groups by number: 1xxxx are account and app calls, 2xxxx are feature data, 3xxxx are native
     * and JS interaction events. The field is public and not final, so any code can change a
     * constant's number, and the change is seen app-wide.
     */
    public int value;

    /**
     * Stores the number given in the constant list; nothing checks that it is unique.
     */
    BeanCode(int i) {
        this.value = i;
    }
}
