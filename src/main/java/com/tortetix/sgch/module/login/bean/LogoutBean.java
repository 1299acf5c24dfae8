package com.tortetix.sgch.module.login.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * Answer of logout and account cancellation: the envelope only.
 */
public class LogoutBean extends BaseBean {
}
