package com.tortetix.sgch.module.base.bean;

/**
 * The envelope every answer of the server has: a code ("P00000" or "200" on success) and a message.
 */
public class BaseBean {

    private String code;
    private String msg;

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
}
