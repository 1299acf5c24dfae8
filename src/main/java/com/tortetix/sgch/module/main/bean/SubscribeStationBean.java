package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * Answer of the subscribe / unsubscribe call for a toll station: only the envelope (code, msg) is read.
 */
public class SubscribeStationBean extends BaseBean {
}
