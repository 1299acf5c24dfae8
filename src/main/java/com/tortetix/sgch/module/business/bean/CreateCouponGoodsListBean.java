/*
 * Holds the parsed reply for a list of goods, which Gson fills from a JSON object. The "data"
 * array becomes a list of DataDTO entries, and "otherInfo" is kept untyped. Each entry carries
 * counts as ints, while prices and the end time stay as raw strings, so any arithmetic or date
 * handling happens in the caller. Both classes are Serializable, so a parsed list can be passed on
 * whole wherever Java serialization is used.
 */
package com.tortetix.sgch.module.business.bean;

import com.google.gson.annotations.SerializedName;
import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CreateCouponGoodsListBean extends BaseBean implements Serializable {


    @SerializedName("data")
    private List<DataDTO> data;
    @SerializedName("otherInfo")
    private Object otherInfo;

    public List<DataDTO> getData() {
        return data;
    }

    public Object getOtherInfo() {
        return otherInfo;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("count")
        private int count;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("goodsId")
        private String goodsId;
        @SerializedName("inventoryCount")
        private int inventoryCount;
        @SerializedName("maxPayPrice")
        private String maxPayPrice;
        @SerializedName("minPayPrice")
        private String minPayPrice;
        @SerializedName("name")
        private String name;
        @SerializedName("preferentialPrice")
        private String preferentialPrice;

        public int getCount() {
            return count;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getInventoryCount() {
            return inventoryCount;
        }

        public String getMaxPayPrice() {
            return maxPayPrice;
        }

        public String getMinPayPrice() {
            return minPayPrice;
        }

        public String getName() {
            return name;
        }

        public String getPreferentialPrice() {
            return preferentialPrice;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setInventoryCount(int inventoryCount) {
            this.inventoryCount = inventoryCount;
        }

        public void setMaxPayPrice(String maxPayPrice) {
            this.maxPayPrice = maxPayPrice;
        }

        public void setMinPayPrice(String minPayPrice) {
            this.minPayPrice = minPayPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreferentialPrice(String preferentialPrice) {
            this.preferentialPrice = preferentialPrice;
        }
    }
}
