/*
 * Keeps the signed-in user's profile, tokens, role flags and several app-wide settings as static
 * getter and setter pairs over two stores. Most keys live in the "USER_INFO" preference file
 * through PrefsUtils. Name, phone, the tokens, the car number, unionId and openId go through
 * SecurePrefs. Every read of a SecurePrefs key passes through getSecureValue, which moves any
 * non-blank plain copy into SecurePrefs; the Bearer getters prefix those reads for bearer-scheme
 * header values. clearUserInfo resets the account keys, then wipes SecurePrefs and the plain
 * copies so a later read finds nothing to move.
 */
package com.tortetix.sgch.core.manager;

import android.content.Context;
import android.os.Build;

import app.util2.AppConfig;
import app.util2.PrefsUtils;
import app.util2.SecurePrefs;
import app.util2.TextHelper;

/**
 * Declared abstract, so it cannot be instantiated directly. Every storage method is static and
 * takes the Context it needs to reach the stores.
 */
public abstract class UserInfoStore {


    public static void setLoginState(Context context, boolean loginState) {
        PrefsUtils.putPref(context, "USER_INFO", "loginState", loginState);
    }

    public static boolean getLoginState(Context context) {
        // The cast unboxes the stored object, so "loginState" must hold a Boolean. When the key is
        // unset, the false default is returned.
        return (boolean) PrefsUtils.getPref(context, "USER_INFO", "loginState", false);
    }


    public static void setUserHeadAvatar(Context context, String userHeadAvatar) {
        PrefsUtils.putPref(context, "USER_INFO", "userHeadAvatar", userHeadAvatar);
    }

