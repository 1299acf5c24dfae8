/*
 * Module request with no data of its own; what it switches on depends only on the enum passed in.
 */
package com.tortetix.sgch.module.base.bean;

import com.tortetix.sgch.module.base.baseEnum.ModelEnum;

/**
 * description： 用户管理下拉刷新模式bean
 */
public class ModelBeanUserRefresh extends BaseModelBean {

    public ModelBeanUserRefresh(ModelEnum modelEnum) {
        super(modelEnum);
    }
}
