/*
 * Holds a bare code/msg reply plus an untyped otherInfo value. It declares code and msg itself
 * instead of extending BaseBean and has no data field, so Gson skips any data key in the reply.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponGetBean implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("otherInfo")
    private Object otherInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }
}
