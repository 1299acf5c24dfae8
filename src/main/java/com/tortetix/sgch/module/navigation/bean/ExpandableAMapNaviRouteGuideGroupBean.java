/*
 * Pairs a navigation route guide group with a flag saying whether it can be expanded; the
 * constructor sets both, the setters replace either one later, and the getters return them as
 * stored.
 */
package com.tortetix.sgch.module.navigation.bean;

import com.amap.api.navi.model.AMapNaviRouteGuideGroup;

/**
 * <p> 高德导航路线指引分组数据模型类(带可展开状态) </p>
 */
public class ExpandableAMapNaviRouteGuideGroupBean {

    /** 是否可展开 */
    private boolean isExpandable;
    /**
     * Held exactly as given: neither the constructor nor setGroup rejects null.
     */
    private AMapNaviRouteGuideGroup group;

    public ExpandableAMapNaviRouteGuideGroupBean(boolean isExpandable, AMapNaviRouteGuideGroup group) {
        this.isExpandable = isExpandable;
        this.group = group;
    }

    public AMapNaviRouteGuideGroup getGroup() {
        return this.group;
    }

    public boolean isExpandable() {
        return this.isExpandable;
    }

    public void setExpandable(boolean expandable) {
        this.isExpandable = expandable;
    }

    public void setGroup(AMapNaviRouteGuideGroup group) {
        this.group = group;
    }
}
