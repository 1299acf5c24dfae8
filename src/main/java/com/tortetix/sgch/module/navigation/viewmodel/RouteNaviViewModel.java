package com.tortetix.sgch.module.navigation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.syndrome.bean.SyndromeRegisterBean;

import app.syndrome.api.SyndromeRemoteApi;

import java.util.List;

import callback.ResultCallback;

/**
 * <p> 路线导航的viewModel </p>
 */
public class RouteNaviViewModel extends BaseViewModel {

    /** 数据仓库 */
    public final SyndromeRemoteApi repository = new SyndromeRemoteApi();

    /** 检测路线是否存在 */
    public final MutableLiveData<Integer> routeExist = new MutableLiveData<>();
    /** 路线列表数据 */
    public final MutableLiveData<List> routeList = new MutableLiveData<>();
    /** 查询征候器注册信息 */
    public final MutableLiveData<SyndromeRegisterBean> syndrome = new MutableLiveData<>();

    /**
     * Description: 检测路线是否存在
     * @param roadCode 路线编号
     * @param latitude 纬度
     * @param longitude 经度
     */
    public void checkRouteExist(String roadCode, double latitude, double longitude) {
        // After a call, observers see 1 only when the lookup returns a non-empty list, and 0 for a
        // null or empty list or any failure.
        repository.getOnHighSpeedData(roadCode, longitude, latitude, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast is unchecked, so a non-List result throws ClassCastException here. A
                // null result passes the cast and counts as 0.
                List list = (List) data;
                routeExist.setValue(null != list && !list.isEmpty() ? 1 : 0);
            }

            @Override
            public void onFailure(String failureMsg) {
                routeExist.setValue(0);
            }
        });
    }

    /** 外界观察数据变化的接口 */
    public LiveData<Integer> getRouteExist() {
        return routeExist;
    }

    public LiveData<SyndromeRegisterBean> getSyndrome() {
        return syndrome;
    }

    public LiveData<List> getRouteList() {
        return routeList;
    }

    /**
     * <p> 查询途径服务区 </p>
     * @param stakeNum 桩号
     * @param roadCode 路线编号
     * @param province 省份编码
     */
    public void queryRouteList(String stakeNum, double latitude, double longitude, String roadCode, int province) {
        // On failure routeList becomes null rather than an empty list, so observers must handle
        // null.
        repository.getNearbyData(stakeNum, latitude, longitude, roadCode, province, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // setValue only works on the main thread, so this callback has to be delivered
                // there.
                routeList.setValue((List) data);
            }

            @Override
            public void onFailure(String failureMsg) {
                routeList.setValue(null);
            }
        });
    }

    /**
     * <p> 保存导航记录 </p>
     * @param stakeNum 桩号
     * @param toService 服务区
     * @param oper 操作类型
     * @param carNum 车牌号
     * @param remark 备注
     */
    public void saveNaviRecord(String roadName, String roadCode, String projectCode,
                               String event, String eventName, String carNum,
                               String phone, String userId, String oper, String stakeNum,
                               String toService, String remark, String travelCode) {
        // No callback is passed, so whether the upload succeeds or fails is never reported back to
        // this ViewModel.
        repository.uploadPlayRecord(roadName, roadCode, projectCode, event, eventName, carNum,
                phone, userId, oper, stakeNum, toService, remark, travelCode);
    }

    /**
     * <p> 查询征候器注册信息 </p>
     * @param carNum 车牌号
     * @param carColor 车牌颜色
     */
    public void querySyndromeRegister(String carNum, String carColor) {
        // A success sets syndrome to the result. A failure sets it to null, so observers must
        // handle null.
        repository.registerDevice(carNum, carColor, new ResultCallback(){
            @Override
            public void onSuccess(Object data) {
                syndrome.setValue((SyndromeRegisterBean) data);
            }

            @Override
            public void onFailure(String failureMsg) {
                syndrome.setValue(null);
            }
        });
    }
}
