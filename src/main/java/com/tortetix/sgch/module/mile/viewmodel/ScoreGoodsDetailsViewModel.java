/*
 * View model with no members of its own beyond BaseViewModel's.
 */
package com.tortetix.sgch.module.mile.viewmodel;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

public class ScoreGoodsDetailsViewModel extends BaseViewModel {
}