    public static String getUserHeadAvatar(Context context) {
        // String.valueOf turns whatever object getPref returns into text, so a non-String value
        // still reads back as a string. The default is "".
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "userHeadAvatar", ""));
    }

    /**
     * Has no matching getter here. clearUserInfo resets it to "".
     */
    public static void setUserHeadFilePath(Context context, String userHeadFilePath) {
        PrefsUtils.putPref(context, "USER_INFO", "userHeadFilePath", userHeadFilePath);
    }

    public static void setUserNickName(Context context, String userNickName) {
        PrefsUtils.putPref(context, "USER_INFO", "userNickName", userNickName);
    }

    public static String getUserNickName(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "userNickName", ""));
    }

    public static void setUserName(Context context, String userName) {
        // Writes only the SecurePrefs entry. A plain copy under the same key in "USER_INFO" is
        // left in place, but getSecureValue returns the secure value first, so that copy is
        // shadowed.
        SecurePrefs.putString2(context, "userName", userName);
    }

    public static String getUserName(Context context) {
        // Example: SecurePrefs has no "userName" and "USER_INFO" holds "abc". The first call
        // returns "abc", copies it into SecurePrefs and removes the plain entry. Every later call
        // is answered from SecurePrefs.
        return getSecureValue(context, "userName");
    }

    public static void setUserPhone(Context context, String userPhone) {
        SecurePrefs.putString2(context, "userPhone", userPhone);
    }

    public static String getUserPhone(Context context) {
        return getSecureValue(context, "userPhone");
    }

    public static void setUserSex(Context context, String userSex) {
        PrefsUtils.putPref(context, "USER_INFO", "userSex", userSex);
    }

    public static String getUserSex(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "userSex", ""));
    }


    public static void setUserToken(Context context, String userToken) {
        // getBearerUserToken reads this same "userToken" key, so both stay in step.
        SecurePrefs.putString2(context, "userToken", userToken);
    }

    public static String getUserToken(Context context) {
        return getSecureValue(context, "userToken");
    }

    public static void setUserRefreshToken(Context context, String userRefreshToken) {
        SecurePrefs.putString2(context, "userRefreshToken", userRefreshToken);
    }

    public static String getUserRefreshToken(Context context) {
        return getSecureValue(context, "userRefreshToken");
    }

    public static void setUserTokenType(Context context, String userTokenType) {
        // The token type is kept in the plain file, unlike the token itself.
        PrefsUtils.putPref(context, "USER_INFO", "userTokenType", userTokenType);
    }

    public static String getUserTokenType(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "userTokenType", ""));
    }

    public static void setUserId(Context context, String userId) {
        PrefsUtils.putPref(context, "USER_INFO", "userId", userId);
    }

    public static String getUserId(Context context) {
        // Returns the plain "userId" entry, or "" when unset.
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "userId", ""));
    }

    public static void setLogisticsToken(Context context, String logisticsToken) {
        SecurePrefs.putString2(context, "logisticsToken", logisticsToken);
    }

    public static String getBearerLogisticsToken(Context context) {
        // Reads "logisticsToken" through the migration path and prepends the bearer prefix. When
        // neither store has a value, the result is the prefix followed by whatever the plain read
        // falls back to; its default is "".
        return "Bearer " + getSecureValue(context, "logisticsToken");
    }
    public static String getVisitToken(Context context) {
        // Uses the same migration as the other secure keys, so an old plain "visitToken" is moved
        // on first read.
        return getSecureValue(context, "visitToken");
    }
    public static void setVisitToken(Context context, String visitToken) {
        SecurePrefs.putString2(context, "visitToken", visitToken);
    }

    public static String getBearerVisitToken(Context context) {
        return "Bearer " + getSecureValue(context, "visitToken");
    }

    public static String getBearerUserToken(Context context) {
        return "Bearer " + getSecureValue(context, "userToken");
    }

    public static void setLoginUserIdList(Context context, String loginUserIdList) {
        // The list is stored as a single string. clearUserInfo does not touch it, so it outlasts a
        // logout.
        PrefsUtils.putPref(context, "USER_INFO", "loginUserIdList", loginUserIdList);
    }

    public static String getLoginUserIdList(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "loginUserIdList", ""));
    }


    public static void setIsDriverCarNumber(Context context, String isDriverCarNumber) {
        SecurePrefs.putString2(context, "isDriverCarNumber", isDriverCarNumber);
    }

    public static String getIsDriverCarNumber(Context context) {
        return getSecureValue(context, "isDriverCarNumber");
    }

    // Reads from secure storage; a non-blank legacy plain value is moved there on first access.
    public static String getSecureValue(Context context, String key) {
        // The null default tells "never stored" apart from a stored empty string. A secure value
        // of "" is returned as-is, with no fallback to the plain file.
        String secureValue = SecurePrefs.getString2(context, key, null);
        if (secureValue != null) {
            return secureValue;
        }
        // Falls back to the same key in the "USER_INFO" file, with "" as the default when that key
        // is unset.
        String legacyValue = String.valueOf(PrefsUtils.getPref(context, "USER_INFO", key, ""));
        // Only a value that TextHelper.isBlank rejects is migrated. A blank plain value is
        // returned without writing anything, so the next call reads the plain file again.
        if (!TextHelper.isBlank(legacyValue)) {
            // The secure copy is written before the plain one is removed. If putString2 throws,
            // the removal never runs and the value stays in the plain file.
            SecurePrefs.putString2(context, key, legacyValue);
            PrefsUtils.removePref(context, "USER_INFO", key);
        }
        // The plain value is returned even after it has been moved, so the first call gives the
        // same result as later calls.
        return legacyValue;
    }


    public static void setIsDriverCarLicensePlateColor(Context context, String isDriverCarLicensePlateColor) {
        PrefsUtils.putPref(context, "USER_INFO", "isDriverCarLicensePlateColor", isDriverCarLicensePlateColor);
    }


    public static String getIsDriverCarLicensePlateColor(Context context) {
        // This is a cast rather than String.valueOf, so the stored value must be a String (or
        // null), or the read throws ClassCastException.
        return (String) PrefsUtils.getPref(context, "USER_INFO", "isDriverCarLicensePlateColor", "");
    }

    public static void setIsDriver(Context context, String isDriver) {
        PrefsUtils.putPref(context, "USER_INFO", "isDriver", isDriver);
    }

    public static String getIsDriver(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "isDriver", ""));
    }

    public static void setIsInviter(Context context, String isInviter) {
        PrefsUtils.putPref(context, "USER_INFO", "isInviter", isInviter);
    }

    public static String getIsInviter(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "isInviter", "");
    }

    public static void setIsConsignor(Context context, String isConsignor) {
        PrefsUtils.putPref(context, "USER_INFO", "isConsignor", isConsignor);
    }

    public static void setIsEnterpriseConsignor(Context context, String isEnterpriseConsignor) {
        PrefsUtils.putPref(context, "USER_INFO", "isEnterpriseConsignor", isEnterpriseConsignor);
    }

    public static void setIsTruckOwner(Context context, String isTruckOwner) {
        PrefsUtils.putPref(context, "USER_INFO", "isTruckOwner", isTruckOwner);
    }

    public static String getIsTruckOwner(Context context) {
        // Defaults to "0" rather than "". clearUserInfo also resets it to "0", so a cleared store
        // and a fresh one read the same.
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "isTruckOwner", "0"));
    }

    public static void setIsReferrer(Context context, String isReferrer) {
        PrefsUtils.putPref(context, "USER_INFO", "isReferrer", isReferrer);
    }

    public static String getIsReferrer(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "isReferrer", "0"));
    }

    /**
     * Stores an int with no getter here. clearUserInfo resets it to 0.
     */
    public static void setIsEnterpriseCertification(Context context, int isEnterpriseCertification) {
        PrefsUtils.putPref(context, "USER_INFO", "isEnterpriseCertification", isEnterpriseCertification);
    }

    public static void setVehicleOwnerType(Context context, String vehicleOwnerType) {
        PrefsUtils.putPref(context, "USER_INFO", "vehicleOwnerType", vehicleOwnerType);
    }

    public static String getVehicleOwnerType(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "vehicleOwnerType", "");
    }

    public static void setVehicleCount(Context context, String vehicleCount) {
        PrefsUtils.putPref(context, "USER_INFO", "vehicleCount", vehicleCount);
    }

    public static String getVehicleCount(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "vehicleCount", "");
    }

    public static void setUnionId(Context context, String unionId) {
        // unionId and openId are kept in SecurePrefs and read back through getSecureValue.
        SecurePrefs.putString2(context, "unionId", unionId);
    }

    public static String getUnionId(Context context) {
        return getSecureValue(context, "unionId");
    }
    public static String getOpenId(Context context) {
        return getSecureValue(context, "openId");
    }

    public static void setOpenId(Context context, String openId) {
        SecurePrefs.putString2(context, "openId", openId);
    }

    public static void setManagerMan(Context context, String managerMan) {
        PrefsUtils.putPref(context, "USER_INFO", "managerMan", managerMan);
    }
    public static void setLiaisonMan(Context context, String liaisonMan) {
        PrefsUtils.putPref(context, "USER_INFO", "liaisonMan", liaisonMan);
    }
    public static String getRecommender(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "recommender", ""));
    }

    public static void setRecommender(Context context, String recommender) {
        PrefsUtils.putPref(context, "USER_INFO", "recommender", recommender);
    }

    public static String getRecommenderTypeNum(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "recommenderTypeNum", ""));
    }

    public static void setRecommenderTypeNum(Context context, String recommenderTypeNum) {
        PrefsUtils.putPref(context, "USER_INFO", "recommenderTypeNum", recommenderTypeNum);
    }

    public static String getCreditGrade(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "creditGrade", "0"));
    }

    public static void setCreditGrade(Context context, String creditGrade) {
        PrefsUtils.putPref(context, "USER_INFO", "creditGrade", creditGrade);
    }

    public static String getConsignorStatus(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "consignorStatus", "0"));
    }

    /**
     * Writes the "consignorStatus" key, which is separate from the "isConsignor" key that
     * setIsConsignor writes.
     */
    public static void setConsignorStatus(Context context, String isConsignor) {
        PrefsUtils.putPref(context, "USER_INFO", "consignorStatus", isConsignor);
    }

    public static String getIsVerified(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "isVerified", "0"));
    }
    /**
     * Writes the "isVerified" key whatever the parameter is named. getIsVerified reads it with a
     * "0" default.
     */
    public static void setIsVerified(Context context, String isInviter) {
        PrefsUtils.putPref(context, "USER_INFO", "isVerified", isInviter);
    }


    public static void setCanShareStation(Context context, String canShareStation) {
        PrefsUtils.putPref(context, "USER_INFO", "canShareStation", canShareStation);
    }
    public static String getCanShareStation(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "canShareStation", "");
    }

    public static void setETollStationId(Context context, String eTollStationId) {
        PrefsUtils.putPref(context, "USER_INFO", "eTollStationId", eTollStationId);
    }
    public static void setBaseUserPath(Context context, String baseUserPath) {
        PrefsUtils.putPref(context, "USER_INFO", "baseUserPath", baseUserPath);
    }
    public static String getBaseUserPath(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "baseUserPath", "");
    }
    public static void setInviteUserInfo(Context context, String inviteUserInfo) {
        PrefsUtils.putPref(context, "USER_INFO", "inviteUserInfo", inviteUserInfo);
    }

    public static String getInviteUserInfo(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "inviteUserInfo", "");
    }

    public static void setInviteUserInfoPhone(Context context, String inviteUserInfoPhone) {
        PrefsUtils.putPref(context, "USER_INFO", "inviteUserInfoPhone", inviteUserInfoPhone);
    }

    public static String getInviteUserInfoPhone(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "inviteUserInfoPhone", "");
    }
    public static void setInviteUserInfoType(Context context, String inviteUserInfoType) {
        PrefsUtils.putPref(context, "USER_INFO", "inviteUserInfoType", inviteUserInfoType);
    }

    public static String getInviteUserInfoType(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "inviteUserInfoType", "");
    }

    public static void setInviteSecret(Context context, String inviteSecret) {
        PrefsUtils.putPref(context, "USER_INFO", "inviteSecret", inviteSecret);
    }

    public static String getInviteSecret(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "inviteSecret", "");
    }


    public static void setWechatUserHeadAvatar(Context context, String wechatUserHeadAvatar) {
        PrefsUtils.putPref(context, "USER_INFO", "wechatUserHeadAvatar", wechatUserHeadAvatar);
    }

    public static String getWechatUserHeadAvatar(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "wechatUserHeadAvatar", ""));
    }

    public static void setWechatUserNickName(Context context, String wechatUserNickName) {
        PrefsUtils.putPref(context, "USER_INFO", "wechatUserNickName", wechatUserNickName);
    }
    public static String getWechatUserNickName(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "wechatUserNickName", ""));
    }



    public static void setFirstCameraPermission(Context context, String firstCameraPermission) {
        PrefsUtils.putPref(context, "USER_INFO", "firstCameraPermission", firstCameraPermission);
    }

    public static String getFirstCameraPermission(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "firstCameraPermission", ""));
    }

    public static void setFirstPermission(Context context, String firstPermission) {
        PrefsUtils.putPref(context, "USER_INFO", "firstPermission", firstPermission);
    }

    public static String getFirstPermission(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "firstPermission", ""));
    }

    /**
     * Like the other first-* markers, this is a string flag defaulting to "". None of them is
     * reset by clearUserInfo, so they persist across accounts.
     */
    public static void setFirstNotificationPermission(Context context, String firstNotificationPermission) {
        PrefsUtils.putPref(context, "USER_INFO", "firstNotificationPermission", firstNotificationPermission);
    }

    public static String getFirstNotificationPermission(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "firstNotificationPermission", ""));
    }


    public static void setFirstOpen(Context context, String firstOpen) {
        PrefsUtils.putPref(context, "USER_INFO", "firstOpen", firstOpen);
    }

    public static String getFirstOpen(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "firstOpen", ""));
    }

    public static void setFirstOpenBadge(Context context, String firstOpenBadge) {
        PrefsUtils.putPref(context, "USER_INFO", "firstOpenBadge", firstOpenBadge);
    }

    public static String getFirstOpenBadge(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "firstOpenBadge", ""));
    }

    public static void setFirstOpenToInvite(Context context, String firstOpenToInvite) {
        PrefsUtils.putPref(context, "USER_INFO", "firstOpenToInvite", firstOpenToInvite);
    }

    public static String getFirstOpenToInvite(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "firstOpenToInvite", ""));
    }

    public static void setPrePayId(Context context, String prePayId) {
        PrefsUtils.putPref(context, "USER_INFO", "prePayId", prePayId);

    }

    public static String getPrePayId(Context context) {
        return String.valueOf(PrefsUtils.getPref(context, "USER_INFO", "prePayId", ""));
    }

    public static void setWaiterMan(Context context, String waiterMan) {
        PrefsUtils.putPref(context, "USER_INFO", "waiterMan", waiterMan);
    }

    public static String getWaiterMan(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "waiterMan", "");
    }
    public static String getLiaisonMan(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "liaisonMan", "");
    }

    public static void setSyndromeTypeJsonForNavigation(Context context, String syndromeTypeJson) {
        // The setter and getter both use the exact key text "syndromeTypeJsonForNnavigation".
        // Changing it in only one place would make stored data unreadable.
        PrefsUtils.putPref(context, "USER_INFO", "syndromeTypeJsonForNnavigation", syndromeTypeJson);
    }

    public static String getSyndromeTypeJsonForNavigation(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "syndromeTypeJsonForNnavigation", "");
    }

    public static void setSyndromeTypeJson(Context context, String syndromeTypeJson) {
        PrefsUtils.putPref(context, "USER_INFO", "syndromeTypeJson", syndromeTypeJson);
    }

    public static String getSyndromeTypeJson(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "syndromeTypeJson", "");
    }

    public static void setDialogConfigJson(Context context, String dialogConfigJson) {
        PrefsUtils.putPref(context, "USER_INFO", "dialogConfigJson", dialogConfigJson);
    }

    public static String getDialogConfigJson(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "dialogConfigJson", "");
    }

    public static void setIsRunningOrderInfo(Context context, String IsRunningOrderInfo) {
        PrefsUtils.putPref(context, "USER_INFO", "isRunningOrderInfo", IsRunningOrderInfo);
    }

    public static String getIsRunningOrderInfo(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "isRunningOrderInfo", "");
    }

    public static void seth5Prefix(Context context, String h5Prefix) {
        PrefsUtils.putPref(context, "USER_INFO", "h5Prefix", h5Prefix);
    }

    public static String getH5Prefix(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "h5Prefix", "");
    }

    public static void setH5NewestVersionCode(Context context, int h5NewestVersionCode) {
        PrefsUtils.putPref(context, "USER_INFO", "h5NewestVersionCode", h5NewestVersionCode);
    }

    public static int getH5NewestVersionCode(Context context) {
        // The cast unboxes, so "h5NewestVersionCode" must hold an Integer. The default is 0.
        return (int) PrefsUtils.getPref(context, "USER_INFO", "h5NewestVersionCode", 0);
    }

    public static void setRoadSearchHistory(Context context, String roadSearchHistory) {
        // Search histories are stored as single strings. clearUserInfo does not reset them, so
        // they survive a logout.
        PrefsUtils.putPref(context, "USER_INFO", "roadSearchHistory", roadSearchHistory);
    }

    public static String getRoadSearchHistory(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "roadSearchHistory", "");
    }

    public static void setCostStationSearchHistory(Context context, String costStationSearchHistory) {
        PrefsUtils.putPref(context, "USER_INFO", "costStationSearchHistory", costStationSearchHistory);
    }

    public static String getCostStationSearchHistory(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "costStationSearchHistory", "");
    }

    public static void setTravelSearchHistory(Context context, String travelSearchHistory) {
        PrefsUtils.putPref(context, "USER_INFO", "travelSearchHistory", travelSearchHistory);
    }

    public static String getTravelSearchHistory(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "travelSearchHistory", "");
    }

    public static void setTravelAvoidWay(Context context, boolean isSelected) {
        // The four travel options are booleans defaulting to false. They are not reset by
        // clearUserInfo.
        PrefsUtils.putPref(context, "USER_INFO", "travelAvoidWay", isSelected);
    }

    public static boolean getTravelAvoidWay(Context context) {
        return (boolean) PrefsUtils.getPref(context, "USER_INFO", "travelAvoidWay", false);
    }

    public static void setTravelFee(Context context, boolean isSelected) {
        PrefsUtils.putPref(context, "USER_INFO", "travelFee", isSelected);
    }

    public static boolean getTravelFee(Context context) {
        return (boolean) PrefsUtils.getPref(context, "USER_INFO", "travelFee", false);
    }

    public static void setTravelFirstWay(Context context, boolean isSelected) {
        PrefsUtils.putPref(context, "USER_INFO", "travelFirstWay", isSelected);
    }

    public static boolean getTravelFirstWay(Context context) {
        return (boolean) PrefsUtils.getPref(context, "USER_INFO", "travelFirstWay", false);
    }

    public static void setTravelJam(Context context, boolean isSelected) {
        PrefsUtils.putPref(context, "USER_INFO", "travelJam", isSelected);
    }

    public static boolean getTravelJam(Context context) {
        return (boolean) PrefsUtils.getPref(context, "USER_INFO", "travelJam", false);
    }

    public static void setMainModule(Context context, String mainModule) {
        PrefsUtils.putPref(context, "USER_INFO", "mainModule", mainModule);
    }


    public static void setV_Logo(Context context, int v_logo) {
        // Stored under the key "vLogo". The getter defaults to 2 and clearUserInfo writes 2, so a
        // cleared store and a never-set store read the same.
        PrefsUtils.putPref(context, "USER_INFO", "vLogo", v_logo);
    }

    public static int getV_Logo(Context context){
        return (int) PrefsUtils.getPref(context, "USER_INFO", "vLogo", 2);
    }

    public static void setThisDeviceInviteParam(Context context, String thisDeviceInviteParam) {
        PrefsUtils.putPref(context, "USER_INFO", "thisDeviceInviteParam", thisDeviceInviteParam);
    }

    public static String getThisDeviceInviteParam(Context context) {
        return (String) PrefsUtils.getPref(context, "USER_INFO", "thisDeviceInviteParam", "");
    }

    /**
     * Resets only account-bound keys. WeChat name and avatar, first-* flags, search histories,
     * travel options, H5 settings, dialog and syndrome JSON, prePayId, the waiter, liaison and
     * manager entries, loginUserIdList and thisDeviceInviteParam are left untouched.
     */
    public static void clearUserInfo(Context context) {
        // Login state is cleared first, so a getLoginState check sees false even while the rest of
        // the resets are still running.
        setLoginState(context, false);
        setUserHeadAvatar(context, "");
        setUserHeadFilePath(context, "");
        setUserNickName(context, "");
        // Each secure setter here writes "" into SecurePrefs. On its own, that empty value would
        // be what getSecureValue returns.
        setUserName(context, "");
        setUserPhone(context, "");
        setUserSex(context, "");
        setUserToken(context, "");
        setUserRefreshToken(context, "");
        setUserTokenType(context, "");
        setUserId(context, "");
        setLogisticsToken(context, "");
        setIsDriver(context, "");
        setIsDriverCarNumber(context, "");
        setIsDriverCarLicensePlateColor(context, "");
        setVehicleOwnerType(context, "");
        // vehicleCount becomes "0", not "". After a logout getVehicleCount returns "0", while a
        // store where it was never set returns "".
        setVehicleCount(context, "0");
        // The only int reset in this method. It writes 0 to the "isEnterpriseCertification" key.
        setIsEnterpriseCertification(context, 0);
        setUnionId(context, "");
        setOpenId(context, "");
        setMainModule(context, "0");
        // These role and status flags are reset to "0", matching the "0" defaults of the getters
        // that have them.
        setIsTruckOwner(context, "0");
        setIsVerified(context, "0");
        setIsReferrer(context, "0");
        setIsConsignor(context, "0");
        setIsEnterpriseConsignor(context, "0");
        setRecommender(context, "");
        setRecommenderTypeNum(context, "");
        setConsignorStatus(context, "0");
        setCreditGrade(context, "0");
        // isInviter and the other invite fields go back to "", which is also their getters'
        // default.
        setIsInviter(context, "");
        setCanShareStation(context, "");
        setETollStationId(context, "");
        setBaseUserPath(context, "");
        setInviteUserInfo(context, "");
        setInviteUserInfoPhone(context, "");
        setInviteUserInfoType(context, "");
        setInviteSecret(context, "");
        setV_Logo(context,2);
        setIsRunningOrderInfo(context, "");
        // This runs after the per-key writes, which already put "" into each secure key listed
        // above. It leaves them absent, so their legacy plain copies go too: getSecureValue would
        // fall back to them.
        SecurePrefs.clear2(context);
        // These eight keys are the ones reset above through SecurePrefs setters. A new secure key
        // added to that group needs adding here too, or its plain copy could come back through
        // getSecureValue.
        for (String key : new String[] {"userName", "userPhone", "userToken", "userRefreshToken", "logisticsToken", "isDriverCarNumber", "unionId", "openId"}) {
            PrefsUtils.removePref(context, "USER_INFO", key);
        }
    }

    public static String getDeviceModel() {
        // Needs no Context. It returns the platform's Build.MODEL string directly.
        return Build.MODEL;
    }

    public static String getAppConstant() {
        // Returns AppConfig.StringConstants.value unchanged.
        return AppConfig.StringConstants.value;
    }
}
