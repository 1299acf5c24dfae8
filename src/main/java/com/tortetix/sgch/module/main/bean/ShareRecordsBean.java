/*
 * Declares no members; it adds nothing to BaseBean except declaring Serializable.
 */
package com.tortetix.sgch.module.main.bean;

import com.tortetix.sgch.module.base.bean.BaseBean;

import java.io.Serializable;

public class ShareRecordsBean extends BaseBean implements Serializable {
}
