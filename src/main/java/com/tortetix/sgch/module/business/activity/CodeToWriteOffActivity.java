/*
 * Lets the user type a code and, on confirm, opens WebLinkActivity on the coupon-verification web
 * page with that code in the query string. initEvents dereferences the buttons that initView
 * assigns, so it depends on initView having run first.
 */
package com.tortetix.sgch.module.business.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import app.net.H5PageUrls;

import app.util2.TextHelper;
import app.util2.ToastUtils;

public class CodeToWriteOffActivity extends BaseMVVMActivity<NoOpViewModel> {

    public EditText codeInput;
    public ImageView backButton;
    public TextView titleText;
    public TextView confirmButton;

    private void onBackClick(View v) {
        closeActivity();
    }

    /**
     * Reads the input at click time, so the code sent is whatever the field holds when confirm is
     * pressed.
     */
    private void onConfirmClick(View v) {
        String code = codeInput.getText().toString();
        // When TextHelper.isBlank reports the text blank, a toast asks for a code and no page is
        // opened.
        if (TextHelper.isBlank(code)) {
            ToastUtils.getInstance().showToast("请输入码");
            return;
        }
        Bundle bundle = new Bundle();
        // The typed code goes into the query string URL-encoded. The values type=1 and
        // writeOffType=0 are fixed for every code.
        bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.couponVerification + "?code=" + Uri.encode(code) + "&type=1&writeOffType=0");
        // The web page is opened with a fixed title and with EXTRA_HAS_TITLE set to true.
        bundle.putString(WebLinkActivity.EXTRA_TITLE, "券码核销");
        bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        startActivityWithBundle(WebLinkActivity.class, bundle);
    }

    @Override
    public void initData() {

    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_label_verification, null);
    }

    @Override
    public void initView() {
        codeInput = findViewById(R.id.custom_code_input);
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_text);
        confirmButton = findViewById(R.id.confirm_button);
        // Dark status-bar text is set once the views are bound.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }
}
