/*
 * Binds nearby station entries to list rows. Each row shows an optional road icon found by road
 * code, the station name with an optional area suffix, and a state label styled as normal or
 * abnormal. It also shows two distance labels, optional pass-code views and a divider that is
 * hidden on the last row. The last row is found by comparing each row's adapter position with a
 * station count taken once from the list given to the constructor.
 */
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
import com.tortetix.sgch.R;

public class NearbyStationAdapter extends BaseQuickAdapter<NearStationBean, BaseViewHolder> {

    /**
     * Set only from the constructor's list and used only in the divider check at the end of
     * convert. Later additions to or removals from the list do not change it.
     */
    public int stationCount = 0;

    public NearbyStationAdapter(int layoutResId, List<NearStationBean> data) {
        super(layoutResId, data);
        // The constructor reads the list's size, so a null list throws here.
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

        // The icon resource is looked up by the lowercased road code. A result of 0 means no
        // drawable matched, so the icon is hidden. For example, road code "G15" looks up "g15". A
        // null or blank code skips the lookup through the short-circuit.
        if (!TextHelper.isBlank(roadCode)
                && ResourceUtils.getDrawableId(
                getContext(),
                roadCode.toLowerCase()
        ) != 0) {
            baseViewHolder.setVisible(R.id.iv_icon, true);

            baseViewHolder.setImageResource(
                    R.id.iv_icon,
                    ResourceUtils.getDrawableId(
                            getContext(),
                            roadCode.toLowerCase()
                    )
            );
        } else {
            baseViewHolder.setGone(R.id.iv_icon, true);
        }

        // When the area flag is set, the area name is appended in full-width parentheses. For
        // example, station "A" in area "B" shows as "A（B）".
        if (stationAreaData) {
            baseViewHolder.setText(
                    R.id.tv_name,
                    stationName + "（" + stationAreaName + "）"
            );
        } else {
            baseViewHolder.setText(R.id.tv_name, stationName);
        }

        // The road-name text is hidden on every row, and the facility label is always the fixed
        // text "收费站".
        baseViewHolder.setGone(R.id.tv_road_name, true);

        baseViewHolder.setText(R.id.tv_facility, "收费站");

        // 站点状态
        if (stateName.contains("正常")) {
            // Reached only when the trimmed state name contains "正常". An empty or null state name
            // becomes a string without it, so it gets the abnormal styling below.
            baseViewHolder.setText(R.id.tv_control_type, stateName);

            baseViewHolder.setBackgroundResource(
                    R.id.tv_facility,
                    R.drawable.bg_station_type_normal
            );

            baseViewHolder.setBackgroundResource(
                    R.id.tv_control_type,
                    R.drawable.bg_station_state_normal
            );

            baseViewHolder.setTextColor(
                    R.id.tv_control_type,
                    ContextCompat.getColor(
                            getContext(),
                            R.color.station_state_normal_text
                    )
            );

            // In the normal state the direction row is not shown.
            baseViewHolder.setGone(R.id.ll_direction, true);
        } else {
            baseViewHolder.setText(R.id.tv_control_type, stateName);

            baseViewHolder.setBackgroundResource(
                    R.id.tv_facility,
                    R.drawable.bg_station_type_abnormal
            );

            baseViewHolder.setBackgroundResource(
                    R.id.tv_control_type,
                    R.drawable.bg_station_state_abnormal
            );

            baseViewHolder.setTextColor(
                    R.id.tv_control_type,
                    ContextCompat.getColor(
                            getContext(),
                            R.color.state_text_red
                    )
            );

            // Either line leaves the row VISIBLE. Together they undo a GONE left behind when a
            // recycled view was last bound to a normal-state station.
            baseViewHolder.setVisible(R.id.ll_direction, true);

            baseViewHolder.setGone(R.id.ll_direction, false);
        }

        baseViewHolder.setVisible(R.id.tv_distance, true);

        // The float distance is joined with "km" before formatting. For example, 3.5f becomes
        // "3.5km" and is shown as "相距3.5km". The distance to the user below follows the same
        // pattern with "距您".
        baseViewHolder.setText(
                R.id.tv_distance,
                String.format(
                        "相距%s",
                        TextHelper.trimOrEmpty(
                                data.getDistance() + "km"
                        )
                )
        );

        baseViewHolder.setVisible(R.id.tv_distance_yours, true);

        baseViewHolder.setText(
                R.id.tv_distance_yours,
                String.format(
                        "距您%s",
                        TextHelper.trimOrEmpty(
                                data.getDistanceYours() + "km"
                        )
                )
        );

        // The pass-code label and the pass-code row are always shown or hidden together.
        if (data.isOpenPassCode()) {
            baseViewHolder.setVisible(R.id.tv_passcode_station, true);
            baseViewHolder.setVisible(R.id.ll_passcode, true);
        } else {
            baseViewHolder.setGone(R.id.tv_passcode_station, true);
            baseViewHolder.setGone(R.id.ll_passcode, true);
        }

        // The data-source view is hidden on every row, and the go-there view is always shown.
        TextView includeTv = (TextView) baseViewHolder.getView(R.id.tv_data_source);
        includeTv.setVisibility(View.GONE);

        baseViewHolder.setVisible(R.id.ll_go_there, true);

        // With 5 stations, only position 4 hides its divider. Every other position shows it, which
        // resets recycled views.
        if (baseViewHolder.getAbsoluteAdapterPosition() == this.stationCount - 1) {
            baseViewHolder.setGone(R.id.view_line, true);
        } else {
            baseViewHolder.setVisible(R.id.view_line, true);
        }
    }
}
