/*
 * Carries a merchant detail payload: store identity, rating, status, hours, contact data,
 * coordinates, photos, and a list of goods, each with its own list of coupons. Gson fills the
 * fields. An absent key leaves strings and lists null, ints 0 and booleans false. The goods
 * entries carry one mutable field, showCardList, which a screen flips to fold or unfold that
 * goods' coupons. Everything else is read-only after parsing.
 */
package com.tortetix.sgch.module.business.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * A merchant's details with the goods it offers.
 */
public class BusinessInfoBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String merchantLogo;
        private List<String> photoList;
        private String merchantStoreName;
        private String merchantTypeName;
        /**
         * stars is a string, so any star rendering must parse it first.
         */
        private String stars;
        private String merchantStatusName;
        private String businessHours;
        private String merchantContactPhone;
        private String merchantContactAddr;
        /**
         * Latitude and longitude come as strings. Using them on a map needs a parse, and a null or
         * empty value has to be guarded.
         */
        private String lat;
        private String lng;
        private String merchantIntroduction;
        /**
         * Null when the key is absent.
         */
        private List<AppMerchantGoodsDTO> appMerchantGoods;

        public String getMerchantLogo() {
            return merchantLogo;
        }

        public List<String> getPhotoList() {
            return photoList;
        }

        public String getMerchantStoreName() {
            return merchantStoreName;
        }

        public String getMerchantTypeName() {
            return merchantTypeName;
        }

        public String getStars() {
            return stars;
        }

        public String getMerchantStatusName() {
            return merchantStatusName;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getMerchantContactPhone() {
            return merchantContactPhone;
        }

        public String getMerchantContactAddr() {
            return merchantContactAddr;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getMerchantIntroduction() {
            return merchantIntroduction;
        }

        public List<AppMerchantGoodsDTO> getAppMerchantGoods() {
            return appMerchantGoods;
        }

        public static class AppMerchantGoodsDTO {

            private String id;
            private String name;
            private String picUrl;
            /**
             * agreementPrice and originalPrice are strings, like every price in this payload.
             */
            private String agreementPrice;
            private String originalPrice;
            private String consumeTimeDesc;
            private int receiveNum;
            /**
             * limitCountEnable defaults to false when the key is missing, so a missing flag reads
             * as no limit.
             */
            private boolean limitCountEnable;
            /**
             * Null when the key is absent. Each entry is one coupon attached to this goods.
             */
            private List<ConsumeCouponListDTO> consumeCouponList;
            /** Screen state: whether the goods' coupon list is unfolded. */
            private boolean showCardList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getAgreementPrice() {
                return agreementPrice;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getConsumeTimeDesc() {
                return consumeTimeDesc;
            }

            public int getReceiveNum() {
                return receiveNum;
            }

            public boolean isLimitCountEnable() {
                return limitCountEnable;
            }

            public List<ConsumeCouponListDTO> getConsumeCouponList() {
                return consumeCouponList;
            }

            public boolean isShowCardList() {
                return showCardList;
            }

            /**
             * Sets only this object's field. Nothing here notifies a view, so the caller must
             * refresh the list itself.
             */
            public void setShowCardList(boolean showCardList) {
                this.showCardList = showCardList;
            }

            /**
             * One coupon under a goods: its id, name, end time, price and stock, plus how many
             * were claimed and whether purchase is limited.
             */
            public static class ConsumeCouponListDTO {

                private String id;
                private String name;
                private String endTime;
                private String payPrice;
                /**
                 * inventoryCount is a string while receiveNum is an int, so comparing stock with
                 * claims needs a parse first.
                 */
                private String inventoryCount;
                private int receiveNum;
                private boolean limitBuyEnable;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getPayPrice() {
                    return payPrice;
                }

                public String getInventoryCount() {
                    return inventoryCount;
                }

                public int getReceiveNum() {
                    return receiveNum;
                }

                public boolean isLimitBuyEnable() {
                    return limitBuyEnable;
                }
            }
        }
    }
}
