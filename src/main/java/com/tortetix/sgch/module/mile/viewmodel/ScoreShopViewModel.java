/*
 * Loads score-shop goods page by page from the repository and reports each result to the paging
 * base class.
 */
package com.tortetix.sgch.module.mile.viewmodel;

import repository.ScoreShopRepository;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;

import java.util.ArrayList;

import callback.ResultCallback;

public class ScoreShopViewModel extends BasePagingViewModel<Object> {

    public final ScoreShopRepository repository = new ScoreShopRepository();

    public ScoreShopViewModel() {
    }

    @Override
    public void loadPage(int page, int size) {
        repository.fetchGoods(page, size, new ResultCallback() {

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object data) {
                // On success, the requested page fills both leading arguments of onLoadSuccess,
                // followed by -1 and an empty list.
                onLoadSuccess(page, page, -1, new ArrayList<>());
            }

            @Override
            public void onFailure(String info) {
                onLoadFailed(page);
            }
        });
    }

}
