/*
 * Map module request with no data of its own; initModels reacts only to its tag.
 */
package com.tortetix.sgch.module.base.bean;

import com.tortetix.sgch.module.base.baseEnum.ModelEnum;

public class ModelBeanMap extends BaseModelBean{
    public ModelBeanMap(ModelEnum modelEnum) {
        super(modelEnum);
    }
}
