/*
 * Shows who invited the current user (name, masked phone and type) from the values kept in
 * UserInfoStore. initViews shows the optional toast, then the stored inviter, then asks
 * LoginManager to reload the user. fetchUserInfo stores the new inviter fields before it calls
 * onSuccess, so the second showInviter call reads the fresh values.
 */
package com.tortetix.sgch.module.user.activity;

import android.widget.TextView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.main.bean.UserBean;

import app.util2.TextHelper;
import app.util2.ToastUtils;
import login.LoginManager;

/**
 * 描述：我的邀请人。显示邀请当前用户的人（姓名、手机号、类型）。打开时先显示已保存的信息，
 * 再从服务器重新加载。可带 "toastMsg"：不为空时先提示该信息（如扫码邀请未成功的原因）。
 */
public class MyInviteUserActivity extends BaseActivity {
    public TextView nameText;
    public TextView phoneText;
    public TextView typeText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_invite_user;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // No model beans are needed, since this screen makes its one request through LoginManager.
        return null;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的邀请人");
        findViewById(R.id.iv_back).setOnClickListener(v -> closeActivity());
        nameText = findViewById(R.id.tv_invite_name);
        phoneText = findViewById(R.id.tv_invite_phone);
        typeText = findViewById(R.id.tv_invite_type);

        String toastMsg = getIntent().getStringExtra("toastMsg");
        if (!TextHelper.isBlank(toastMsg)) {
            ToastUtils.getInstance().showToast(toastMsg);
        }
        // The stored values are shown before the request, so a slow or failed reload still leaves
        // them on screen; the callback overrides only onSuccess, so on failure nothing changes.
        showInviter();
        LoginManager.getInstance().fetchUserInfo(context, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                showInviter();
            }
        });
    }

    /**
     * Shows the stored inviter; with none, the name reads "暂无邀请人" and the other rows stay empty.
     */
    public final void showInviter() {
        String name = TextHelper.trimOrEmpty(UserInfoStore.getInviteUserInfo(context));
        String phone = TextHelper.trimOrEmpty(UserInfoStore.getInviteUserInfoPhone(context));
        // The inviter counts as missing only when both name and phone are blank after trimming; a
        // name with no phone still fills the rows.
        if (TextHelper.isBlank(name) && TextHelper.isBlank(phone)) {
            nameText.setText("暂无邀请人");
            phoneText.setText("");
            typeText.setText("");
            return;
        }
        nameText.setText(name);
        phoneText.setText(TextHelper.maskString(phone, 3, 4));
        typeText.setText(TextHelper.trimOrEmpty(UserInfoStore.getInviteUserInfoType(context)));
    }
}
