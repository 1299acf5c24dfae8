/*
 * Gson maps a reply's "data" object into DataDTO, which keeps its "code" as an int, "msg" as a
 * string and its own "data" untyped.
 */
package com.tortetix.sgch.core.service.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

public class UploadLocationBean extends BaseBean implements Serializable {

    @SerializedName("data")
    private DataDTO data;


    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("code")
        private int codeX;
        @SerializedName("data")
        private Object data;
        @SerializedName("msg")
        private String msgX;

        public int getCodeX() {
            return codeX;
        }

        public Object getData() {
            return data;
        }

        public String getMsgX() {
            return msgX;
        }

        /**
         * Takes an Integer but stores an int, so passing null throws NullPointerException on
         * unboxing. Gson sets fields directly, so a missing "code" reads as 0.
         */
        public void setCodeX(Integer codeX) {
            this.codeX = codeX;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }
    }
}
