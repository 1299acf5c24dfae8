/*
 * Shows fuel prices for one fixed province as four per-litre texts and a seven-series history line
 * chart, all from a single JSON POST. initViews binds the views, wraps the chart in a placeholder
 * screen and then starts loadTodayPrices. The success callback parses the response and fills the
 * texts from the first record. It then reverses the records and builds one Entry series per grade
 * for LineChartHelper, with x equal to the record's position. The title's left button closes the
 * screen, and onDestroy checks the popup dialog and then posts a BURYING_POINT event.
 */
package com.tortetix.sgch.module.oil.activity;

import android.view.View;
import android.widget.TextView;

import app.net.ApiUrls;
import app.net.ResultCallback;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultChecker;
import app.util2.TextHelper;

import chart.LineChartHelper;
import widget.PlaceholderBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.oil.bean.TodayOilPriceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import placeholder.PlaceholderScreen;

public class TodayOilPriceActivity extends BaseActivity {

    public TextView titleText;
    public TextView price0Text;
    public TextView price95Text;
    public TextView price89Text;
    public TextView price92Text;
    public LineChart priceChart;

    /**
     * Holds the records from the last successful response; onSuccess reverses it in place, so
     * after a load index 0 holds what arrived last.
     */
    public List<TodayOilPriceBean.DataBean> priceList;
    /**
     * Placeholder built around the chart from item_empty_layout; it is hidden as soon as any
     * success callback arrives, before the result or the data are checked.
     */
    public PlaceholderScreen statusLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_oil_price;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return null;
    }

    @Override
    public void initViews() {
        this.titleText = findViewById(R.id.layout_title_center_text);
        this.price0Text = findViewById(R.id.activity_today_oil_price_layout_price_0);
        this.price95Text = findViewById(R.id.activity_today_oil_price_layout_price_95);
        this.price89Text = findViewById(R.id.activity_today_oil_price_layout_price_89);
        this.price92Text = findViewById(R.id.activity_today_oil_price_layout_price_92);
        this.priceChart = findViewById(R.id.activity_today_oil_price_layout_chart);
        findViewById(R.id.layout_title_left_layout).setOnClickListener(this::onViewClicked);

        this.titleText.setText("今日油价");
        this.priceChart.setDrawBorders(true);
        // The chart must be found before it is wrapped, and the load starts only after every view
        // is bound, because the success callback writes into them.
        this.statusLayout = PlaceholderBinder.bind(priceChart, R.layout.item_empty_layout);
        this.loadTodayPrices();
    }

    /**
     * 加载今日油价。
     */
    public final void loadTodayPrices() {
        Map<String, String> params = new HashMap<>();
        // The only request parameter is the province, so the screen always asks for this one
        // province.
        params.put("prov", "山东");

        // Apart from onSuccess and onErrorToken, every callback only defers to the base
        // ResultCallback.
        HttpManager.getInstance().postJsonWithKey(ApiUrls.oilPrice, null, params, "v1", new ResultCallback() {

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // After the base token handling, the whole request is sent again; each further
                // token error sends another one.
                loadTodayPrices();
            }

            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String strResult) {
                super.onSuccess(strResult);
                statusLayout.hide();
                TodayOilPriceBean resultBean = (TodayOilPriceBean) JsonParser.getInstance().parseJson(strResult, TodayOilPriceBean.class, BeanCode.TODAY_OIL);
                // A response that fails ResultChecker returns early, leaving the texts and chart
                // as they were, although the placeholder is already hidden.
                if (!ResultChecker.isSuccess(resultBean)) {
                    return;
                }
                priceList = resultBean.getData();
                // A null or empty data list also ends here, so nothing is drawn.
                if (priceList == null || priceList.isEmpty()) {
                    return;
                }
                // The headline texts come from the first record before the reverse. For example, a
                // P95 of "8.1" is shown as "8.1元/升".
                TodayOilPriceBean.DataBean dataBean = priceList.get(0);
                price0Text.setText(String.format("%s%s", dataBean.getP0(), "元/升"));
                price95Text.setText(String.format("%s%s", dataBean.getP95(), "元/升"));
                price89Text.setText(String.format("%s%s", dataBean.getP89(), "元/升"));
                price92Text.setText(String.format("%s%s", dataBean.getP92(), "元/升"));
                // Seven series are charted, but grades 90, 97 and 93 appear only in the chart,
                // never as text.
                List<Entry> prices90List = new ArrayList<>();
                List<Entry> prices0List = new ArrayList<>();
                List<Entry> prices95List = new ArrayList<>();
                List<Entry> prices97List = new ArrayList<>();
                List<Entry> prices89List = new ArrayList<>();
                List<Entry> prices92List = new ArrayList<>();
                List<Entry> prices93List = new ArrayList<>();
                List<String> labels = new ArrayList<>();
                // Reversing puts the first record last. For example, records A, B, C are charted
                // as C at x=0, B at x=1 and A at x=2.
                Collections.reverse(priceList);
                for (int i = 0; i < priceList.size(); i++) {
                    // A blank value skips only that grade at that x, so a series can have gaps
                    // while x still matches the label index; a non-numeric value makes
                    // Float.parseFloat throw NumberFormatException.
                    if (!TextHelper.isBlank(priceList.get(i).getP90())) {
                        prices90List.add(new Entry(i, Float.parseFloat(priceList.get(i).getP90())));
                    }
                    if (!TextHelper.isBlank(priceList.get(i).getP0())) {
                        prices0List.add(new Entry(i, Float.parseFloat(priceList.get(i).getP0())));
                    }
                    if (!TextHelper.isBlank(priceList.get(i).getP95())) {
                        prices95List.add(new Entry(i, Float.parseFloat(priceList.get(i).getP95())));
                    }
                    if (!TextHelper.isBlank(priceList.get(i).getP97())) {
                        prices97List.add(new Entry(i, Float.parseFloat(priceList.get(i).getP97())));
                    }
                    if (!TextHelper.isBlank(priceList.get(i).getP89())) {
                        prices89List.add(new Entry(i, Float.parseFloat(priceList.get(i).getP89())));
                    }
                    if (!TextHelper.isBlank(priceList.get(i).getP92())) {
                        prices92List.add(new Entry(i, Float.parseFloat(priceList.get(i).getP92())));
                    }
                    if (!TextHelper.isBlank(priceList.get(i).getP93())) {
                        prices93List.add(new Entry(i, Float.parseFloat(priceList.get(i).getP93())));
                    }
                    // Every record adds a label, even one whose grades were all blank, so the
                    // label index always equals x.
                    labels.add(priceList.get(i).getCt());
                }
                // A new helper is built for each response from that response's labels and receives
                // the series in this order: 90, 0, 95, 97, 89, 92, 93.
                new LineChartHelper(labels).setChartData(priceChart,
                        prices90List,
                        prices0List,
                        prices95List,
                        prices97List,
                        prices89List,
                        prices92List,
                        prices93List);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.checkPopupDialog();
        // Posted after the base teardown and the popup check, once each time this screen is
        // destroyed.
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
    }

    public void onViewClicked(View view) {
        // Only the title's left button uses this handler, so any other view id does nothing.
        if (view.getId() == R.id.layout_title_left_layout) {
            this.closeActivity();
        }
    }
}
