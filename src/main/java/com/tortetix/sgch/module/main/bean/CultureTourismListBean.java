/*
 * Maps a paged product-list response through Gson. The envelope carries code, msg, otherInfo and
 * data; DataDTO holds the paging counters and the records; each record describes one product with
 * price text, a link and a list of image name and URL pairs. It does no parsing or checking of its
 * own. Fields stay null or 0 when their keys are missing, and getters hand back the stored
 * objects.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CultureTourismListBean implements Serializable {


    @SerializedName("data")
    private DataDTO data;
    /**
     * Held as text. A JSON number such as 200 arrives as "200", so compare it with equals against
     * a string.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    /**
     * Typed Object, so its Java type depends on the JSON token: a map for an object, Double for a
     * number, and String for a string.
     */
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
     * Counters are copied, not derived. Nothing here checks that records.size() equals size or
     * that current stays within pages.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("current")
        private int current;
        @SerializedName("pages")
        private int pages;
        /**
         * This is null if the key is missing and empty for []; either way getRecords() returns
         * that same list object.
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

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsDTO implements Serializable {
            @SerializedName("discounts")
            private String discounts;
            @SerializedName("enterpriseName")
            private String enterpriseName;
            /**
             * Prices are strings, so their formatting is kept as sent, but any arithmetic needs
             * parsing first. A JSON number such as 12.5 arrives as "12.5".
             */
            @SerializedName("exclusivePrice")
            private String exclusivePrice;
            @SerializedName("id")
            private String id;
            @SerializedName("jumpLink")
            private String jumpLink;
            @SerializedName("marketPrice")
            private String marketPrice;
            /**
             * Each element maps a JSON object with name and url keys. A missing key leaves the
             * list null, so reading the first image needs both a null check and an empty check.
             */
            @SerializedName("productBriefImageUrls")
            private List<ProductBriefImageUrlsDTO> productBriefImageUrls;
            @SerializedName("productName")
            private String productName;

            public String getDiscounts() {
                return discounts;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public String getExclusivePrice() {
                return exclusivePrice;
            }

            public String getId() {
                return id;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public List<ProductBriefImageUrlsDTO> getProductBriefImageUrls() {
                return productBriefImageUrls;
            }

            public String getProductName() {
                return productName;
            }

            public void setDiscounts(String discounts) {
                this.discounts = discounts;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public void setExclusivePrice(String exclusivePrice) {
                this.exclusivePrice = exclusivePrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setProductBriefImageUrls(List<ProductBriefImageUrlsDTO> productBriefImageUrls) {
                this.productBriefImageUrls = productBriefImageUrls;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Gson ignores any keys in an image object other than name and url.
             */
            public static class ProductBriefImageUrlsDTO implements Serializable {

                @SerializedName("name")
                private String name;
                @SerializedName("url")
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
