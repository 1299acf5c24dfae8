/*
 * Holds a paged list of merchant entries that Gson parses from JSON. The outer bean carries a data
 * object and an untyped otherInfo value; the nested DataDTO carries page counters plus a records
 * list; and each RecordsDTO is one merchant row. Gson fills the private fields directly through
 * the @SerializedName keys, so the getters and setters serve only code that reads or edits the
 * result afterwards. Nothing here computes or checks a value: everything is stored as received,
 * and a key missing from the JSON leaves null, 0, 0.0 or false.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DTOs declare Serializable in this file, so whether a whole BusinessListBean can
 * be serialized depends on BaseBean, while a DataDTO or a single record can be serialized on its
 * own.
 */
public class BusinessListBean extends BaseBean {

    /**
     * Stays null when the response has no data key or sends null, so callers must check it before
     * calling getRecords.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Declared as Object, so Gson builds its generic form: a JSON object becomes a map, an array
     * becomes a list, and any number becomes a Double, for example 3 arrives as 3.0.
     */
    @SerializedName("otherInfo")
    private Object otherInfo;

    public DataDTO getData() {
        return data;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * The page counters are copied as sent, and nothing here checks that pages, total, size and
     * current agree with each other or with records.size().
     */
    public static class DataDTO  implements Serializable {

        /**
         * Gson skips a JSON null for a primitive field, so a null or missing key leaves these ints
         * at 0, while a value outside int range, such as 3000000000, makes parsing fail.
         */
        @SerializedName("pages")
        private int pages;
        @SerializedName("total")
        private int total;
        @SerializedName("size")
        private int size;
        @SerializedName("current")
        private int current;
        /**
         * These three flags are taken as is from the paging metadata, and nothing in this file
         * acts on them.
         */
        @SerializedName("optimizeCountSql")
        private boolean optimizeCountSql;
        @SerializedName("hitCount")
        private boolean hitCount;
        @SerializedName("searchCount")
        private boolean searchCount;
        /**
         * Null when the key is absent and an empty list for [], so an empty page and a missing
         * list are two different states callers must both handle.
         */
        @SerializedName("records")
        private List<RecordsDTO> records;

        /**
         * The wildcard gives Gson no element type, so each entry arrives in its generic form: a
         * map, list, string or Double.
         */
        @SerializedName("orders")
        private List<?> orders;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() { return orders; }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOrders(List<?> orders) { this.orders = orders; }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getRecords.
         */
        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * Fields that look numeric, such as stars and consumeNum, are declared String, so their
         * text is kept exactly: "4.5" stays "4.5" with no double rounding.
         */
        public static class RecordsDTO implements Serializable {

            @SerializedName("merchantStoreName")
            private String merchantStoreName;
            @SerializedName("merchantId")
            private String merchantId;
            /**
             * A JSON integer like 12 becomes 12.0, and a missing key leaves 0.0, which cannot be
             * told apart from a real zero.
             */
            @SerializedName("distance")
            private double distance;
            @SerializedName("merchantType")
            private int merchantType;
            @SerializedName("merchantTypeName")
            private String merchantTypeName;
            /**
             * searchNum and searchTimes are separate keys, and nothing here combines them.
             */
            @SerializedName("searchNum")
            private int searchNum;
            @SerializedName("stars")
            private String stars;
            @SerializedName("consumeNum")
            private String consumeNum;
            @SerializedName("merchantLogo")
            private String merchantLogo;
            @SerializedName("merchantContactAddr")
            private String merchantContactAddr;
            @SerializedName("consumeNameStr")
            private String consumeNameStr;
            /**
             * merchantStatus, merchantStatusStr and merchantStatusCode are three keys filled
             * independently, and nothing keeps the int, the text and the code in step.
             */
            @SerializedName("merchantStatus")
            private int merchantStatus;
            @SerializedName("merchantTypeStr")
            private String merchantTypeStr;
            @SerializedName("searchTimes")
            private int searchTimes;
            @SerializedName("merchantStatusStr")
            private String merchantStatusStr;
            @SerializedName("merchantStatusCode")
            private String merchantStatusCode;

            public String getMerchantStoreName() {
                return merchantStoreName;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public double getDistance() {
                return distance;
            }

            public int getMerchantType() {
                return merchantType;
            }

            public String getMerchantTypeName() {
                return merchantTypeName;
            }

            public int getSearchNum() {
                return searchNum;
            }

            public String getStars() {
                return stars;
            }

            public String getConsumeNum() {
                return consumeNum;
            }

            public String getMerchantLogo() {
                return merchantLogo;
            }

            public String getMerchantContactAddr() {
                return merchantContactAddr;
            }

            public String getConsumeNameStr() {
                return consumeNameStr;
            }

            public int getMerchantStatus() {
                return merchantStatus;
            }

            public String getMerchantTypeStr() {
                return merchantTypeStr;
            }

            public int getSearchTimes() {
                return searchTimes;
            }

            public String getMerchantStatusStr() {
                return merchantStatusStr;
            }

            public String getMerchantStatusCode() {
                return merchantStatusCode;
            }

            public void setMerchantStoreName(String merchantStoreName) {
                this.merchantStoreName = merchantStoreName;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }

            public void setMerchantTypeName(String merchantTypeName) {
                this.merchantTypeName = merchantTypeName;
            }

            public void setSearchNum(int searchNum) {
                this.searchNum = searchNum;
            }

            public void setStars(String stars) {
                this.stars = stars;
            }

            public void setConsumeNum(String consumeNum) {
                this.consumeNum = consumeNum;
            }

            public void setMerchantLogo(String merchantLogo) {
                this.merchantLogo = merchantLogo;
            }

            public void setMerchantContactAddr(String merchantContactAddr) {
                this.merchantContactAddr = merchantContactAddr;
            }

            public void setConsumeNameStr(String consumeNameStr) {
                this.consumeNameStr = consumeNameStr;
            }

            public void setMerchantStatus(int merchantStatus) {
                this.merchantStatus = merchantStatus;
            }

            public void setMerchantTypeStr(String merchantTypeStr) {
                this.merchantTypeStr = merchantTypeStr;
            }

            public void setSearchTimes(int searchTimes) {
                this.searchTimes = searchTimes;
            }

            public void setMerchantStatusStr(String merchantStatusStr) {
                this.merchantStatusStr = merchantStatusStr;
            }

            public void setMerchantStatusCode(String merchantStatusCode) {
                this.merchantStatusCode = merchantStatusCode;
            }
        }
    }
}
