/*
 * Holds a flat list of code/name pairs parsed by Gson: data is a JSON array mapped straight to a
 * List of DataDTO, with no paging wrapper.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BusinessTypeListBean extends BaseBean {

    @SerializedName("data")
    private List<DataDTO> data;
    @SerializedName("otherInfo")
    private Object otherInfo;

    public List<DataDTO> getData() {
        return data;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    public static class DataDTO implements Serializable {

        /**
         * Bound to the JSON key code even though the field is named codeX, because Gson matches on
         * the annotation. Renaming the field is harmless, but changing the annotation string
         * breaks the mapping.
         */
        @SerializedName("code")
        private String codeX;
        @SerializedName("name")
        private String name;

        public String getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
