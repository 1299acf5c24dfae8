/*
 * Hosts a single SquareFragment in the fragment container and closes itself on a
 * FINISH_SQUARE_ACTIVITY EventBus message. It registers with the bus in initView and unregisters
 * in onDestroy. On the way out it posts a BURYING_POINT message.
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
import com.tortetix.sgch.databinding.ActivitySquareBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.fragment.SquareFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareActivity extends BaseMVVMActivity<NoOpViewModel> {

    public ActivitySquareBinding binding;

    /**
     * A placeholder Fragment that is never added. Because it can never equal the target, the first
     * switchFragment call adds and shows SquareFragment.
     */
    public Fragment mCurrentFragment = new Fragment();

    /**
     * 切换fragment
     */
    private boolean switchFragment(Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The same instance returns false with no transaction. A different one hides the current
        // fragment rather than removing it, so a later re-show of an added fragment keeps its
        // views and state.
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
        switchFragment(new SquareFragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so this activity is still a subscriber when the message
        // goes out. Its own handler ignores that code.
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        if (msg.getCode() == EventMessageCode.FINISH_SQUARE_ACTIVITY) {
            closeActivity();
        }
    }

    @Override
    public View createContentView() {
        binding = ActivitySquareBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Paired with the unregister call in onDestroy; registering a second time on the same
        // instance would throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initEvents() {
    }

}
