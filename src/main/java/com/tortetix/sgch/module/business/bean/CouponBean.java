/*
 * Holds one coupon definition together with a list of LimitConditionBean limits, as plain
 * serializable fields with getters and setters. It has no @SerializedName annotations and does not
 * extend BaseBean, so any name-based JSON mapping matches the Java field names themselves. Most
 * values, counts and prices included, are strings, and limitBuyEnable is the only int.
 */
package com.tortetix.sgch.module.business.bean;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {


    /**
     * No annotation pins these keys, so renaming any field changes the key a name-based mapper
     * looks for.
     */
    private String id;
    private String endTime;
    private String facePrice;
    private String goodsId;
    /**
     * grantCount and receiveNum are strings here but ints in CouponManageBean.RecordsDTO, so here
     * they keep whatever text arrives, including non-digits.
     */
    private String grantCount;
    private String instruction;
    /**
     * This field is an int here but a boolean in CouponManageBean.RecordsDTO, so one JSON value
     * cannot fill both: Gson rejects true for an int and 1 for a boolean.
     */
    private int limitBuyEnable;
    private String name;
    private String payPrice;
    private String receiveNum;
    private String type;

    /**
     * Null until set or filled by a mapper; an empty list and a missing one must both be handled
     * by readers.
     */
    private List<LimitConditionBean> limitCondition;

    public String getEndTime() {
        return endTime;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGrantCount() {
        return grantCount;
    }

    public String getId() {
        return id;
    }

    public String getInstruction() {
        return instruction;
    }

    public int getLimitBuyEnable() {
        return limitBuyEnable;
    }

    public List<LimitConditionBean> getLimitCondition() {
        return limitCondition;
    }

    public String getName() {
        return name;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getReceiveNum() {
        return receiveNum;
    }

    public String getType() {
        return type;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGrantCount(String grantCount) {
        this.grantCount = grantCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setLimitBuyEnable(int limitBuyEnable) {
        this.limitBuyEnable = limitBuyEnable;
    }

    public void setLimitCondition(List<LimitConditionBean> limitCondition) {
        this.limitCondition = limitCondition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setReceiveNum(String receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Has the same five string fields as CouponLimitCondition but is a separate type, so a list of
     * one cannot be assigned to the other without copying each field.
     */
    public static class LimitConditionBean implements Serializable{

        private String limitMileage;
        private String limitStationCode;
        private String limitStationName;
        private String sysDictItemId;
        private String sysDictItemName;

        public String getLimitMileage() {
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

        public void setLimitMileage(String limitMileage) {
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
