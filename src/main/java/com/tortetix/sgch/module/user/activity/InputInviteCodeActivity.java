/*
 * Shows an invite-code field with back and confirm buttons. Confirm posts a RECEIVER_USER_INFO
 * event whose Intent carries refreshAvatar set to false, then opens MyInviteUserActivity and
 * closes this screen.
 */
package com.tortetix.sgch.module.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;

import org.greenrobot.eventbus.EventBus;

public class InputInviteCodeActivity extends BaseActivity {
    public ImageView backButton;
    public EditText inviteCodeInput;
    public TextView confirmButton;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_invite_code;
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        inviteCodeInput = findViewById(R.id.et_invite_code);
        confirmButton = findViewById(R.id.tv_confirm);
        // Must run after the lookups above, because it sets listeners on backButton and
        // confirmButton.
        bindListeners();
    }

    private void bindListeners() {
        backButton.setOnClickListener(view -> onBackClicked(view));
        confirmButton.setOnClickListener(view -> onConfirmClicked(view));
    }

    public final void onBackClicked(View view) {
        closeActivity();
    }

    /**
     * This event carries an Intent, unlike the one posted by EditNicknameActivity, so subscribers
     * can read refreshAvatar from it. It is posted before the next screen opens.
     */
    public final void onConfirmClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("refreshAvatar", false);
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_USER_INFO, "发送用户信息", intent));
        openActivity(MyInviteUserActivity.class);
        closeActivity();
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return new BaseModelBean[0];
    }
}
