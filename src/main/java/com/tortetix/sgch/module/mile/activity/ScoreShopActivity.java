/*
 * Points shop screen: it shows a fixed points balance and a two-column grid of twelve goods built
 * by ScoreShopAdapter, whose images load through the activity's Glide manager. Tapping any item
 * opens ScoreGoodsDetailsActivity. The right title text opens exchange records, and the records
 * entry opens the points details. initData asks ScoreShopViewModel to refresh.
 */
package com.tortetix.sgch.module.mile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.mile.adapter.ScoreShopAdapter;
import com.tortetix.sgch.module.mile.viewmodel.ScoreShopViewModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ScoreShopActivity extends BaseMVVMActivity<ScoreShopViewModel> {

    public TextView rightTitleText;
    public TextView pointsText;
    public RecyclerView goodsList;
    public ImageView backButton;
    public LinearLayout recordsEntry;

    /**
     * Glide manager tied to this activity's lifecycle; it is created in initView and passed to the
     * adapter so item images load under it.
     */
    public RequestManager requestManager;
    public ScoreShopAdapter adapter;
    public final List items = new ArrayList<>();

    public ScoreShopActivity() {
    }

    @Override
    public void initData() {
        viewModel.refresh();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_score_shop, null);
    }

    @Override
    public void initView() {
        rightTitleText = findViewById(R.id.right_title_text);
        pointsText = findViewById(R.id.points_text);
        goodsList = findViewById(R.id.recycler_view);
        backButton = findViewById(R.id.back_home_bt);
        recordsEntry = findViewById(R.id.records_entry);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        requestManager = Glide.with(this);

        pointsText.setText("1005");

        // Twelve empty entries fill six rows of the two-column grid.
        for (int i = 0; i < 12; i++) {
            items.add("");
        }

        // A span count of 2 puts two items in each row, so position 5 sits in the right column of
        // the third row.
        goodsList.setLayoutManager(new GridLayoutManager(context,2));
        adapter = new ScoreShopAdapter(R.layout.item_score_shop, items, requestManager);
        goodsList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every position opens the same details screen, and the tapped position is not
                // passed along.
                startActivity2(ScoreGoodsDetailsActivity.class);
            }
        });
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
        // Both navigation views depend on initView having assigned them before this runs.
        rightTitleText.setOnClickListener(this::openExchangeRecords);
        recordsEntry.setOnClickListener(this::openScoreDetails);
    }

    private void onBackClick(View v) {
        closeActivity();
    }

    private void openExchangeRecords(View v) {
        startActivity2(ExchangeRecordsActivity.class);
    }

    private void openScoreDetails(View v) {
        startActivity2(ScoreDetailsActivity.class);
    }
}
