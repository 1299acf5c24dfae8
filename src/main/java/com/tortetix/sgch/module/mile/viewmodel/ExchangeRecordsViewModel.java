/*
 * Pages exchange records. loadPage asks the repository for one page and reports the outcome to the
 * paging base class through onLoadSuccess or onLoadFailed.
 */
package com.tortetix.sgch.module.mile.viewmodel;

import repository.ExchangeRecordsRepository;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;

import java.util.ArrayList;

import callback.ResultCallback;

public class ExchangeRecordsViewModel extends BasePagingViewModel<Object> {

    public final ExchangeRecordsRepository repository = new ExchangeRecordsRepository();

    public ExchangeRecordsViewModel() {
    }

    @Override
    public void loadPage(int page, int size) {
        repository.fetchRecords(page, size, new ResultCallback() {

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object data) {
                // The requested page number fills both of the first two arguments, followed by -1
                // and an empty list.
                onLoadSuccess(page, page, -1, new ArrayList<>());
            }

            @Override
            public void onFailure(String info) {
                onLoadFailed(page);
            }
        });
    }

}
