/*
 * Holds the latest hot-line data for observers: loadData asks a DataLoader for it and routes the
 * result through createCallback into setData, which publishes it on dataLiveData.
 */
package com.tortetix.sgch.module.hotline.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.hotline.bean.HotLineBean;

import repository.DataLoader;

public class HotLineViewModel extends BaseViewModel {

    public final DataLoader loader = new DataLoader();

    public final MutableLiveData<HotLineBean.DataDTO> dataLiveData = new MutableLiveData<>();

    public LiveData<HotLineBean.DataDTO> getDataLiveData(){
        return dataLiveData;
    }

    public final void setData(HotLineBean.DataDTO data){
        // LiveData.setValue must run on the main thread.
        dataLiveData.setValue(data);
    }
    public void loadData(){
        loader.loadHotLine(createCallback(this::setData));
    }
}
