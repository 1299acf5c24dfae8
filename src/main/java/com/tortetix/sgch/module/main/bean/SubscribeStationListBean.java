package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

import util.LogUtils;

/**
 * One page of the toll stations the user subscribed to.
 */
public class SubscribeStationListBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The paging envelope: current page, page count, page size, total and the records.
     */
    public static class DataDTO implements Serializable {
        private int current;
        private int pages;
        private int size;
        private int total;
        private List<RecordsDTO> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * One subscription: the id of the subscribed station (organisation).
         */
        public static class RecordsDTO implements Serializable {
            private String orgId;

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            /**
             * orgId as a number. One that fails to parse (null or not a number) is logged and
             * becomes 0, so that record matches only a station whose id is 0.
             */
            public int getOrgIdNumber() {
                try {
                    return Integer.parseInt(orgId);
                } catch (Exception e) {
                    LogUtils.logChunkedWithTag("SubscribeStationListBean", "parse orgId error: " + e.getMessage());
                    return 0;
                }
            }
        }
    }
}
