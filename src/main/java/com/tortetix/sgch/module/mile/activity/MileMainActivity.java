/*
 * Main mileage screen. initData asks MileMainViewModel to load the distance total and to refresh,
 * and initView fills a vertical list with ten rows. onAfterInit observes the view model's sum data
 * and writes each non-null value into the total text. Three entry views open the score shop, the
 * rule page and the mile-to-score page. showSumDistance writes to sumDistanceText, so it relies on
 * initView having assigned that view before any data arrives.
 */
package com.tortetix.sgch.module.mile.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.mile.adapter.MileMainAdapter;
import com.tortetix.sgch.module.mile.bean.MileSumBean;
import com.tortetix.sgch.module.mile.viewmodel.MileMainViewModel;

import java.util.ArrayList;
import java.util.List;

public class MileMainActivity extends BaseMVVMActivity<MileMainViewModel> {

    public LinearLayout shopEntry;
    public LinearLayout ruleEntry;
    public RecyclerView mileList;
    public LinearLayout toScoreEntry;
    public TextView sumDistanceText;

    public MileMainAdapter adapter;
    /**
     * Row data for MileMainAdapter; initView adds ten empty strings to it before the adapter is
     * built.
     */
    public final List items = new ArrayList<>();

    public MileMainActivity() {
    }

    @Override
    public void initData() {
        viewModel.loadSum();
        viewModel.refresh();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_mile_main, null);
    }

    @Override
    public void initView() {
        shopEntry = findViewById(R.id.shop_entry);
        ruleEntry = findViewById(R.id.rule_entry);
        mileList = findViewById(R.id.recycler_view);
        toScoreEntry = findViewById(R.id.to_score_button);
        sumDistanceText = findViewById(R.id.sum_distance_text);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        for (int i = 0; i < 10; i++) {
            items.add("");
        }
        mileList.setLayoutManager(new LinearLayoutManager(context));
        // MileMainAdapter binds each entry with the item_mile_record layout, so ten entries give
        // ten rows.
        adapter = new MileMainAdapter(R.layout.item_mile_record, items);
        mileList.setAdapter(adapter);
    }

    @Override
    public void onAfterInit() {
        // Observing with this activity as the lifecycle owner delivers updates only while it is
        // active and removes the observer when it is destroyed.
        viewModel.getSumData().observe(this, this::showSumDistance);
    }

    @Override
    public void initEvents() {
        shopEntry.setOnClickListener(this::openScoreShop);
        ruleEntry.setOnClickListener(this::openMileRule);
        toScoreEntry.setOnClickListener(this::openToScore);
    }

    private void openScoreShop(View v) {
        startActivity2(ScoreShopActivity.class);
    }

    private void openMileRule(View v) {
        startActivity2(MileRuleActivity.class);
    }

    private void openToScore(View v) {
        startActivity2(MileToScoreActivity.class);
    }

    /**
     * A null DTO leaves the previous text in place; otherwise the total goes through
     * String.valueOf, so a sum of 128 shows as "128".
     */
    public final void showSumDistance(MileSumBean.DataDTO data) {
        if (data != null) {
            sumDistanceText.setText(String.valueOf(data.getSumDistance()));
        }
    }
}
