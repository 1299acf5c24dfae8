package com.tortetix.sgch.module.notice.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NoticeChildListBean extends BaseBean implements Serializable {

    @SerializedName("data")
    private DataDTO data;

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
        @SerializedName("current")
        private int current;
        @SerializedName("pages")
        private int pages;
        @SerializedName("records")
        private List<RecordsDTO> records;
        @SerializedName("size")
        private int size;
        @SerializedName("total")
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsDTO implements Serializable {
            @SerializedName("androidAppPushType")
            private String androidAppPushType;
            @SerializedName("androidClickType")
            private String androidClickType;
            @SerializedName("androidH5Path")
            private String androidH5Path;
            @SerializedName("androidIntentUrl")
            private String androidIntentUrl;
            @SerializedName("androidIsPopupFragment")
            private String androidIsPopupFragment;
            @SerializedName("androidNativeName")
            private String androidNativeName;
            @SerializedName("androidNativeParams")
            private String androidNativeParams;
            @SerializedName("androidPlainText")
            private String androidPlainText;
            @SerializedName("androidPopupFragmentPostion")
            private int androidPopupFragmentPostion;
            @SerializedName("androidReserve")
            private Object androidReserve;
            @SerializedName("categoryCode")
            private String categoryCode;
            @SerializedName("content")
            private String content;
            @SerializedName("isRead")
            private int isRead;
            @SerializedName("pushTime")
            private String pushTime;
            @SerializedName("templateId")
            private String templateId;
            @SerializedName("title")
            private String title;

            public String getAndroidAppPushType() {
                return androidAppPushType;
            }

            public String getAndroidClickType() {
                return androidClickType;
            }

            public String getAndroidH5Path() {
                return androidH5Path;
            }

            public String getAndroidIntentUrl() {
                return androidIntentUrl;
            }

            public String getAndroidIsPopupFragment() {
                return androidIsPopupFragment;
            }

            public String getAndroidNativeName() {
                return androidNativeName;
            }

            public String getAndroidNativeParams() {
                return androidNativeParams;
            }

            public String getAndroidPlainText() {
                return androidPlainText;
            }

            public int getAndroidPopupFragmentPostion() {
                return androidPopupFragmentPostion;
            }

            public Object getAndroidReserve() {
                return androidReserve;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getContent() {
                return content;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getPushTime() {
                return pushTime;
            }

            public String getTemplateId() {
                return templateId;
            }

            public String getTitle() {
                return title;
            }

            public void setAndroidAppPushType(String androidAppPushType) {
                this.androidAppPushType = androidAppPushType;
            }

            public void setAndroidClickType(String androidClickType) {
                this.androidClickType = androidClickType;
            }

            public void setAndroidH5Path(String androidH5Path) {
                this.androidH5Path = androidH5Path;
            }

            public void setAndroidIntentUrl(String androidIntentUrl) {
                this.androidIntentUrl = androidIntentUrl;
            }

            public void setAndroidIsPopupFragment(String androidIsPopupFragment) {
                this.androidIsPopupFragment = androidIsPopupFragment;
            }

            public void setAndroidNativeName(String androidNativeName) {
                this.androidNativeName = androidNativeName;
            }

            public void setAndroidNativeParams(String androidNativeParams) {
                this.androidNativeParams = androidNativeParams;
            }

            public void setAndroidPlainText(String androidPlainText) {
                this.androidPlainText = androidPlainText;
            }

            public void setAndroidPopupFragmentPostion(int androidPopupFragmentPostion) {
                this.androidPopupFragmentPostion = androidPopupFragmentPostion;
            }

            public void setAndroidReserve(Object androidReserve) {
                this.androidReserve = androidReserve;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setPushTime(String pushTime) {
                this.pushTime = pushTime;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
