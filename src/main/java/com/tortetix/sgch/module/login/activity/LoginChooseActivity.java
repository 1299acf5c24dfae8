/*
 * Runs the login screen in two ways: phone plus SMS code, and WeChat authorisation. initViews
 * binds the views and registers with EventBus, and onDestroy unregisters, so events arrive only
 * while the screen exists. The SMS path validates the input and calls LoginManager directly. The
 * WeChat path sets wechatLoginPending, sends the auth request, and resumes in onReceiveMsg when
 * the result event comes back. Both paths hand their outcome to a LoginResult, which locks the
 * buttons during the request and, on success, broadcasts refresh events and opens the main screen.
 */
package com.tortetix.sgch.module.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.bean.UserBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.util2.CommonUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;
import login.LoginManager;
import navigation.ActivityNavigator;

/**
 * 描述：登录页面。手机号 + 短信验证码登录，或微信授权登录。登录成功后通知各页面刷新用户信息，
 * 然后关闭本页，回到主页（isLogin=true：主页上报登录前缓存的安装邀请）。
 */
public class LoginChooseActivity extends BaseActivity {
    public EditText phoneInput;
    public EditText codeInput;
    public TextView sendCodeButton;
    public TextView loginButton;
    public TextView wechatLoginButton;
    /** Set while a WeChat authorisation started here is outstanding. */
    public boolean wechatLoginPending = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return null;
    }

    @Override
    public void initViews() {
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        sendCodeButton = findViewById(R.id.tv_send_code);
        loginButton = findViewById(R.id.tv_login);
        wechatLoginButton = findViewById(R.id.tv_wechat_login);
        // Back uses closeActivity, the same call that a successful login ends with.
        findViewById(R.id.iv_back).setOnClickListener(v -> closeActivity());
        sendCodeButton.setOnClickListener(this::onSendCodeClick);
        loginButton.setOnClickListener(this::onLoginClick);
        wechatLoginButton.setOnClickListener(this::onWechatLoginClick);
        // This registration must be matched by the unregister in onDestroy. Without it, the bus
        // keeps a reference to the destroyed screen and still delivers events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //获取验证码
    public void onSendCodeClick(View view) {
        // The input is trimmed first, so surrounding spaces do not fail the mobile number check.
        String phone = TextHelper.trimOrEmpty(phoneInput.getText().toString());
        if (!CommonUtils.isMobileNumber(phone)) {
            ToastUtils.getInstance().showToast("请输入正确的手机号");
            return;
        }
        LoginManager.getInstance().sendSmsCode(phone, new LoginManager.ResultCallback() {
            @Override
            public void onStart() {
                // The send button is disabled while the request runs, so repeated taps cannot send
                // several codes. Success and error both enable it again.
                sendCodeButton.setEnabled(false);
            }

            @Override
            public void onSuccess(String data) {
                sendCodeButton.setEnabled(true);
                ToastUtils.getInstance().showToast("验证码已发送");
            }

            @Override
            public void onError(String msg) {
                sendCodeButton.setEnabled(true);
                ToastUtils.getInstance().showToast(msg);
            }
        });
    }

    //手机号登录
    public void onLoginClick(View view) {
        String phone = TextHelper.trimOrEmpty(phoneInput.getText().toString());
        String code = TextHelper.trimOrEmpty(codeInput.getText().toString());
        // The phone is checked before the code, so when both are wrong the user sees the phone
        // message first.
        if (!CommonUtils.isMobileNumber(phone)) {
            ToastUtils.getInstance().showToast("请输入正确的手机号");
            return;
        }
        if (TextHelper.isBlank(code)) {
            ToastUtils.getInstance().showToast("请输入验证码");
            return;
        }
        LoginManager.getInstance().loginWithMobile(context, phone, code, new LoginResult());
    }

    //微信登录：授权结果经 WXEntryActivity 以 RECEIVER_WECHAT_LOGIN 送回
    public void onWechatLoginClick(View view) {
        // The flag is set before the request is sent, so the reply event is not ignored.
        wechatLoginPending = true;
        CommonUtils.sendWechatAuthRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // Events with other codes are ignored, and so is a WeChat result that arrives while no
        // authorisation from this screen is pending.
        if (message.getCode() == EventMessageCode.RECEIVER_WECHAT_LOGIN && wechatLoginPending) {
            // Clearing the flag first means a second identical event does not start a second
            // login.
            wechatLoginPending = false;
            // With no data attached, code is null and is still passed on to LoginManager.
            String code = message.getData() == null ? null : message.getData().getStringExtra("code");
            LoginManager.getInstance().loginWithWechatCode(code, context, new LoginResult());
        }
    }

    /**
     * Both ways of logging in end here: the buttons are locked while the request runs, a success
     * tells the other screens and closes this one, a failure shows why.
     */
    private class LoginResult extends LoginManager.LoginCallback {
        @Override
        public void onStart() {
            loginButton.setEnabled(false);
            wechatLoginButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            loginButton.setEnabled(true);
            wechatLoginButton.setEnabled(true);
        }

        @Override
        public void onSuccess(UserBean userBean) {
            ToastUtils.getInstance().showToast("登录成功");
            // The three events let the other screens refresh their user data before the main
            // screen is opened and this one is closed.
            EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_USER_INFO, "发送用户信息"));
            EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MAIN_INFO));
            EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MINE_INFO));
            Map<String, Object> extras = new HashMap<>();
            extras.put("isLogin", Boolean.TRUE);
            ActivityNavigator.getInstance().startActivityWithExtras(MainNewActivity.class, extras, context);
            closeActivity();
        }

        @Override
        public void onError(String message) {
            ToastUtils.getInstance().showToast(message);
        }

        @Override
        public void onNetworkError() {
            ToastUtils.getInstance().showToast("网络连接不可用，请检查网络后重试");
        }

        @Override
        public void onFailure() {
            ToastUtils.getInstance().showToast("登录失败，请稍后重试");
        }
    }
}
