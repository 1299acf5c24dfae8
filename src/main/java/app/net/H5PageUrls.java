/*
 * Builds the addresses of web pages shown in the app from ApiUrls.baseUrl, mostly under one of two
 * hash-routed roots, pages and activityPages. Each page constant is a root plus a route; some end
 * in "?id=" or "?orgId=" so the caller appends the value, and a few refer to another constant. The
 * strings are fixed once this class is initialized, so a later change to baseUrl does not reach
 * them.
 */
package app.net;

/**
 * <b>功能简介： H5页面地址</b>
 */
public abstract class H5PageUrls {

    /**
     * Everything after "#" is the URL fragment, which is not sent in the HTTP request, so the
     * server only serves /sgch_h5/ and the route after "#" is left to the loaded page.
     */
    public static final String pages = ApiUrls.baseUrl + "/sgch_h5/#/pages";
    public static final String activityPages = ApiUrls.baseUrl + "/sgch_h5_activity/#/pages";

    // 个人中心
    public static final String owner = pages + "/owner2/owner2";

    // 集市
    public static final String bazaar = pages + "/appIndex/bazaar";

    public static final String myVehicles = pages + "/myVehicles/myVehicles";

    // 认证
    public static final String identityAuthentication = pages + "/identityAuthentication/identityAuthentication";
    // 认证
    public static final String enterpriseAuthentication = pages + "/enterpriseAuthentication/enterpriseAuthentication";

    //  添加车辆
    public static final String addVehicle = pages + "/addVehicle/addVehicle";

    //  我的订单
    public static final String order = pages + "/order2/order2";

    // 添加驾驶证
    public static final String addDriverLicense = pages + "/addDriverLicense/addDriverLicense";

    //    邀请好友
    public static final String invitation = pages + "/invitation/invitation";

    //    用户协议
    public static final String userAgreement = pages + "/userAgreement/userAgreement";

    //    隐私政策
    public static final String privacyPolicy = pages + "/privacyPolicy/privacyPolicy";

    //    第三方共享清单
    public static final String thirdPartySharedInventory = pages + "/thirdPartySharedInventory/thirdPartySharedInventory";

    public static final String released = pages + "/released/released";

    /**
     * A different page from addVehicle above: the routes addVehicles and addVehicle differ by one
     * letter.
     */
    public static final String addVehicles = pages + "/addVehicles/addVehicles";

    //邀请好友
    public static final String inviteFriends = pages + "/InviteFriends/InviteFriends";

    //    我的金币
    public static final String pointManagement = pages + "/pointManagement/pointManagement";

    //    分享
    public static final String share = pages + "/share/share";

    //    选择城市
    public static final String selectCity = pages + "/selectCity/selectCity";

    //    商品详情
    public static final String goodsDetails = pages + "/goodsDetails/goodsDetails";

    //        活动页
    public static final String changheActivity = ApiUrls.baseUrl + "/changhehuodong/";

    //    发布圈
    public static final String publishingCircle = pages + "/circles/publishingCircle";

    //    圈子详情
    public static final String circleDetail = pages + "/circleDetail/circleDetail";

    //    发现-圈子
    public static final String circle = pages + "/circle/circle?orgId=";

    //    我的-圈子
    public static final String myCircles = pages + "/circles/myCircles";

    //    商户信息
    public static final String businessInfo = pages + "/businessInfo/businessInfo";

    //    商户添加
    public static final String mercSett = pages + "/mercSett/mercSett";

    public static final String inviteFriendRecord = pages + "/inviteFriendRecord/inviteFriendRecord";

    public static final String shopManage = pages + "/shopManage/shopManage";

    public static final String companyManage = pages + "/companyManage/companyManage";

    /**
     * Same string as enterpriseAuthentication above, so both constants open one page.
     */
    public static final String enterpriseAuthenticationPage = pages + "/enterpriseAuthentication/enterpriseAuthentication";
    public static final String couponVerification = pages + "/couponVerification/couponVerification";
    public static final String couponVerificationInfo = pages + "/couponVerificationInfo/couponVerificationInfo";

    /**
     * Built on activityPages, not pages, like the activity detail, transfer and coupons constants
     * further down.
     */
    public static final String activityHome = activityPages + "/activityHome/activityHome";

    public static final String cardCouponDetails = pages + "/cardCouponDetails/cardCouponDetails";
    public static final String couponManageDetails = pages + "/couponManageDetails/couponManageDetails";


//    首页
    public static final String brigadeHome = pages + "/brigade/home/index";

    /**
     * Already carries ?index=0, so further parameters must be appended with "&", not "?".
     */
    public static final String brigadeOrderList = pages + "/brigade/orderList/index?index=0";

    /**
     * The caller appends the id, e.g. 12 gives .../activityDetail?id=12; activityListDetail at the
     * end has no query, so there the caller supplies it whole.
     */
    public static final String activityDetail = activityPages + "/activityDetail/activityDetail?id=";

    /**
     * Same ?id= form as activityDetail; this and the next two differ only in the page name after
     * /activityDetail/.
     */
    public static final String activityNewDetail = activityPages + "/activityDetail/activityNewDetail?id=";

    public static final String activityNewDetailHysy = activityPages + "/activityDetail/activityNewDetail_hysy?id=";

    public static final String activityNewDetailDjs = activityPages + "/activityDetail/activityNewDetail_djs?id=";

    public static final String transfer = activityPages + "/transfer/transfer";

    public static final String coupons = activityPages + "/coupons/coupons";//卡券包

    // 资讯首页
    public static final String newsHome = pages + "/newsHome/newsHome";

    /**
     * The page that is told its first tab ("initTab,code") once loaded: the news home.
     */
    public static final String initTabPageUrl = newsHome;

    // 车辆绑定（通行码）
    public static final String carBinding = pages + "/carBinding/carBinding";

    /**
     * The activity detail page without a query; the caller appends "?activeType=..&id=..".
     */
    public static final String activityListDetail = activityPages + "/activityDetail/activityDetail";
}
