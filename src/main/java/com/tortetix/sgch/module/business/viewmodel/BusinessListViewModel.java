/*
 * Pages through the merchant list using the filter fields held here, and separately loads three
 * option lists for the filter UI. The setters only store values, and nothing reloads until the
 * paging base class calls loadPage. loadPage reads every filter field at call time and passes the
 * result to onLoadSuccess or onLoadFailed. The option loaders each publish straight into their own
 * LiveData and ignore failures.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.BusinessApi;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;
import com.tortetix.sgch.module.business.bean.BusinessListBean;

import java.util.List;

import callback.ResultCallback;

/**
 * 商家列表 ViewModel
 * 管理商家列表分页查询、筛选条件及相关列表数据。
 */
public class BusinessListViewModel extends BasePagingViewModel<BusinessListBean.DataDTO.RecordsDTO> {

    public final BusinessApi api = new BusinessApi();

    // 筛选条件
    public String beginDate = "";
    public String endDate = "";
    public String category = "";
    public String searchName = "";
    public String phone = "";
    /**
     * The filters start empty and sortType starts at "1", so a first load with no setter calls
     * sends these defaults to the server.
     */
    public String sortType = "1";

    // 列表数据
    public final MutableLiveData<List> typeList = new MutableLiveData<>();     // 城市数据
    public final MutableLiveData<List> areaList = new MutableLiveData<>();     // 区域
    public final MutableLiveData<List> stationList = new MutableLiveData<>();  // 站点

    /**
     * 获取城市数据列表
     */
    public LiveData<List> getTypeList() {
        return typeList;
    }

    /**
     * 获取区域列表
     */
    public LiveData<List> getAreaList() {
        return areaList;
    }

    /**
     * 获取站点列表
     */
    public LiveData<List> getStationList() {
        return stationList;
    }

    /**
     * 设置排序类型
     */
    public void setSortType(String sortType) {
        // Like the other setters, this changes no data by itself, and the new value takes effect
        // on the next loadPage call.
        this.sortType = sortType;
    }

    /**
     * 设置日期范围
     * @param beginDate 开始日期
     * @param endDate   结束日期
     */
    public void setDateRange(String beginDate, String endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    /**
     * 设置分类
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 设置搜索关键词
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * 设置搜索手机号
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void loadPage(int page, int pageSize) {
        // The arguments follow the order getBusinessList expects: date range, paging, then
        // category, name, phone and sort. The filter fields are read when the request is built, so
        // changing a filter while a request is in flight does not affect that request.
        api.getBusinessList(beginDate, endDate, page, pageSize, category, searchName, phone, sortType, new ResultCallback<BusinessListBean.DataDTO>() {
            @Override
            public void onSuccess(BusinessListBean.DataDTO data) {
                // The requested page is passed along with the server's page count and item
                // count. data must not be null here.
                onLoadSuccess(page, data.getPages(), data.getTotal(), data.getRecords());
            }

            @Override
            public void onFailure(String errorMsg) {
                onLoadFailed(page);
            }
        });
    }

    /**
     * 加载城市数据列表
     * @param flag 类型标识
     */
    public void loadTypeList(String flag) {
        // A failed load leaves typeList at its previous value, or unset if it never loaded, so
        // observers get no signal of the failure.
        api.getCityList(flag, new ResultCallback<List>() {
            @Override
            public void onSuccess(List list) {
                typeList.setValue(list);
            }

            @Override
            public void onFailure(String errorMsg) {
                // 静默失败
            }
        });
    }

    /**
     * 加载区域列表
     * @param cityCode 城市编码
     */
    public void loadAreaList(String cityCode) {
        // areaList and stationList (below) both come from a getBusinessTypeList call with a
        // cityCode, and the two loaders differ only in which LiveData receives the list.
        api.getBusinessTypeList(cityCode, new ResultCallback<List>() {
            @Override
            public void onSuccess(List list) {
                areaList.setValue(list);
            }

            @Override
            public void onFailure(String errorMsg) {
                // 静默失败
            }
        });
    }

    /**
     * 加载站点列表
     * @param cityCode 城市编码
     */
    public void loadStationList(String cityCode) {
        api.getBusinessTypeList(cityCode, new ResultCallback<List>() {
            @Override
            public void onSuccess(List list) {
                stationList.setValue(list);
            }

            @Override
            public void onFailure(String errorMsg) {
                // 静默失败
            }
        });
    }
}
