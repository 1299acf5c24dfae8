package com.tortetix.sgch.module.mile.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * The user's summed travel mileage.
 */
public class MileSumBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String sumDistance;

        public String getSumDistance() {
            return sumDistance;
        }
    }
}
