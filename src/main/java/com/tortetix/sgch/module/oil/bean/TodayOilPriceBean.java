/*
 * Holds a list of DataBean records, each a flat set of String and int values with plain getters
 * and setters. Both the outer bean and DataBean implement Serializable, so whole instances can go
 * through Java serialization.
 */
package com.tortetix.sgch.module.oil.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TodayOilPriceBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called. The getter returns this same list reference rather than a
     * copy, so every caller shares one list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an outer instance. All eleven
     * fields stay null or 0 until their setters run.
     */
    public static class DataBean implements Serializable {

        private String ct;
        /**
         * id and isnew are the only int fields, so when never set they read 0 rather than null.
         */
        private int id;
        private int isnew;
        private String prov;
        /**
         * The p-prefixed values are kept as String, so any numeric use has to parse them and cope
         * with null or non-numeric text.
         */
        private String p0;
        private String p89;
        private String p90;
        private String p92;
        private String p93;
        private String p95;
        private String p97;

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }

        public String getProv() {
            return prov;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public String getP0() {
            return p0;
        }

        public void setP0(String p0) {
            this.p0 = p0;
        }

        public String getP89() {
            return p89;
        }

        public void setP89(String p89) {
            this.p89 = p89;
        }

        public String getP90() {
            return p90;
        }

        public void setP90(String p90) {
            this.p90 = p90;
        }

        public String getP92() {
            return p92;
        }

        public void setP92(String p92) {
            this.p92 = p92;
        }

        public String getP93() {
            return p93;
        }

        public void setP93(String p93) {
            this.p93 = p93;
        }

        public String getP95() {
            return p95;
        }

        public void setP95(String p95) {
            this.p95 = p95;
        }

        public String getP97() {
            return p97;
        }

        public void setP97(String p97) {
            this.p97 = p97;
        }
    }
}
