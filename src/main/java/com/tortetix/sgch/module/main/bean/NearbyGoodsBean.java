package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.util.List;

/**
 * Freight offers near the user: {"code","msg","data":[{loadingPlace, goodsReceiptPlace, price,
 * remark, loadingPlaceCoordinate}]}; the coordinate is "lng,lat".
 */
public class NearbyGoodsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String loadingPlace;
        private String goodsReceiptPlace;
        private String price;
        private String remark;
        private String loadingPlaceCoordinate;

        public String getLoadingPlace() {
            return loadingPlace;
        }

        public String getGoodsReceiptPlace() {
            return goodsReceiptPlace;
        }

        public String getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getLoadingPlaceCoordinate() {
            return loadingPlaceCoordinate;
        }
    }
}
