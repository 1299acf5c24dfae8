/*
 * Rule explanation screen: it sets the title, fills a vertical RecyclerView with six rows from
 * MileRuleAdapter and lets the back button close the activity. It does no view model work, running
 * on NoOpViewModel with an empty initData.
 */
package com.tortetix.sgch.module.mile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.mile.adapter.MileRuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class MileRuleActivity extends BaseMVVMActivity<NoOpViewModel> {

    public ImageView backButton;
    public TextView titleText;
    public RecyclerView ruleList;

    public MileRuleAdapter adapter;
    /**
     * initView adds six empty entries, giving the adapter six rows to bind with item_mile_rule.
     */
    public List items = new ArrayList<>();

    public MileRuleActivity() {
    }

    @Override
    public void initData() {
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_mile_rule, null);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_home_bt);
        titleText = findViewById(R.id.title_text);
        ruleList = findViewById(R.id.recycler_view);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleText.setText("规则说明");

        for (int i = 0; i < 6; i++) {
            items.add("");
        }
        ruleList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MileRuleAdapter(R.layout.item_mile_rule, items);
        ruleList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        // backButton is assigned in initView, and this call depends on that having happened first.
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        closeActivity();
    }
}
