package com.tortetix.sgch.module.road.bean;

import com.tortetix.sgch.module.main.bean.HomeBtnTypeEnum;

/**
 * A map layer switch (accident, wrecker, control …) and whether it is on.
 */
public class RoadModuleBean {

    private boolean select;
    private HomeBtnTypeEnum type;

    public RoadModuleBean(boolean select, HomeBtnTypeEnum type) {
        this.select = select;
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public HomeBtnTypeEnum getType() {
        return type;
    }
}
