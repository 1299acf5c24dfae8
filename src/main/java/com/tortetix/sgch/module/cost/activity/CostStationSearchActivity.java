/*
 * A search screen for toll stations that returns the chosen station to the caller. It first shows
 * saved history. Each edit of the search box then posts the text to the server and replaces the
 * list with the returned entries whose type is 1. stationList is the same list object the adapter
 * displays, so every clear or add here must be followed by a notify call. The location callback
 * stores the user's coordinates and a located flag. These reach the adapter only when a search
 * response arrives, and they decide whether distances are shown. Tapping a row saves it into a
 * history of at most ten entries kept as JSON, sets the result and closes the screen.
 */
package com.tortetix.sgch.module.cost.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.cost.adapter.CostStationAdapter;
import com.tortetix.sgch.module.cost.bean.CostStationSearchBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;

import app.util2.TextHelper;

public class CostStationSearchActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public EditText searchEditText;

    public CostStationAdapter adapter;//适配器
    /**
     * The adapter holds this same list, so changes here are what the rows show. At start it holds
     * the history in reverse order. Each search response clears it and refills it with results.
     */
    public List stationList = new ArrayList();//数据

    /**
     * Read from the "type" extra in initViews. It is handed back unchanged as the result code when
     * a station is picked.
     */
    public int requestType=0;//请求的类型

    public String keyword = "";//关键字

    /**
     * 用户定位
     */
    public double longitude=0;
    public double latitude;
    /**
     * Set true only by a successful fix and reset to false, with both coordinates set to 0, on a
     * location error. searchStations copies it into the adapter's showDistance.
     */
    public boolean located = false;

    @Override
    public BaseModelBean[] getModelBeans() {
        // The callback is registered before the location model is returned, so later fixes and
        // failures update the coordinate fields above.
        setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationReceived(AMapLocation location) {
                // 直接获取到经纬度
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                located = true;
            }

            @Override
            public void onLocationError() {
                latitude = 0;
                longitude = 0;
                located = false;
            }
        });

        return new BaseModelBean[]{
                new ModelBeanLocation(ModelEnum.LOCATION, 9)
        };
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_cost_station_search;
    }

    @Override
    public void initViews() {
        searchEditText=findViewById(R.id.searchEditText);
        recyclerView=findViewById(R.id.recyclerView);
        findViewById(R.id.back).setOnClickListener(this::onViewClicked);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true).init();

        // Defaults to 0 when the caller passes no "type" extra.
        requestType= (Integer) getIntentExtra("type",0);//获取请求的类型


        //监听搜索框输入改变
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索变更发送请求
                keyword=searchEditText.getText().toString();
                // Runs after every edit, including clearing the box, so each change sends a
                // request with the full current text as the keyword.
                searchStations();//查找站点
            }
        });

        //实例化rv并设置
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built with the coordinates as they are now, which are 0 unless a fix has
        // already arrived. searchStations later pushes the current values through setUserLocation.
        adapter=new CostStationAdapter(R.layout.item_cost_station_search,stationList,latitude,longitude);
        recyclerView.setAdapter(adapter);
        // Registering the delete view id is what lets onItemChildClick receive taps on that
        // button.
        adapter.addChildClickViewIds(R.id.delete);//删除按钮
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Clears both the shown rows and the stored history. The stored empty string makes
                // loadHistory show nothing the next time the screen opens.
                if (viewId == R.id.delete) {
                    //清空历史
                    stationList.clear();
                    adapter.notifyDataSetChanged();
                    UserInfoStore.setCostStationSearchHistory(context,"");
                }
            }
        });
        //设置item点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stops before get(position) when the list has already been emptied.
                if (stationList.isEmpty()){
                    return;
                }
                CostStationSearchBean.DataBean dataBean = (CostStationSearchBean.DataBean) stationList.get(position);//点击的位置
                //读取缓存中的历史，去重处理，避免重复数据
                String jsonString = UserInfoStore.getCostStationSearchHistory(context);
                //是否已在历史记录中
                boolean isExists = false;
                int existIndex = 0;
                // When history exists, any entry with the same id is dropped, the clicked entry is
                // appended and the list is trimmed to ten. Example: with ten saved and a new
                // station the list reaches eleven, so index 0, the oldest, is removed. Re-picking
                // a saved station removes it and appends it again, keeping the count and moving it
                // to the end, which loadHistory shows first.
                if (!TextHelper.isBlank(jsonString)) {
                    Gson gson = new Gson();
                    List<CostStationSearchBean.DataBean> list = gson.fromJson(jsonString,
                            new TypeToken<List<CostStationSearchBean.DataBean>>(){}.getType());
                    for (int i = 0; i < list.size(); i++) {
                        // The first entry with a matching id is recorded and the loop stops.
                        if (list.get(i).getId()==dataBean.getId()){
                            isExists=true;
                            existIndex=i;
                            break;
                        }
                    }
                //原有就有，删除原有的
                if (isExists){
                    list.remove(existIndex);
                }
                //然后加在最后一个
                list.add(dataBean);// 默认添加到末尾
                //筛选一下数据，如果有超过10个，删除最早的一个
                if (list.size()>10){
                    list.remove(0);
                }

                String json = new Gson().toJson(list);
                // 保存json
                UserInfoStore.setCostStationSearchHistory(context, json);

                }else {
                    // No stored history yet, so the saved list starts with just this entry.
                    List<CostStationSearchBean.DataBean> saveList = new ArrayList<>();
                    saveList.add(dataBean);// 默认添加到末尾
                    String json = new Gson().toJson(saveList);
                    // 保存json
                    UserInfoStore.setCostStationSearchHistory(context, json);
                }

                //返回值
                setResult(requestType,new Intent()
                        .putExtra("id",dataBean.getrTollStationId())
                        .putExtra("name",dataBean.geteTollStationName()));
                // The result set above carries the station id and name as the "id" and "name"
                // extras, with requestType as the result code.
                closeActivity();
            }
        });
        // Must run after the adapter is created, because loadHistory calls setShowDeleteButton and
        // notifies the adapter.
        loadHistory();//查找历史
    }

    //加载本地存储的数据来作为历史
    public final void loadHistory(){
        String jsonString = UserInfoStore.getCostStationSearchHistory(context);
        Gson gson = new Gson();
        // Gson returns null for an empty string, so history that was never saved or was cleared
        // ends at the null check without changing the list.
        List<CostStationSearchBean.DataBean> list = gson.fromJson(jsonString,
                new TypeToken<List<CostStationSearchBean.DataBean>>(){}.getType());
        if (list==null||list.isEmpty()){
            return;
        }
        //历史按添加顺序存储，倒序后最近的在前
        Collections.reverse(list);
        // Entries are stored oldest first, so the reverse above puts the most recent at the top.
        // Enabling the delete button makes the adapter show it on the last row only.
        stationList.addAll(list);
        adapter.setShowDeleteButton(true);
        adapter.notifyDataSetChanged();

    }


    /**
     * 根据关键字查找站点
     */
    private void searchStations(){
        // Posts the keyword as "fullName" to the orgList endpoint with key "v1". The list is
        // updated only inside onSuccess.
        Map<String,Object> map=new HashMap<>();
        map.put("fullName",keyword);
        HttpManager.getInstance().postJsonWithKey(ApiUrls.orgList, null,map,"v1",new ResultCallback(){
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // On a token error the same search is sent again with the current keyword. This
                // repeats for each token error received.
                searchStations();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The list is cleared before parsing, so a failed result check or empty data
                // leaves it empty rather than keeping history or older results.
                stationList.clear();
                //进行json数据的解析
                CostStationSearchBean body = (CostStationSearchBean) JsonParser.getInstance().parseJson(
                        json,
                        CostStationSearchBean.class,
                        BeanCode.COST_SEARCH_STATION);
                if (ResultChecker.isSuccess(body)) {
                    //结果集校验没有问题
                    if (body.getData()!=null&& !body.getData().isEmpty()){
                        //过滤出type等于1的数据
                        List<CostStationSearchBean.DataBean> filterList = new ArrayList<>();
                        for (int i = 0; i < body.getData().size(); i++) {
                            CostStationSearchBean.DataBean dataBean = (CostStationSearchBean.DataBean) body.getData().get(i);
                            // Only entries with type 1 are added. All others in the response are
                            // dropped.
                            if (dataBean.getType()==1){
                                filterList.add(dataBean);
                            }
                        }
                        stationList.addAll(filterList);
                    }
                }
                //更新适配器
                adapter.setUserLocation(longitude,latitude);
                adapter.setShowDistance(located);
                adapter.setShowDeleteButton(false);
                adapter.notifyDataSetChanged();
            }
        });
    }


    public void onViewClicked(View view) {
        // Only the back view is wired to this handler, and it closes the screen.
        if (view.getId() == R.id.back) {
            closeActivity();
        }
    }
}
