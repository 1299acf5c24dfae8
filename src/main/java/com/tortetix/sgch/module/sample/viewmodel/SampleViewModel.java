/*
 * Holds the hotline result for the sample screen: fetchHotLines asks the repository to load data
 * and publishes each callback result into resultData, which the page observes through the
 * read-only getResult.
 */
package com.tortetix.sgch.module.sample.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.hotline.bean.HotLineBean;

import repository.HotLineRepository;

public class SampleViewModel extends BaseViewModel {

    public final HotLineRepository repository = new HotLineRepository();
    public final MutableLiveData<HotLineBean.DataDTO> resultData = new MutableLiveData<>();

    public LiveData<HotLineBean.DataDTO> getResult() {
        return resultData;
    }

    public void fetchHotLines() {
        // 请求结果直接写入 LiveData，由页面观察。
        repository.loadHotLines(result -> resultData.setValue(result));
    }
}
