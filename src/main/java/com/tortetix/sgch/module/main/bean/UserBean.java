/*
 * Wraps a user record as a BaseBean subclass whose payload sits in a nested DataBean. Both are
 * mutable holders with paired getters and setters. Both implement Serializable so a UserBean and
 * its data can be serialized together. Nearly every value, including the is-prefixed flags and the
 * vehicle count, is stored as a String, so callers compare text instead of testing booleans or
 * numbers; vLogo is the one int.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field here or in DataBean makes previously serialized instances fail to
 * deserialize.
 */
public class UserBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called or a mapper fills it, so callers must check it before reading
     * any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because serializing a UserBean writes this object through the data
     * field; a non-serializable type there would throw NotSerializableException. Being static, it
     * needs no enclosing UserBean to exist or serialize.
     */
    public static class DataBean implements Serializable {

        private String userId;
        private String identityCard;
        private String openid;
        private String unionid;
        private String carNumber;
        private String phone;
        /**
         * head_picture and headPicture further down are two separate fields with their own
         * accessors. Setting one never changes the other, so readers must pick the one the data
         * source fills.
         */
        private String head_picture;
        private String liaisonMan;
        private String waiterMan;
        private String managerMan;
        private String recommender;
        /**
         * Flags like this are text, so a yes/no check is a string comparison, and null means the
         * value was never supplied. Calling equals on the field itself throws when it is null;
         * comparing from a constant avoids that.
         */
        private String isReferrer;
        private String isInviter;
        private String name;
        private String repository;
        private String nickname;
        private String canShare;
        private String recommenderName;
        private String recommenderPhone;
        /**
         * A count held as a String, so arithmetic needs parsing first, and Integer.parseInt throws
         * on null or non-numeric text.
         */
        private String vehicleCount;
        private String recommenderType;
        private String recommenderTypeNum;
        private String isTollCollector;
        private String isTruckOwner;
        private String isEnterpriseAdmin;
        private String isEnterpriseConsignor;
        private String isConsignor;
        /**
         * Primitive int, so it reads 0 when never set or when a mapper finds no value, unlike the
         * String fields, which stay null.
         */
        private int vLogo;
        private String isVerified;
        private String creditGrade;
        private String isDriver;
        private String sex;
        private String headimgurl;
        private String wxNickname;
        private String baseUserPath;
        private String eTollStationId;
        private String consignorStatus;
        private String vehicleOwnerType;
        private String licensePlateColorCode;
        private String headPicture;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead_picture() {
            return head_picture;
        }

        public void setHead_picture(String head_picture) {
            this.head_picture = head_picture;
        }

        public String getLiaisonMan() {
            return liaisonMan;
        }

        public void setLiaisonMan(String liaisonMan) {
            this.liaisonMan = liaisonMan;
        }

        public String getWaiterMan() {
            return waiterMan;
        }

        public void setWaiterMan(String waiterMan) {
            this.waiterMan = waiterMan;
        }

        public String getManagerMan() {
            return managerMan;
        }

        public void setManagerMan(String managerMan) {
            this.managerMan = managerMan;
        }

        public String getRecommender() {
            return recommender;
        }

        public void setRecommender(String recommender) {
            this.recommender = recommender;
        }

        public String getIsReferrer() {
            return isReferrer;
        }

        public void setIsReferrer(String isReferrer) {
            this.isReferrer = isReferrer;
        }

        public String getIsInviter() {
            return isInviter;
        }

        public void setIsInviter(String isInviter) {
            this.isInviter = isInviter;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRepository() {
            return repository;
        }

        public void setRepository(String repository) {
            this.repository = repository;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCanShare() {
            return canShare;
        }

        public void setCanShare(String canShare) {
            this.canShare = canShare;
        }

        public String getRecommenderName() {
            return recommenderName;
        }

        public void setRecommenderName(String recommenderName) {
            this.recommenderName = recommenderName;
        }

        public String getRecommenderPhone() {
            return recommenderPhone;
        }

        public void setRecommenderPhone(String recommenderPhone) {
            this.recommenderPhone = recommenderPhone;
        }

        public String getVehicleCount() {
            return vehicleCount;
        }

        public void setVehicleCount(String vehicleCount) {
            this.vehicleCount = vehicleCount;
        }

        public String getRecommenderType() {
            return recommenderType;
        }

        public void setRecommenderType(String recommenderType) {
            this.recommenderType = recommenderType;
        }

        public String getRecommenderTypeNum() {
            return recommenderTypeNum;
        }

        public void setRecommenderTypeNum(String recommenderTypeNum) {
            this.recommenderTypeNum = recommenderTypeNum;
        }

        public String getIsTollCollector() {
            return isTollCollector;
        }

        public void setIsTollCollector(String isTollCollector) {
            this.isTollCollector = isTollCollector;
        }

        public String getIsTruckOwner() {
            return isTruckOwner;
        }

        public void setIsTruckOwner(String isTruckOwner) {
            this.isTruckOwner = isTruckOwner;
        }

        public String getIsEnterpriseAdmin() {
            return isEnterpriseAdmin;
        }

        public void setIsEnterpriseAdmin(String isEnterpriseAdmin) {
            this.isEnterpriseAdmin = isEnterpriseAdmin;
        }

        public String getIsEnterpriseConsignor() {
            return isEnterpriseConsignor;
        }

        public void setIsEnterpriseConsignor(String isEnterpriseConsignor) {
            this.isEnterpriseConsignor = isEnterpriseConsignor;
        }

        public String getIsConsignor() {
            return isConsignor;
        }

        public void setIsConsignor(String isConsignor) {
            this.isConsignor = isConsignor;
        }

        /**
         * The accessor keeps the lowercase v after get, matching the field name, so bean tools
         * that derive property names from accessors report the property as vLogo.
         */
        public int getvLogo() {
            return vLogo;
        }

        public void setvLogo(int vLogo) {
            this.vLogo = vLogo;
        }

        public String getIsVerified() {
            return isVerified;
        }

        public void setIsVerified(String isVerified) {
            this.isVerified = isVerified;
        }

        public String getCreditGrade() {
            return creditGrade;
        }

        public void setCreditGrade(String creditGrade) {
            this.creditGrade = creditGrade;
        }

        public String getIsDriver() {
            return isDriver;
        }

        public void setIsDriver(String isDriver) {
            this.isDriver = isDriver;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getWxNickname() {
            return wxNickname;
        }

        public void setWxNickname(String wxNickname) {
            this.wxNickname = wxNickname;
        }

        public String getBaseUserPath() {
            return baseUserPath;
        }

        public void setBaseUserPath(String baseUserPath) {
            this.baseUserPath = baseUserPath;
        }

        /**
         * The accessor capitalizes the E while the field is eTollStationId. Name-based JSON
         * mapping follows the field name, not this method name.
         */
        public String getETollStationId() {
            return eTollStationId;
        }

        public void setETollStationId(String eTollStationId) {
            this.eTollStationId = eTollStationId;
        }

        public String getConsignorStatus() {
            return consignorStatus;
        }

        public void setConsignorStatus(String consignorStatus) {
            this.consignorStatus = consignorStatus;
        }

        public String getVehicleOwnerType() {
            return vehicleOwnerType;
        }

        public void setVehicleOwnerType(String vehicleOwnerType) {
            this.vehicleOwnerType = vehicleOwnerType;
        }

        public String getLicensePlateColorCode() {
            return licensePlateColorCode;
        }

        public void setLicensePlateColorCode(String licensePlateColorCode) {
            this.licensePlateColorCode = licensePlateColorCode;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        public void setHeadPicture(String headPicture) {
            this.headPicture = headPicture;
        }
    }
}
