/*
 * Holds a parsed version-check response. Its data part has two sibling entries, read from the JSON
 * keys "APP" and "H5", each a flat set of version fields. The class extends BaseBean and adds only
 * data and otherInfo. Gson maps each field through @SerializedName, so the upper-case JSON keys
 * reach Java fields with different spelling. The accessors just read and assign, and all three
 * nested types implement Serializable so a parsed instance can pass through Java serialization
 * whole.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

public class AppVersionBean extends BaseBean implements Serializable {

    @SerializedName("data")
    private DataDTO data;
    /**
     * Object-typed, so Gson fills it with a map, list, String, Double or Boolean depending on the
     * JSON value.
     */
    @SerializedName("otherInfo")
    private Object otherInfo;
    public DataDTO getData() {
        return data;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    public static class DataDTO implements Serializable {

        /**
         * The JSON key is upper-case "APP" while the field is app. Without the annotation, Gson
         * would look for "app" and leave this field null.
         */
        @SerializedName("APP")
        private AppDTO app;
        /**
         * The field keeps the key's upper-case spelling H5, and its accessors are getH5 and setH5.
         * Either entry may be null when its key is absent, independently of the other.
         */
        @SerializedName("H5")
        private H5DTO H5;

        public AppDTO getApp() {
            return app;
        }

        public H5DTO getH5() {
            return H5;
        }

        public void setApp(AppDTO app) {
            this.app = app;
        }

        public void setH5(H5DTO H5) {
            this.H5 = H5;
        }

        /**
         * AppDTO carries the same version fields as H5DTO plus description and h5Prefix. They are
         * separate classes, so a field added to one is not added to the other.
         */
        public static class AppDTO implements Serializable{

            @SerializedName("appPlatform")
            private String appPlatform;
            /**
             * createTime and updateTime stay as raw strings. This class does not parse them into
             * any date type.
             */
            @SerializedName("createTime")
            private String createTime;
            /**
             * deleted, id and updateType are ints. Missing or null values read as 0, and a
             * fractional value fails parsing.
             */
            @SerializedName("deleted")
            private int deleted;
            @SerializedName("description")
            private String description;
            @SerializedName("h5Prefix")
            private String h5Prefix;
            @SerializedName("id")
            private int id;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("updateType")
            private int updateType;
            /**
             * version and versionCode are Strings, so deciding which one is newer needs parsing by
             * the caller. As text, "1.10" sorts before "1.9".
             */
            @SerializedName("version")
            private String version;
            @SerializedName("versionCode")
            private String versionCode;

            public String getAppPlatform() {
                return appPlatform;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDeleted() {
                return deleted;
            }

            public String getDescription() {
                return description;
            }

            public String getH5Prefix() {
                return h5Prefix;
            }

            public int getId() {
                return id;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getUpdateType() {
                return updateType;
            }

            public String getVersion() {
                return version;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public void setAppPlatform(String appPlatform) {
                this.appPlatform = appPlatform;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setH5Prefix(String h5Prefix) {
                this.h5Prefix = h5Prefix;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateType(int updateType) {
                this.updateType = updateType;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }
        }

        /**
         * H5DTO has no description or h5Prefix. If the JSON under "H5" contains such keys, Gson
         * ignores them because no field matches.
         */
        public static class H5DTO implements Serializable{

            @SerializedName("appPlatform")
            private String appPlatform;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("deleted")
            private int deleted;
            @SerializedName("id")
            private int id;
            @SerializedName("updateTime")
            private String updateTime;
            /**
             * updateType is returned as a raw int. Whatever each value requires is decided by the
             * caller, not here.
             */
            @SerializedName("updateType")
            private int updateType;
            @SerializedName("version")
            private String version;
            @SerializedName("versionCode")
            private String versionCode;

            public String getAppPlatform() {
                return appPlatform;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDeleted() {
                return deleted;
            }

            public int getId() {
                return id;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getUpdateType() {
                return updateType;
            }

            public String getVersion() {
                return version;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public void setAppPlatform(String appPlatform) {
                this.appPlatform = appPlatform;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateType(int updateType) {
                this.updateType = updateType;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }
        }
    }
}
