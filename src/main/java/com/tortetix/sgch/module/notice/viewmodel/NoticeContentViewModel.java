/*
 * Declares an empty BaseViewModel subclass, so all its behaviour is inherited.
 */
package com.tortetix.sgch.module.notice.viewmodel;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

public class NoticeContentViewModel extends BaseViewModel {
}
