/*
 * Holds a parsed response envelope whose data is a single int, with code, msg and otherInfo mapped
 * by Gson through @SerializedName.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BigCustomStarBean implements Serializable {


    @SerializedName("code")
    private String code;
    /**
     * A missing or null data reads as 0. A fractional value such as 2.5 makes Gson fail parsing
     * rather than round.
     */
    @SerializedName("data")
    private int data;
    @SerializedName("msg")
    private String msg;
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
