package com.tortetix.sgch.module.base.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import result.ListResult;

/**
 * 分页列表ViewModel
 * 泛型 <T> 为列表项的数据类型
 */
public abstract class BasePagingViewModel<T> extends BaseViewModel {
    // 分页状态包装类
    public final MutableLiveData<ListResult<T>> pageLiveData = new MutableLiveData<>();

    // 当前页数
    public int pageNum = 1;


    /**
     * 初始加载或刷新
     */
    public void refresh() {
        // Refresh always restarts at page 1.
        pageNum = 1;
        loadPage(pageNum, getPageSize());
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // The counter advances before the request, e.g. after page 3 this asks for page 4 with
        // size 10.
        loadPage(++pageNum, getPageSize());
    }

    /**
     * 加载单页数据
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    public abstract void loadPage(int pageNum, int pageSize);

    /**
     * 获取每页大小，默认10
     */
    public int getPageSize() {
        return 10;
    }

    /**
     * 设置加载成功
     *
     * @param pageNum    当前页
     * @param totalPages 总页数
     * @param totalRows  总行数
     * @param data       数据列表
     */
    public void onLoadSuccess(int pageNum, int totalPages, int totalRows, List<T> data) {
        // setValue must be called on the main thread.
        pageLiveData.setValue(ListResult.success(pageNum, totalPages, totalRows, data));
    }



    /**
     * 设置加载失败
     * @param pageNum  当前页
     */
    public void onLoadFailed(int pageNum) {
        // Rolls the counter back so the next loadNextPage retries the same page, e.g. 3→4 fails,
        // back to 3, retry asks for 4. Page 1 is never decremented, so the counter stays at least
        // 1.
        if (pageNum > 1 && this.pageNum == pageNum) {
            this.pageNum--;
        }
        pageLiveData.setValue(ListResult.failure(pageNum));

    }

    /**
     * 提供分页状态LiveData
     */
    public LiveData<ListResult<T>> getPageLiveData() {
        return pageLiveData;
    }
}
