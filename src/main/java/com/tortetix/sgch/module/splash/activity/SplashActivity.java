/*
 * Decides the app's first screen from a stored first-open marker. If the marker is set, it goes
 * straight to the main screen. Otherwise it subscribes to EventBus, launches the privacy screen
 * and waits for a privacy-result event. Only that path registers, so teardown must check
 * registration first.
 */
package com.tortetix.sgch.module.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.databinding.ActivitySplashBinding;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.privacy.activity.PrivacyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.TextHelper;
import navigation.ActivityNavigator;

/**
 * 描述：启动页。已同意隐私政策（firstOpen 已记录）时直接进入首页；否则先显示 PrivacyActivity，
 * 同意（997）后记录 firstOpen 再进入首页，拒绝（998）则关闭应用。撤回同意
 * （PermissionManageActivity）会清空 firstOpen，下次启动重新询问。
 */
public class SplashActivity extends AppCompatActivity {

    public ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Returning before register means this instance never subscribes on the fast path.
        if (!TextHelper.isBlank(UserInfoStore.getFirstOpen(this))) {
            openMain();
            return;
        }
        // Registration comes before launching the privacy screen so its later result event reaches
        // this activity.
        EventBus.getDefault().register(this);
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Mirrors the conditional registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // A missing "state" extra reads as 0 and matches neither branch, so it is ignored too.
        if (message.getCode() != EventMessageCode.FOR_RESULT_PRIVACY || message.getData() == null) {
            return;
        }
        int state = message.getData().getIntExtra("state", 0);
        if (state == 997) {
            UserInfoStore.setFirstOpen(this, "1");
            openMain();
        } else if (state == 998) {
            // Closes this activity and those below it in the task.
            finishAffinity();
        }
    }

    private void openMain() {
        ActivityNavigator.getInstance().startActivity(MainNewActivity.class, this);
        // Removes the splash so Back from the main screen does not return here.
        finish();
    }
}
