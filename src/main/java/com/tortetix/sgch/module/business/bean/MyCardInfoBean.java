/*
 * Holds the parsed reply for a single coupon card. Gson maps "data" into a DataDTO carrying
 * coupon, goods, payment and merchant fields, plus a "limitCondition" array turned into
 * LimitConditionDTO items. Every field except couponType and status is kept as a string, including
 * prices, times, codes and the buy count, so formatting or arithmetic happens in callers. Each
 * limit condition pairs a station code and name with a dictionary item id and name, and its
 * mileage is untyped. The classes are Serializable, so a filled card can be passed between
 * components as one object.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyCardInfoBean extends BaseBean implements Serializable {


    @SerializedName("data")
    private DataDTO data;
    @SerializedName("otherInfo")
    private Object otherInfo;

    public DataDTO getData() {
        return data;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("buyCount")
        private String buyCount;
        @SerializedName("couponId")
        private String couponId;
        @SerializedName("couponName")
        private String couponName;
        @SerializedName("couponType")
        private int couponType;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("facePrice")
        private String facePrice;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("goodsId")
        private String goodsId;
        @SerializedName("id")
        private String id;
        @SerializedName("instruction")
        private String instruction;
        @SerializedName("merchantContactAddr")
        private String merchantContactAddr;
        @SerializedName("merchantContactPhone")
        private String merchantContactPhone;
        @SerializedName("merchantStoreName")
        private String merchantStoreName;
        @SerializedName("payPrice")
        private String payPrice;
        @SerializedName("payTime")
        private String payTime;
        @SerializedName("qrCodeData")
        private String qrCodeData;
        @SerializedName("receiveCode")
        private String receiveCode;
        @SerializedName("status")
        private int status;
        @SerializedName("limitCondition")
        private List<LimitConditionDTO> limitCondition;

        public String getBuyCount() {
            return buyCount;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFacePrice() {
            return facePrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getInstruction() {
            return instruction;
        }

        public List<LimitConditionDTO> getLimitCondition() {
            return limitCondition;
        }

        public String getMerchantContactAddr() {
            return merchantContactAddr;
        }

        public String getMerchantContactPhone() {
            return merchantContactPhone;
        }

        public String getMerchantStoreName() {
            return merchantStoreName;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getQrCodeData() {
            return qrCodeData;
        }

        public String getReceiveCode() {
            return receiveCode;
        }

        public int getStatus() {
            return status;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFacePrice(String facePrice) {
            this.facePrice = facePrice;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public void setLimitCondition(List<LimitConditionDTO> limitCondition) {
            this.limitCondition = limitCondition;
        }

        public void setMerchantContactAddr(String merchantContactAddr) {
            this.merchantContactAddr = merchantContactAddr;
        }

        public void setMerchantContactPhone(String merchantContactPhone) {
            this.merchantContactPhone = merchantContactPhone;
        }

        public void setMerchantStoreName(String merchantStoreName) {
            this.merchantStoreName = merchantStoreName;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setQrCodeData(String qrCodeData) {
            this.qrCodeData = qrCodeData;
        }

        public void setReceiveCode(String receiveCode) {
            this.receiveCode = receiveCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class LimitConditionDTO implements Serializable {

            @SerializedName("limitMileage")
            private Object limitMileage;
            @SerializedName("limitStationCode")
            private String limitStationCode;
            @SerializedName("limitStationName")
            private String limitStationName;
            @SerializedName("sysDictItemId")
            private String sysDictItemId;
            @SerializedName("sysDictItemName")
            private String sysDictItemName;

            public Object getLimitMileage() {
                return limitMileage;
            }

            public String getLimitStationCode() {
                return limitStationCode;
            }

            public String getLimitStationName() {
                return limitStationName;
            }

            public String getSysDictItemId() {
                return sysDictItemId;
            }

            public String getSysDictItemName() {
                return sysDictItemName;
            }

            /**
             * Accepts any Object, so a value set from Java must be Serializable for the whole card
             * to serialize.
             */
            public void setLimitMileage(Object limitMileage) {
                this.limitMileage = limitMileage;
            }

            public void setLimitStationCode(String limitStationCode) {
                this.limitStationCode = limitStationCode;
            }

            public void setLimitStationName(String limitStationName) {
                this.limitStationName = limitStationName;
            }

            public void setSysDictItemId(String sysDictItemId) {
                this.sysDictItemId = sysDictItemId;
            }

            public void setSysDictItemName(String sysDictItemName) {
                this.sysDictItemName = sysDictItemName;
            }
        }
    }
}
