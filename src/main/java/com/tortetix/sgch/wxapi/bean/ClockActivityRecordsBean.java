package com.tortetix.sgch.wxapi.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * Answer of recording a check-in share: {"code":"P00000","msg","data":{"code":"200"}} where the
 * inner code tells whether the check-in counted.
 */
public class ClockActivityRecordsBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
