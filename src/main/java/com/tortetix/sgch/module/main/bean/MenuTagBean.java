/*
 * Holds the home menu's tab list. Each entry pairs a code with its display name, and data stays
 * null when the response has no list.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * The application types (tabs) of the home menu.
 */
public class MenuTagBean extends BaseBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
