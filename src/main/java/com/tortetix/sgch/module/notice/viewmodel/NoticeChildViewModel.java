/*
 * Pages through a keyword-filtered notice list and marks single notices read, passing both
 * requests to a NoticeChildRepository. loadPage sends the current keyword, pageSize and page to
 * the repository. On success it hands the page, page count, total and records to the base class's
 * onLoadSuccess; on failure it reports only the page through onLoadFailed. markAsRead posts "ok"
 * on resultData when it succeeds, or passes the error message to setError when it fails.
 */
package com.tortetix.sgch.module.notice.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;
import com.tortetix.sgch.module.notice.bean.NoticeChildListBean;

import repository.NoticeChildRepository;

import callback.ResultCallback;

/**
 * 通知子页 VM：继承 BasePagingViewModel，分页加载通知列表。
 */
public class NoticeChildViewModel extends BasePagingViewModel<NoticeChildListBean.DataDTO.RecordsDTO> {

    public final NoticeChildRepository repository = new NoticeChildRepository();
    /**
     * Starts empty, so pages fetched before setKeyword use an empty keyword; a new keyword only
     * affects loadPage calls made after it is set.
     */
    public String keyword = "";

    public final MutableLiveData<String> resultData = new MutableLiveData<>();

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LiveData<String> getResultData() {
        return resultData;
    }

    @Override
    public void loadPage(int page, int pageSize) {
        repository.fetchNoticeChildList(keyword, pageSize, page, new ResultCallback<NoticeChildListBean.DataDTO>() {
            @Override
            public void onSuccess(NoticeChildListBean.DataDTO data) {
                NoticeChildViewModel.this.onLoadSuccess(
                        page,
                        data.getPages(),
                        data.getTotal(),
                        data.getRecords()
                );
            }

            @Override
            public void onFailure(String errorMsg) {
                NoticeChildViewModel.this.onLoadFailed(page);
            }
        });
    }

    /** 将通知标记为已读。 */
    public void markAsRead(String noticeId) {
        repository.markRead(noticeId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Only the fixed "ok" is published, not the data the repository returned, so
                // observers learn that the call succeeded but get no server data.
                resultData.setValue("ok");
            }

            @Override
            public void onFailure(String errorMsg) {
                NoticeChildViewModel.this.setError(errorMsg);
            }
        });
    }
}
