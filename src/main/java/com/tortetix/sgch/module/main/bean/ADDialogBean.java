/*
 * Holds a parsed response envelope (code, msg, data, otherInfo) whose data part carries
 * popup-related text, image, target, version and flag values. Gson fills each field from the JSON
 * key named in its @SerializedName annotation, not from the Java field name. The getters and
 * setters only read and assign, with no validation or defaulting. The envelope and its nested
 * DataDTO both implement Serializable, so a parsed instance can go through Java serialization if
 * the runtime values in its Object fields are serializable too.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ADDialogBean implements Serializable {

    /**
     * code is a String, so Gson reads a numeric JSON code such as 200 as the text "200". Compare
     * it as a string, not as a number.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;
    /**
     * Declared as Object, so Gson fills it with its generic types: a JSON object becomes a map, an
     * array becomes a list, and a number becomes a Double (5 becomes 5.0).
     */
    @SerializedName("otherInfo")
    private Object otherInfo;

    /**
     * Gson sets fields directly by reflection, not through these accessors, so logic added to a
     * getter or setter would not run during parsing.
     */
    public String getCode() {
        return code;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Because the outer class is Serializable, this nested type must be too. Otherwise,
     * serializing an envelope whose data is non-null throws NotSerializableException. It is
     * static, so an instance holds no reference to an envelope and can be built on its own.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("appPlatform")
        private String appPlatform;
        /**
         * createBy, createTime, deleted, updateBy and updateTime are typed Object, so their
         * runtime class depends on the JSON value. Casting one to a specific type without checking
         * can throw ClassCastException.
         */
        @SerializedName("createBy")
        private Object createBy;
        @SerializedName("createTime")
        private Object createTime;
        @SerializedName("deleted")
        private Object deleted;
        @SerializedName("h5Path")
        private String h5Path;
        /**
         * This is a primitive int. If the key is missing or its value is JSON null, Gson leaves
         * the field at 0, so 0 cannot be told apart from an absent value. A fractional number such
         * as 1.5 fails parsing instead of being truncated.
         */
        @SerializedName("id")
        private int id;
        /**
         * isPopup, isPopupFragment, popupFragment and userIsPopup are ints rather than booleans,
         * so their getters use the get prefix. Any flag meaning comes from the caller's
         * comparisons, not from this class.
         */
        @SerializedName("isPopup")
        private int isPopup;
        @SerializedName("isPopupFragment")
        private int isPopupFragment;
        @SerializedName("moduleCode")
        private String moduleCode;
        @SerializedName("modulePopupContent")
        private String modulePopupContent;
        /**
         * modulePopupSecond is a String, so a numeric JSON value such as 3 arrives as "3". The
         * caller must parse it before using it as a number.
         */
        @SerializedName("modulePopupSecond")
        private String modulePopupSecond;
        @SerializedName("modulePopupTitle")
        private String modulePopupTitle;
        @SerializedName("nativeName")
        private String nativeName;
        /**
         * Kept as one string. Any structure inside it is not parsed by this class.
         */
        @SerializedName("nativeParams")
        private String nativeParams;
        @SerializedName("popupFragment")
        private int popupFragment;
        @SerializedName("popupImage")
        private String popupImage;
        /**
         * Stored as received. Nothing checks for negative values or converts units.
         */
        @SerializedName("popupIntervalTime")
        private int popupIntervalTime;
        @SerializedName("popupType")
        private String popupType;
        @SerializedName("updateBy")
        private Object updateBy;
        @SerializedName("updateTime")
        private Object updateTime;
        @SerializedName("userIsPopup")
        private int userIsPopup;
        @SerializedName("version")
        private String version;
        /**
         * version and versionCode are both Strings, so ordering them needs parsing by the caller.
         * Plain string comparison would rank "10" before "9".
         */
        @SerializedName("versionCode")
        private String versionCode;
        @SerializedName("weightType")
        private String weightType;

        /**
         * Getters return the stored references directly, so a bean can expose any mix of nulls and
         * zero values that the JSON produced.
         */
        public String getAppPlatform() {
            return appPlatform;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getDeleted() {
            return deleted;
        }

        public String getH5Path() {
            return h5Path;
        }

        public int getId() {
            return id;
        }

        public int getIsPopup() {
            return isPopup;
        }

        public int getIsPopupFragment() {
            return isPopupFragment;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getModulePopupContent() {
            return modulePopupContent;
        }

        public String getModulePopupSecond() {
            return modulePopupSecond;
        }

        public String getModulePopupTitle() {
            return modulePopupTitle;
        }

        public String getNativeName() {
            return nativeName;
        }

        public String getNativeParams() {
            return nativeParams;
        }

        public int getPopupFragment() {
            return popupFragment;
        }

        public String getPopupImage() {
            return popupImage;
        }

        public int getPopupIntervalTime() {
            return popupIntervalTime;
        }

        public String getPopupType() {
            return popupType;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public int getUserIsPopup() {
            return userIsPopup;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getWeightType() {
            return weightType;
        }

        /**
         * Setters assign without copying or checks. They serve code that builds or edits a DataDTO
         * by hand, since Gson does not call them.
         */
        public void setAppPlatform(String appPlatform) {
            this.appPlatform = appPlatform;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        public void setH5Path(String h5Path) {
            this.h5Path = h5Path;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsPopup(int isPopup) {
            this.isPopup = isPopup;
        }

        public void setIsPopupFragment(int isPopupFragment) {
            this.isPopupFragment = isPopupFragment;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public void setModulePopupContent(String modulePopupContent) {
            this.modulePopupContent = modulePopupContent;
        }

        public void setModulePopupSecond(String modulePopupSecond) {
            this.modulePopupSecond = modulePopupSecond;
        }

        public void setModulePopupTitle(String modulePopupTitle) {
            this.modulePopupTitle = modulePopupTitle;
        }

        public void setNativeName(String nativeName) {
            this.nativeName = nativeName;
        }

        public void setNativeParams(String nativeParams) {
            this.nativeParams = nativeParams;
        }

        public void setPopupFragment(int popupFragment) {
            this.popupFragment = popupFragment;
        }

        public void setPopupImage(String popupImage) {
            this.popupImage = popupImage;
        }

        public void setPopupIntervalTime(int popupIntervalTime) {
            this.popupIntervalTime = popupIntervalTime;
        }

        public void setPopupType(String popupType) {
            this.popupType = popupType;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserIsPopup(int userIsPopup) {
            this.userIsPopup = userIsPopup;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setWeightType(String weightType) {
            this.weightType = weightType;
        }
    }
}
