/*
 * Binds one card per hotline group and nests a vertical list of that group's phone rows, handled
 * by HighSpeedRoadItemAdapter; tapping a row dials its tel through CommonUtils.callPhone. The type
 * field picks the header. With 1 it uses the first row's road name and a bundled drawable named
 * after its road code; any other value uses the group title and the first row's logo URL. The
 * Glide RequestManager given to the constructor is passed to every nested adapter, and only the
 * last card shows its divider.
 */
package com.tortetix.sgch.module.hotline.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.hotline.bean.HighSpeedRoadBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util2.CommonUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;

public class HotLineTelAdapter extends BaseQuickAdapter<HighSpeedRoadBean, BaseViewHolder> {

    /**
     * Same list that was given to super; only its size is read, to find the last card.
     */
    public List<HighSpeedRoadBean> items;
    public RequestManager requestManager;
    /**
     * Reassigned on every bind, so it refers only to the nested adapter of the most recently bound
     * card.
     */
    public HighSpeedRoadItemAdapter itemAdapter;
    // 1 按路段显示路名与路段图标，否则显示标题与 logo
    public int type = 0;

    public HotLineTelAdapter(int layoutId, @Nullable List<HighSpeedRoadBean> data, int type, RequestManager requestManager) {
        super(layoutId, data);
        this.items = data;
        this.type = type;
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HighSpeedRoadBean bean) {

        List<HighSpeedRoadBean.HighSpeedRoadItemBean> dataList = bean.getHighSpeedRoadItemBeanList();
        // The header text is set only when the group has at least one row.
        if (dataList != null && !dataList.isEmpty()) {
            // title
            String roadName = dataList.get(0).getRoadName();
            if (type == 1) {
                helper.setText(R.id.tv_title_road, roadName);

            } else {
                helper.setText(R.id.tv_title_road, TextHelper.trimOrEmpty(bean.getTitle()));
            }

        }

        // logo
        ImageView ivRoadRoad = helper.getView(R.id.iv_road_flag);
        if (dataList != null && !dataList.isEmpty()) {
            // True when any row has id 100; the scan stops at the first match.
            boolean isContainsEmergencyTel = false;
            for (HighSpeedRoadBean.HighSpeedRoadItemBean item : dataList) {
                if (item.getId() == 100) {
                    isContainsEmergencyTel = true;
                    break;
                }
            }

            if (type == 1) {
                String code = dataList.get(0).getRoadCode();
                // A blank code or a lookup result of 0 means no matching drawable, so the icon is
                // hidden; for code G15 the lookup name is g15.
                if (TextHelper.isBlank(code) || ResourceUtils.getDrawableId(getContext(),code.toLowerCase()) == 0) {
                    ivRoadRoad.setVisibility(View.GONE);
                } else {
                    ivRoadRoad.setVisibility(View.VISIBLE);
                    ivRoadRoad.setImageResource(ResourceUtils.getDrawableId(getContext(),code.toLowerCase()));
                }

            } else {
                // In a group with an id-100 row, that row shows its own logo, so the card logo
                // stays hidden.
                if (isContainsEmergencyTel) {
                    ivRoadRoad.setVisibility(View.GONE);
                } else {
                    String logoDesh = dataList.get(0).getLogo();
                    if (TextHelper.isBlank(logoDesh)) {
                        ivRoadRoad.setVisibility(View.GONE);
                    } else {
                        ivRoadRoad.setVisibility(View.VISIBLE);
                        ImageLoader.loadUrlDefault(requestManager, logoDesh, ivRoadRoad, true);
                    }
                }
            }

        }

        RecyclerView rvOfItem = helper.findView(R.id.rv_item_list);
        if (rvOfItem != null) {
            rvOfItem.setLayoutManager(new LinearLayoutManager(getContext()));
            rvOfItem.setAdapter(itemAdapter = new HighSpeedRoadItemAdapter(R.layout.rv_item_hotline_tel, bean.getHighSpeedRoadItemBeanList(), requestManager));
            // The position indexes the bean's own list, which is the same list the nested adapter
            // was given.
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CommonUtils.callPhone(getContext(),  bean.getHighSpeedRoadItemBeanList().get(position).getTel());
                }
            });
        }


        if (helper.getAbsoluteAdapterPosition() == items.size() - 1) {
            helper.setVisible(R.id.v_divide, true);
        } else {
            helper.setGone(R.id.v_divide, true);
        }

    }

}
