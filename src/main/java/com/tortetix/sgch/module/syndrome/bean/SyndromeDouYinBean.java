package com.tortetix.sgch.module.syndrome.bean;

/**
 * Answer holding the live stream address; code 200 is success.
 */
public class SyndromeDouYinBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
