/*
 * Maps a menu-list response with Gson: the top level carries code, msg, otherInfo and a list of
 * DataDTO items. Each @SerializedName ties a field to a JSON key. Gson writes the fields directly
 * by reflection, not through the setters, which serve code that builds or edits beans by hand.
 * Inside DataDTO, snake_case keys map to camelCase fields, so the Java names can change freely as
 * long as the annotation values stay the same.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:服务列表bean
 */

public class MenuListBean implements Serializable {

    /**
     * code is kept as a String, so a numeric code in the JSON is read as text and must be compared
     * with equals.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    /**
     * Typed Object, so Gson builds whatever generic value matches the JSON, such as a map for an
     * object or a Double for a number. Callers must check the type before casting.
     */
    @SerializedName("otherInfo")
    private Object otherInfo;
    /**
     * Null when the key is absent or null in the JSON, and an empty list for []; callers should
     * handle both cases.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * One menu entry. Its fields cover those of the item classes in MainModuleListBean plus
     * applicationType, orderNum and organId, with camelCase names bound by annotations.
     */
    public static class DataDTO implements Serializable {
        @SerializedName("application_type")
        private String applicationType;
        @SerializedName("brief")
        private String brief;
        @SerializedName("code")
        private String code;
        @SerializedName("credit_grade")
        private String creditGrade;
        @SerializedName("group_code")
        private String groupCode;
        @SerializedName("icon")
        private String icon;
        @SerializedName("id")
        private int id;
        @SerializedName("mini_id")
        private String miniId;
        @SerializedName("name")
        private String name;
        /**
         * Read as text, not as an int as in RecordsBean of ModuleListBean. If the JSON sends a
         * number, Gson stores its string form.
         */
        @SerializedName("need_login")
        private String needLogin;
        /**
         * orderNum is an int, so a missing key leaves it 0, and a fractional or non-numeric value
         * makes Gson throw a JsonSyntaxException.
         */
        @SerializedName("order_num")
        private int orderNum;
        @SerializedName("organ_id")
        private String organId;
        @SerializedName("show_title")
        private int showTitle;
        @SerializedName("skip_link")
        private String skipLink;
        @SerializedName("status")
        private int status;
        @SerializedName("tab")
        private int tab;
        @SerializedName("type")
        private String type;

        /**
         * Getters return stored values without defaults, so unset Strings come back as null.
         */
        public String getApplicationType() {
            return applicationType;
        }

        public String getBrief() {
            return brief;
        }

        public String getCode() {
            return code;
        }

        public String getCreditGrade() {
            return creditGrade;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getMiniId() {
            return miniId;
        }

        public String getName() {
            return name;
        }

        public String getNeedLogin() {
            return needLogin;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getOrganId() {
            return organId;
        }

        public int getShowTitle() {
            return showTitle;
        }

        public String getSkipLink() {
            return skipLink;
        }

        public int getStatus() {
            return status;
        }

        public int getTab() {
            return tab;
        }

        public String getType() {
            return type;
        }

        public void setApplicationType(String applicationType) {
            this.applicationType = applicationType;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreditGrade(String creditGrade) {
            this.creditGrade = creditGrade;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMiniId(String miniId) {
            this.miniId = miniId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedLogin(String needLogin) {
            this.needLogin = needLogin;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public void setShowTitle(int showTitle) {
            this.showTitle = showTitle;
        }

        public void setSkipLink(String skipLink) {
            this.skipLink = skipLink;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTab(int tab) {
            this.tab = tab;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
