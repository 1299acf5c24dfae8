/*
 * Holds the parsed detail reply for one goods item: Gson maps the "data" object to a single
 * DataDTO and leaves "otherInfo" untyped. The DataDTO mirrors the JSON field for field. Ids,
 * prices, times and free text are strings, counters and codes are ints, and the three limit
 * switches are booleans. Nothing here validates or converts values, so each getter returns what
 * Gson wrote or what a setter last stored. A JSON null for a string field comes back as a Java
 * null. Because it is Serializable, a filled instance can be handed between screens as one object.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

public class GoodsDetailsBean extends BaseBean implements Serializable {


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

        @SerializedName("id")
        private String id;
        @SerializedName("orgId")
        private String orgId;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("pic")
        private String pic;
        @SerializedName("originalPrice")
        private String originalPrice;
        @SerializedName("agreementPrice")
        private String agreementPrice;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("receiveNum")
        private int receiveNum;
        @SerializedName("saleCount")
        private int saleCount;
        @SerializedName("status")
        private int status;
        @SerializedName("deleted")
        private int deleted;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("createId")
        private String createId;
        @SerializedName("count")
        private int count;
        @SerializedName("examine")
        private int examine;
        @SerializedName("brief")
        private String brief;
        @SerializedName("consumeTimeDesc")
        private String consumeTimeDesc;
        @SerializedName("dailyTimeSlot")
        private String dailyTimeSlot;
        @SerializedName("instruction")
        private String instruction;
        @SerializedName("inventoryCount")
        private int inventoryCount;
        @SerializedName("limitTimeEnable")
        private boolean limitTimeEnable;
        @SerializedName("limitCountEnable")
        private boolean limitCountEnable;
        @SerializedName("limitBuyEnable")
        private boolean limitBuyEnable;
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("unit")
        private String unit;

        public String getAgreementPrice() {
            return agreementPrice;
        }

        public String getBrief() {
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

        public String getMerchantId() {
            return merchantId;
        }

        public String getName() {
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

        /**
         * The three limit flags use is- getters because they are primitive booleans, unlike the
         * nullable Object version of limitBuyEnable in GoodsManageBean's RecordsDTO.
         */
        public boolean isLimitBuyEnable() {
            return limitBuyEnable;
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

        public void setBrief(String brief) {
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

        public void setLimitBuyEnable(boolean limitBuyEnable) {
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

        public void setName(String name) {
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

        /**
         * The shopName and unit accessor pairs sit here at the end, after the alphabetical block
         * above. When adding a field, check both places so no accessor is duplicated.
         */
        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
