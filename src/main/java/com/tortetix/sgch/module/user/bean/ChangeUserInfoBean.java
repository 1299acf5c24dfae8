package com.tortetix.sgch.module.user.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * Answer of a user-info change (nickname, sex, avatar): the envelope only.
 */
public class ChangeUserInfoBean extends BaseBean {
}
