/*
 * Holds the station search result for the toll estimate; Gson fills data with one DataBean per
 * station. Unlike the other response types here, data also has a setter, so the list can be
 * replaced after parsing.
 */
package com.tortetix.sgch.module.cost.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Toll stations found for the cost estimate (the organisation list).
 */
public class CostStationSearchBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One station: its ids, name, road and position (coordinates as strings).
     */
    public static class DataBean implements Serializable {
        /**
         * DataBean is Serializable, so an entry can be put into an Intent or Bundle whole. Every
         * field must stay serializable for that to keep working.
         */
        private int id;
        private int type;
        private String eTollStationId;
        private String eTollStationName;
        private String rTollStationId;
        private String pTollRoad;
        private String pTollRoadName;
        private String lat;
        private String lng;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * The getter names keep the field's lowercase first letter before the capital, as in
         * geteTollStationId, and must be called exactly as written.
         */
        public String geteTollStationId() {
            return eTollStationId;
        }

        public String geteTollStationName() {
            return eTollStationName;
        }

        public String getrTollStationId() {
            return rTollStationId;
        }

        public String getpTollRoad() {
            return pTollRoad;
        }

        public String getpTollRoadName() {
            return pTollRoadName;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
