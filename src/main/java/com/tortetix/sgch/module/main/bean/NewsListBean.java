package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * One page of news items of a tag.
 */
public class NewsListBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {

            private String serialNo;
            private String title;
            private String source;
            private String coverUrl;
            private String releaseTimeStr;
            private String link;

            public String getSerialNo() {
                return serialNo;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getReleaseTimeStr() {
                return releaseTimeStr;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
