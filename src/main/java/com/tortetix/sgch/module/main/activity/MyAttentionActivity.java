/*
 * Hosts a single AttentionStationFragment in the fragment container and closes itself when a
 * FINISH_MY_ATTENTION_ACTIVITY message arrives on the EventBus. initView registers the activity
 * with the bus, initData shows the fragment through switchFragment, and onDestroy unregisters it.
 * The subscription therefore lasts from view setup to destruction.
 */
package com.tortetix.sgch.module.main.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.databinding.ActivityMyAttentionBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.fragment.AttentionStationFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAttentionActivity extends BaseMVVMActivity<NoOpViewModel> {

    public ActivityMyAttentionBinding binding;

    /**
     * Starts as a bare Fragment that is never added, so the first switch always differs from it
     * and takes the add branch.
     */
    public Fragment mCurrentFragment = new Fragment();

    /**
     * 切换fragment
     */
    private boolean switchFragment(Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Compares by identity: passing the fragment already shown returns false without starting
        // a transaction. Otherwise the old fragment is hidden, not removed, and the target is
        // added to fragment_container if needed, then shown in one transaction.
        // commitAllowingStateLoss lets the switch run even after instance state has been saved.
        if (mCurrentFragment != targetFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(mCurrentFragment);
            mCurrentFragment = targetFragment;
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.fragment_container, targetFragment).show(targetFragment).commitAllowingStateLoss();
            } else {
                transaction.show(targetFragment).commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }


    @Override
    public void initData() {
        switchFragment(new AttentionStationFragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        // Every other message code is ignored. The MAIN thread mode makes closeActivity run on the
        // UI thread.
        if (msg.getCode() == EventMessageCode.FINISH_MY_ATTENTION_ACTIVITY) {
            closeActivity();
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityMyAttentionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initEvents() {
    }

}
