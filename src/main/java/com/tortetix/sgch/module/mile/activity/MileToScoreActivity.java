/*
 * Mile-to-score exchange screen: initView looks up the points text, input field, exchange button
 * and hint, sets the dark status-bar font and the title, and initEvents makes the back button
 * close the activity. In this class only the title and the back button are acted on.
 */
package com.tortetix.sgch.module.mile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;

public class MileToScoreActivity extends BaseMVVMActivity<NoOpViewModel> {

    public ImageView backButton;
    public TextView titleText;
    public TextView scoreText;
    public EditText scoreInput;
    public TextView exchangeButton;
    public TextView hintText;

    public MileToScoreActivity() {
    }

    @Override
    public void initData() {
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_mile_to_score, null);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_home_bt);
        titleText = findViewById(R.id.title_text);
        scoreText = findViewById(R.id.points_text);
        scoreInput = findViewById(R.id.score_input);
        exchangeButton = findViewById(R.id.exchange_text);
        hintText = findViewById(R.id.hint_text);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleText.setText("兑换积分");
    }

    @Override
    public void initEvents() {
        // Requires initView to have assigned backButton; otherwise the listener would be set on
        // null.
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        closeActivity();
    }

}
