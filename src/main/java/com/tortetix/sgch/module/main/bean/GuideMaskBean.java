/*
 * Pairs an index with a top margin in a mutable holder. Unlike its neighbouring classes, it is not
 * Serializable.
 */
package com.tortetix.sgch.module.main.bean;

public class GuideMaskBean  {
    private int index;
    private int marginTop;

    public GuideMaskBean(int index, int marginTop) {
        this.index = index;
        this.marginTop = marginTop;
    }

    public int getIndex() {
        return index;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    @Override
    public String toString() {
        // Produces debug text such as GuideMaskBean{index=2, marginTop=40}.
        return "GuideMaskBean{" +
                "index=" + index +
                ", marginTop=" + marginTop +
                '}';
    }
}
