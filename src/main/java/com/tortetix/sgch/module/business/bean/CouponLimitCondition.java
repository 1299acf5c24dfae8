/*
 * Holds one limit condition as five string fields with getters and setters. It has no Gson
 * annotations, so a name-based mapper matches the field names as written. It has the same shape as
 * CouponBean.LimitConditionBean but is a distinct type, so converting between the two means
 * copying each field.
 */
package com.tortetix.sgch.module.business.bean;

import java.io.Serializable;

public class CouponLimitCondition implements Serializable {
    /**
     * All five values are kept as text, so a mileage limit is not checked or parsed as a number
     * here.
     */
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
