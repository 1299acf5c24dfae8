package com.tortetix.sgch.module.business.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.FlowLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Cities with their stations for picking through-stations. Each row is a city map ("name",
 * "check", "data"); "check" true opens the city and shows its stations as chips in a FlowLayout
 * (R.id.stationList). Each station map holds "stationName", "stationId" and "check". Tapping a
 * chip flips its station's "check", restyles the chip (its tag holds the Boolean state) and tells
 * the listener with the city's and the station's index.
 */
public class ThroughStationAdapter extends BaseQuickAdapter<Map, BaseViewHolder> {

    /**
     * Told when a station chip is picked or unpicked.
     */
    public interface OnStationChangeListener {
        void onStationSelected(String stationId, String stationName, int cityIndex, int stationIndex);

        void onStationDeselected(String stationId, String stationName, int cityIndex, int stationIndex);
    }

    private final OnStationChangeListener listener;

    public ThroughStationAdapter(int layoutResId, @Nullable List<Map> data, OnStationChangeListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Map city) {
        holder.setText(R.id.cityNameText, (String) city.get("name"));
        boolean open = Boolean.TRUE.equals(city.get("check"));
        holder.setImageResource(R.id.cityArrowImage, open ? R.drawable.ic_home_arrow_up : R.drawable.ic_home_arrow_down);

        FlowLayout stationList = holder.getView(R.id.stationList);
        stationList.removeAllViews();
        stationList.setVisibility(open ? View.VISIBLE : View.GONE);
        List stations = (List) city.get("data");
        if (stations == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < stations.size(); i++) {
            Map station = (Map) stations.get(i);
            View chip = inflater.inflate(R.layout.rv_item_station_chip, stationList, false);
            TextView checkText = chip.findViewById(R.id.checkText);
            checkText.setText((String) station.get("stationName"));
            applyChipState(checkText, Boolean.TRUE.equals(station.get("check")));
            int stationIndex = i;
            checkText.setOnClickListener(v -> onChipClick(holder, station, checkText, stationIndex));
            stationList.addView(chip);
        }
    }

    private void onChipClick(BaseViewHolder holder, Map station, TextView checkText, int stationIndex) {
        int cityIndex = holder.getLayoutPosition() - getHeaderLayoutCount();
        boolean checked = !Boolean.TRUE.equals(station.get("check"));
        station.put("check", checked);
        applyChipState(checkText, checked);
        String stationId = (String) station.get("stationId");
        String stationName = (String) station.get("stationName");
        if (listener != null) {
            if (checked) {
                listener.onStationSelected(stationId, stationName, cityIndex, stationIndex);
            } else {
                listener.onStationDeselected(stationId, stationName, cityIndex, stationIndex);
            }
        }
    }

    /**
     * The unpicked look is the one the screen restores when a pick is deleted from the picked
     * list.
     */
    private void applyChipState(TextView checkText, boolean checked) {
        if (checked) {
            checkText.setBackgroundResource(R.drawable.shape_item_checked);
            checkText.setTextColor(ContextCompat.getColor(getContext(), R.color.js_blue_base));
        } else {
            checkText.setBackgroundResource(R.drawable.shape_white_4dp_1dp);
            checkText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_gp1));
        }
        checkText.setTag(checked);
    }
}
