/*
 * Holds one page of news fetched by type, page number and size, plus an error-message stream;
 * clearNews is a separate call that publishes nothing.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.main.bean.NewsListBean;

import app.main.api.NewsApi;

import callback.ResultCallback;

public class HomeNewsViewModel extends BaseViewModel {

    private final NewsApi newsRepository = new NewsApi();
    private final MutableLiveData<NewsListBean> newsData = new MutableLiveData<>();
    private final MutableLiveData<String> errorData = new MutableLiveData<>();

    public LiveData<NewsListBean> getNewsLiveData() {
        return newsData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorData;
    }

    public void loadNews(String newsType, int pageNo, int size) {
        // Each success overwrites newsData with only the page just fetched, so a view that appends
        // pages must keep its own combined list.
        newsRepository.loadNews(newsType, pageNo, size, new ResultCallback<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean result) {
                newsData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                errorData.setValue(msg);
            }
        });
    }

    public void clearNews(String tenantId) {
        // No callback is passed, so callers learn nothing about the outcome, and no stream here
        // changes.
        newsRepository.sendSerialNo(tenantId);
    }
}
