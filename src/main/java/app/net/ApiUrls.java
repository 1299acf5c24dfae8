/*
 * Collects the server endpoint addresses used by the app's network code as public static strings,
 * each made by appending a route path to the shared baseUrl. Top-level constants cover home-page,
 * user, toll-station, sharing and mall routes, while nested abstract classes group further routes
 * by area, such as merchants and coupons, messages, toll gates, banners and menus, and login and
 * user accounts. No methods take part: callers read a constant and, where it ends in "/", append
 * an identifier themselves. The one piece of shared state is baseUrl, which each class reads when
 * it is initialized.
 */
package app.net;

public abstract class ApiUrls {
    /**
     * Not final, so it is no compile-time constant and every string below copies its value at
     * class initialization. Writing to it first initializes ApiUrls, so the top-level constants
     * always keep the value given here; each nested class and H5PageUrls are initialized on first
     * use and take whatever value baseUrl holds at that moment.
     */
    public static String baseUrl = "https://service.example";

    /**
     * Plain concatenation with no separator handling: every path must start with "/" and baseUrl
     * must not end with one, or the result gets a missing or doubled slash.
     */
    public static final String suggest = baseUrl + "/app/api/user/suggest";
    /**
     * The trailing "/" lets a caller add one path segment by concatenation, e.g. this constant
     * plus "ABC" ends in /getByGroupCode/ABC; the same holds for every other constant here that
     * ends in "/".
     */
    public static final String dictByGroupCode = baseUrl + "/app/api/dict/getByGroupCode/";
    public static final String pointInfo = baseUrl + "/app/api/appFrontPage/getPointInfo";
    public static final String nearTour = baseUrl + "/app/api/appFrontPage/getNearTour";
    public static final String oilPrice = baseUrl + "/app/api/appFrontPage/getOilPrice";
    /**
     * The constant name says Event while the route says Evt, so search by path, not by name, when
     * tracing this request.
     */
    public static final String provinceEventInfo = baseUrl + "/app/api/appFrontPage/getProvinceEvtInfo";
    public static final String nearbySourceOfGoods = baseUrl + "/app/api/appFrontPage/nearbySourceOfGoods/";
    public static final String consultComplaintList = baseUrl + "/app/api/user/consultComplaintList";
    public static final String orgList = baseUrl + "/app/api/appFrontPage/getOrgList";
    public static final String stationFeeCalcResult = baseUrl + "/app/api/appFrontPage/getStationFeeCalcResultV2";
    public static final String rescueInfo = baseUrl + "/app/api/appFrontPage/rescueInfo";
    public static final String inviteRecord = baseUrl + "/app/api/user/inviteRecord";
    // 记录用户事件
    public static final String userEventRecord = baseUrl + "/app/appUserRecord/recordUserEvent";
    /**
     * This path and those of userEventRecord and announcement have no /api/ segment after /app/,
     * unlike their neighbours; keep that when editing paths in bulk.
     */
    public static final String selectVehicle = baseUrl + "/app/vehicle/selectVehicle";
    /**
     * Not the same route as mallMileageSum further down: both end in getMileageSum, but this one
     * is under /app/api/mileage/ and that one under /app/mall/mileage/.
     */
    public static final String mileageSum = baseUrl + "/app/api/mileage/getMileageSum";
    /**
     * Saving route; vehicleTravelPath further down is its reading counterpart, and both carry the
     * V1 suffix in the path but not in the constant name.
     */
    public static final String saveVehicleTravelPath = baseUrl + "/app/api/appFrontPage/saveVehicleTravelPathV1";
    public static final String announcement = baseUrl + "/app/appAnnouncement/selectAnnouncement";

