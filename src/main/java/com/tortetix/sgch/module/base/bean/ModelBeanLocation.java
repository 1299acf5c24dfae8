/*
 * Location module request carrying the zoomIndex that initModels passes to startLocation, after
 * casting any bean tagged LOCATION to this type.
 */
package com.tortetix.sgch.module.base.bean;

import com.tortetix.sgch.module.base.baseEnum.ModelEnum;

public class ModelBeanLocation extends BaseModelBean {
    private int zoomIndex;

    public ModelBeanLocation(ModelEnum modelEnum, int zoomIndex) {
        super(modelEnum);
        this.zoomIndex = zoomIndex;
    }

    public int getZoomIndex() {
        return zoomIndex;
    }

    public void setZoomIndex(int zoomIndex) {
        this.zoomIndex = zoomIndex;
    }
}
