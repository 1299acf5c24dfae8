/*
 * Holds one hotline group for the adapters: an optional title and a list of phone rows. Each row
 * carries text, a description, a tel, an id where 100 marks the row that shows its own logo, a
 * logo URL, and a road code and name used by road-mode headers. These are plain fields with no
 * checks; the list is kept by reference, and unset fields stay null or 0.
 */
package com.tortetix.sgch.module.hotline.bean;

import java.io.Serializable;
import java.util.List;

public class HighSpeedRoadBean implements Serializable {


    private String title;

    /**
     * HotLineTelAdapter reads its first element for the header and passes the whole list to the
     * nested row adapter.
     */
    private List<HighSpeedRoadItemBean> highSpeedRoadItemBeanList;

    /**
     * Leaves the title and the list null.
     */
    public HighSpeedRoadBean() {
    }

    public List<HighSpeedRoadItemBean> getHighSpeedRoadItemBeanList() {
        return highSpeedRoadItemBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setHighSpeedRoadItemBeanList(List<HighSpeedRoadItemBean> highSpeedRoadItemBeanList) {
        this.highSpeedRoadItemBeanList = highSpeedRoadItemBeanList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HighSpeedRoadBean(String title, List<HighSpeedRoadItemBean> highSpeedRoadItemBeanList) {
        this.title = title;
        this.highSpeedRoadItemBeanList = highSpeedRoadItemBeanList;
    }

    public static class HighSpeedRoadItemBean implements Serializable {

        private String content;

        private String desc;

        private int id;

        private String logo;

        /**
         * In road mode this is lowercased and looked up as a drawable name; a blank value hides
         * the icon.
         */
        private String roadCode;

        private String roadName;

        private String tel;

        public String getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getRoadCode() {
            return roadCode;
        }

        public String getRoadName() {
            return roadName;
        }

        public String getTel() {
            return tel;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }


}
