/*
 * Adds nothing to BaseViewModel, giving a concrete class that ViewModelProvider can create.
 */
package com.tortetix.sgch.module.base.mvvm;

public class NoOpViewModel extends BaseViewModel {
}