    // app 收费站
    public static final String focusOnToll = baseUrl + "/toll/api/appToll/focusOnToll";
    /**
     * Toll routes use the /toll/ prefix rather than /app/ yet still hang off baseUrl; the sharing
     * routes below repeat the last segments contentShare and tollShare under both /appToll/ and
     * /appTollShare/, so match on the full path.
     */
    public static final String userTollList = baseUrl + "/toll/api/appToll/getUserTollList";
    public static final String tollStationContentList = baseUrl + "/toll/api/appToll/selectTollStationContentList";
    public static final String contentLike = baseUrl + "/toll/api/comment/contentLikeV2";
    //邀请好友注册
    public static final String appAutoInviteRegister = baseUrl + "/appserver/api/user/appAutoInviteRegister";
    //社群功能
    public static final String socialGroupInfo = baseUrl + "/toll/api/userToll/getSocialGroupInfo";
    //申请加入收费站群聊
    public static final String applyForPostMessage = baseUrl + "/toll/api/userToll/applyForPostMessage";
    //扫码邀请注册
    public static final String appScanInviteRegister = baseUrl + "/appserver/api/user/appScanInviteRegister";
    //内容转发分享
    public static final String contentShare = baseUrl + "/toll/api/appToll/contentShare";
    //app收费站分享
    public static final String tollShare = baseUrl + "/toll/api/appToll/tollShare";
    //内容转发分享
    public static final String appTollContentShare = baseUrl + "/toll/api/appTollShare/contentShare";
    //app收费站分享
    public static final String appTollShare = baseUrl + "/toll/api/appTollShare/tollShare";
    //货源明细
    public static final String sourceDetail = baseUrl + "/app/api/appFrontPage/sourceDetail/";
    //运单明细
    public static final String waybillDetailByCode = baseUrl + "/app/api/appFrontPage/waybillDetailByCode/";

    // 行程金积分接口
    public static final String mallMileageSum = baseUrl + "/app/mall/mileage/getMileageSum";
    /**
     * Shares the /app/mall/mileage/ prefix with mallMileageSum above, while the goods and exchange
     * routes below use /app/mall/goods/ and /app/mall/exchange/.
     */
    public static final String mallMileageByUser = baseUrl + "/app/mall/mileage/getMileageByUser";
    // 积分商城商品、兑换记录
    public static final String mallGoodsList = baseUrl + "/app/mall/goods/getGoodsList";
    public static final String mallExchangeRecordsByUser = baseUrl + "/app/mall/exchange/getExchangeRecordsByUser";
    // 行车轨迹
    public static final String vehicleTravelPath = baseUrl + "/app/api/appFrontPage/getVehicleTravelPathV1";
    //首页打卡活动
    public static final String clockInActivityShare = baseUrl + "/activity/clockIn/ActivityShare";
//    首页优惠劵数量
    public static final String couponNum = baseUrl + "/app/api/app/coupon/getCouponNum";

    //商户
    public static abstract class MerchantUrls {
        //商户列表
        public static final String merchantList = baseUrl + "/app/app/getMerchantListApp";
        //商家详情
        public static final String merchantDetail = baseUrl + "/app/app/getMerchantDetailForApp";
        //商家详情v2
        public static final String merchantDetailV2 = baseUrl + "/app/app/getMerchantDetailForAppV2";
        //分类
        public static final String groupCode = baseUrl + "/app/app/getCodeByGroupName";
        //城市
        public static final String cityList = baseUrl + "/app/region/getCityList";
        //优惠劵列表
        public static final String claimCouponList = baseUrl + "/app/api/user/consume/getClaimCouponList";
        //优惠劵列表
        public static final String claimCouponListV1 = baseUrl + "/app/api/user/consume/v1/getClaimCouponList";
        //优惠劵详情
        public static final String claimCouponInfo = baseUrl + "/app/api/user/consume/getClaimCouponInfo/";
        //商品列表
        public static final String merchantGoodsList = baseUrl + "/app/api/merchantGoods/getMerchantGoodsList";
        //商品信息
        public static final String merchantGoodsInfo = baseUrl + "/app/api/merchantGoods/getMerchantGoodsInfo/";
        //发券列表
        public static final String consumeCouponListByManager = baseUrl + "/app/api/consumeCoupon/getConsumeCouponListByManager";
        //发券列表商品类型
        public static final String goodsTypeList = baseUrl + "/app/api/consumeCoupon/getGoodsTypeList";
        //新建发券接口
        public static final String addConsumeCoupon = baseUrl + "/app/api/consumeCoupon/addConsumeCoupon";
        //修改发券接口
        public static final String updateConsumeCoupon = baseUrl + "/app/api/consumeCoupon/updateConsumeCoupon";
        //发券详情接口
        public static final String consumeCouponInfo = baseUrl + "/app/api/consumeCoupon/getConsumeCouponInfo/";
        //删除发券接口
        public static final String deleteConsumeCoupon = baseUrl + "/app/api/consumeCoupon/deleteConsumeCoupon/";
        //上架下架提交审核接口
        public static final String auditConsumeCouponUpOrDown = baseUrl + "/app/api/consumeCoupon/auditConsumeCouponUpOrDown";
        //发券撤回接口
        public static final String recallConsumeCoupon = baseUrl + "/app/api/consumeCoupon/recallConsumeCoupon/";
        //领券列表
        public static final String claimCoupons = baseUrl + "/app/api/user/consume/claimCoupons";

