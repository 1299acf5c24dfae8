/*
 * Handles a tap on a row of the mix-channel popup as a toggle. Tapping the checked channel stops
 * playback. Tapping any other row makes it the only checked mix channel and starts HLS playback of
 * its 64k AAC URL as a MIX source. Every tap first unchecks all music channels, hides the music
 * and live pause icons and clears the live flag, so the three source groups never stay selected
 * together. All state is read and written through the activity's static accessors.
 */
package com.tortetix.sgch.module.syndrome.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.module.syndrome.bean.SyndromeChannelBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MixChannelClickListener implements OnItemClickListener {
    public final SyndromeNewActivity activity;

    public MixChannelClickListener(SyndromeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Selecting a mix channel clears any music channel selection
        for (SyndromeChannelBean.DataDTO musicChannelBean : SyndromeNewActivity.getMusicChannelList(activity)) {
            musicChannelBean.setCheck(false);
        }
        // The music adapter exists only once the music popup has been opened, hence the null
        // check.
        if (SyndromeNewActivity.getMusicPopupAdapter(activity) != null) {
            SyndromeNewActivity.getMusicPopupAdapter(activity).notifyDataSetChanged();
        }
        SyndromeNewActivity.getMusicPauseIcon(activity).setVisibility(View.GONE);
        SyndromeNewActivity.getLivePauseIcon(activity).setVisibility(View.GONE);
        SyndromeNewActivity.setOpenLive(activity, false);
        boolean isPlayer;
        if (SyndromeNewActivity.getMixChannelList(activity).get(pos).isCheck()) {
            SyndromeNewActivity.getMixChannelList(activity).get(pos).setCheck(false);
            if (SyndromeNewActivity.getPlayer(activity) != null) {
                SyndromeNewActivity.getPlayer(activity).stop();
                SyndromeNewActivity.getPlayer(activity).release();
                // Clearing the source type makes the player listener's idle branch hide the player
                // bar instead of offering play.
                SyndromeNewActivity.setPlaySourceType(activity, null);
            }
            isPlayer = false;
        } else {
            for (SyndromeChannelBean.DataDTO mixChannelBean : SyndromeNewActivity.getMixChannelList(activity)) {
                mixChannelBean.setCheck(false);
            }
            SyndromeNewActivity.getMixChannelList(activity).get(pos).setCheck(true);
            isPlayer = true;
            SyndromeNewActivity.setPlayUrl(activity, SyndromeNewActivity.getMixChannelList(activity).get(pos).getRate64AacUrl());
            SyndromeNewActivity.PlaySourceType type = SyndromeNewActivity.PlaySourceType.MIX;
            SyndromeNewActivity.setPlaySourceType(activity, type);
            SyndromeNewActivity.startPlayer(activity, type);
        }
        // Not null-checked, because this listener is only attached by showMixPopupWindow right
        // after it creates the adapter.
        SyndromeNewActivity.getMixPopupAdapter(activity).notifyDataSetChanged();
        if (isPlayer) {
            SyndromeNewActivity.getMixPauseIcon(activity).setVisibility(View.VISIBLE);
        } else {
            SyndromeNewActivity.getMixPauseIcon(activity).setVisibility(View.GONE);
        }
        if (isPlayer) {
            SyndromeNewActivity.getPlayerLayout(activity).setVisibility(View.VISIBLE);
        } else {
            SyndromeNewActivity.getPlayerLayout(activity).setVisibility(View.GONE);
        }
    }
}
