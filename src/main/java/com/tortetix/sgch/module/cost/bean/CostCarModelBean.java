package com.tortetix.sgch.module.cost.bean;

/**
 * A vehicle class for the toll estimate: its name, the code sent as vehicleType, a description and whether it is chosen.
 */
public class CostCarModelBean {

    private String name;
    private int code;
    private String describe;
    private boolean check;

    public CostCarModelBean(String name, int code, String describe) {
        this.name = name;
        this.code = code;
        this.describe = describe;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
