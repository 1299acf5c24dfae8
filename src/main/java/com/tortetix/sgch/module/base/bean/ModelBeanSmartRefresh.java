/*
 * Refresh module request holding a ClassicsFooter. initModels casts any SMART_REFRESH bean to this
 * type and sets that footer's finish duration to zero, so the footer must be non-null then.
 */
package com.tortetix.sgch.module.base.bean;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;

/**
 *   description： 下拉刷新的bean
*/
public class ModelBeanSmartRefresh extends BaseModelBean{
    private ClassicsFooter classicsFooter;

    public ModelBeanSmartRefresh(ModelEnum modelEnum, ClassicsFooter classicsFooter) {
        super(modelEnum);
        this.classicsFooter = classicsFooter;
    }

    public ClassicsFooter getClassicsFooter() {
        return classicsFooter;
    }

    public void setClassicsFooter(ClassicsFooter classicsFooter) {
        this.classicsFooter = classicsFooter;
    }
}
