/*
 * Binds toll-station rows with the name, a road icon, the road name, an optional distance from the
 * user and a delete button. What the flags allow is decided when a row is bound, so after a setter
 * call the owner must notify the adapter. stations is the list passed to the constructor, kept to
 * find the last row.
 */
package com.tortetix.sgch.module.cost.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.cost.bean.CostStationSearchBean;

import java.util.List;

import app.util2.CommonUtils;
import util.LogUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;

public class CostStationAdapter extends BaseQuickAdapter<CostStationSearchBean.DataBean, BaseViewHolder> {

    //用户经度
    public double userLongitude;
    //用户纬度
    public double userLatitude;
    //是否显示距离信息
    public boolean showDistance=false;
    //是否显示删除按钮
    public boolean showDeleteButton=false;
    //数据源
    public List stations;

    public CostStationAdapter(int layoutResId, @Nullable List data,double userLatitude,double userLongitude) {
        super(layoutResId, data);
        this.userLatitude=userLatitude;
        this.userLongitude=userLongitude;
        this.stations=data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CostStationSearchBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.stationLabel, TextHelper.trimOrEmpty(dataBean.geteTollStationName()));
        //道路图标：取道路编号前5位作为图片资源名
        ImageView imageView = baseViewHolder.findView(R.id.routeImg);
        String originString = TextHelper.trimOrEmpty(dataBean.getpTollRoad());
        String urlHead = "";
        try {
            // The first five characters of the trimmed road code name the icon. Example: "ABCDE12"
            // gives "abcde" after lowercasing. A code shorter than five characters throws, urlHead
            // stays empty and the icon is hidden.
            urlHead = originString.substring(0, 5);
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
        }
        if (!TextHelper.isBlank(urlHead)) {
            imageView.setVisibility(View.VISIBLE);
            int drawableId = ResourceUtils.getDrawableId(getContext(), urlHead.toLowerCase());
            // A zero drawable id is treated as no matching icon, so the image is hidden instead of
            // keeping an old picture from a recycled row.
            if (drawableId!=0){
                imageView.setImageResource(ResourceUtils.getDrawableId(getContext(),urlHead.toLowerCase()));
            }else {
                //隐藏
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        //显示道路名称
        if (TextHelper.isBlank(dataBean.getpTollRoadName())){
            //隐藏
            baseViewHolder.setGone(R.id.stationTrunk,true);
        }else {
            baseViewHolder.setVisible(R.id.stationTrunk,true);
            baseViewHolder.setText(R.id.stationTrunk,TextHelper.trimOrEmpty(dataBean.getpTollRoadName()));
        }
        //计算距离
        if (showDistance){
            baseViewHolder.setVisible(R.id.tvDistance,true);
            try {
                // Latitude and longitude arrive as strings. A null or non-numeric value throws,
                // and the row then shows "距您——" instead of a distance.
                double latitude = Double.parseDouble(dataBean.getLat());
                double longitude=Double.parseDouble(dataBean.getLng());
                String distance = CommonUtils.formatDistanceKm(latitude, longitude, userLatitude, userLongitude);
                baseViewHolder.setText(R.id.tvDistance,String.format("距您%s",TextHelper.trimOrEmpty(distance)));
            } catch (Exception e) {
                LogUtils.logChunked(e.toString());
                baseViewHolder.setText(R.id.tvDistance,String.format("距您%s","——"));
            }
        }else {
            baseViewHolder.setGone(R.id.tvDistance,true);
        }

        //显示删除按钮
        if (baseViewHolder.getAbsoluteAdapterPosition()==stations.size()-1 && showDeleteButton){
            baseViewHolder.setVisible(R.id.delete,true);
        }else {
            baseViewHolder.setGone(R.id.delete,true);
        }


    }

    /**
     * Longitude comes first in the parameters, which is the order the search screen uses when it
     * calls this.
     */
    public void setUserLocation(double longitude,double latitude){
        this.userLatitude=latitude;
        this.userLongitude=longitude;
    }

    public void setShowDistance(boolean showDistance){
        this.showDistance=showDistance;
    }


    public void setShowDeleteButton(boolean showDeleteButton){
        this.showDeleteButton=showDeleteButton;
    }
}
