/*
 * Carries what the nearby list and the place details page show for one place; it is set once
 * through the constructor and read through getters. It is Serializable, so a whole entry can
 * travel between screens in an Intent or Bundle. The List fields must hold serializable lists for
 * that to work.
 */
package com.tortetix.sgch.module.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One place near a station as shown in the nearby list and its details page.
 */
public class NearbyDataShowListInViewBean implements Serializable {

    private List<String> coverImage;
    private String name;
    /**
     * Coordinates are held as doubles, so whoever builds this bean must convert any string
     * coordinates first.
     */
    private double lon;
    private double lat;
    private String tel;
    /** "0" shows the picture list, anything else the link text. */
    private String type;
    private String link;
    private List<String> imageList;
    private String textLink;
    private String brief;
    private String route;

    /**
     * The constructor stores the lists as given without copying them, so later changes to those
     * lists show through this bean.
     */
    public NearbyDataShowListInViewBean(List<String> coverImage, String name, double lon, double lat, String tel,
                                        String type, String link, List<String> imageList, String textLink,
                                        String brief, String route) {
        this.coverImage = coverImage;
        this.name = name;
        this.lon = lon;
        this.lat = lat;
        this.tel = tel;
        this.type = type;
        this.link = link;
        this.imageList = imageList;
        this.textLink = textLink;
        this.brief = brief;
        this.route = route;
    }

    public List<String> getCoverImage() {
        return coverImage;
    }

    public String getName() {
        return name;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getTextLink() {
        return textLink;
    }

    public String getBrief() {
        return brief;
    }

    public String getRoute() {
        return route;
    }
}
