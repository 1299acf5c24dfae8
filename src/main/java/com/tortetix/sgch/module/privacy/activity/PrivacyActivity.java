/*
 * Shows the consent text with the user agreement and privacy policy titles as tappable links, and
 * reports the user's choice through EventBus. Each link opens WebLinkActivity with the matching
 * H5PageUrls address. The refuse and agree buttons each post a FOR_RESULT_PRIVACY EventMessage
 * whose Intent carries a state extra, then close the page. The back key is swallowed, so leaving
 * goes through one of the two buttons.
 */
package com.tortetix.sgch.module.privacy.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import app.net.H5PageUrls;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：隐私政策同意页面
 */
public class PrivacyActivity extends BaseActivity {
    public TextView tv_agreement;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacy;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return null;
    }

    @Override
    public void initViews() {
        tv_agreement = findViewById(R.id.tv_agreement);
        findViewById(R.id.tv_refuse).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_agree).setOnClickListener(this::onViewClicked);

        SpannableStringBuilder spannableString = new SpannableStringBuilder("我们非常重视您的个人信息及隐私保护，为了更好地保障您的个人权益，在您使用畅和通APP服务之前，请务必认真阅读《用户协议》和《隐私政策》的全部条款，以便您了解我们如何向您提供服务、保障您的合法权益，如何收集、使用、存储、共享您的相关个人信息，如何管理您的相关个人信息，以及我们对您提供的相关信息的保护方式等。");
        // The span ranges are character offsets into the text above. Counting from 0, the 《 of
        // 《用户协议》 sits at 54 and its closing 》 at 59, so 54 to 60 (end exclusive) covers that
        // title, and 61 to 67 covers 《隐私政策》. Rewording anything before them shifts both ranges.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Map<String, Object> map = new HashMap<>();
                map.put(WebLinkActivity.EXTRA_URL, H5PageUrls.userAgreement);
                map.put(WebLinkActivity.EXTRA_TITLE, "");
                map.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
                openActivityWithParams(WebLinkActivity.class, map);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.app_color_theme_4));
                ds.setUnderlineText(false);
            }
        }, 54, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Map<String, Object> map = new HashMap<>();
                map.put(WebLinkActivity.EXTRA_URL, H5PageUrls.privacyPolicy);
                map.put(WebLinkActivity.EXTRA_TITLE, "");
                map.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
                openActivityWithParams(WebLinkActivity.class, map);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.app_color_theme_4));
                ds.setUnderlineText(false);
            }
        }, 61, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(spannableString);
        // A transparent highlight hides the background that LinkMovementMethod paints behind a
        // tapped link.
        tv_agreement.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Refuse and agree differ only in the state extra, 998 versus 997, so receivers of
        // FOR_RESULT_PRIVACY must tell them apart by that value.
        if (id == R.id.tv_refuse) {//拒绝
            Intent intent = new Intent();
            intent.putExtra("state", 998);
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_PRIVACY, "接收PrivacyActivity消息", intent));
            closeActivity();
        } else if (id == R.id.tv_agree) {//同意
            Intent intent = new Intent();
            intent.putExtra("state", 997);
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_PRIVACY, "接收PrivacyActivity消息", intent));
            closeActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for back, which consumes it so the back press does not close the page;
        // every other key returns false.
        return keyCode == KeyEvent.KEYCODE_BACK;//拦截返回键
    }

}
