/*
 * Lets the user pick a place by typing. Each text change sends an AMap input-tips query limited to
 * one city, and results that have coordinates fill the list. When the box is empty, the list shows
 * up to eight recent picks, stored as JSON through UserInfoStore. Tapping a result, or pressing
 * confirm for the tip passed in, returns that Tip to the caller with a result code chosen by the
 * pointType extra, then finishes. tips is the adapter's backing list and holds either history or
 * search results; history is kept separately so it can be saved.
 */
package com.tortetix.sgch.module.navigation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.navigation.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.LogUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

public class SearchPoiActivity extends Activity implements TextWatcher, Inputtips.InputtipsListener {

	/**
	 * Every query is limited to this city; nothing shown here changes it.
	 */
	public String city = "北京市";

	public AutoCompleteTextView searchInput;
	public RecyclerView resultRecycler;
	public ProgressBar progressBar;
	public TextView emptyView;

	public SearchResultAdapter resultAdapter;
	/**
	 * Refilled in place with clear and addAll, because the adapter holds this same list object.
	 */
	public List<Tip> tips;
    public TextView clearButton;
    /**
     * Most recent pick first, and never more than eight entries after saveToHistory.
     */
    public List<Tip> history = new ArrayList<>();

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_poi);
		bindViews();

		tips = new ArrayList<>();
		resultAdapter = new SearchResultAdapter(R.layout.item_travel_text3, tips);
		resultAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                saveToHistory(tips.get(position));
                // pointType 0 gives code 100, 1 gives 200, and anything else, including the -1
                // default, gives 0.
                int result = 0;
                if(pointType == 0){
                    result = 100;
                }else if(pointType == 1){
                    result = 200;
                }
                Intent intent = new Intent(SearchPoiActivity.this, TravelNavigationActivity.class);
                intent.putExtra("item",tips.get(position));
                // The intent only carries the tip back as result data to the caller; setResult
                // does not start TravelNavigationActivity.
                SearchPoiActivity.this.setResult(result, intent);
				finish();
			}
		});
		resultRecycler.setAdapter(resultAdapter);
		resultRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This has to come after bindViews and adapter creation, because loadHistory touches tips,
        // the adapter and clearButton.
        loadHistory();

		emptyView.setVisibility(View.GONE);
		searchInput.addTextChangedListener(this);
		searchInput.requestFocus();
        Bundle extras = getIntent().getExtras();
        // Needs the activity to be started with extras, since getExtras returns null otherwise; a
        // missing pointType becomes -1.
        pointType = extras.getInt("pointType", -1);
        selectedTip = extras.getParcelable("item");
	}

    public final void loadHistory() {
        // Blank stored history hides the clear button and leaves the list as it is.
        if (!TextHelper.isBlank(UserInfoStore.getTravelSearchHistory(SearchPoiActivity.this))) {
            String json = UserInfoStore.getTravelSearchHistory(SearchPoiActivity.this);
            List<Tip> historys = new Gson().fromJson(json, new TypeToken<List<Tip>>() {
            }.getType());
            // Both lists are reset to the same parsed entries, so the screen and the saved copy
            // agree.
            tips.clear();
            history.clear();
            tips.addAll(historys);
            history.addAll(historys);
            resultRecycler.setVisibility(View.VISIBLE);
            resultAdapter.notifyDataSetChanged();
            clearButton.setVisibility(View.VISIBLE);
        }else {
            clearButton.setVisibility(View.GONE);
        }
    }

    public final void bindViews() {
		searchInput = (AutoCompleteTextView) findViewById(R.id.search_input_box);
		resultRecycler = (RecyclerView) findViewById(R.id.result_list);
		progressBar = findViewById(R.id.progress_bar);
		emptyView = findViewById(R.id.empty_info_text);
        clearButton = (TextView)findViewById(R.id.stop_search);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                history.clear();
                // Saving an empty string makes later loadHistory calls see blank history.
                UserInfoStore.setTravelSearchHistory(SearchPoiActivity.this,"");
                tips.clear();
                resultAdapter.notifyDataSetChanged();
                clearButton.setVisibility(View.VISIBLE);
                // Both visibility calls run in a row, and the button ends up hidden.
                clearButton.setVisibility(View.GONE);
            }
        });
		findViewById(R.id.back_to_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Confirm returns the tip passed in through the "item" extra, not a search result,
                // and shows a toast when none was given.
                if(selectedTip != null){
                    int result = 0;
                    if(pointType == 0){
                        result = 100;
                    }else if(pointType == 1){
                        result = 200;
                    }
                    Intent intent = new Intent(SearchPoiActivity.this, TravelNavigationActivity.class);
                    intent.putExtra("item",selectedTip);
                    SearchPoiActivity.this.setResult(result, intent);
                    finish();
                }else {
                    ToastUtils.getInstance().showToast("未获取到当前位置");
                }
			}
		});
	}

    /**
     * Removes every entry with the same name, puts the new item first, then trims the list to
     * eight. For example, picking a new name with 8 saved gives 9, and the entry at index 8 is
     * dropped. Picking a name already saved just moves it to the front.
     */
    public final void saveToHistory(Tip item) {
        String name = item.getName();
        Iterator<Tip> iterator = history.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getName().equals(name)) {
                iterator.remove();
            }
        }
        history.add(0, item);
        // 只保留最近的8条记录
        int index = 0;
        for (Iterator<Tip> it = history.iterator(); it.hasNext(); ) {
            it.next();
            // Keeps indexes 0 through 7 and removes everything after them.
            if (index > 7) it.remove();
            index++;
        }
        // The whole list is saved as JSON under the same setting that loadHistory reads.
        UserInfoStore.setTravelSearchHistory(SearchPoiActivity.this,new Gson().toJson(history));
    }

    public int pointType;

    public Tip selectedTip;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
            // Typing hides the empty message and the clear button until results or history decide
            // again.
            if (emptyView.getVisibility() == View.VISIBLE) emptyView.setVisibility(View.GONE);
            if (clearButton.getVisibility() == View.VISIBLE) clearButton.setVisibility(View.GONE);
            // Trimming makes whitespace-only input count as empty, so it goes to the history
            // branch.
            final String newText = s.toString().trim();
			if (!TextUtils.isEmpty(newText)) {
				setProgressVisible(true);
                InputtipsQuery inputQuery = new InputtipsQuery(newText, city);
				Inputtips inputTips = new Inputtips(getApplicationContext(), inputQuery);
				// Each text change starts its own request, and replies can come back out of order.
				inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
					@Override
					public void onGetInputtips(List<Tip> list, int rCode) {
						// Only the answer for the text still in the box is shown.
						if (newText.equals(searchInput.getText().toString().trim())) {
							SearchPoiActivity.this.onGetInputtips(list, rCode);
						}
					}
				});
				inputTips.requestInputtipsAsyn();
			} else {
                // The list is hidden first, and loadHistory shows it again only when saved history
                // exists.
                setProgressVisible(false);
                resultRecycler.setVisibility(View.GONE);
                loadHistory();
			}
		} catch (Throwable e) {
			// Any error is logged and swallowed, so typing never crashes the screen.
			LogUtils.logChunked(e.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	public final void setProgressVisible(boolean visible) {
		if (visible) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onGetInputtips(List<Tip> list, int rCode) {
		// The spinner is hidden before the result is checked, so it also goes away on failure.
		setProgressVisible(false);
		try {
			// Only 1000 counts as success; any other code shows the error text.
			if (rCode == 1000) {
                tips.clear();
                for (Tip item : list) {
                    // Tips without a point are skipped, so every listed result has a location to
                    // return. A null list throws here and reaches the catch, which shows the error
                    // text.
                    if(item.getPoint() == null){
                        continue;
                    }
                    tips.add(item);
                }
				if (tips == null || tips.isEmpty()) {
					emptyView.setText("抱歉，没有搜索到结果，请换个关键词试试");
					emptyView.setVisibility(View.VISIBLE);
					resultRecycler.setVisibility(View.GONE);
				} else {
					resultRecycler.setVisibility(View.VISIBLE);
					resultAdapter.notifyDataSetChanged();
				}
			} else {
				emptyView.setText("出错了，请稍后重试");
				emptyView.setVisibility(View.VISIBLE);
				resultRecycler.setVisibility(View.GONE);
			}
		} catch (Throwable throwable) {
			// The error text is shown, but the list's visibility is left unchanged.
			emptyView.setText("出错了，请稍后重试");
			emptyView.setVisibility(View.VISIBLE);
		}
	}

}
