package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * The user's count of unread messages.
 */
public class NoReadNoticeDataBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
