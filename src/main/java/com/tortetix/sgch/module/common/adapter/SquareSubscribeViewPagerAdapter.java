package com.tortetix.sgch.module.common.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tortetix.sgch.module.main.fragment.SquareSubscribeFragment;

import java.util.List;

/**
 * One page per subscribed station, titled with the station's name. Page i is a
 * SquareSubscribeFragment made for position i with "subscribeState" true; it reads its station
 * from the parent fragment's subscribed list at that index, so titles and that list share one
 * order.
 */
public class SquareSubscribeViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> titles;

    public SquareSubscribeViewPagerAdapter(FragmentManager fragmentManager, List<String> titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        SquareSubscribeFragment fragment = new SquareSubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("subscribeState", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
