/*
 * Holds a parsed paged-list response. The envelope carries code, msg and otherInfo, and its data
 * part carries four int page counters plus a list of records. Each record has a String id, a
 * title, a cover string and two int fields. Gson fills every field through its @SerializedName
 * key, and the accessors only read and assign.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActivityListBean implements Serializable {

    /**
     * A numeric JSON code such as 200 is stored as the text "200".
     */
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("otherInfo")
    private Object otherInfo;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * The four int counters default to 0 when their keys are absent. The class does not check them
     * against each other or against records; for example, it does not check that current stays
     * within pages or that records holds at most size entries.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("current")
        private int current;
        @SerializedName("pages")
        private int pages;
        /**
         * Null when the key is missing, which differs from an empty page, where Gson yields an
         * empty list. Code that iterates over it must handle both cases.
         */
        @SerializedName("records")
        private List<RecordsDTO> records;
        @SerializedName("size")
        private int size;
        @SerializedName("total")
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through
         * getRecords.
         */
        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Static and Serializable so a serialized page carries its records. The records keep the
         * order they had in the JSON array.
         */
        public static class RecordsDTO implements Serializable {

            @SerializedName("activeType")
            private int activeType;
            @SerializedName("activityCover")
            private String activityCover;
            /**
             * id is a String, so a numeric JSON id such as 42 is kept as "42". Values beyond the
             * int range are kept without overflow.
             */
            @SerializedName("id")
            private String id;
            /**
             * activeType and releaseStatus are primitive ints. A missing or null value reads as 0,
             * and a fractional value fails parsing.
             */
            @SerializedName("releaseStatus")
            private int releaseStatus;
            @SerializedName("title")
            private String title;

            public int getActiveType() {
                return activeType;
            }

            public String getActivityCover() {
                return activityCover;
            }

            public String getId() {
                return id;
            }

            public int getReleaseStatus() {
                return releaseStatus;
            }

            public String getTitle() {
                return title;
            }

            public void setActiveType(int activeType) {
                this.activeType = activeType;
            }

            public void setActivityCover(String activityCover) {
                this.activityCover = activityCover;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setReleaseStatus(int releaseStatus) {
                this.releaseStatus = releaseStatus;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
