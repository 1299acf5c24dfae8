/*
 * Gson model for a response whose data splits entries into three lists, car-owner, freight and
 * travel, each bound by its own adapter. The three entry classes share keys and types, except that
 * FreightListDTO has no mini_id, and MoreCarOwnerAdapter, MoreFreightAdapter and MoreTravelAdapter
 * read only icon, name and status from them. Each class implements Serializable, so the tree can
 * pass through Java serialization, and any field whose key is missing stays null or 0.
 */
package com.tortetix.sgch.module.more.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data object to what BaseBean declares.
 */
public class MoreModuleDataBean extends BaseBean implements Serializable {
    /**
     * One object rather than a list, unlike data in MoreDataBean; a missing or null key leaves it
     * null, so getData can return null.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Holds the three category lists side by side; each is read on its own, and any of them is
     * null when its key is absent.
     */
    public static class DataDTO implements Serializable {
        /**
         * These keys are camelCase and match the field names, while the entry fields below use
         * snake_case keys.
         */
        @SerializedName("carOwnerList")
        private List<CarOwnerListDTO> carOwnerList;
        @SerializedName("freightList")
        private List<FreightListDTO> freightList;
        @SerializedName("travelList")
        private List<TravelListDTO> travelList;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes show up in this
         * object.
         */
        public List<CarOwnerListDTO> getCarOwnerList() {
            return carOwnerList;
        }

        public List<FreightListDTO> getFreightList() {
            return freightList;
        }

        public List<TravelListDTO> getTravelList() {
            return travelList;
        }

        /**
         * Stores the reference as given, null included.
         */
        public void setCarOwnerList(List<CarOwnerListDTO> carOwnerList) {
            this.carOwnerList = carOwnerList;
        }

        public void setFreightList(List<FreightListDTO> freightList) {
            this.freightList = freightList;
        }

        public void setTravelList(List<TravelListDTO> travelList) {
            this.travelList = travelList;
        }

        /**
         * One car-owner entry, bound by MoreCarOwnerAdapter.
         */
        public static class CarOwnerListDTO implements Serializable {
            /**
             * An absent id key leaves 0, which is the same value an explicit 0 gives.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("tab")
            private int tab;
            @SerializedName("name")
            private String name;
            @SerializedName("code")
            private String code;
            /**
             * type is kept as text; Gson reads a JSON number under this key as its decimal text,
             * and the same holds for the other String fields.
             */
            @SerializedName("type")
            private String type;
            @SerializedName("icon")
            private String icon;
            @SerializedName("brief")
            private String brief;
            @SerializedName("skip_link")
            private String skipLink;
            /**
             * MoreCarOwnerAdapter compares this with 0: 0 gives black_999999, and every other
             * value gives black_white_88282832.
             */
            @SerializedName("status")
            private int status;
            @SerializedName("need_login")
            private String needLogin;
            @SerializedName("show_title")
            private int showTitle;
            /**
             * The field keeps the JSON spelling credit_grade, so its accessors are getCredit_grade
             * and setCredit_grade, unlike creditGrade in MoreDataBean's entry.
             */
            @SerializedName("credit_grade")
            private String credit_grade;
            @SerializedName("group_code")
            private String groupCode;
            @SerializedName("organ_id")
            private String organId;
            /**
             * Present here and in TravelListDTO, but not in FreightListDTO.
             */
            @SerializedName("mini_id")
            private String mini_id;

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

            /**
             * MoreCarOwnerAdapter passes this through TextHelper.trimOrEmpty before ImageLoader,
             * so a null here reaches that helper first.
             */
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

