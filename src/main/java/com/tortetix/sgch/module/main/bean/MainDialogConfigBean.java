/*
 * Maps a response through Gson whose data is a plain list of configuration entries rather than a
 * paged block. Each DataDTO entry carries popup title, content, image, timing and flag fields,
 * plus H5 and native navigation strings. The classes only hold values, with no validation,
 * filtering or ordering of entries, so any choice of which entry to show is made outside them.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainDialogConfigBean implements Serializable {

    /**
     * Entries keep the server's order. A missing key gives null, and an empty array gives an empty
     * list.
     */
    @SerializedName("data")
    private List<DataDTO> data;
    /**
     * Text, not a number: a JSON 200 arrives as "200".
     */
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("otherInfo")
    private Object otherInfo;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list rather than a copy.
     */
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
     * The flag-like keys (isPopupFragment, popupFragment, deleted, userIsPopup, isPopup) are plain
     * ints, not booleans. Any int the server sends is kept, and a missing key reads as 0.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("weightType")
        private String weightType;
        @SerializedName("h5Path")
        private String h5Path;
        @SerializedName("nativeName")
        private String nativeName;
        /**
         * isPopupFragment and popupFragment further down are two different JSON keys with their
         * own getters. They are filled independently, and nothing keeps them consistent.
         */
        @SerializedName("isPopupFragment")
        private int isPopupFragment;
        /**
         * versionCode and version are separate string keys. Comparing them numerically needs
         * parsing, because as text "10" sorts before "9".
         */
        @SerializedName("versionCode")
        private String versionCode;
        @SerializedName("id")
        private String id;
        @SerializedName("deleted")
        private int deleted;
        @SerializedName("userIsPopup")
        private int userIsPopup;
        @SerializedName("isPopup")
        private int isPopup;
        @SerializedName("modulePopupContent")
        private String modulePopupContent;
        /**
         * createBy, updateBy and updateTime are typed Object, so Gson fills them by JSON token
         * type: a string stays String, a number becomes Double (5 arrives as 5.0), and null stays
         * null. Cast only after checking the type.
         */
        @SerializedName("createBy")
        private Object createBy;
        /**
         * createTime is a String while updateTime is an Object, so the two can hold different Java
         * types for similar values.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("updateTime")
        private Object updateTime;
        @SerializedName("version")
        private String version;
        /**
         * Held as one unparsed string, whatever structure its content may carry.
         */
        @SerializedName("nativeParams")
        private String nativeParams;
        @SerializedName("popupType")
        private String popupType;
        /**
         * Read with Gson's int parsing. A quoted "30" is accepted, but 1.5 or a value past
         * 2147483647 fails the whole response with JsonSyntaxException.
         */
        @SerializedName("popupIntervalTime")
        private int popupIntervalTime;
        @SerializedName("moduleCode")
        private String moduleCode;
        @SerializedName("modulePopupTitle")
        private String modulePopupTitle;
        @SerializedName("updateBy")
        private Object updateBy;
        @SerializedName("popupFragment")
        private int popupFragment;
        @SerializedName("popupImage")
        private String popupImage;
        /**
         * Follows the same int parsing rules, and no relation to popupIntervalTime is enforced.
         */
        @SerializedName("modulePopupSecond")
        private int modulePopupSecond;
        @SerializedName("appPlatform")
        private String appPlatform;

        public String getWeightType() {
            return weightType;
        }

        public String getH5Path() {
            return h5Path;
        }

        public String getNativeName() {
            return nativeName;
        }

        public int getIsPopupFragment() {
            return isPopupFragment;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getId() {
            return id;
        }

        public int getDeleted() {
            return deleted;
        }

        public int getUserIsPopup() {
            return userIsPopup;
        }

        public int getIsPopup() {
            return isPopup;
        }

        public String getModulePopupContent() {
            return modulePopupContent;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getVersion() {
            return version;
        }

        public String getNativeParams() {
            return nativeParams;
        }

        public String getPopupType() {
            return popupType;
        }

        public int getPopupIntervalTime() {
            return popupIntervalTime;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getModulePopupTitle() {
            return modulePopupTitle;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public int getPopupFragment() {
            return popupFragment;
        }

        public String getPopupImage() {
            return popupImage;
        }

        public int getModulePopupSecond() {
            return modulePopupSecond;
        }

        public String getAppPlatform() {
            return appPlatform;
        }

        public void setWeightType(String weightType) {
            this.weightType = weightType;
        }

        public void setH5Path(String h5Path) {
            this.h5Path = h5Path;
        }

        public void setNativeName(String nativeName) {
            this.nativeName = nativeName;
        }

        public void setIsPopupFragment(int isPopupFragment) {
            this.isPopupFragment = isPopupFragment;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setUserIsPopup(int userIsPopup) {
            this.userIsPopup = userIsPopup;
        }

        public void setIsPopup(int isPopup) {
            this.isPopup = isPopup;
        }

        public void setModulePopupContent(String modulePopupContent) {
            this.modulePopupContent = modulePopupContent;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setNativeParams(String nativeParams) {
            this.nativeParams = nativeParams;
        }

        public void setPopupType(String popupType) {
            this.popupType = popupType;
        }

        public void setPopupIntervalTime(int popupIntervalTime) {
            this.popupIntervalTime = popupIntervalTime;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public void setModulePopupTitle(String modulePopupTitle) {
            this.modulePopupTitle = modulePopupTitle;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setPopupFragment(int popupFragment) {
            this.popupFragment = popupFragment;
        }

        public void setPopupImage(String popupImage) {
            this.popupImage = popupImage;
        }

        public void setModulePopupSecond(int modulePopupSecond) {
            this.modulePopupSecond = modulePopupSecond;
        }

        public void setAppPlatform(String appPlatform) {
            this.appPlatform = appPlatform;
        }
    }
}
