/*
 * Holds a title plus direction items grouped as a list of lists, where each item carries text
 * fields and one boolean flag. Both classes are plain mutable holders. They implement Serializable
 * so an instance can go through Java serialization together with every item it reaches.
 */
package com.tortetix.sgch.module.main.bean;

import java.io.Serializable;
import java.util.List;

public class StationDirectionTypeBean implements Serializable {

    private String title;
    /**
     * Outer list groups the inner lists, and each inner list holds items. It stays null until set.
     * The setter keeps the caller's list reference, so later edits to that list show through the
     * getter.
     */
    private List<List<DirectionBeanItem>> specialNormalBeanList;

    public List<List<DirectionBeanItem>> getSpecialNormalBeanList() {
        return specialNormalBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setSpecialNormalBeanList(List<List<DirectionBeanItem>> specialNormalBeanList) {
        this.specialNormalBeanList = specialNormalBeanList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static, so items can be created and serialized without dragging in an enclosing
     * StationDirectionTypeBean.
     */
    public static class DirectionBeanItem implements Serializable {

        private String carType;
        private String reason;
        private String content;
        private String duration;
        private String title;
        /**
         * Starts false for each new item. The flag belongs to the object, so one item placed in
         * two inner lists shares one flag.
         */
        private boolean expandDetails;

        public String getCarType() {
            return carType;
        }

        public String getContent() {
            return content;
        }

        public String getDuration() {
            return duration;
        }

        public String getReason() {
            return reason;
        }

        public String getTitle() {
            return title;
        }

        public boolean isExpandDetails() {
            return expandDetails;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setExpandDetails(boolean expandDetails) {
            this.expandDetails = expandDetails;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
