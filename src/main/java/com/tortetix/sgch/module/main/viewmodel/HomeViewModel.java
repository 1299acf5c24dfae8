/*
 * Gathers the home screen's data streams behind a single HomeApi instance: user info, pending
 * banner data, two tag lists, news modules, more data, an unread-notice count, an activity page
 * and nearby notices. Each of the nine load methods sends one independent request and writes into
 * its own MutableLiveData. Six of them send failure messages to a paired String error stream,
 * loadUser and loadCount publish a fallback value, and loadPending leaves failure to
 * createCallback. No call order is needed, and setValue requires the main thread.
 */
package com.tortetix.sgch.module.main.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.main.bean.NewsModuleBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.more.bean.MoreDataBean;

import java.util.List;

import app.main.api.HomeApi;

import callback.ResultCallback;

public class HomeViewModel extends BaseViewModel {

    private final HomeApi homeRepository = new HomeApi();
    /**
     * Typed as Object, so observers must cast whatever the banner request delivers.
     */
    private final MutableLiveData<Object> pendingData = new MutableLiveData<>();
    private final MutableLiveData<List<?>> storeList = new MutableLiveData<>();
    private final MutableLiveData<String> storeListError = new MutableLiveData<>();
    private final MutableLiveData<List<?>> homeList = new MutableLiveData<>();
    private final MutableLiveData<String> homeListError = new MutableLiveData<>();
    private final MutableLiveData<NewsModuleBean> newsModule = new MutableLiveData<>();
    private final MutableLiveData<String> newsModuleError = new MutableLiveData<>();
    private final MutableLiveData<MoreDataBean> moreData = new MutableLiveData<>();
    private final MutableLiveData<String> moreDataError = new MutableLiveData<>();
    private final MutableLiveData<List<?>> nearbyList = new MutableLiveData<>();
    private final MutableLiveData<String> nearbyError = new MutableLiveData<>();
    private final MutableLiveData<UserBean> userData = new MutableLiveData<>();
    private final MutableLiveData<Integer> countData = new MutableLiveData<>();
    private final MutableLiveData<List<?>> listData = new MutableLiveData<>();
    private final MutableLiveData<String> listError = new MutableLiveData<>();

    public LiveData<Object> getPendingLiveData() {
        return pendingData;
    }

    public LiveData<List<?>> getStoreListLiveData() {
        return storeList;
    }

    public LiveData<String> getStoreListErrorLiveData() {
        return storeListError;
    }



    public LiveData<List<?>> getHomeListLiveData() {
        return homeList;
    }

    public LiveData<String> getHomeListErrorLiveData() {
        return homeListError;
    }

    /** 新闻模块 */
    public LiveData<NewsModuleBean> getNewsModuleLiveData() {
        return newsModule;
    }

    public LiveData<String> getNewsModuleErrorLiveData() {
        return newsModuleError;
    }

    /** 首页消息数量 */
    public LiveData<Integer> getCountLiveData() {
        return countData;
    }

    public LiveData<List<?>> getNearbyListLiveData() {
        return nearbyList;
    }

    public LiveData<String> getNearbyErrorLiveData() {
        return nearbyError;
    }

    public LiveData<MoreDataBean> getMoreDataLiveData() {
        return moreData;
    }

    public LiveData<String> getMoreDataErrorLiveData() {
        return moreDataError;
    }

    /**
     * 用户信息
     */
    public LiveData<UserBean> getUserLiveData() {
        return userData;
    }

    /**
     * The Context is passed straight to loadUserInfo, and this class keeps no reference to it.
     */
    public void loadUser(android.content.Context context) {
        homeRepository.loadUserInfo(context, new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean result) {
                userData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                // A failure publishes null instead of an error message, so userData observers must
                // treat null as "no user info" and check for it before reading fields.
                userData.setValue(null);
            }
        });
    }

    public void reportLocation(double lng, double lat, String address) {
        // No callback is passed, so location reports are neither confirmed nor retried here.
        homeRepository.reportLocation(lng, lat, address);
    }

    /**
     * Fills pendingData from the banner request. Only success is wired here; failure is handled
     * however createCallback handles it.
     */
    public void loadPending() {
        homeRepository.loadBanners(createCallback(pendingData::setValue));
    }

    public void loadStoreList() {
        // The culture-tourism tag request fills storeList, and each later success replaces the
        // whole list.
        homeRepository.loadCultureTourismTags(new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                storeList.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                storeListError.setValue(msg);
            }
        });
    }

    public void loadHomeList() {
        // The menu-tag request fills homeList; an error leaves the last list in place and only
        // updates homeListError.
        homeRepository.loadMenuTags(new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                homeList.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                homeListError.setValue(msg);
            }
        });
    }

    public void loadNewsModule() {
        homeRepository.loadNewsModules(new ResultCallback<NewsModuleBean>() {
            @Override
            public void onSuccess(NewsModuleBean result) {
                newsModule.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                newsModuleError.setValue(msg);
            }
        });
    }

    public void loadMoreData() {
        // Success and failure write to separate streams, so an earlier moreData value survives a
        // later failure.
        homeRepository.loadMoreData(new ResultCallback<MoreDataBean>() {
            @Override
            public void onSuccess(MoreDataBean result) {
                moreData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                moreDataError.setValue(msg);
            }
        });
    }

    public void loadCount() {
        homeRepository.loadNoReadNotice(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                countData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                // Falling back to 0 replaces any earlier count, and because countData has no error
                // stream, observers cannot tell a failed request from zero unread notices.
                countData.setValue(0);
            }
        });
    }

    public void loadList(int pageNo, int size) {
        // pageNo and size pass straight to the activity request, and each success replaces
        // listData with that page alone, so adding pages together is left to the observer.
        homeRepository.loadActivities(pageNo, size, new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                listData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                listError.setValue(msg);
            }
        });
    }

    public LiveData<List<?>> getListLiveData() {
        return listData;
    }

    public LiveData<String> getListErrorLiveData() {
        return listError;
    }

    public void loadNearby(double longitude, double latitude) {
        // Longitude is passed before latitude. Both are double, so swapping them at a call site
        // would still compile.
        homeRepository.loadNotice(longitude, latitude, new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                nearbyList.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                nearbyError.setValue(msg);
            }
        });
    }
}
