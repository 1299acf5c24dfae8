package com.tortetix.sgch.module.feedback.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * The feedback types from the dictionary group "suggest_type": a list of code/value entries.
 */
public class FeedItemBean extends BaseBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One feedback type. checked is the list's selection state, kept on the entry.
     */
    public static class DataBean {

        @SerializedName("code")
        private String code;
        @SerializedName("value")
        private String value;
        private boolean checked;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
