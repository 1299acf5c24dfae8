/*
 * Turns one of the hot-line lists held by the hosting HotLineActivity into a list of titled groups
 * of phone entries. createView inflates the layout. initView then finds the RecyclerView, gives it
 * a LinearLayoutManager and creates a Glide RequestManager for this fragment. loadData then reads
 * the hotLineType argument and picks the matching list from the activity. It maps each group into
 * a HighSpeedRoadBean with HighSpeedRoadItemBean children and hands dataList to a new
 * HotLineTelAdapter. The only data taken from the activity is read from its public list fields.
 */
package com.tortetix.sgch.module.hotline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.hotline.activity.HotLineActivity;
import com.tortetix.sgch.module.hotline.adapter.HotLineTelAdapter;
import com.tortetix.sgch.module.hotline.bean.HighSpeedRoadBean;
import com.tortetix.sgch.module.hotline.bean.HotLineBean;

import java.util.ArrayList;
import java.util.List;

import app.util2.TextHelper;

public class HotLineTelFragment extends BaseMVVMFragment<NoOpViewModel> {
    /**
     * Bundle key for the int hot-line type. When the arguments are missing or lack this key,
     * loadData falls back to 0.
     */
    public static String ARG_HOT_LINE_TYPE = "hotLineType";

    public View rootView;
    public RecyclerView recyclerView;

    /**
     * Created in initView with Glide.with(this), so image loads made through it follow this
     * fragment's lifecycle. It is passed to every adapter that loadData builds.
     */
    public RequestManager glideManager;

    public HotLineTelAdapter adapter;
    /**
     * Holds one HighSpeedRoadBean per group of the chosen list, in the order the activity's list
     * gives them. Each adapter is built over this same list object rather than a copy made here.
     */
    public List<HighSpeedRoadBean> dataList = new ArrayList<>();

