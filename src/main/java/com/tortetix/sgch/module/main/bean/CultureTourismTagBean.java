/*
 * Holds the culture and tourism category list. Each entry pairs a label with a name, and data is
 * null when the response carries no list.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * The product categories (tabs) of culture and tourism.
 */
public class CultureTourismTagBean extends BaseBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String label;
        private String name;

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }
    }
}
