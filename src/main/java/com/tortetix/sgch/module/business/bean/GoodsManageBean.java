/*
 * Holds one page of a goods listing reply. Gson maps "data" to a DataDTO that carries the paging
 * numbers current, pages, size and total, plus a "records" array turned into RecordsDTO items. The
 * paging ints are stored as sent: nothing here derives pages from total and size, or checks that
 * the records list length matches size. Each record repeats most goods fields, but brief, name and
 * limitBuyEnable are declared as Object, so their runtime type follows whatever JSON value
 * arrives. All three classes are Serializable, so a loaded page can be passed on intact.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsManageBean extends BaseBean implements Serializable {


    @SerializedName("data")
    private DataDTO data;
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

    public static class DataDTO implements Serializable {

        @SerializedName("current")
        private int current;
        @SerializedName("pages")
        private int pages;
        @SerializedName("size")
        private int size;
        @SerializedName("total")
        private int total;
        @SerializedName("records")
        private List<RecordsDTO> records;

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

            @SerializedName("agreementPrice")
            private String agreementPrice;
            /**
             * As an Object, brief holds a String when the JSON sends text, a Double for a number,
             * or a map for an object. Callers must check its type before casting it to String.
             */
            @SerializedName("brief")
            private Object brief;
            @SerializedName("consumeTimeDesc")
            private String consumeTimeDesc;
            @SerializedName("count")
            private int count;
            @SerializedName("createId")
            private String createId;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("dailyTimeSlot")
            private String dailyTimeSlot;
            @SerializedName("deleted")
            private int deleted;
            @SerializedName("endTime")
            private String endTime;
            @SerializedName("examine")
            private int examine;
            @SerializedName("id")
            private String id;
            @SerializedName("instruction")
            private String instruction;
            @SerializedName("inventoryCount")
            private int inventoryCount;
            @SerializedName("limitBuyEnable")
            private Object limitBuyEnable;
            @SerializedName("limitCountEnable")
            private boolean limitCountEnable;
            @SerializedName("limitTimeEnable")
            private boolean limitTimeEnable;
            @SerializedName("merchantId")
            private String merchantId;
            @SerializedName("name")
            private Object name;
            @SerializedName("orgId")
            private String orgId;
            @SerializedName("originalPrice")
            private String originalPrice;
            @SerializedName("pic")
            private String pic;
            @SerializedName("receiveNum")
            private int receiveNum;
            @SerializedName("saleCount")
            private int saleCount;
            @SerializedName("startTime")
            private String startTime;
            @SerializedName("status")
            private int status;
            @SerializedName("title")
            private String title;

            public String getAgreementPrice() {
                return agreementPrice;
            }

            public Object getBrief() {
                return brief;
            }

            public String getConsumeTimeDesc() {
                return consumeTimeDesc;
            }

            public int getCount() {
                return count;
            }

            public String getCreateId() {
                return createId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDailyTimeSlot() {
                return dailyTimeSlot;
            }

            public int getDeleted() {
                return deleted;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getExamine() {
                return examine;
            }

            public String getId() {
                return id;
            }

            public String getInstruction() {
                return instruction;
            }

            public int getInventoryCount() {
                return inventoryCount;
            }

            /**
             * Returns Object and uses a get- name rather than is-. Code expecting a boolean
             * accessor like isLimitCountEnable must test and cast the result itself.
             */
            public Object getLimitBuyEnable() {
                return limitBuyEnable;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public Object getName() {
                return name;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPic() {
                return pic;
            }

            public int getReceiveNum() {
                return receiveNum;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public boolean isLimitCountEnable() {
                return limitCountEnable;
            }

            public boolean isLimitTimeEnable() {
                return limitTimeEnable;
            }

            public void setAgreementPrice(String agreementPrice) {
                this.agreementPrice = agreementPrice;
            }

            /**
             * Accepts any Object, so Java code can store a type Gson would never produce.
             * Serializing the record then requires that value to be Serializable.
             */
            public void setBrief(Object brief) {
                this.brief = brief;
            }

            public void setConsumeTimeDesc(String consumeTimeDesc) {
                this.consumeTimeDesc = consumeTimeDesc;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDailyTimeSlot(String dailyTimeSlot) {
                this.dailyTimeSlot = dailyTimeSlot;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setExamine(int examine) {
                this.examine = examine;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInstruction(String instruction) {
                this.instruction = instruction;
            }

            public void setInventoryCount(int inventoryCount) {
                this.inventoryCount = inventoryCount;
            }

            /**
             * Like setBrief, this takes any Object, so storing a non-Boolean here breaks callers
             * that cast the getter's result to Boolean.
             */
            public void setLimitBuyEnable(Object limitBuyEnable) {
                this.limitBuyEnable = limitBuyEnable;
            }

            public void setLimitCountEnable(boolean limitCountEnable) {
                this.limitCountEnable = limitCountEnable;
            }

            public void setLimitTimeEnable(boolean limitTimeEnable) {
                this.limitTimeEnable = limitTimeEnable;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setReceiveNum(int receiveNum) {
                this.receiveNum = receiveNum;
            }

            public void setSaleCount(int saleCount) {
                this.saleCount = saleCount;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
