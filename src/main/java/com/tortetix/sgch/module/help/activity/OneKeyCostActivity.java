/*
 * Static screen showing the rescue fee standard from the activity_one_key_cost layout under a
 * fixed title, with a back button that closes it.
 */
package com.tortetix.sgch.module.help.activity;

import android.view.View;
import android.widget.TextView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;

public class OneKeyCostActivity extends BaseActivity {

    public TextView tvFeeStandard;

    @Override
    public BaseModelBean[] getModelBeans() {
        // An empty array means this screen asks the base activity for no map or location modules.
        return new BaseModelBean[0];
    }

    @Override
    public void initViews() {
        tvFeeStandard = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClick);
        tvFeeStandard.setText("清障救援收费标准");
    }

    public void onViewClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_back) {
            closeActivity();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_one_key_cost;
    }
}
