/*
 * Tags a module request with the ModelEnum that BaseMVVMActivity.initModels switches on;
 * subclasses add whatever data a module needs.
 */
package com.tortetix.sgch.module.base.bean;

import com.tortetix.sgch.module.base.baseEnum.ModelEnum;

import java.io.Serializable;

/**
 *   description： model基础的bean
 */
public class BaseModelBean implements Serializable {
    private ModelEnum modelEnum;

    public BaseModelBean(ModelEnum modelEnum) {
        this.modelEnum = modelEnum;
    }

    public ModelEnum getModelEnum() {
        return modelEnum;
    }

    public void setModelEnum(ModelEnum modelEnum) {
        this.modelEnum = modelEnum;
    }
}