            /**
             * Returns null when the JSON carries no credit_grade key.
             */
            public String getCredit_grade() {
                return credit_grade;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public String getOrganId() {
                return organId;
            }

            public String getMini_id() {
                return mini_id;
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

            public void setCredit_grade(String credit_grade) {
                this.credit_grade = credit_grade;
            }

            public void setGroupCode(String groupCode) {
                this.groupCode = groupCode;
            }

            public void setOrganId(String organId) {
                this.organId = organId;
            }

            public void setMini_id(String mini_id) {
                this.mini_id = mini_id;
            }
        }


        /**
         * Freight entry, bound by MoreFreightAdapter; it has no mini_id field, so Gson skips a
         * mini_id key if the JSON has one.
         */
        public static class FreightListDTO implements Serializable {
            /**
             * The same rule as every int field here applies: absent means 0, and a fraction or
             * non-numeric text makes Gson's parse fail.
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
            @SerializedName("skip_link")
            private String skipLink;
            /**
             * MoreFreightAdapter only tells 0 from not 0, so 1, 2 and -1 all get
             * black_white_88282832.
             */
            @SerializedName("status")
            private int status;
            @SerializedName("need_login")
            private String needLogin;
            /**
             * show_title is numeric while need_login above is text, so the two flags are read with
             * different types.
             */
            @SerializedName("show_title")
            private int showTitle;
            /**
             * Uses the same underscore spelling as CarOwnerListDTO, so getCredit_grade is the
             * accessor here too.
             */
            @SerializedName("credit_grade")
            private String credit_grade;
            @SerializedName("group_code")
            private String groupCode;
            /**
             * Kept as text even though it names an id, unlike the int id field above.
             */
            @SerializedName("organ_id")
            private String organId;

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

            /**
             * Returns 0 both for an explicit 0 and for a missing key, and in either case the
             * adapter uses black_999999.
             */
            public int getStatus() {
                return status;
            }

            public String getNeedLogin() {
                return needLogin;
            }

            public int getShowTitle() {
                return showTitle;
            }

            public String getCredit_grade() {
                return credit_grade;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public String getOrganId() {
                return organId;
            }

            /**
             * Setters store values as given without checks, so any int, negatives included, is
             * accepted.
             */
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

            public void setCredit_grade(String credit_grade) {
                this.credit_grade = credit_grade;
            }

            public void setGroupCode(String groupCode) {
                this.groupCode = groupCode;
            }

            public void setOrganId(String organId) {
                this.organId = organId;
            }
        }

        /**
         * Travel entry, bound by MoreTravelAdapter; its fields match CarOwnerListDTO one for one,
         * mini_id included.
         */
        public static class TravelListDTO implements Serializable {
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
             * skip_link maps to skipLink through the annotation, as in the other two entry
             * classes.
             */
            @SerializedName("skip_link")
            private String skipLink;
            /**
             * MoreTravelAdapter applies the same rule: 0 gives black_999999, and any other value
             * gives black_white_88282832.
             */
            @SerializedName("status")
            private int status;
            @SerializedName("need_login")
            private String needLogin;
            @SerializedName("show_title")
            private int showTitle;
            @SerializedName("credit_grade")
            private String credit_grade;
            @SerializedName("group_code")
            private String groupCode;
            @SerializedName("organ_id")
            private String organId;
            /**
             * Kept under its JSON spelling, so its accessors are getMini_id and setMini_id.
             */
            @SerializedName("mini_id")
            private String mini_id;

            public int getId() {
                return id;
            }

            public int getTab() {
                return tab;
            }

            /**
             * Shown as the entry's label after it passes through TextHelper.trimOrEmpty.
             */
            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getType() {
                return type;
            }

            /**
             * MoreTravelAdapter hands this to TextHelper.trimOrEmpty before ImageLoader, so a null
             * here goes to that helper rather than straight to the loader.
             */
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

            public String getCredit_grade() {
                return credit_grade;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public String getOrganId() {
                return organId;
            }

            /**
             * Returns null when the JSON has no mini_id key.
             */
            public String getMini_id() {
                return mini_id;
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

            /**
             * Any int is stored, but the adapter still only tells 0 from everything else.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public void setNeedLogin(String needLogin) {
                this.needLogin = needLogin;
            }

            public void setShowTitle(int showTitle) {
                this.showTitle = showTitle;
            }

            public void setCredit_grade(String credit_grade) {
                this.credit_grade = credit_grade;
            }

            public void setGroupCode(String groupCode) {
                this.groupCode = groupCode;
            }

            public void setOrganId(String organId) {
                this.organId = organId;
            }

            public void setMini_id(String mini_id) {
                this.mini_id = mini_id;
            }
        }

    }
}
