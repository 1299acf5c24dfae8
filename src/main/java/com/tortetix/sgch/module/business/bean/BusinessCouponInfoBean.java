/*
 * Carries one coupon's detail payload: its name and store, the goods it belongs to, price fields,
 * validity text, stock and claim counters, switches for purchase and time limits, and a list of
 * usage conditions. Gson fills the fields from the response. A missing key leaves strings and
 * lists null, ints 0 and booleans false. Only getters are exposed, so the object is read-only
 * after parsing.
 */
package com.tortetix.sgch.module.business.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * Details of one merchant coupon, as the coupon detail endpoints return them.
 */
public class BusinessCouponInfoBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String merchantStoreName;
        private String name;
        private String goodsId;
        private String goodsName;
        private String goodsPic;
        /**
         * All prices arrive as strings, so any arithmetic or comparison needs a parse first, and
         * the caller must handle a null or non-numeric value.
         */
        private String facePrice;
        private String payPrice;
        /**
         * minPayPrice and maxPayPrice are kept apart from payPrice, and nothing here checks that
         * the minimum is at most the maximum.
         */
        private String minPayPrice;
        private String maxPayPrice;
        private String originalPrice;
        private String currentPrice;
        private String instruction;
        private String consumeTimeDesc;
        private String dailyTimeSlot;
        private String endTime;
        /**
         * grantCount is a string while the counts below are ints, so it needs parsing before it
         * can be compared with them.
         */
        private String grantCount;
        /**
         * The int counters read as 0 when the key is absent, which cannot be told apart from a
         * real zero.
         */
        private int couponInventoryCount;
        private int receiveNum;
        private int goodsReceiveNum;
        /**
         * These are three separate limit switches: one on the coupon, one on its goods and one on
         * time. Each defaults to false when missing.
         */
        private boolean limitBuyEnable;
        private boolean goodsLimitBuyEnable;
        private boolean limitTimeEnable;
        /**
         * Null when the key is absent, so check it before iterating.
         */
        private List<LimitConditionDTO> limitCondition;

        public String getMerchantStoreName() {
            return merchantStoreName;
        }

        public String getName() {
            return name;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getFacePrice() {
            return facePrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getMinPayPrice() {
            return minPayPrice;
        }

        public String getMaxPayPrice() {
            return maxPayPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getInstruction() {
            return instruction;
        }

        public String getConsumeTimeDesc() {
            return consumeTimeDesc;
        }

        public String getDailyTimeSlot() {
            return dailyTimeSlot;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGrantCount() {
            return grantCount;
        }

        public int getCouponInventoryCount() {
            return couponInventoryCount;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public int getGoodsReceiveNum() {
            return goodsReceiveNum;
        }

        public boolean isLimitBuyEnable() {
            return limitBuyEnable;
        }

        public boolean isGoodsLimitBuyEnable() {
            return goodsLimitBuyEnable;
        }

        public boolean isLimitTimeEnable() {
            return limitTimeEnable;
        }

        public List<LimitConditionDTO> getLimitCondition() {
            return limitCondition;
        }

        /**
         * One usage limit: a dictionary item id with the station or mileage it names.
         */
        public static class LimitConditionDTO {

            private String sysDictItemId;
            private String limitStationCode;
            private String limitStationName;
            /**
             * Each field is null when its key is absent, so a condition that carries only a
             * station leaves limitMileage null.
             */
            private String limitMileage;

            public String getSysDictItemId() {
                return sysDictItemId;
            }

            public String getLimitStationCode() {
                return limitStationCode;
            }

            public String getLimitStationName() {
                return limitStationName;
            }

            public String getLimitMileage() {
                return limitMileage;
            }
        }
    }
}
