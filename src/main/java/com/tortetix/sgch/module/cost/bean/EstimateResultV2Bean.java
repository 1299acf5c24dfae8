/*
 * Gson mapping for an estimate response. A "data" array becomes a list of DataDTO rows, and
 * "otherInfo" is kept untyped. Each @SerializedName ties a field to its JSON key, so renaming a
 * Java field is safe but changing the annotation string breaks parsing. The type extends BaseBean,
 * and whatever fields it declares are parsed from the same JSON object.
 */
package com.tortetix.sgch.module.cost.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EstimateResultV2Bean extends BaseBean implements Serializable {

    /**
     * Stays null when the response has no "data" key, so callers must check before iterating.
     */
    @SerializedName("data")
    private List<DataDTO> data;
    /**
     * Declared as Object, so Gson fills it with its own generic form: a map, list, number or
     * string, depending on the JSON.
     */
    @SerializedName("otherInfo")
    private Object otherInfo;

    public List<DataDTO> getData() {
        return data;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * One estimate row. Every field is a String except cx and yzsl.
     */
    public static class DataDTO implements Serializable {
        @SerializedName("cx")
        private int cx;
        @SerializedName("qdid")
        private String qdid;
        /**
         * Kept as a String even if the JSON holds a number, so any arithmetic needs parsing first.
         * The same holds for the other String fields here.
         */
        @SerializedName("txf")
        private String txf;
        @SerializedName("cfbl")
        private String cfbl;
        @SerializedName("qdname")
        private String qdname;
        @SerializedName("zdname")
        private String zdname;
        @SerializedName("cfxx")
        private String cfxx;
        @SerializedName("zdid")
        private String zdid;
        @SerializedName("cfld")
        private String cfld;
        /**
         * Like cx, a missing "yzsl" key leaves 0, not null.
         */
        @SerializedName("yzsl")
        private int yzsl;
        @SerializedName("lc")
        private String lc;

        public String getCfbl() {
            return cfbl;
        }

        public String getCfld() {
            return cfld;
        }

        public String getCfxx() {
            return cfxx;
        }

        public int getCx() {
            return cx;
        }

        public String getLc() {
            return lc;
        }

        public String getQdid() {
            return qdid;
        }

        public String getQdname() {
            return qdname;
        }

        public String getTxf() {
            return txf;
        }

        public int getYzsl() {
            return yzsl;
        }

        public String getZdid() {
            return zdid;
        }

        public String getZdname() {
            return zdname;
        }

        public void setCfbl(String cfbl) {
            this.cfbl = cfbl;
        }

        public void setCfld(String cfld) {
            this.cfld = cfld;
        }

        public void setCfxx(String cfxx) {
            this.cfxx = cfxx;
        }

        public void setCx(int cx) {
            this.cx = cx;
        }

        public void setLc(String lc) {
            this.lc = lc;
        }

        public void setQdid(String qdid) {
            this.qdid = qdid;
        }

        public void setQdname(String qdname) {
            this.qdname = qdname;
        }

        public void setTxf(String txf) {
            this.txf = txf;
        }

        public void setYzsl(int yzsl) {
            this.yzsl = yzsl;
        }

        public void setZdid(String zdid) {
            this.zdid = zdid;
        }

        public void setZdname(String zdname) {
            this.zdname = zdname;
        }
    }
}
