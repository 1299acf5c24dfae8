/*
 * Handles a tap on a row of the music-channel popup as a toggle. Tapping the checked channel stops
 * the player. Tapping any other row makes it the only checked music channel and starts HLS
 * playback of its 64k AAC URL as a MUSIC source. Each tap first unchecks every mix channel, hides
 * the mix and live pause icons and clears the live flag.
 */
package com.tortetix.sgch.module.syndrome.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.module.syndrome.bean.SyndromeChannelBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MusicChannelClickListener implements OnItemClickListener {
    public final SyndromeNewActivity activity;

    public MusicChannelClickListener(SyndromeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Selecting a music channel clears any mix channel selection
        for (SyndromeChannelBean.DataDTO mixChannelBean : SyndromeNewActivity.getMixChannelList(activity)) {
            mixChannelBean.setCheck(false);
        }
        // The mix adapter exists only once the mix popup has been opened, hence the null check.
        if (SyndromeNewActivity.getMixPopupAdapter(activity) != null) {
            SyndromeNewActivity.getMixPopupAdapter(activity).notifyDataSetChanged();
        }
        SyndromeNewActivity.getMixPauseIcon(activity).setVisibility(View.GONE);
        SyndromeNewActivity.getLivePauseIcon(activity).setVisibility(View.GONE);
        SyndromeNewActivity.setOpenLive(activity, false);
        boolean isPlayer;
        if (SyndromeNewActivity.getMusicChannelList(activity).get(pos).isCheck()) {
            SyndromeNewActivity.getMusicChannelList(activity).get(pos).setCheck(false);
            if (SyndromeNewActivity.getPlayer(activity) != null) {
                SyndromeNewActivity.getPlayer(activity).stop();
                // Unlike the mix listener, playSourceType is not reset here, so it still reads
                // MUSIC after the stop.
                SyndromeNewActivity.getPlayer(activity).release();
            }
            isPlayer = false;
        } else {
            for (SyndromeChannelBean.DataDTO musicChannelBean : SyndromeNewActivity.getMusicChannelList(activity)) {
                musicChannelBean.setCheck(false);
            }
            SyndromeNewActivity.getMusicChannelList(activity).get(pos).setCheck(true);
            isPlayer = true;
            SyndromeNewActivity.setPlayUrl(activity, SyndromeNewActivity.getMusicChannelList(activity).get(pos).getRate64AacUrl());
            SyndromeNewActivity.PlaySourceType type = SyndromeNewActivity.PlaySourceType.MUSIC;
            SyndromeNewActivity.setPlaySourceType(activity, type);
            SyndromeNewActivity.startPlayer(activity, type);
        }
        // The music pause icon is not set here; the player listener in startPlaying shows it once
        // the stream is ready and playing.
        SyndromeNewActivity.getMusicPopupAdapter(activity).notifyDataSetChanged();
        if (isPlayer) {
            SyndromeNewActivity.getPlayerLayout(activity).setVisibility(View.VISIBLE);
        } else {
            SyndromeNewActivity.getPlayerLayout(activity).setVisibility(View.GONE);
        }
    }
}
