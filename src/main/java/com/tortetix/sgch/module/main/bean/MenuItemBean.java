package com.tortetix.sgch.module.main.bean;

/**
 * One entry of a local menu: its title and its icon resource.
 */
public class MenuItemBean {

    private final String name;
    private final int icon;

    public MenuItemBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
