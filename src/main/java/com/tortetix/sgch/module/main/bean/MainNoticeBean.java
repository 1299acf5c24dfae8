/*
 * Holds a list of notice entries, each with a type, text, an optional link and two time strings.
 * Gson fills the fields, so an absent key leaves a string null.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * Announcements and traffic notices near a position.
 */
public class MainNoticeBean extends BaseBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        /** "traffic" or "announcement". */
        private String dataType;
        private String content;
        private String link;
        private String createTime;
        /**
         * Both times are plain strings; no parsing or formatting happens here.
         */
        private String occurTimeFormat;

        public String getDataType() {
            return dataType;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOccurTimeFormat() {
            return occurTimeFormat;
        }
    }
}
