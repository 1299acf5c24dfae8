/*
 * Holds the Gson-mapped reply to a withdrawal request: a data object plus an untyped otherInfo,
 * while the message read through getMsg comes from BaseBean.
 * CardListV2Fragment.handleWithdrawalResult reads data.type to pick a success toast and list
 * refresh (1), a WeChat bind dialog (2) or a follow dialog built from ShareDialog (3), and passes
 * the whole DataDTO to the dialog it opens.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

public class UserWithdrawalBean extends BaseBean implements Serializable {

    /**
     * Left null when the reply has no data key; the fragment then shows the reply message, or a
     * failure fallback, and opens no dialog.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Declared as Object, so Gson fills it with its generic JSON forms (maps, lists, strings,
     * numbers, booleans); no shown code reads it.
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

        @SerializedName("wxBindStr")
        private String wxBindStr;
        /**
         * A missing key leaves the int at 0, and any value other than 1, 2 or 3 makes
         * handleWithdrawalResult do nothing.
         */
        @SerializedName("type")
        private int type;
        /**
         * Trimmed and copied to the clipboard when the follow dialog's confirm button is pressed.
         */
        @SerializedName("wxPublicName")
        private String wxPublicName;
        @SerializedName("wxPublicLink")
        private String wxPublicLink;
        @SerializedName("wxPublicTitle")
        private String wxPublicTitle;
        @SerializedName("wxPublicDesc")
        private String wxPublicDesc;
        @SerializedName("wxPublicTip")
        private String wxPublicTip;
        @SerializedName("wxPublicContent")
        private String wxPublicContent;

        public String getWxBindStr() {
            return wxBindStr;
        }

        public int getType() {
            return type;
        }

        public String getWxPublicName() {
            return wxPublicName;
        }

        public String getWxPublicLink() {
            return wxPublicLink;
        }

        public String getWxPublicTitle() {
            return wxPublicTitle;
        }

        public String getWxPublicDesc() {
            return wxPublicDesc;
        }

        public String getWxPublicTip() {
            return wxPublicTip;
        }

        public String getWxPublicContent() {
            return wxPublicContent;
        }

        public void setWxBindStr(String wxBindStr) {
            this.wxBindStr = wxBindStr;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWxPublicName(String wxPublicName) {
            this.wxPublicName = wxPublicName;
        }

        public void setWxPublicLink(String wxPublicLink) {
            this.wxPublicLink = wxPublicLink;
        }

        public void setWxPublicTitle(String wxPublicTitle) {
            this.wxPublicTitle = wxPublicTitle;
        }

        public void setWxPublicDesc(String wxPublicDesc) {
            this.wxPublicDesc = wxPublicDesc;
        }

        public void setWxPublicTip(String wxPublicTip) {
            this.wxPublicTip = wxPublicTip;
        }

        public void setWxPublicContent(String wxPublicContent) {
            this.wxPublicContent = wxPublicContent;
        }
    }
}
