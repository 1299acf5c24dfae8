package com.tortetix.sgch.module.common.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * Answer of a plain write call: the envelope plus a text the server returns in "data".
 */
public class NormalBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
