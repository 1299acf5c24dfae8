/*
 * Maps a JSON reply made of a code, a message, an integer payload and a free-form extra value,
 * each bound to its key explicitly for Gson.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCouponCountBean implements Serializable {

    /**
     * The annotations pin the JSON keys, so renaming a Java field does not break parsing.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    /**
     * Primitive, so a missing or null value leaves 0.
     */
    @SerializedName("data")
    private int data;
    /**
     * Gson fills an Object with maps, lists, strings, doubles or booleans, depending on the JSON.
     */
    @SerializedName("otherInfo")
    private Object otherInfo;

    public String getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }
}
