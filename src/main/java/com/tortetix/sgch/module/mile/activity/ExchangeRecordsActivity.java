/*
 * Lists exchange records in a vertical RecyclerView driven by ExchangeRecordsAdapter, and opens
 * ExchangeRecordDetailsActivity for some taps. initData asks ExchangeRecordsViewModel to refresh,
 * while the rows shown come from the local items list that initView fills before building the
 * adapter.
 */
package com.tortetix.sgch.module.mile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.mile.adapter.ExchangeRecordsAdapter;
import com.tortetix.sgch.module.mile.viewmodel.ExchangeRecordsViewModel;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ExchangeRecordsActivity extends BaseMVVMActivity<ExchangeRecordsViewModel> {

    public ImageView backButton;
    public TextView titleText;
    public RecyclerView recordsList;

    public ExchangeRecordsAdapter adapter;
    /**
     * Raw list handed to the adapter as its row data; it is filled in initView before the adapter
     * is constructed.
     */
    public final List items = new ArrayList<>();

    public ExchangeRecordsActivity() {
    }

    @Override
    public void initData() {
        viewModel.refresh();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_exchange_records, null);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_home_bt);
        titleText = findViewById(R.id.title_text);
        recordsList = findViewById(R.id.recycler_view);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleText.setText("兑换记录");

        // Ten empty-string entries give the adapter ten rows to bind with item_exchange_record.
        for (int i = 0; i < 10; i++) {
            items.add("");
        }
        recordsList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExchangeRecordsAdapter(R.layout.item_exchange_record, items);
        recordsList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only even positions open the details screen: taps on rows 0, 2 and 4 navigate,
                // while taps on rows 1 and 3 do nothing.
                if (position % 2 == 0) {
                    startActivity2(ExchangeRecordDetailsActivity.class);
                }
            }
        });
    }

    @Override
    public void initEvents() {
    }

}
