/*
 * Gson model of a response that carries a code, a message, free-form otherInfo and a list of named
 * groups of menu entries. MoreAdapter binds one DataDTOX per row, and MoreMenuItemAdapter binds
 * one DataDTO per grid cell. Each class implements Serializable so a whole tree can go through
 * Java serialization, and fields missing from the JSON stay at null, 0 or false.
 */
package com.tortetix.sgch.module.more.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoreDataBean implements Serializable {
    /**
     * Each SerializedName fixes the JSON key, so the Java field can be renamed without changing
     * what is read.
     */
    @SerializedName("code")
    private String code;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, list,
     * string, number or boolean, and a reader must check the type first.
     */
    @SerializedName("otherInfo")
    private Object otherInfo;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the key is absent or explicitly null.
     */
    @SerializedName("data")
    private List<DataDTOX> data;

    public String getCode() {
        return code;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTOX> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTOX> data) {
        this.data = data;
    }

    /**
     * One titled group; MoreAdapter shows name as the title and gives data to the group's grid.
     */
    public static class DataDTOX implements  Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;
        /**
         * Its order is the grid's display order, and a drag in group 0 reorders it in place
         * through MoreMenuItemAdapter.
         */
        @SerializedName("data")
        private  List<DataDTO> data;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData( List<DataDTO> data) {
            this.data = data;
        }
            /**
             * One grid entry; the adapters here read only icon, name, status and isEdit from it.
             */
            public static class DataDTO implements   Serializable {
        /**
         * A missing key leaves 0, and a fractional or non-numeric value makes Gson fail the parse;
         * this holds for every int field here.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("tab")
        private int tab;
        @SerializedName("name")
        private String name;
        @SerializedName("code")
        private String code;
        @SerializedName("type")
        private String type;
        @SerializedName("icon")
        private String icon;
        @SerializedName("brief")
        private String brief;
        /**
         * The annotation maps the snake_case key skip_link to skipLink, and the other underscored
         * keys follow the same pattern.
         */
        @SerializedName("skip_link")
        private String skipLink;
        /**
         * Status 0 selects black_999999 for the name and keeps the delete badge hidden; any other
         * value selects black_white_88282832.
         */
        @SerializedName("status")
        private int status;
        /**
         * need_login stays text while show_title is an int; Gson reads a JSON number under
         * need_login as its decimal text.
         */
        @SerializedName("need_login")
        private String needLogin;
        @SerializedName("show_title")
        private int showTitle;
        @SerializedName("credit_grade")
        private String creditGrade;
        @SerializedName("group_code")
        private String groupCode;
        @SerializedName("organ_id")
        private String organId;
        /**
         * 是否编辑模式
         */
        private boolean isEdit = false;
        @SerializedName("mini_id")
        private String miniId;
        @SerializedName("application_type")
        private String applicationType;
        @SerializedName("order_num")
        private int orderNum;

        public int getId() {
            return id;
        }

        public int getTab() {
            return tab;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getBrief() {
            return brief;
        }

        public String getSkipLink() {
            return skipLink;
        }

        public int getStatus() {
            return status;
        }

        public String getNeedLogin() {
            return needLogin;
        }

        public int getShowTitle() {
            return showTitle;
        }

        public String getCreditGrade() {
            return creditGrade;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public String getOrganId() {
            return organId;
        }

        public String getMiniId() {
            return miniId;
        }

        public String getApplicationType() {
            return applicationType;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTab(int tab) {
            this.tab = tab;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setSkipLink(String skipLink) {
            this.skipLink = skipLink;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setNeedLogin(String needLogin) {
            this.needLogin = needLogin;
        }

        public void setShowTitle(int showTitle) {
            this.showTitle = showTitle;
        }

        public void setCreditGrade(String creditGrade) {
            this.creditGrade = creditGrade;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public void setMiniId(String miniId) {
            this.miniId = miniId;
        }

        public void setApplicationType(String applicationType) {
            this.applicationType = applicationType;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        /**
         * The field has no SerializedName, so Gson matches it to a key spelled isEdit and keeps
         * the initial false when that key is absent. MoreAdapter checks it only on a group's first
         * entry, for the tip and dragging; MoreMenuItemAdapter checks it per entry for the delete
         * badge.
         */
        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }
    }

    }

}
