/*
 * Holds a paged list of coupon definitions that Gson parses from JSON: the outer bean wraps a
 * DataDTO page, which wraps a list of RecordsDTO rows. The page object keeps only pages, total,
 * size, current and records, so other paging keys in the reply are ignored rather than stored.
 * Rows carry stock and sales counts as ints and prices and times as strings, all copied without
 * checks.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CouponManageBean extends BaseBean implements Serializable {

    @SerializedName("data")
    private DataDTO data;
    /**
     * Object, so its runtime type depends on the JSON: map, list, string, Boolean or Double.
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

    /**
     * Has fewer fields than the page objects in BusinessListBean and CardListBean, so Gson drops
     * keys such as orders or hitCount because no field matches them.
     */
    public static class DataDTO implements Serializable {

        /**
         * Each counter is 0 when its key is missing, and nothing compares current with pages or
         * records.size() with size.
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
         * Null when the key is absent and empty for [], so callers must handle both before
         * iterating.
         */
        @SerializedName("records")
        private List<RecordsDTO> records;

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

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * One coupon definition row. Unlike CouponBean, counts such as grantCount and receiveNum
         * are ints and limitBuyEnable is a boolean, so the same JSON will not deserialize into
         * both types.
         */
        public static class RecordsDTO implements Serializable {

            @SerializedName("createId")
            private String createId;
            @SerializedName("createName")
            private String createName;
            /**
             * createTime, startTime and endTime are strings, so comparing or ordering them needs
             * parsing elsewhere, and nothing here ensures startTime comes before endTime.
             */
            @SerializedName("createTime")
            private String createTime;
            /**
             * deleted, examine, status and type are raw ints, and their codes are not interpreted
             * in this file.
             */
            @SerializedName("deleted")
            private int deleted;
            @SerializedName("endTime")
            private String endTime;
            @SerializedName("examine")
            private int examine;
            /**
             * facePrice and payPrice are strings, so decimal text such as "9.90" is kept without
             * float rounding.
             */
            @SerializedName("facePrice")
            private String facePrice;
            @SerializedName("goodsId")
            private String goodsId;
            @SerializedName("goodsName")
            private String goodsName;
            /**
             * grantCount, inventoryCount, receiveNum and saleCount are stored separately as sent;
             * nothing derives one from the others or checks that they stay non-negative.
             */
            @SerializedName("grantCount")
            private int grantCount;
            @SerializedName("id")
            private String id;
            @SerializedName("instruction")
            private String instruction;
            @SerializedName("inventoryCount")
            private int inventoryCount;
            /**
             * Gson's boolean reader accepts only a JSON boolean or a string parsed as one, so a
             * number such as 1 here makes parsing fail and a missing key leaves false.
             */
            @SerializedName("limitBuyEnable")
            private boolean limitBuyEnable;
            @SerializedName("merchantId")
            private String merchantId;
            @SerializedName("name")
            private String name;
            @SerializedName("orgId")
            private String orgId;
            @SerializedName("payPrice")
            private String payPrice;
            @SerializedName("receiveNum")
            private int receiveNum;
            @SerializedName("saleCount")
            private int saleCount;
            @SerializedName("startTime")
            private String startTime;
            @SerializedName("status")
            private int status;
            @SerializedName("type")
            private int type;

            public String getCreateId() {
                return createId;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getExamine() {
                return examine;
            }

            public void setExamine(int examine) {
                this.examine = examine;
            }

            public String getFacePrice() {
                return facePrice;
            }

            public void setFacePrice(String facePrice) {
                this.facePrice = facePrice;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGrantCount() {
                return grantCount;
            }

            public void setGrantCount(int grantCount) {
                this.grantCount = grantCount;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInstruction() {
                return instruction;
            }

            public void setInstruction(String instruction) {
                this.instruction = instruction;
            }

            public int getInventoryCount() {
                return inventoryCount;
            }

            public void setInventoryCount(int inventoryCount) {
                this.inventoryCount = inventoryCount;
            }

            public boolean isLimitBuyEnable() {
                return limitBuyEnable;
            }

            public void setLimitBuyEnable(boolean limitBuyEnable) {
                this.limitBuyEnable = limitBuyEnable;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public int getReceiveNum() {
                return receiveNum;
            }

            public void setReceiveNum(int receiveNum) {
                this.receiveNum = receiveNum;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(int saleCount) {
                this.saleCount = saleCount;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
