/*
 * Maps a hotline JSON response through Gson: code and msg at the top, and under data four lists
 * keyed etcList, orgList, outList and roadList. Each list holds named groups, and each group holds
 * entries that share one set of keys: content, phone, title, type, url, remark, id, params and
 * creation and update fields. The four entry classes differ only in their own params type and in
 * roadName, which is a String for road entries and Object elsewhere. Every class is a plain field
 * holder with no checks, and absent keys leave null, or 0 for int fields.
 */
package com.tortetix.sgch.module.hotline.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills the private fields directly by reflection, so parsing never calls the setters; they
 * only let code build or change an instance by hand.
 */
public class HotLineBean implements Serializable {

    /**
     * Stays 0 when the key is missing, so a missing code and a literal 0 look the same.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the response has no data key or data is JSON null; check it before reading any
     * list.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Kept exactly as received; null when absent.
     */
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataDTO itself, so changes made through it show in this bean.
     */
    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The setters assign their argument as given, with no checks.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }




    /**
     * Holds the four lists. Each may be null on its own, because Gson sets only the keys present
     * in the JSON.
     */
    public static class DataDTO implements Serializable {
        /**
         * Groups whose entries are ListDTOXX.
         */
        @SerializedName("etcList")
        private List<EtcListDTO> etcList;
        /**
         * Groups whose entries are ListDTO.
         */
        @SerializedName("orgList")
        private List<OrgListDTO> orgList;
        /**
         * Groups whose entries are ListDTOXXX.
         */
        @SerializedName("outList")
        private List<OutListDTO> outList;
        /**
         * Groups whose entries are ListDTOX, the only entry type with a String roadName.
         */
        @SerializedName("roadList")
        private List<RoadListDTO> roadList;

        /**
         * Each list getter returns the stored list, not a copy, so adding or removing through it
         * changes this bean.
         */
        public List<EtcListDTO> getEtcList() {
            return etcList;
        }

        public List<OrgListDTO> getOrgList() {
            return orgList;
        }

        public List<OutListDTO> getOutList() {
            return outList;
        }

        public List<RoadListDTO> getRoadList() {
            return roadList;
        }

        /**
         * Each list setter replaces the reference; the list passed in is shared, not copied.
         */
        public void setEtcList(List<EtcListDTO> etcList) {
            this.etcList = etcList;
        }

        public void setOrgList(List<OrgListDTO> orgList) {
            this.orgList = orgList;
        }

        public void setOutList(List<OutListDTO> outList) {
            this.outList = outList;
        }

        public void setRoadList(List<RoadListDTO> roadList) {
            this.roadList = roadList;
        }

        /**
         * One group of out entries: a name and its entries, in the same shape as the other three
         * group classes.
         */
        public static class OutListDTO implements Serializable {

            /**
             * Null when the group has no list key; an empty JSON array gives an empty list
             * instead.
             */
            @SerializedName("list")
            private List<ListDTOXXX> list;
            @SerializedName("name")
            private String name;

            public List<ListDTOXXX> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public void setList(List<ListDTOXXX> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * One out entry. Its keys match the other entry types, and roadName is Object here.
             */
            public static class ListDTOXXX implements Serializable {

                @SerializedName("content")
                private String content;
                /**
                 * Typed Object, so Gson stores whatever the JSON holds: a String, a Double for any
                 * number, a Boolean, a List, a Map, or null.
                 */
                @SerializedName("createBy")
                private Object createBy;
                /**
                 * Kept as the raw text from the JSON; nothing here parses it into a time.
                 */
                @SerializedName("createTime")
                private String createTime;
                /**
                 * A primitive int, so a missing id reads as 0 rather than null.
                 */
                @SerializedName("id")
                private int id;
                /**
                 * ParamsDTOXXX declares no fields, so Gson drops every key inside params; only
                 * whether the object was null or present survives.
                 */
                @SerializedName("params")
                private ParamsDTOXXX params;
                @SerializedName("phone")
                private String phone;
                @SerializedName("remark")
                private String remark;
                /**
                 * Object, like createBy, so its runtime type depends on the JSON value.
                 */
                @SerializedName("roadName")
                private Object roadName;
                @SerializedName("searchValue")
                private Object searchValue;
                @SerializedName("title")
                private String title;
                @SerializedName("type")
                private String type;
                @SerializedName("updateBy")
                private Object updateBy;
                @SerializedName("updateTime")
                private Object updateTime;
                @SerializedName("url")
                private String url;

                public String getContent() {
                    return content;
                }

                /**
                 * Check the runtime type before casting, since any JSON shape can land here.
                 */
                public Object getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public ParamsDTOXXX getParams() {
                    return params;
                }

                public String getPhone() {
                    return phone;
                }

                public String getRemark() {
                    return remark;
                }

                /**
                 * Unlike road entries, this can be a non-String value; check before casting.
                 */
                public Object getRoadName() {
                    return roadName;
                }

                public Object getSearchValue() {
                    return searchValue;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public Object getUpdateBy() {
                    return updateBy;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public String getUrl() {
                    return url;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                /**
                 * Java serialization of this bean throws NotSerializableException if the stored
                 * value does not implement Serializable.
                 */
                public void setCreateBy(Object createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setParams(ParamsDTOXXX params) {
                    this.params = params;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Accepts any object, with the same serialization rule as setCreateBy.
                 */
                public void setRoadName(Object roadName) {
                    this.roadName = roadName;
                }

                public void setSearchValue(Object searchValue) {
                    this.searchValue = searchValue;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateBy(Object updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * No fields, so any params content is discarded on parsing and never written back.
                 */
                public static class ParamsDTOXXX implements Serializable {
                }
            }
        }

        /**
         * One group under etcList: a name and a list of ListDTOXX entries.
         */
        public static class EtcListDTO implements Serializable {

            @SerializedName("list")
            private List<ListDTOXX> list;
            @SerializedName("name")
            private String name;

            public List<ListDTOXX> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public void setList(List<ListDTOXX> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Same keys and types as the out entries, with its own params type.
             */
            public static class ListDTOXX implements Serializable {

                @SerializedName("content")
                private String content;
                @SerializedName("createBy")
                private Object createBy;
                @SerializedName("createTime")
                private String createTime;
                /**
                 * Defaults to 0 when the key is absent.
                 */
                @SerializedName("id")
                private int id;
                /**
                 * Empty type, so Gson keeps only null or an empty instance.
                 */
                @SerializedName("params")
                private ParamsDTOXX params;
                @SerializedName("phone")
                private String phone;
                @SerializedName("remark")
                private String remark;
                /**
                 * Object-typed; any JSON value shape is accepted.
                 */
                @SerializedName("roadName")
                private Object roadName;
                @SerializedName("searchValue")
                private Object searchValue;
                @SerializedName("title")
                private String title;
                @SerializedName("type")
                private String type;
                @SerializedName("updateBy")
                private Object updateBy;
                @SerializedName("updateTime")
                private Object updateTime;
                @SerializedName("url")
                private String url;

                public String getContent() {
                    return content;
                }

                /**
                 * The raw Gson value; cast only after checking its type.
                 */
                public Object getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                /**
                 * Never holds any data beyond being present or null.
                 */
                public ParamsDTOXX getParams() {
                    return params;
                }

                public String getPhone() {
                    return phone;
                }

                public String getRemark() {
                    return remark;
                }

                /**
                 * May be a String, Double, Map, List or null at runtime.
                 */
                public Object getRoadName() {
                    return roadName;
                }

                public Object getSearchValue() {
                    return searchValue;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public Object getUpdateBy() {
                    return updateBy;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public String getUrl() {
                    return url;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreateBy(Object createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setParams(ParamsDTOXX params) {
                    this.params = params;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Stores any object; Java serialization requires it to be Serializable.
                 */
                public void setRoadName(Object roadName) {
                    this.roadName = roadName;
                }

                public void setSearchValue(Object searchValue) {
                    this.searchValue = searchValue;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateBy(Object updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * No fields, so params keys are not kept for etc entries either.
                 */
                public static class ParamsDTOXX implements Serializable {
                }
            }
        }

        /**
         * One group under roadList: a name and its ListDTOX entries.
         */
        public static class RoadListDTO implements Serializable {

            @SerializedName("list")
            private List<ListDTOX> list;
            @SerializedName("name")
            private String name;

            public List<ListDTOX> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public void setList(List<ListDTOX> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * A road entry. Its roadName is declared String, which sets it apart from the three
             * other entry types.
             */
            public static class ListDTOX implements Serializable {

                @SerializedName("content")
                private String content;
                @SerializedName("createBy")
                private Object createBy;
                @SerializedName("createTime")
                private String createTime;
                /**
                 * Defaults to 0 when missing.
                 */
                @SerializedName("id")
                private int id;
                @SerializedName("params")
                private ParamsDTOX params;
                @SerializedName("phone")
                private String phone;
                @SerializedName("remark")
                private String remark;
                /**
                 * Gson reads a JSON string or number here as text, but an object or array makes
                 * the whole parse fail, whereas the Object-typed roadName of the other entries
                 * accepts any shape.
                 */
                @SerializedName("roadName")
                private String roadName;
                /**
                 * Object-typed, so it is stored as Gson's own representation of the JSON value.
                 */
                @SerializedName("searchValue")
                private Object searchValue;
                @SerializedName("title")
                private String title;
                @SerializedName("type")
                private String type;
                @SerializedName("updateBy")
                private Object updateBy;
                @SerializedName("updateTime")
                private Object updateTime;
                @SerializedName("url")
                private String url;

                public String getContent() {
                    return content;
                }

                public Object getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public ParamsDTOX getParams() {
                    return params;
                }

                public String getPhone() {
                    return phone;
                }

                public String getRemark() {
                    return remark;
                }

                /**
                 * Returns a String, so no cast is needed, unlike the other entry types.
                 */
                public String getRoadName() {
                    return roadName;
                }

                public Object getSearchValue() {
                    return searchValue;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public Object getUpdateBy() {
                    return updateBy;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public String getUrl() {
                    return url;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreateBy(Object createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setParams(ParamsDTOX params) {
                    this.params = params;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Takes only a String, matching the field type.
                 */
                public void setRoadName(String roadName) {
                    this.roadName = roadName;
                }

                public void setSearchValue(Object searchValue) {
                    this.searchValue = searchValue;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateBy(Object updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * No fields, so road entry params are reduced to present or null.
                 */
                public static class ParamsDTOX implements Serializable {
                }
            }
        }

        /**
         * One group under orgList: a name and its ListDTO entries.
         */
        public static class OrgListDTO implements Serializable {

            @SerializedName("list")
            private List<ListDTO> list;
            @SerializedName("name")
            private String name;

            public List<ListDTO> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * An org entry, with the same shared keys and an Object-typed roadName.
             */
            public static class ListDTO implements Serializable {

                @SerializedName("content")
                private String content;
                @SerializedName("createBy")
                private Object createBy;
                @SerializedName("createTime")
                private String createTime;
                /**
                 * 0 when missing.
                 */
                @SerializedName("id")
                private int id;
                /**
                 * Gson keeps no params content, because ParamsDTO is empty.
                 */
                @SerializedName("params")
                private ParamsDTO params;
                @SerializedName("phone")
                private String phone;
                @SerializedName("remark")
                private String remark;
                /**
                 * Any JSON shape is stored as is.
                 */
                @SerializedName("roadName")
                private Object roadName;
                @SerializedName("searchValue")
                private Object searchValue;
                @SerializedName("title")
                private String title;
                @SerializedName("type")
                private String type;
                @SerializedName("updateBy")
                private Object updateBy;
                @SerializedName("updateTime")
                private Object updateTime;
                @SerializedName("url")
                private String url;

                public String getContent() {
                    return content;
                }

                public Object getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public ParamsDTO getParams() {
                    return params;
                }

                public String getPhone() {
                    return phone;
                }

                public String getRemark() {
                    return remark;
                }

                /**
                 * The caller must check the runtime type before use.
                 */
                public Object getRoadName() {
                    return roadName;
                }

                public Object getSearchValue() {
                    return searchValue;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public Object getUpdateBy() {
                    return updateBy;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public String getUrl() {
                    return url;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                /**
                 * Any object is accepted, and it must be Serializable if the bean is serialized.
                 */
                public void setCreateBy(Object createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setParams(ParamsDTO params) {
                    this.params = params;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Same rule as setCreateBy: non-Serializable values break Java serialization.
                 */
                public void setRoadName(Object roadName) {
                    this.roadName = roadName;
                }

                public void setSearchValue(Object searchValue) {
                    this.searchValue = searchValue;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateBy(Object updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Stored as given, with no URL checks.
                 */
                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Empty, like the other three params types, so params content is always discarded.
                 */
                public static class ParamsDTO implements Serializable {
                }
            }
        }
    }
}
