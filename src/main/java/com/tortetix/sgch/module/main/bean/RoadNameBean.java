/*
 * Wraps one road's descriptive record under data on top of BaseBean; unlike the list beans beside
 * it, data is a single DataBean, not a list. DataBean holds six text fields with plain getters and
 * setters.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

public class RoadNameBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs or a deserializer fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String roadCode;
        private String roadName;
        private String roadInfo;
        private String directionInfo;
        /**
         * mileage is a String, so any arithmetic needs it parsed first, and a non-numeric value
         * would fail there.
         */
        private String mileage;
        private String doublePointInfo;

        public String getDirectionInfo() {
            return directionInfo;
        }

        public void setDirectionInfo(String directionInfo) {
            this.directionInfo = directionInfo;
        }

        public String getDoublePointInfo() {
            return doublePointInfo;
        }

        public void setDoublePointInfo(String doublePointInfo) {
            this.doublePointInfo = doublePointInfo;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }


        public String getRoadCode() {
            return roadCode;
        }

        public void setRoadCode(String roadCode) {
            this.roadCode = roadCode;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getRoadInfo() {
            return roadInfo;
        }

        public void setRoadInfo(String roadInfo) {
            this.roadInfo = roadInfo;
        }
    }
}
