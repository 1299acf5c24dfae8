package com.tortetix.sgch.module.syndrome.bean;

/**
 * Answer of the broadcast platform's device registration; code 200 is success and data the register id.
 */
public class SyndromeRegisterBean {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
