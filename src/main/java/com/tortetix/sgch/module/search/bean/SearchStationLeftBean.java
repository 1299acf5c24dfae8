package com.tortetix.sgch.module.search.bean;

/**
 * One entry of the toll-station search screen's left list: a category code ("0" nearby, "1"
 * subscribed, "2" followed, or a city code such as "370100"), its label, whether it is the chosen
 * entry, and the background drawable and text colour resource it shows with.
 */
public class SearchStationLeftBean {

    private final String code;
    private final String name;
    private boolean selected;
    private final int backgroundRes;
    private final int textColorRes;

    public SearchStationLeftBean(String code, String name, boolean selected, int backgroundRes, int textColorRes) {
        this.code = code;
        this.name = name;
        this.selected = selected;
        this.backgroundRes = backgroundRes;
        this.textColorRes = textColorRes;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }
}