    public int hotLineType = 0; //热线类型，决定读取 activity 中的哪个列表
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_hot_line_tel, container, false);
        return rootView;
    }
    /**
     * Uses recyclerView and glideManager, which are assigned in initView, so it relies on
     * initView having run first. Otherwise setAdapter hits a null view, or the adapter gets a
     * null RequestManager.
     */
    @Override
    public void loadData() {
        // Arguments are read on every loadData call, so hotLineType keeps its previous value when
        // getArguments returns null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            hotLineType = arguments.getInt(ARG_HOT_LINE_TYPE, 0);
        }
        // The cast assumes the host is a HotLineActivity; any other host makes it throw
        // ClassCastException. A null activity, as when the fragment is not attached, ends the
        // method before any bean or adapter is built.
        HotLineActivity activity = (HotLineActivity) getActivity();
        if (activity == null){
            return;
        }
        // Only types 0, 1, 3 and 4 have a case; any other value, 2 included, builds nothing and
        // sets no adapter. Each case reads a different activity list (orgList, roadList, etcList,
        // outList) and maps it group by group in the same shape.
        switch (hotLineType){
            case 0:
                List<HotLineBean.DataDTO.OrgListDTO> orgList = activity.orgList;
                // Example: an orgList with two groups, the first holding three entries and the
                // second an empty list, yields two HighSpeedRoadBeans. The first gets three items.
                // The second gets only its title, because the null-or-empty check skips
                // setHighSpeedRoadItemBeanList for it.
                for (HotLineBean.DataDTO.OrgListDTO orgListDTO : orgList){
                    // Every string field goes through TextHelper.trimOrEmpty before it reaches a
                    // bean, while ids are copied as plain ints.
                    String name = TextHelper.trimOrEmpty(orgListDTO.getName());
                    List<HotLineBean.DataDTO.OrgListDTO.ListDTO> listDTOS = orgListDTO.getList();

                    HighSpeedRoadBean highSpeedRoadBean = new HighSpeedRoadBean();
                    highSpeedRoadBean.setTitle(name);
                    if (listDTOS != null && !listDTOS.isEmpty()){
                        List<HighSpeedRoadBean.HighSpeedRoadItemBean> highSpeedRoadItemBeanList = new ArrayList<>();
                        for (HotLineBean.DataDTO.OrgListDTO.ListDTO listDTO : listDTOS){
                            String content = TextHelper.trimOrEmpty(listDTO.getContent());
                            String desc = TextHelper.trimOrEmpty(listDTO.getRemark());
                            String tel = TextHelper.trimOrEmpty(listDTO.getPhone());
                            String logo = TextHelper.trimOrEmpty(listDTO.getUrl());
                            int id_i = listDTO.getId();

                            HighSpeedRoadBean.HighSpeedRoadItemBean highSpeedRoadItemBean = new HighSpeedRoadBean.HighSpeedRoadItemBean();
                            highSpeedRoadItemBean.setContent(content);
                            highSpeedRoadItemBean.setDesc(desc);
                            highSpeedRoadItemBean.setTel(tel);
                            highSpeedRoadItemBean.setLogo(logo);
                            highSpeedRoadItemBean.setId(id_i);
                            highSpeedRoadItemBeanList.add(highSpeedRoadItemBean);
                        }
                        highSpeedRoadBean.setHighSpeedRoadItemBeanList(highSpeedRoadItemBeanList);
                    }
                    // dataList is only appended to and is never cleared here, so each run of
                    // loadData adds its groups again.
                    dataList.add(highSpeedRoadBean);
                }
                // The adapter is created and set only after the whole list is mapped. All four
                // cases pass the same item layout, and hotLineType is passed along with dataList
                // and glideManager.
                adapter = new HotLineTelAdapter(R.layout.item_high_speed_road_sub_item_2, dataList, hotLineType, glideManager);
                recyclerView.setAdapter(adapter);
                break;
            case 1:
                // Road entries fill the two fields the other cases leave unset: the entry's title
                // is stored as the item's roadCode, and its roadName is copied as well.
                List<HotLineBean.DataDTO.RoadListDTO> roadList = activity.roadList;
                for (HotLineBean.DataDTO.RoadListDTO roadListDTO : roadList){
                    String name = TextHelper.trimOrEmpty(roadListDTO.getName());
                    List<HotLineBean.DataDTO.RoadListDTO.ListDTOX> listDTOX = roadListDTO.getList();
                    HighSpeedRoadBean highSpeedRoadBean = new HighSpeedRoadBean();
                    highSpeedRoadBean.setTitle(name);
                    if (listDTOX != null && !listDTOX.isEmpty()){
                        List<HighSpeedRoadBean.HighSpeedRoadItemBean> highSpeedRoadItemBeanList = new ArrayList<>();
                        for (HotLineBean.DataDTO.RoadListDTO.ListDTOX listDTOX_i : listDTOX){
                            String content = TextHelper.trimOrEmpty(listDTOX_i.getContent());
                            String desc = TextHelper.trimOrEmpty(listDTOX_i.getRemark());
                            String tel = TextHelper.trimOrEmpty(listDTOX_i.getPhone());
                            String logo = TextHelper.trimOrEmpty(listDTOX_i.getUrl());
                            int id_i = listDTOX_i.getId();
                            String title = TextHelper.trimOrEmpty(listDTOX_i.getTitle());
                            String roadName = TextHelper.trimOrEmpty(listDTOX_i.getRoadName());

                            HighSpeedRoadBean.HighSpeedRoadItemBean highSpeedRoadItemBean = new HighSpeedRoadBean.HighSpeedRoadItemBean();
                            highSpeedRoadItemBean.setContent(content);
                            highSpeedRoadItemBean.setDesc(desc);
                            highSpeedRoadItemBean.setTel(tel);
                            highSpeedRoadItemBean.setLogo(logo);
                            highSpeedRoadItemBean.setId(id_i);
                            highSpeedRoadItemBean.setRoadCode(title);
                            highSpeedRoadItemBean.setRoadName(roadName);
                            highSpeedRoadItemBeanList.add(highSpeedRoadItemBean);


                        }
                        highSpeedRoadBean.setHighSpeedRoadItemBeanList(highSpeedRoadItemBeanList);
                    }
                    dataList.add(highSpeedRoadBean);
                }
                adapter = new HotLineTelAdapter(R.layout.item_high_speed_road_sub_item_2, dataList, hotLineType, glideManager);
                recyclerView.setAdapter(adapter);
                break;
            // Same mapping as case 0, reading etcList and its ListDTOXX entries.
            case 3:
                List<HotLineBean.DataDTO.EtcListDTO> etcList = activity.etcList;
                for (HotLineBean.DataDTO.EtcListDTO etcListDTO : etcList){
                    String name = TextHelper.trimOrEmpty(etcListDTO.getName());
                    List<HotLineBean.DataDTO.EtcListDTO.ListDTOXX> listDTOXX = etcListDTO.getList();
                    HighSpeedRoadBean highSpeedRoadBean = new HighSpeedRoadBean();
                    highSpeedRoadBean.setTitle(name);
                    if (listDTOXX != null && !listDTOXX.isEmpty()){
                        List<HighSpeedRoadBean.HighSpeedRoadItemBean> highSpeedRoadItemBeanList = new ArrayList<>();
                        for (HotLineBean.DataDTO.EtcListDTO.ListDTOXX listDTOXX_i : listDTOXX){
                            String content = TextHelper.trimOrEmpty(listDTOXX_i.getContent());
                            String desc = TextHelper.trimOrEmpty(listDTOXX_i.getRemark());
                            String tel = TextHelper.trimOrEmpty(listDTOXX_i.getPhone());
                            String logo = TextHelper.trimOrEmpty(listDTOXX_i.getUrl());
                            int id_i = listDTOXX_i.getId();

                            HighSpeedRoadBean.HighSpeedRoadItemBean highSpeedRoadItemBean = new HighSpeedRoadBean.HighSpeedRoadItemBean();
                            highSpeedRoadItemBean.setContent(content);
                            highSpeedRoadItemBean.setDesc(desc);
                            highSpeedRoadItemBean.setTel(tel);
                            highSpeedRoadItemBean.setLogo(logo);
                            highSpeedRoadItemBean.setId(id_i);
                            highSpeedRoadItemBeanList.add(highSpeedRoadItemBean);
                        }
                        highSpeedRoadBean.setHighSpeedRoadItemBeanList(highSpeedRoadItemBeanList);
                    }
                    dataList.add(highSpeedRoadBean);
                }
                adapter = new HotLineTelAdapter(R.layout.item_high_speed_road_sub_item_2, dataList, hotLineType, glideManager);
                recyclerView.setAdapter(adapter);
                break;
            case 4:
                // The local named ourList holds activity.outList; its groups and ListDTOXXX
                // entries are mapped the same way as case 0.
                List<HotLineBean.DataDTO.OutListDTO> ourList = activity.outList;
                for (HotLineBean.DataDTO.OutListDTO outListDTO : ourList){
                    String name = TextHelper.trimOrEmpty(outListDTO.getName());
                    List<HotLineBean.DataDTO.OutListDTO.ListDTOXXX> listDTOXXX = outListDTO.getList();

                    HighSpeedRoadBean highSpeedRoadBean = new HighSpeedRoadBean();
                    highSpeedRoadBean.setTitle(name);
                    if (listDTOXXX != null && !listDTOXXX.isEmpty()){
                        List<HighSpeedRoadBean.HighSpeedRoadItemBean> highSpeedRoadItemBeanList = new ArrayList<>();
                        for (HotLineBean.DataDTO.OutListDTO.ListDTOXXX listDTOXXX_i : listDTOXXX){
                            String content = TextHelper.trimOrEmpty(listDTOXXX_i.getContent());
                            String desc = TextHelper.trimOrEmpty(listDTOXXX_i.getRemark());
                            String tel = TextHelper.trimOrEmpty(listDTOXXX_i.getPhone());
                            String logo = TextHelper.trimOrEmpty(listDTOXXX_i.getUrl());
                            int id_i = listDTOXXX_i.getId();

                            HighSpeedRoadBean.HighSpeedRoadItemBean highSpeedRoadItemBean = new HighSpeedRoadBean.HighSpeedRoadItemBean();
                            highSpeedRoadItemBean.setContent(content);
                            highSpeedRoadItemBean.setDesc(desc);
                            highSpeedRoadItemBean.setTel(tel);
                            highSpeedRoadItemBean.setLogo(logo);
                            highSpeedRoadItemBean.setId(id_i);
                            highSpeedRoadItemBeanList.add(highSpeedRoadItemBean);
                        }
                        highSpeedRoadBean.setHighSpeedRoadItemBeanList(highSpeedRoadItemBeanList);
                    }
                    dataList.add(highSpeedRoadBean);
                }
                adapter = new HotLineTelAdapter(R.layout.item_high_speed_road_sub_item_2, dataList, hotLineType, glideManager);
                recyclerView.setAdapter(adapter);
                break;
        }
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.rv_info);
        glideManager = Glide.with(this);
        // A LinearLayoutManager built with only a context lays the groups out in a single vertical
        // column.
        recyclerView.setLayoutManager(new  LinearLayoutManager(context));
    }

    @Override
    public void initListeners() {

    }
}
