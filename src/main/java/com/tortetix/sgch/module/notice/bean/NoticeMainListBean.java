package com.tortetix.sgch.module.notice.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// 请求消息中心列表数据-响应信息
public class NoticeMainListBean implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("data")
    private List<DataDTO> data;

    @SerializedName("msg")
    private String msg;

    @SerializedName("otherInfo")
    private Object otherInfo;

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

    public static class DataDTO implements Serializable {
        @SerializedName("categoryCode")
        private String categoryCode;
        @SerializedName("categoryName")
        private String categoryName;
        @SerializedName("categorySort")
        private int categorySort;
        @SerializedName("iconUrl")
        private String iconUrl;
        @SerializedName("id")
        private long id;
        @SerializedName("isRead")
        private int isRead;
        @SerializedName("messageGtTemplate")
        private NoticeMainListBean.DataDTO.MessageGtTemplateDTO messageGtTemplate;
        @SerializedName("remark")
        private Object remark;
        @SerializedName("totalNum")
        private int totalNum;
        @SerializedName("unReadNum")
        private int unReadNum;

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getCategorySort() {
            return categorySort;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public long getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        public NoticeMainListBean.DataDTO.MessageGtTemplateDTO getMessageGtTemplate() {
            return messageGtTemplate;
        }

        public Object getRemark() {
            return remark;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCategorySort(int categorySort) {
            this.categorySort = categorySort;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setMessageGtTemplate(NoticeMainListBean.DataDTO.MessageGtTemplateDTO messageGtTemplate) {
            this.messageGtTemplate = messageGtTemplate;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public static class MessageGtTemplateDTO implements Serializable {
            @SerializedName("content")
            private String content;
            @SerializedName("gt_template_id")
            private long gtTemplateId;
            @SerializedName("id")
            private long id;
            @SerializedName("pushTime")
            private String pushTime;
            @SerializedName("title")
            private String title;

            public String getContent() {
                return content;
            }

            public long getGtTemplateId() {
                return gtTemplateId;
            }

            public long getId() {
                return id;
            }

            public String getPushTime() {
                return pushTime;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setGtTemplateId(long gtTemplateId) {
                this.gtTemplateId = gtTemplateId;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setPushTime(String pushTime) {
                this.pushTime = pushTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