        /**
         * Held in MerchantUrls although its path starts with /activity/, the prefix ActivityUrls
         * uses, so check both classes when activity routes change.
         */
        public static final String userOutCash = baseUrl + "/activity/activityPrizeInfo/userOutCash";

    }

    /**
     * Like the other nested holders, this class is initialized on first access to one of its
     * constants, so its strings are built from baseUrl as it stands at that moment.
     */
    public static abstract class MarkerUrls {
        //    遗失点/隐患点记录
        public static final String recordMarkerEvent = baseUrl + "/message/api/appMarker/recordAppMarkerEvent";
    }

    /**
     * Uses four service prefixes: /accompy-send/ for the first four routes, then
     * /musicTrafficInfoApi/, /travelApi/ and /depServiceApi/ for one route each; all are still
     * joined to baseUrl.
     */
    public static abstract class AccompanyUrls {
        public static final String queryAccompany = baseUrl + "/accompy-send/appletcht/v1/queryaccompany";
        public static final String statusSwitch = baseUrl + "/accompy-send/appletcht/v1/statuSwitch";
        public static final String addBroadcast = baseUrl + "/accompy-send/appletcht/v1/addBroadcas";
        public static final String accInfoByType = baseUrl + "/accompy-send/appletcht/v1/getAccInfoByType";
        public static final String musicTrafficInfo = baseUrl + "/musicTrafficInfoApi/musicTrafficInfo/getMusicTrafficInfo";
        //          获取抖音地址
        public static final String douYinUrl = baseUrl + "/travelApi/api/third/system/getDouYinUrlApi";
        //经纬度标记
        public static final String lngLatMark = baseUrl + "/depServiceApi/dep/apiService/call/dataQuery/getLngLatMark";
    }
    //    消息列表
    public static abstract class MessageUrls {
        //      获取用户类别和最新一条消息
        public static final String categoryAndNewMessage = baseUrl + "/message/api/appMessage/getCategoryAndNewMessageByUserId";
        //      根据消息分类获取该消息类别下所有的消息
        public static final String messageByCategoryCode = baseUrl + "/message/api/appMessage/getMessageByCategoryCodeAndUserId";
        //      消息查看接口
        public static final String addMessageClickRecord = baseUrl + "/message/api/appMessage/addMessageClickRecord";
        //      获取消息未读数量接口
        public static final String unReadCounts = baseUrl + "/message/api/appMessage/getUserUnReadCounts";
    }

    public static abstract class ActivityUrls {
        //  参加活动列表
        public static final String registrationList = baseUrl + "/activity/activityRegistrationInfo/list";
    }

    /**
     * Three routes go to /store/api/products/, but cultureTourismBanners goes to the
     * /app/api/app/banner/ path that bannerListByGroupCode in BannerMenuUrls also uses.
     */
    public static abstract class StoreUrls {
        //    商品分类接口
        public static final String productCategory = baseUrl + "/store/api/products/getProductCategory";
        //首页旅游
        public static final String homePageTours = baseUrl + "/store/api/products/getHomePageTours";
        //文化旅游
        public static final String cultureTours = baseUrl + "/store/api/products/getCultureTours";
        //文化旅游滚动图
        public static final String cultureTourismBanners = baseUrl + "/app/api/app/banner/getCultureTourismBanners";
    }

