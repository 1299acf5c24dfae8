package com.tortetix.sgch.module.nearby.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.module.nearby.bean.NearStationBean;

import java.util.List;

import app.util2.ResourceUtils;
import app.util2.TextHelper;

public class NearbyStationAdapter extends BaseQuickAdapter<NearStationBean, BaseViewHolder> {

    public int stationCount = 0;

    public NearbyStationAdapter(int layoutResId, List<NearStationBean> data) {
        super(layoutResId, data);
        this.stationCount = data.size();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NearStationBean data) {
        String stationName = TextHelper.trimOrEmpty(data.getStationName());
        String stationAreaName = TextHelper.trimOrEmpty(data.getStationAreaName());
        boolean stationAreaData = data.isStationAreaData();
        String stakeNum = TextHelper.trimOrEmpty(data.getStakeNum());
        String stateName = TextHelper.trimOrEmpty(data.getControlEventTypeName());
        String roadCode = data.getRoadCode();

        if (!TextHelper.isBlank(roadCode)
                && ResourceUtils.getDrawableId(
                getContext(),
                roadCode.toLowerCase()
        ) != 0) {
            baseViewHolder.setVisible(2131362284, true);

            baseViewHolder.setImageResource(
                    2131362284,
                    ResourceUtils.getDrawableId(
                            getContext(),
                            roadCode.toLowerCase()
                    )
            );
        } else {
            baseViewHolder.setGone(2131362284, true);
        }

        if (stationAreaData) {
            baseViewHolder.setText(
                    2131363385,
                    stationName + "（" + stationAreaName + "）"
            );
        } else {
            baseViewHolder.setText(2131363385, stationName);
        }

        baseViewHolder.setGone(2131363445, true);

        baseViewHolder.setText(2131363278, "收费站");

        // 站点状态
        if (stateName.contains("正常")) {
            baseViewHolder.setText(2131363223, stateName);

            baseViewHolder.setBackgroundResource(
                    2131363278,
                    2131232204
            );

            baseViewHolder.setBackgroundResource(
                    2131363223,
                    2131232205
            );

            baseViewHolder.setTextColor(
                    2131363223,
                    ContextCompat.getColor(
                            getContext(),
                            2131099880
                    )
            );

            baseViewHolder.setGone(2131362463, true);
        } else {
            baseViewHolder.setText(2131363223, stateName);

            baseViewHolder.setBackgroundResource(
                    2131363278,
                    2131232230
            );

            baseViewHolder.setBackgroundResource(
                    2131363223,
                    2131232231
            );

            baseViewHolder.setTextColor(
                    2131363223,
                    ContextCompat.getColor(
                            getContext(),
                            2131100625
                    )
            );

            baseViewHolder.setVisible(2131362463, true);

            baseViewHolder.setGone(2131362463, false);
        }

        baseViewHolder.setVisible(2131363252, true);

        baseViewHolder.setText(
                2131363252,
                String.format(
                        "相距%s",
                        TextHelper.trimOrEmpty(
                                data.getDistance() + "km"
                        )
                )
        );

        baseViewHolder.setVisible(2131363253, true);

        baseViewHolder.setText(
                2131363253,
                String.format(
                        "距您%s",
                        TextHelper.trimOrEmpty(
                                data.getDistanceYours() + "km"
                        )
                )
        );

        if (data.isOpenPassCode()) {
            baseViewHolder.setVisible(2131363421, true);
            baseViewHolder.setVisible(2131362563, true);
        } else {
            baseViewHolder.setGone(2131363421, true);
            baseViewHolder.setGone(2131362563, true);
        }

        TextView includeTv = (TextView) baseViewHolder.getView(2131363240);
        includeTv.setVisibility(View.GONE);

        baseViewHolder.setVisible(2131362489, true);

        if (baseViewHolder.getAbsoluteAdapterPosition() == this.stationCount - 1) {
            baseViewHolder.setGone(2131363577, true);
        } else {
            baseViewHolder.setVisible(2131363577, true);
        }
    }
}
