/*
 * Paged source for the ticket search. BasePagingViewModel calls loadPage with a page number and
 * size. The page is fetched from the repository with the fixed type "electron" and the current
 * keyword. The outcome is passed back through onLoadSuccess or onLoadFailed.
 */
package com.tortetix.sgch.module.culture.viewmodel;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;
import com.tortetix.sgch.module.main.bean.CultureTourismListBean;

import repository.CultureTourismRepository;

import callback.ResultCallback;

public class CultureTourismSearchViewModel extends BasePagingViewModel<CultureTourismListBean.DataDTO.RecordsDTO> {
    public final CultureTourismRepository repository = new CultureTourismRepository();
    public String keyword = "";

    @Override
    public void loadPage(int page, int pageSize) {
        // Reads keyword when the request starts, so a search made later does not change a request
        // already in flight.
        repository.getList(page, pageSize, "electron", keyword, new ResultCallback<CultureTourismListBean.DataDTO>() {
            @Override
            public void onSuccess(CultureTourismListBean.DataDTO data) {
                // Passes the page it asked for, along with the page count, the total and the
                // records, so the base class can decide whether more pages follow.
                onLoadSuccess(page, data.getPages(), data.getTotal(), data.getRecords());
            }

            @Override
            public void onFailure(String msg) {
                onLoadFailed(page);
            }
        });
    }

    public void search(String key) {
        this.keyword = key;
        // The keyword is stored before refresh, so the loadPage call that the refresh leads to
        // already uses the new keyword.
        refresh();
    }
}
