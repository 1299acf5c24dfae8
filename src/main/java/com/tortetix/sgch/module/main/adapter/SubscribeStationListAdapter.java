/*
 * Renders followed stations with a road icon found by the lowercased road code, trimmed station
 * and road names, and a fixed type tag. It also shows a blue or red status pair depending on
 * whether the status text contains "正常", a distance label, a pass-code hint and a follow or
 * unfollow button. totalCount holds the list size from construction, and nothing in this file
 * updates it later.
 */
package com.tortetix.sgch.module.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.List;

import app.util2.ResourceUtils;
import app.util2.TextHelper;

public class SubscribeStationListAdapter extends BaseQuickAdapter<StationBean.DataBean, BaseViewHolder> {
    /**
     * Size of the list given to the constructor, for example 5 for five stations. Items added or
     * removed afterwards do not change it here.
     */
    public int totalCount;

    public SubscribeStationListAdapter(int layoutResId, @Nullable List<StationBean.DataBean> data) {
        super(layoutResId, data);

        this.totalCount = data.size();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StationBean.DataBean item) {

        String stationName = TextHelper.trimOrEmpty(item.getStationName());
        String roadName = TextHelper.trimOrEmpty(item.getRoadName());
        String abnormalStatus = TextHelper.trimOrEmpty(item.getStationAbnormalStatus());

        String roadCode = item.getRoadCode();
        // This is the same lookup as in the recommend adapter: an id of 0 is treated as no
        // matching drawable, and the icon then becomes gone and takes no space.
        if (!TextHelper.isBlank(roadCode) && ResourceUtils.getDrawableId(getContext(), roadCode.toLowerCase()) != 0) {//显示
            helper.setVisible(R.id.img_road, true);
            helper.setImageResource(R.id.img_road, ResourceUtils.getDrawableId(getContext(), roadCode.toLowerCase()));
        } else {//隐藏
            helper.setGone(R.id.img_road, true);
        }
        helper.setText(R.id.textView_title, stationName);
        // The road name and the distance container show or hide together, keyed only on the road
        // name.
        if (!TextHelper.isBlank(roadName)) {//显示/隐藏
            helper.setVisible(R.id.recycler_help_left, true);
            helper.setText(R.id.recycler_help_left, roadName);
            helper.setVisible(R.id.distance_container, true);
        } else {//隐藏
            helper.setGone(R.id.recycler_help_left, true);
            helper.setGone(R.id.distance_container, true);
        }
        helper.setText(R.id.tv_station_type, "收费站");

        // The check is a substring match on the trimmed status. For example, "正常通行" picks blue and
        // an empty status picks red, since the red branch covers everything else.
        if (abnormalStatus.contains("正常")) {//显示蓝色
            helper.setText(R.id.tv_station_normal, abnormalStatus);
            helper.setBackgroundResource(R.id.tv_station_type, R.drawable.shape_bg_blue_tag_daytime);
            helper.setBackgroundResource(R.id.tv_station_normal, R.drawable.shape_bg_blue_tag_wirte_dn);
            helper.setTextColor(R.id.tv_station_normal, ContextCompat.getColor(getContext(), R.color.color_0180e8));
        } else {//显示红色
            helper.setText(R.id.tv_station_normal, abnormalStatus);
            helper.setBackgroundResource(R.id.tv_station_type, R.drawable.sahpe_bg_red_tag_dn);
            helper.setBackgroundResource(R.id.tv_station_normal, R.drawable.sahpe_bg_red_tag_wirte_dn);
            helper.setTextColor(R.id.tv_station_normal, ContextCompat.getColor(getContext(), R.color.color_fc566a));
        }
        helper.setVisible(R.id.tv_station_distance, true);
        // The distance is concatenated before trimming, so a distance of 3.5 gives "3.5km". The
        // label is always made visible.
        helper.setText(R.id.tv_station_distance, TextHelper.trimOrEmpty(item.getDistance() + "km"));
        if (item.isOpenPassCode()) {//显示
            helper.setVisible(R.id.tv_uber_tip, true);
            helper.setVisible(R.id.img_route_pass_start, true);
        } else {
            helper.setGone(R.id.tv_uber_tip, true);
            helper.setGone(R.id.img_route_pass_start, true);
        }
        // Followed stations hide the add icon and show the cancel label, while the rest show the
        // icon and the follow label. Both branches set every view, so recycled rows keep nothing
        // of the other state.
        if (item.isSubscribeState()) {
            helper.setGone(R.id.img_route_num, true);
            helper.setBackgroundResource(R.id.iv_route, R.drawable.shape_bg_subcribe_btn);
            helper.setText(R.id.tv_route_subscribe, "取消关注");
            helper.setTextColor(R.id.tv_route_subscribe, ContextCompat.getColor(getContext(), R.color.rate_value_color));
        } else {
            helper.setVisible(R.id.img_route_num, true);
            helper.setBackgroundResource(R.id.iv_route, R.drawable.shape_bg_add_icon);
            helper.setText(R.id.tv_route_subscribe, "关注");
            helper.setTextColor(R.id.tv_route_subscribe, ContextCompat.getColor(getContext(), R.color.color_0179e7));
        }
    }
}
