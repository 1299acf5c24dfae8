package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * Answer of a like or favourite on a station circle post; only the envelope is read.
 */
public class CircleFavorBean extends BaseBean {
}
