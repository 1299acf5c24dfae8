/*
 * Plain enum of event identifiers, used as the code of an EventMessage. Its comments group the
 * constants into results returned from screens, receiver-style refresh notices, road-condition
 * screen switching, and notices bridging native and H5 pages.
 */
package com.tortetix.sgch.core.manager;

/**
 * Description : 事件code
 */

public enum EventMessageCode {


    /**
     * ActivityResult
     */

    // 路况搜索界面返回结果
    FOR_RESULT_ROAD_SEARCH,
    /**
     * Constants carry no value of their own, so ordinal() follows declaration order; inserting or
     * reordering constants shifts every later ordinal.
     */
    FOR_RESULT_UPLOAD_DRIVING_LICENSE,
    FOR_RESULT_UPLOAD_DRIVER_LICENSE,
    FOR_RESULT_RUNNING_EVENT,
    FOR_RESULT_RUNNING_EVENT_ANNOUNCEMENT,
    FOR_RESULT_INFLUENCED_STATION,
    FOR_RESULT_HOT_LINE,
    FOR_RESULT_NEARBY_STATION,
    FOR_RESULT_NEAR_STATION,
    FOR_RESULT_NOTICE,
    FOR_RESULT_QR_CODE_SCAN,
    FOR_RESULT_QR_CODE_SCAN_WEB,
    FOR_RESULT_QR_CODE_SCAN_INVITE_USER,
    /**
     * EventMessage is Serializable, and Java serializes an enum constant by its name. Renaming a
     * constant therefore stops older serialized messages from being read.
     */
    FOR_RESULT_PRIVACY,
    //结束地图搜索界面
    FOR_RESULT_FINISH_SEARCH_MIX_ACTIVITY,
    FOR_RESULT_CHOOSE_AREA,
    FOR_RESULT_CHOOSE_CITY_NAME_CODE,
    FOR_RESULT_THROUGH_STATION,

    /**
     * Receiver
     */

    // 通知更新用户数据
    RECEIVER_USER_INFO,
    // 通知个人中心回首页主界面
    RECEIVER_MAIN_INFO,
    // 通知首页回个人中心
    RECEIVER_MINE_INFO,
    // 通知刷新订阅的收费站列表
    RECEIVER_REFRESH_SUBSCRIBE_STATION,
    // 通知收费站通行开启首页订阅数据
    RECEIVER_MAIN_SUBSCRIBE_STATION,
    // 通知路况页面刷新订阅
    RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION,
    // 通知通圈通知首页圈子刷新
    RECEIVER_REFRESH_CIRCLE_LIST,
    //刷新用户登录信息
    RECEIVER_WECHAT_LOGIN,

    //刷新主页货运Webview数据
    REFRESH_MAIN_FREIGHT_WEB,
    //显示活动
    SHOW_H5_DIALOG,
    //显示广告
    SHOW_MAIN_AD_DIALOG,
    //埋点
    BURYING_POINT,

    //刷新导航页面
    RECEIVER_REFRESH_NAVI_SYNDROME_TYPE,
    /**
     * Declared without a group comment; the grouping exists only in comments and has no effect on
     * behaviour.
     */
    ROAD_DATA_LOAD_FINISH,
    //-------------------路况切换------------------------------//
    FINISH_SQUARE_ACTIVITY,
    FINISH_MY_ATTENTION_ACTIVITY,
    FINISH_ROAD_ACTIVITY,
    //获取到cid
    RECEIVER_GET_GE_TUI_CID,
    //-------------------原生适配h5消息通知-----------------------//
    /**
     * 通知刷新消息首页分类数据
     */
    REFRESH_NOTICE_MAIN_LIST,
    //刷新消息详情列表
    REFRESH_NOTICE_CHILD_LIST,
    //刷新首页未读消息
    REFRESH_MAIN_NO_READ_NOTICE,
    //定位完成刷新
    GET_LOCATION_FINISH,
    //刷新首页Menu状态
    REFRESH_HOME_MENU,
    //位置权限检查
    CHECK_POSITION_PERMISSION,
    /**
     * The list ends without a semicolon because the enum declares no fields or methods.
     */
    CHECK_POSITION_PERMISSION_FAILURE
}
