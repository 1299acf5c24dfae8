/*
 * Lets the user edit their nickname, saves it to the server, and then stores it locally. The
 * current name comes from the "nickName" intent extra, and a text watcher shows the clear button
 * only while the field holds text. Saving rejects blank input and posts the trimmed name. On
 * success it stores that name in UserInfoStore, posts a RECEIVER_USER_INFO event and closes the
 * screen. A token error resends the same request.
 */
package com.tortetix.sgch.module.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.user.bean.ChangeUserInfoBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;

import app.util2.TextHelper;
import app.util2.ToastUtils;

/**
 * 修改昵称
 */
public class EditNicknameActivity extends BaseActivity {
    public EditText nicknameInput;
    public ImageView clearButton;
    /**
     * Holds the raw text from the last save tap. Before that, it holds the value from the intent.
     */
    public String nickname = "";
    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // Returns null, since this screen builds its request directly.
        return null;
    }

    @Override
    public void initViews() {
        nicknameInput = findViewById(R.id.input);
        clearButton = findViewById(R.id.iv_clear);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_save).setOnClickListener(this::onViewClicked);
        clearButton.setOnClickListener(this::onViewClicked);
        // The clear button is made visible even when the extra is empty. The watcher is added only
        // after setText, so the button stays visible until the user first edits the field.
        if (getIntent() != null) {
            nickname = (String) getIntentExtra("nickName", "");
            // The field shows the trimmed value, so " Tom " appears as "Tom".
            nicknameInput.setText(TextHelper.trimOrEmpty(nickname));
            clearButton.setVisibility(View.VISIBLE);
        }
        nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (nicknameInput.getText().toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.tv_save:
                // The raw text is kept; trimming happens when the name is sent and stored locally.
                nickname = nicknameInput.getText().toString();
                // Blank input stops here with a prompt, and no request is sent.
                if (TextHelper.isBlank(nickname)) {
                    ToastUtils.getInstance().showToast("请输入昵称");
                    return;
                }
                updateNickname();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which then hides the clear button.
                nicknameInput.setText("");
                break;
        }
    }

    public final void updateNickname() {
        Map<String, String> pms = new HashMap<>();
        // The trimmed text is sent, matching the value UserInfoStore gets. For " Tom ", both the
        // server and the local store keep "Tom".
        pms.put("nickname", TextHelper.trimOrEmpty(nickname));
        HttpManager.getInstance().postJsonWithKey(ApiUrls.UserUrls.modifyUser, null, pms, "v1", new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The reply is parsed with BeanCode.CHANGE_USER_INFO before ResultChecker checks
                // it.
                ChangeUserInfoBean result = JsonParser.getInstance().parseJson(json, ChangeUserInfoBean.class, BeanCode.CHANGE_USER_INFO);
                if (ResultChecker.isSuccess(result)) {
                    // The store and the event are updated only after the server accepts the
                    // change, so a failed request leaves the local name as it was.
                    UserInfoStore.setUserNickName(context, TextHelper.trimOrEmpty(nickname));
                    // Posted after the store write, so a subscriber that reads UserInfoStore on
                    // this event sees the new name.
                    EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_USER_INFO, "发送用户信息"));
                    ToastUtils.getInstance().showToast("修改成功");
                    closeActivity();
                } else {
                    // When parsing yields null, the toast shows whatever trimOrEmpty returns for
                    // null, not a server message.
                    ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(result != null ? result.getMsg() : null));
                }
            }

            // The retry reads the nickname field, not the input. The text captured at the save tap
            // is resent even if the field has changed since.
            @Override
            public void onErrorToken() {
                super.onErrorToken();
                //token过期
                //重新请求
                updateNickname();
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
}
