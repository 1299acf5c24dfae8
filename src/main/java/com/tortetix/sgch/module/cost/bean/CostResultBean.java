/*
 * Holds one estimate row together with the car model code and display text it was chosen for. The
 * row type is also Serializable, so the whole object can be serialized. Values are stored as
 * given, with no checks.
 */
package com.tortetix.sgch.module.cost.bean;

import java.io.Serializable;

public class CostResultBean implements Serializable {
    /**
     * The getter returns the same DataDTO instance that was passed in, so changes made through it
     * are seen by every holder of that instance.
     */
    private EstimateResultV2Bean.DataDTO dataBean;
    private int carModelCode;
    private String carModelText;

    public CostResultBean(EstimateResultV2Bean.DataDTO dataBean, int carModelCode, String carModelText) {
        this.dataBean = dataBean;
        this.carModelCode = carModelCode;
        this.carModelText = carModelText;
    }

    public int getCarModelCode() {
        return carModelCode;
    }

    public String getCarModelText() {
        return carModelText;
    }

    public EstimateResultV2Bean.DataDTO getDataBean() {
        return dataBean;
    }

    public void setCarModelCode(int carModelCode) {
        this.carModelCode = carModelCode;
    }

    public void setCarModelText(String carModelText) {
        this.carModelText = carModelText;
    }

    public void setDataBean(EstimateResultV2Bean.DataDTO dataBean) {
        this.dataBean = dataBean;
    }
}
