package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * Answer of the request to apply for posting rights in a station's circle: only the envelope (code, msg) is read.
 */
public class PostApplyStationCircleBean extends BaseBean {
}
