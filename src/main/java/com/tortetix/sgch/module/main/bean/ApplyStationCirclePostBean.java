/*
 * Holds a parsed response whose data part reports an int apply status, whether applying is
 * allowed, an int first-show status and a refusal reason string. It extends BaseBean, adds only
 * data, and lets Gson fill the fields through @SerializedName.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

public class ApplyStationCirclePostBean extends BaseBean implements Serializable {


    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable{

        @SerializedName("applyStatus")
        private int applyStatus;
        /**
         * canApply is a primitive boolean, so a missing or null value reads as false. Its getter
         * is isCanApply.
         */
        @SerializedName("canApply")
        private boolean canApply;
        @SerializedName("firstShowStatus")
        private int firstShowStatus;
        /**
         * Null unless the response includes this key with a string value.
         */
        @SerializedName("refuseReason")
        private String refuseReason;

        public int getApplyStatus() {
            return applyStatus;
        }

        public int getFirstShowStatus() {
            return firstShowStatus;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public boolean isCanApply() {
            return canApply;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setCanApply(boolean canApply) {
            this.canApply = canApply;
        }

        public void setFirstShowStatus(int firstShowStatus) {
            this.firstShowStatus = firstShowStatus;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }
    }
}
