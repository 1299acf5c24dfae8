/*
 * Shows whether the signed-in user's WeChat account is bound and lets the user bind or unbind it
 * by tapping the avatar. The bound flag is set by each LoginManager callback and decides what a
 * tap does: when true the tap posts an unbind request, otherwise it starts a WeChat authorization
 * request. The authorization code comes back as an EventBus message, and onReceiveMsg passes it to
 * LoginManager.bindWechat. After a successful unbind the user info is reloaded, so the icon and
 * the flag are refreshed. The activity registers with EventBus in initViews and unregisters in
 * onDestroy.
 */
package com.tortetix.sgch.module.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.common.bean.NormalBean;
import com.tortetix.sgch.module.main.bean.UserBean;

import login.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;

import app.util2.CommonUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

public class AccountManageActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_manage;
    }

    public ImageView avatarView;
    public TextView titleView;
    /**
     * Becomes true only when the fetched or bound user has a non-blank openid. It starts false, so
     * a tap before loading finishes leads to authorization, not to unbinding.
     */
    public boolean bound = false;

    @Override
    public BaseModelBean[] getModelBeans() {
        // Returns an empty array, since this screen makes its requests directly through
        // HttpManager and LoginManager.
        return new BaseModelBean[0];
    }

    @Override
    public void initViews() {
        avatarView = findViewById(R.id.avatar);
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.avatar).setOnClickListener(this::onViewClicked);
        // Registration has to happen before the authorization result can arrive as an event.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        titleView.setText("账号管理");
        loadUserInfo();
    }

    /**
     * Sets both the icon and bound from the fetched user. The error and failure paths reset to the
     * unbound state, and onStart does nothing.
     */
    public final void loadUserInfo() {
        LoginManager.getInstance().fetchUserInfo(context, new LoginManager.LoginCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                //没有 openid 即未绑定
                if (TextHelper.isBlank(userBean.getData().getOpenid())) {
                    avatarView.setImageResource(R.drawable.ic_wx);
                    bound = false;
                } else {
                    avatarView.setImageResource(R.drawable.ic_wx_bind);
                    bound = true;
                }
            }

            @Override
            public void onError(String error) {
                avatarView.setImageResource(R.drawable.ic_wx);
                bound = false;
            }

            // Only the icon is reset here; bound keeps its previous value, so the next tap behaves
            // as before the cancel.
            @Override
            public void onCancel() {
                avatarView.setImageResource(R.drawable.ic_wx);
            }

            @Override
            public void onFailure() {
                avatarView.setImageResource(R.drawable.ic_wx);
                bound = false;
            }
        });
    }

    public final void unbindWechatAccount() {
        // Posts with no extra parameters. The reply is parsed as a NormalBean, and ResultChecker
        // decides between the success and failure toasts.
        HttpManager.getInstance().postJsonWithKey(ApiUrls.UserUrls.unbindWx, null, null, "v1", new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                NormalBean result = JsonParser.getInstance().parseJson(json, NormalBean.class, BeanCode.NORMAL);
                if (ResultChecker.isSuccess(result)) {
                    ToastUtils.getInstance().showToast("解绑成功");
                    //刷新绑定状态
                    loadUserInfo();
                } else {
                    ToastUtils.getInstance().showToast("解绑失败");
                }
            }

            // The retry goes through the whole method again, so each attempt builds a new request
            // and callback. The base class handler runs first.
            @Override
            public void onErrorToken() {
                super.onErrorToken();
                //token过期
                //重新请求
                unbindWechatAccount();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onLoading() {
                super.onLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The avatar click is the only action that depends on state: it reads bound at the moment of
     * the tap.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.avatar:
                if (bound) {
                    unbindWechatAccount();
                } else {
                    //跳转登录
                    CommonUtils.sendWechatAuthRequest();
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so the callbacks below may change views directly. Only
     * RECEIVER_WECHAT_LOGIN is handled; messages with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        switch (msg.getCode()) {
            case RECEIVER_WECHAT_LOGIN:
                Intent intent = msg.getData();
                // getStringExtra returns null when the extra is absent, and that null is passed to
                // bindWechat unchanged.
                String wechatKey = intent.getStringExtra("code");
                LoginManager.getInstance().bindWechat(wechatKey, context, new LoginManager.LoginCallback() {

                    @Override
                    public void onStart() {

                    }


                    @Override
                    public void onSuccess(UserBean userBean) {
                        // A null user and a blank openid are both reported as a failed bind and
                        // leave the unbound icon in place.
                        if (userBean != null) {
                            if (TextHelper.isBlank(userBean.getData().getOpenid())) {
                                ToastUtils.getInstance().showToast("绑定失败");
                                avatarView.setImageResource(R.drawable.ic_wx);
                                bound = false;
                            } else {
                                ToastUtils.getInstance().showToast("绑定成功");
                                avatarView.setImageResource(R.drawable.ic_wx_bind);
                                bound = true;
                            }
                        } else {
                            ToastUtils.getInstance().showToast("绑定失败");
                            avatarView.setImageResource(R.drawable.ic_wx);
                            bound = false;
                        }

                    }

                    // Unlike the cancel and failure paths, this path resets the state without
                    // showing a toast.
                    @Override
                    public void onError(String error) {
                        avatarView.setImageResource(R.drawable.ic_wx);
                        bound = false;
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.getInstance().showToast("绑定失败");
                        avatarView.setImageResource(R.drawable.ic_wx);
                        bound = false;
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.getInstance().showToast("绑定失败");
                        avatarView.setImageResource(R.drawable.ic_wx);
                        bound = false;
                    }
                });
                break;
        }
    }
}
