/*
 * Loads the whole notice list in one request through NoticeMainRepository and publishes it on
 * noticeList. refreshFinished tells the view that a pull-to-refresh load has ended. The isRefresh
 * flag chooses the feedback: a normal load shows the base loading indicator, while a refresh load
 * does not show it and instead emits true on refreshFinished when the request ends. Success and
 * failure both follow this pattern.
 */
package com.tortetix.sgch.module.notice.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

import repository.NoticeMainRepository;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

public class NoticeMainViewModel extends BaseViewModel {

    public final NoticeMainRepository repository = new NoticeMainRepository();

    // 1. 列表数据
    public final MutableLiveData<List> noticeList = new MutableLiveData<>();
    public LiveData<List> getNoticeList() {
        return noticeList;
    }

    // 2. 下拉刷新完成事件
    public final MutableLiveData<Boolean> refreshFinished = new MutableLiveData<>();
    public LiveData<Boolean> getRefreshFinished() {
        return refreshFinished;
    }

    /**
     * 获取通知列表
     * @param isRefresh 是否是下拉刷新（非刷新时展示 loading，刷新时通知刷新完成）
     */
    public void loadNotices(boolean isRefresh) {
        // 如果不是下拉刷新，则展示 Loading
        if (!isRefresh) {
            showLoading();
        }

        repository.fetchNoticeMainList(new ResultCallback<List>() {
            @Override
            public void onSuccess(List data) {
                hideLoading();
                // The list is replaced, not appended to.
                noticeList.setValue(data); // 更新列表数据
                if (isRefresh) {
                    refreshFinished.setValue(true); // 通知下拉刷新完成
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Runs even for refresh loads, which never called showLoading.
                hideLoading();

                // 发生错误时，给数据传个空的 List
                noticeList.setValue(new ArrayList<>());

                if (isRefresh) {
                    refreshFinished.setValue(true); // 通知下拉刷新完成
                }
            }
        });
    }
}
