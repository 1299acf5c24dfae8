/*
 * Renders recommended stations as cards with a road icon looked up by the lowercased road code,
 * the trimmed station name, a highlight on one chosen position and a follow-state badge. The
 * highlighted card is held in selectedPosition. Callers set it through setSelectedPosition and
 * must then rebind rows for the change to show.
 */
package com.tortetix.sgch.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class SquareRecommendStationAdapter extends BaseQuickAdapter<StationBean.DataBean, BaseViewHolder> {
    /**
     * Index of the highlighted card, where -1 means none. An int field starts at 0, so the first
     * card is highlighted until a caller sets another value.
     */
    public int selectedPosition;

    public SquareRecommendStationAdapter(int layoutResId, @Nullable List<StationBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StationBean.DataBean item) {

        //高速图标
        ImageView iv_locate = helper.getView(R.id.iv_locate);
        String roadCode = item.getRoadCode();
        // The code treats a drawable id of 0 as no drawable named after the code, and hides the
        // icon in that case. INVISIBLE keeps the icon's space in the layout, unlike GONE.
        if (!TextHelper.isBlank(roadCode) && ResourceUtils.getDrawableId(getContext(), roadCode.toLowerCase()) != 0) {
            iv_locate.setVisibility(View.VISIBLE);
            iv_locate.setImageResource(ResourceUtils.getDrawableId(getContext(), roadCode.toLowerCase()));
        } else {
            iv_locate.setVisibility(View.INVISIBLE);
        }

        //站名
        helper.setText(R.id.tv_station_name, TextHelper.trimOrEmpty(item.getStationName()));

        LinearLayout box = helper.getView(R.id.card_container);
        // With -1 every card gets the unselected shape. Otherwise only the card whose adapter
        // position equals selectedPosition gets the selected one, for example position 2 when
        // selectedPosition is 2.
        if (selectedPosition == -1) {//没有锚点状态-重置所有背景
            box.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_station_name_unselect));
        } else {
            //有锚点状态-选中/重置
            if (selectedPosition == helper.getAbsoluteAdapterPosition()) {
                //选中
                box.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_station_name_selected));
            } else {
                //重置
                box.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_station_name_unselect));
            }
        }
        //关注状态
        if (item.isSubscribeState()) {//true -> 已关注
            helper.setBackgroundResource(R.id.attention_status_bg, R.drawable.icon_yi_attention_bg);
        } else {//未关注状态
            helper.setBackgroundResource(R.id.attention_status_bg, R.drawable.icon_attention_bg);
        }
    }

    /**
     * Only stores the index and calls no notify method, so visible rows keep their old background
     * until they are rebound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
