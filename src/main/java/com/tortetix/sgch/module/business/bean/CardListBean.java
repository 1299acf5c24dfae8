/*
 * Holds a paged list of coupon cards that Gson parses from JSON, using the same layout of outer
 * bean, DataDTO page and RecordsDTO rows as the merchant list. Unlike that list, the outer bean
 * and each nested class here declare Serializable, and the page object also carries countId and
 * maxLimit as untyped values. Values are stored as received with no checks, and keys missing from
 * the JSON leave Java defaults.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CardListBean extends BaseBean implements Serializable {

    @SerializedName("data")
    private DataDTO data;
    /**
     * Untyped, so Gson yields a map, list, string, Boolean or Double depending on the JSON, and
     * readers must check the runtime type before casting.
     */
    @SerializedName("otherInfo")
    private Object otherInfo;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    public static class DataDTO implements Serializable {

        /**
         * countId and maxLimit are Object, so a JSON number here arrives as a Double (500 becomes
         * 500.0), and either field is null when absent.
         */
        @SerializedName("countId")
        private Object countId;
        @SerializedName("maxLimit")
        private Object maxLimit;
        /**
         * A missing key reads as 0, so a page whose total is 0 looks the same as one whose total
         * was never sent.
         */
        @SerializedName("pages")
        private int pages;
        @SerializedName("total")
        private int total;
        @SerializedName("size")
        private int size;
        @SerializedName("current")
        private int current;
        @SerializedName("optimizeCountSql")
        private boolean optimizeCountSql;
        @SerializedName("hitCount")
        private boolean hitCount;
        @SerializedName("searchCount")
        private boolean searchCount;
        /**
         * Null if the key is absent and empty for [], so callers iterating it must guard against
         * null.
         */
        @SerializedName("records")
        private List<RecordsDTO> records;

        /**
         * No element type is given, so entries arrive as generic Gson values.
         */
        @SerializedName("orders")
        private List<?> orders;

        public Object getCountId() {
            return countId;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * One coupon card row. Price and time fields such as facePrice, createdTime and endTime
         * are text, so their format is whatever the server sends and nothing here parses them.
         */
        public static class RecordsDTO implements Serializable {

            @SerializedName("id")
            private String id;
            @SerializedName("createdTime")
            private String createdTime;
            @SerializedName("couponName")
            private String couponName;
            @SerializedName("facePrice")
            private String facePrice;
            @SerializedName("couponType")
            private int couponType;
            @SerializedName("apunId")
            private String apunId;
            @SerializedName("merchantStoreName")
            private String merchantStoreName;
            /**
             * comeFrom and couponType are plain ints, and their codes are not interpreted anywhere
             * in this file.
             */
            @SerializedName("comeFrom")
            private int comeFrom;
            @SerializedName("endTime")
            private String endTime;
            /**
             * isActived and isShowPrice are ints rather than booleans, so a JSON true or false
             * here makes parsing fail while numbers are accepted.
             */
            @SerializedName("isActived")
            private int isActived;
            /**
             * This field is a long rather than an int, so values above 2147483647, such as
             * 3000000000, still fit.
             */
            @SerializedName("millisecond")
            private long millisecond;
            @SerializedName("couponTitle")
            private String couponTitle;
            @SerializedName("isShowPrice")
            private int isShowPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getFacePrice() {
                return facePrice;
            }

            public void setFacePrice(String facePrice) {
                this.facePrice = facePrice;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getApunId() {
                return apunId;
            }

            public void setApunId(String apunId) {
                this.apunId = apunId;
            }

            public String getMerchantStoreName() {
                return merchantStoreName;
            }

            public void setMerchantStoreName(String merchantStoreName) {
                this.merchantStoreName = merchantStoreName;
            }

            public int getComeFrom() {
                return comeFrom;
            }

            public void setComeFrom(int comeFrom) {
                this.comeFrom = comeFrom;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getIsActived() {
                return isActived;
            }

            public void setIsActived(int isActived) {
                this.isActived = isActived;
            }

            public long getMillisecond() {
                return millisecond;
            }

            public void setMillisecond(long millisecond) {
                this.millisecond = millisecond;
            }

            public String getCouponTitle() {
                return couponTitle;
            }

            public void setCouponTitle(String couponTitle) {
                this.couponTitle = couponTitle;
            }

            public int getIsShowPrice() {
                return isShowPrice;
            }

            public void setIsShowPrice(int isShowPrice) {
                this.isShowPrice = isShowPrice;
            }
        }
    }
}
