package com.tortetix.sgch.module.syndrome.bean;

import java.util.List;

/**
 * Answer of the on-highway check; code 200 is success.
 */
public class SyndromeOnHighSpeedBean {

    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One entry of the answer; the app reads none of its fields, only whether the list came.
     */
    public static class DataDTO {
    }
}
