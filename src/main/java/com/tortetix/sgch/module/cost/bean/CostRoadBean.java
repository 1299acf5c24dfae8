/*
 * Mutable holder for two string values, ld and ratio, with plain accessors. Both stay null until
 * their setters are called, because no constructor assigns them.
 */
package com.tortetix.sgch.module.cost.bean;

import java.io.Serializable;

public class CostRoadBean implements Serializable {
    private String ld;

    private String ratio;

    public String getLd() {
        return ld;
    }

    public String getRatio() {
        return ratio;
    }

    public void setLd(String ld) {
        this.ld = ld;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
