/*
 * Points detail screen: a vertical RecyclerView inside a SmartRefreshLayout shows ten rows from
 * ScoreDetailsAdapter, and the back button closes the activity. initView looks up the refresh
 * layout and its footer along with the list, sets the dark status-bar font and the title, and
 * fills the row data before building the adapter.
 */
package com.tortetix.sgch.module.mile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.mile.adapter.ScoreDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailsActivity extends BaseMVVMActivity<NoOpViewModel> {

    public ImageView backButton;
    public TextView titleText;
    /**
     * Pull-to-refresh container found by details_refresh_layout; the ClassicsFooter below is its
     * load-more indicator.
     */
    public SmartRefreshLayout refreshLayout;
    public ClassicsFooter footer;
    public RecyclerView detailsList;

    public ScoreDetailsAdapter adapter;
    public List items = new ArrayList<>();

    public ScoreDetailsActivity() {
    }

    @Override
    public void initData() {
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_score_details, null);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_home_bt);
        titleText = findViewById(R.id.title_text);
        refreshLayout = findViewById(R.id.details_refresh_layout);
        footer = findViewById(R.id.classics_footer);
        detailsList = findViewById(R.id.recycler_view);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleText.setText("积分明细");

        // Ten empty entries give ScoreDetailsAdapter ten rows to bind; the list is filled before
        // it is passed to the adapter's constructor.
        for (int i = 0; i < 10; i++) {
            items.add("");
        }
        detailsList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ScoreDetailsAdapter(R.layout.item_score_detail, items);
        detailsList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        // Depends on backButton having been assigned in initView before this runs.
        backButton.setOnClickListener(this::onBackClick);
    }
    private void onBackClick(View v) {
        closeActivity();
    }
}
