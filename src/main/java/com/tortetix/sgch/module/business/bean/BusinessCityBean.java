/*
 * Holds the city list that a merchant filter reads: data is the list, and each entry pairs a
 * display name with the city's code. Gson fills codeX from the JSON key "code", so the Java name
 * and the wire name differ.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * The cities merchants can be filtered by.
 */
public class BusinessCityBean extends BaseBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        @SerializedName("code")
        private String codeX;
        private String name;

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
