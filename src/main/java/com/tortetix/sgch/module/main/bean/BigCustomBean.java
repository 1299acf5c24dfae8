/*
 * Holds a parsed response envelope whose data is a single boolean, alongside code, msg and
 * otherInfo, all mapped by Gson through @SerializedName.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BigCustomBean implements Serializable {


    @SerializedName("code")
    private String code;
    /**
     * Primitive boolean: a missing or null data reads as false, which cannot be told apart from an
     * explicit false.
     */
    @SerializedName("data")
    private boolean data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("otherInfo")
    private Object otherInfo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }
}
