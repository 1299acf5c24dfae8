package com.tortetix.sgch.module.business.viewmodel;

import business.api.GoodsManageApi;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;
import com.tortetix.sgch.module.business.bean.GoodsManageBean;

import callback.ResultCallback;

/**
 * 商品管理 ViewModel
 * 管理商品分页列表加载和搜索过滤。
 */
public class GoodsManageViewModel extends BasePagingViewModel<GoodsManageBean.DataDTO.RecordsDTO> {

    public final GoodsManageApi api = new GoodsManageApi();

    // 筛选条件
    public String keyword = "";
    public int status = 1;

    /**
     * 设置筛选条件
     * @param keyword 关键词搜索
     * @param status  状态
     */
    public void setFilter(String keyword, int status) {
        // Stored for the next loadPage call only; reload from the first page after changing them.
        this.keyword = keyword;
        this.status = status;
    }

    @Override
    public void loadPage(int page, int pageSize) {
        api.getGoodsManageList(keyword, status, page, pageSize, new ResultCallback<GoodsManageBean.DataDTO>() {
            @Override
            public void onSuccess(GoodsManageBean.DataDTO data) {
                // Passes the requested page with the server's page count and item count; data
                // must not be null.
                onLoadSuccess(page, data.getPages(), data.getTotal(), data.getRecords());
            }

            @Override
            public void onFailure(String errorMsg) {
                onLoadFailed(page);
            }
        });
    }
}