    //收费站
    public static abstract class TollGateUrls {
        //收费站数据
        public static final String stationPeripheryInfo = baseUrl + "/app/api/appFrontPage/tollGateExtranetApi/getStationPeripheryInfo";
        //获取天气信息
        public static final String weatherInfo = baseUrl + "/app/api/appFrontPage/tollGateExtranetApi/weatherInfo";
        //获取收费站经纬度
        public static final String tiePoint = baseUrl + "/app/api/appFrontPage/tollGateExtranetApi/getTiePoint";
        //获取小程序数据
        public static final String xcxList = baseUrl + "/app/api/appFrontPage/tollGateExtranetApi/getXcxList";
        //获取路线信息
        public static final String routeInfo = baseUrl + "/app/api/AMap/getRouteInfo";
    }

    /**
     * All three routes share the /con-api/app/ prefix and none ends in "/", so callers add nothing
     * to the path.
     */
    public static abstract class ContentUrls {

        //  根据所属模块查询标签
        public static final String findTagByModule = baseUrl + "/con-api/app/findTagByModule";
        //  根据标签获取内容
        public static final String findContentByTag = baseUrl + "/con-api/app/findContentByTag";
        //  更新浏览量
        public static final String updateContentHits = baseUrl + "/con-api/app/updateContentHits";
    }

    // 首页 轮播图\菜单接口地址
    public static abstract class BannerMenuUrls {
        //        banner列表
        public static final String bannerListByGroupCode = baseUrl + "/app/api/app/banner/getBannerListByGroupCodeV3";
        //      首页所有菜单
        public static final String applicationTypes = baseUrl + "/app/api/user/getApplicationTypes";
        //      首页常用菜单
        public static final String selectMenu = baseUrl + "/app/api/user/selectMenuV4";
        //      获取所有菜单
        public static final String selectMenuAll = baseUrl + "/app/api/user/selectMenuAllV4";
        //      保存用户定制常用模块
        public static final String saveCustomModuleInfos = baseUrl + "/app/api/user/saveCustomModuleInfos";
        //    获取弹窗信息
        public static final String popupInfoByVersion = baseUrl + "/app/api/app/popup/getPopupInfoByVersion";
        //    保存弹窗用户记录
        public static final String savePopupRecord = baseUrl + "/app/api/app/popup/savePopupRecord";

    }

    // 授权\用户地址
    public static abstract class UserUrls {
        // 设备登录
        public static final String authDevice = baseUrl + "/appserver/authentication/device";
        // 验证Token
        public static final String checkToken = baseUrl + "/appserver/oauth/check_token";
        // 获取Token
        public static final String token = baseUrl + "/appserver/oauth/token";
        // 登出
        public static final String logout = baseUrl + "/appserver/api/logout";
        // 发送验证码
        public static final String smsSend = baseUrl + "/appserver/api/sms/send/";
        // 手机登录
        public static final String authMobile = baseUrl + "/appserver/authentication/mobile";
        // 第三方登录、注册
        public static final String authThird = baseUrl + "/appserver/authentication/third";
        // 绑定手机号
        public static final String bindPhone = baseUrl + "/appserver/api/bindPhone";
        // 绑定微信
        public static final String bindWx = baseUrl + "/appserver/api/bind/wx";
        // 解绑微信
        public static final String unbindWx = baseUrl + "/appserver/api/unbind/wx";

        // 用户信息修改
        public static final String modifyUser = baseUrl + "/appserver/api/user/modify";
        // 用户信息
        public static final String userInfo = baseUrl + "/app/api/user/info";
        // 文件上传
        public static final String fileUpload = baseUrl + "/app/api/fileUpload/upload";
        // 版本信息
        public static final String maxVersionInfo = baseUrl + "/app/api/user/getMaxVersionInfo";
        // 绑定设备
        public static final String bindDevice = baseUrl + "/app/api/user/bindDevice";
        // 验证大客户
        public static final String bigClientInfoByPhone = baseUrl + "/app/api/user/getBigClientInfoByPhone";
        /**
         * Companion to bigClientInfoByPhone above; the two differ only in the last path segment.
         */
        public static final String bigClientInfoByVlpAndVlpColor = baseUrl + "/app/api/user/getBigClientInfoByVlpAndVlpColor";

        /**
         * Uses /appserver/api/ like logout and bindPhone, not the /app/api/ prefix that userInfo
         * and fileUpload use in this class.
         */
        public static final String restore = baseUrl + "/appserver/api/restore";
    }
}
