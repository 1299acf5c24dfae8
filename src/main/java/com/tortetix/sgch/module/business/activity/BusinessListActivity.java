/*
 * Shows a paged, searchable list of shops with three dropdown filters, then opens a shop's detail
 * screen when a row is tapped. The list first loads only after a location fix arrives or fails,
 * and the fix's coordinates are passed to the view model before that load. initData asks the view
 * model for three option lists, and the observers set in onAfterInit copy them into the filter
 * lists behind each popup, with a "不限" entry first. Picking an option or searching stores a filter
 * on the view model and calls refresh, and every page of results comes back through
 * onShopListResult into shopList, which the adapter also displays. On destroy it may post a
 * main-ad dialog event and reset the shared session fields.
 */
package com.tortetix.sgch.module.business.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.H5PageUrls;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.popupwindow.BusinessListCityPopupWindow;
import com.tortetix.sgch.core.view.popupwindow.BusinessListClassifyPopupWindow;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.business.adapter.BusinessListAdapter;
import com.tortetix.sgch.module.business.bean.BusinessCityBean;
import com.tortetix.sgch.module.business.bean.BusinessListBean;
import com.tortetix.sgch.module.business.bean.BusinessTypeListBean;
import com.tortetix.sgch.module.business.viewmodel.BusinessListViewModel;
import com.tortetix.sgch.module.main.bean.MainDialogConfigBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import paging.PageStateHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import result.ListResult;

import navigation.ActivityNavigator;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util2.ActivityUtils;
import app.util2.AppConfig;
import app.util2.DensityUtils;
import app.util2.TextHelper;
import razerdp.basepopup.BasePopupWindow;

/**
 * 商家列表
 */
public class BusinessListActivity extends BaseMVVMActivity<BusinessListViewModel> {
    public TextView merchantEntryText;
    public ImageView backButton;
    public TextView titleText;

    public LinearLayout classifyLayout;
    public TextView classifyText;
    public ImageView classifyArrow;
    public LinearLayout cityLayout;
    public TextView cityText;
    public ImageView cityArrow;
    public LinearLayout categoryLayout;
    public TextView categoryText;
    public ImageView categoryArrow;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BusinessListAdapter adapter;
    /**
     * Options for the classify popup, rebuilt by updateClassifyList from the station-list
     * LiveData; index 0 is always the "不限" item with an empty code, so popup positions map
     * straight into this list.
     */
    public final List<BusinessTypeListBean.DataDTO> classifyList = new ArrayList<>();
    /**
     * Options for the category popup, rebuilt by updateCategoryList from the area-list LiveData;
     * the category item click reads this list by position.
     */
    public final List<BusinessTypeListBean.DataDTO> categoryList = new ArrayList<>();
    /**
     * Options for the city popup, rebuilt by updateCityList from the type-list LiveData; the city
     * item click reads this list by position.
     */
    public final List<BusinessCityBean.DataDTO> cityList = new ArrayList<>();
    /**
     * The adapter is given this exact list, so PageStateHelper's changes to it are what the
     * RecyclerView shows, and the row click reads merchantId from it by the adapter position.
     */
    public final List<BusinessListBean.DataDTO.RecordsDTO> shopList = new ArrayList<>();

    /**
     * A new popup is built on every tab tap and stored here, so the item click listeners dismiss
     * whichever popup of that kind was shown last.
     */
    public BusinessListClassifyPopupWindow classifyPopup;
    public BusinessListClassifyPopupWindow categoryPopup;
    public BusinessListCityPopupWindow cityPopup;

    public EditText searchEdit;
    public ImageView clearButton;
    public TextView searchButton;

    public LinearLayout emptyLayout;
    public TextView emptyText;
    public ImageView emptyImage;

    /**
     * Passed to ActivityUtils.hideKeyboard, which takes an Activity rather than the context field.
     */
    public final Activity activityRef = this;

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_business_list, null);
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // Both callbacks end in refresh, so the first page loads even when no location is
        // obtained; on success setDateRange receives the latitude and longitude as strings before
        // that refresh.
        setLocationListener(new LocationListener() {
            @Override
            public void onLocationReceived(AMapLocation aMapLocation) {
                //设置区域
                viewModel.setDateRange(String.valueOf(aMapLocation.getLatitude()),String.valueOf(aMapLocation.getLongitude()));
                viewModel.refresh();
            }

            @Override
            public void onLocationFailed() {
                viewModel.refresh();
            }
        });
        // Declares that this screen needs location; the listener registered above receives the
        // outcome.
        return new BaseModelBean[]{
                //声明需要获取定位信息
                new ModelBeanLocation(ModelEnum.LOCATION, 10),
        };
    }

    @Override
    public void initView() {
        merchantEntryText = findViewById(R.id.tvActRight);

        backButton = findViewById(R.id.ibToolbar);
        titleText = findViewById(R.id.tvTitle);

        classifyLayout = findViewById(R.id.llClassify);
        classifyText = findViewById(R.id.tvClassify);
        classifyArrow = findViewById(R.id.mIvClassifyTriangle);
        cityLayout = findViewById(R.id.llCity);
        cityText = findViewById(R.id.tvCity);
        cityArrow = findViewById(R.id.mIvCityTriangle);
        categoryLayout = findViewById(R.id.llCategory);
        categoryText = findViewById(R.id.tvCategory);
        categoryArrow = findViewById(R.id.mIvCategoryTriangle);

        recyclerView = findViewById(R.id.rvShopsList);
        refreshLayout = findViewById(R.id.mSlRefreshLayout);

        searchEdit = findViewById(R.id.etSearchText);
        clearButton = findViewById(R.id.ivClose);
        searchButton = findViewById(R.id.mTvSearch);

        emptyLayout = findViewById(R.id.llNoData);
        emptyText = findViewById(R.id.tvNoData);
        emptyImage = findViewById(R.id.ivNoData);

        ImmersionBar
                .with(this)                              // 传入Activity或者Fragment
                .statusBarDarkFont(true)                            // 状态栏字体是深色，不写默认为亮色
                .init();
        // A single Glide RequestManager tied to this activity is shared by every row the adapter
        // binds.
        RequestManager glide = Glide.with(this);

        titleText.setText("优惠商家");
        merchantEntryText.setText("店铺入驻");
        merchantEntryText.setTextColor(ContextCompat.getColor(context, R.color.bg_red));
        merchantEntryText.getPaint().setFakeBoldText(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // shopList is passed in, not copied by this code, so the adapter and onShopListResult work
        // on the same list.
        adapter = new BusinessListAdapter(R.layout.item_business_list, shopList, glide);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAfterInit() {
        //店铺列表
        viewModel.getPageLiveData().observe(this, this::onShopListResult);
        //商家类型
        viewModel.getStationList().observe(this, this::updateClassifyList);
        viewModel.getAreaList().observe(this, this::updateCategoryList);
        //区域
        viewModel.getTypeList().observe(this, this::updateCityList);
    }
    /**
     * Clears and rebuilds the city options with a "不限" entry that has an empty code, followed by
     * the server items. Example: three cities returned give a four-item list, and popup position 2
     * is the second city returned.
     */
    public final void updateCityList(List<BusinessCityBean.DataDTO> list) {
        cityList.clear();
        BusinessCityBean.DataDTO element=new BusinessCityBean.DataDTO();
        element.setCodeX("");
        element.setName("不限");
        cityList.add(element);
        cityList.addAll(list);
    }
    /**
     * Same layout as the city list: a fresh "不限" item with empty code at index 0, then the items
     * received.
     */
    private void updateCategoryList(List<BusinessTypeListBean.DataDTO> list) {
        categoryList.clear();
        categoryList.add(createUnlimitedItem());
        categoryList.addAll(list);
    }
    /**
     * Rebuilds the classify options in the same way, so choosing position 0 passes an empty code
     * to setCategory.
     */
    public final void updateClassifyList(List<BusinessTypeListBean.DataDTO> list) {
        classifyList.clear();
        classifyList.add(createUnlimitedItem());
        classifyList.addAll(list);
    }

    //"不限"选项
    public final BusinessTypeListBean.DataDTO createUnlimitedItem() {
        BusinessTypeListBean.DataDTO element=new BusinessTypeListBean.DataDTO();
        element.setCodeX("");
        element.setName("不限");
        return element;
    }
    @Override
    public void initEvents() {
        // adapter must already exist here, so initView has to run before this method.
        backButton.setOnClickListener(this::onBackClick);
        merchantEntryText.setOnClickListener(this::onEnterpriseCenterClick);

        classifyLayout.setOnClickListener(this::showClassifyPopup);
        cityLayout.setOnClickListener(this::showCityPopup);
        categoryLayout.setOnClickListener(this::showCategoryPopup);

        adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The tapped row's merchantId is passed to BusinessInfoActivity as the string
                    // extra "merchantId".
                    Map<String, String> params = new HashMap<>();
                    params.put("merchantId", shopList.get(i).getMerchantId());
                    ActivityNavigator.getInstance().startActivityWithExtras(BusinessInfoActivity.class, params, context);
                }
        });
        // Pull-down restarts paging and pull-up asks for the next page; both results come back
        // through onShopListResult.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout rfl) {
                viewModel.loadNextPage();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before the length check, so text of only spaces keeps the clear button
                // hidden; for example "  " trims to length 0 and sets GONE.
                if (s.toString().trim().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
        // Clearing only empties the field; afterTextChanged then hides the button, and the list is
        // not reloaded until search or a filter is used.
        clearButton.setOnClickListener(this::onSearchClear);
        searchButton.setOnClickListener(this::onSearchClick);
    }

    @Override
    public void initData() {
        // Each call takes a key string; the results arrive on the LiveData observed in
        // onAfterInit, not as return values.
        viewModel.loadStationList("merchant_type");
        viewModel.loadAreaList("order_by");
        viewModel.loadTypeList("37");
    }

    private void onBackClick(View v) {
        closeActivity();
    }

    private void onEnterpriseCenterClick(View v) {
        Bundle params = new Bundle();
        // Opens the web screen with a fixed title and page URL, and with EXTRA_HAS_TITLE set to
        // false.
        params.putString(WebLinkActivity.EXTRA_TITLE, "企业中心");
        params.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.enterpriseAuthenticationPage);
        params.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, false);
        startActivityWithBundle(WebLinkActivity.class, params);
    }

    //显示分类弹出框
    private void showClassifyPopup(View v) {
        int[] location = new int[2];
        // getLocationOnScreen writes into the same array after getLocationInWindow, so location
        // ends up holding screen coordinates.
        v.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        // Built from the current classifyList each time, so options that arrive after an earlier
        // tap appear on the next one.
        classifyPopup = new BusinessListClassifyPopupWindow(context, classifyList, new ClassifyItemClickListener(this));
        classifyPopup.setPopupGravity(Gravity.BOTTOM);
        classifyPopup.setAlignBackground(true);
        classifyPopup.setAlignBackgroundGravity(Gravity.TOP);
        // The popup list is capped at 215 dp, and it is shown at the tab's x with an extra 40 dp
        // added below the tab's top edge.
        classifyPopup.setMaxHeight(DensityUtils.dp2px(context, 215.0f));
        // The show listener turns the arrow up and the label red, and the dismiss listener turns
        // them back.
        classifyPopup.setOnPopupWindowShowListener(new ClassifyShowListener(this));
        classifyPopup.setOnDismissListener(new ClassifyDismissListener(this));
        classifyPopup.showPopupWindow(location[0], location[1] + DensityUtils.dp2px(context, 40.0f));
    }

    //显示地区弹出框
    private void showCityPopup(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        // Same construction as the classify popup but with the city popup type, cityList and the
        // city listeners.
        cityPopup = new BusinessListCityPopupWindow(context, cityList, new CityItemClickListener(this));
        cityPopup.setPopupGravity(Gravity.BOTTOM);
        cityPopup.setAlignBackground(true);
        cityPopup.setAlignBackgroundGravity(Gravity.TOP);
        cityPopup.setMaxHeight(DensityUtils.dp2px(context, 215.0f));
        cityPopup.setOnPopupWindowShowListener(new CityShowListener(this));
        cityPopup.setOnDismissListener(new CityDismissListener(this));
        cityPopup.showPopupWindow(location[0], location[1] + DensityUtils.dp2px(context, 40.0f));
    }

    //显示分类弹出框
    private void showCategoryPopup(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        // Reuses the classify popup type with categoryList and the category listeners.
        categoryPopup = new BusinessListClassifyPopupWindow(context, categoryList, new CategoryItemClickListener(this));
        categoryPopup.setPopupGravity(Gravity.BOTTOM);
        categoryPopup.setAlignBackground(true);
        categoryPopup.setAlignBackgroundGravity(Gravity.TOP);
        categoryPopup.setMaxHeight(DensityUtils.dp2px(context, 215.0f));
        categoryPopup.setOnPopupWindowShowListener(new CategoryShowListener(this));
        categoryPopup.setOnDismissListener(new CategoryDismissListener(this));
        categoryPopup.showPopupWindow(location[0], location[1] + DensityUtils.dp2px(context, 40.0f));
    }
    public final void onSearchClear(View v) {
        searchEdit.setText("");
    }

    public final void onSearchClick(View v) {
        // The untrimmed search text goes to setPhone, and the list is then reloaded from the first
        // page.
        viewModel.setPhone(searchEdit.getText().toString());
        hideKeyboardAndReload();
    }

    /**
     * Shared by the search button and all three popup item clicks, so every filter change hides
     * the keyboard and restarts paging.
     */
    public final void hideKeyboardAndReload() {
        ActivityUtils.hideKeyboard(activityRef);
        viewModel.refresh();
    }

    //供弹窗监听器访问
    public BusinessListViewModel getListViewModel() {
        return viewModel;
    }

    public Context getActivityContext() {
        return context;
    }

    //店铺列表
    public final void onShopListResult(ListResult<BusinessListBean.DataDTO.RecordsDTO> result) {
        // A successful but empty first page is handled like a failure. An empty later page
        // keeps the loaded shops and only ends paging.
        if (result.success && (!result.list.isEmpty() || !result.isRefresh)) {
            PageStateHelper.getInstance().showPage(result.isRefresh, result.hasMore, shopList, result.list, adapter, refreshLayout, null);
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // This branch hides the RecyclerView and shows the no-data message and image; for a
            // failed later page the loaded shops stay in shopList but are hidden.
            PageStateHelper.getInstance().showEmpty(result.isRefresh, refreshLayout, null);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("暂无相关店铺");
            emptyImage.setImageResource(R.drawable.no_order);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The ad-dialog check runs after super.onDestroy, and the BURYING_POINT event is posted on
        // every destroy after that check.
        super.onDestroy();
        dispatchPendingAdDialog();
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
    }

    /**
     * Does nothing unless logged in and expireTime is non-zero; otherwise it compares elapsed
     * seconds with the popup interval parsed from the token. Example: expireTime 1000, now 1100,
     * interval 60 gives 100 > 60, so the dialog event is posted.
     */
    private void dispatchPendingAdDialog() {

        if (!AppConfig.SessionInfo.loggedIn) {
            return;
        }
        // Milliseconds divided by 1000, so this and expireTime are compared in seconds.
        long systemCurrentTime = System.currentTimeMillis() / 1000;
        // The session token string is parsed as JSON into a dialog config item to read
        // getModulePopupSecond.
        MainDialogConfigBean.DataDTO dto = new Gson().fromJson(AppConfig.SessionInfo.token, MainDialogConfigBean.DataDTO.class);
        if (AppConfig.SessionInfo.expireTime != 0) {
            if (systemCurrentTime - AppConfig.SessionInfo.expireTime > dto.getModulePopupSecond()) {
                Intent mIntent = new Intent();
                // The token is copied into the intent before it is cleared below, so the event
                // carries the value held at this point.
                mIntent.putExtra("data", AppConfig.SessionInfo.token);
                EventBus.getDefault().post(new EventMessage(EventMessageCode.SHOW_MAIN_AD_DIALOG, "传递的弹窗信息", mIntent));
                String json = UserInfoStore.getDialogConfigJson(context);
                if (!TextHelper.isBlank(json)) {
                    Type type = new TypeToken<ArrayList<MainDialogConfigBean.DataDTO>>() {
                    }.getType();
                    ArrayList<MainDialogConfigBean.DataDTO> historyModeList =
                            new Gson().fromJson(json, type);
                    // Removes at most one stored config, the first whose module code equals the
                    // current userId, because of the break.
                    Iterator<MainDialogConfigBean.DataDTO> iter = historyModeList.iterator();
                    while (iter.hasNext()) {
                        MainDialogConfigBean.DataDTO item = iter.next();
                        if (AppConfig.SessionInfo.userId.equals(item.getModuleCode())) {
                            iter.remove();
                            break;
                        }
                    }
                    // The list is written back even when nothing matched, so the stored JSON is
                    // re-serialized by Gson.
                    String newString = new Gson().toJson(historyModeList);
                    UserInfoStore.setDialogConfigJson(context, newString);
                }
                // Clearing these three fields makes later calls return at the loggedIn check.
                AppConfig.SessionInfo.expireTime = 0;
                AppConfig.SessionInfo.loggedIn = false;
                AppConfig.SessionInfo.token = "";
            }
        }
    }

    /**
     * Restores the down arrow and the text_color_8 label color when the category popup closes,
     * including after an item was picked.
     */
    public static class CategoryDismissListener extends BasePopupWindow.OnDismissListener {
        public CategoryDismissListener(BusinessListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
            activity.categoryArrow.setImageResource(R.drawable.icon_red_triangle_down);
            activity.categoryText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.text_color_8));
        }

        public final BusinessListActivity activity;
    }

    /**
     * Sends the picked category code to setSortType, shows its name in red, closes the popup and
     * reloads; position 0 sends the empty code of "不限".
     */
    public static class CategoryItemClickListener implements OnItemClickListener {
        public CategoryItemClickListener(BusinessListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            activity.getListViewModel().setSortType(activity.categoryList.get(position).getCodeX());
            activity.categoryText.setText(activity.categoryList.get(position).getName());
            activity.categoryText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
            activity.categoryPopup.dismiss(true);
            activity.hideKeyboardAndReload();
        }

        public final BusinessListActivity activity;
    }

    /**
     * Turns the category arrow up and the label red while the popup is showing.
     */
    public static class CategoryShowListener implements BasePopupWindow.OnPopupWindowShowListener {
        public CategoryShowListener(BusinessListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onShowing() {
            activity.categoryArrow.setImageResource(R.drawable.icon_red_triangle_top);
            activity.categoryText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
        }

        public final BusinessListActivity activity;
    }

    /**
     * Restores the city tab's down arrow and text_color_8 label color when its popup closes.
     */
    public static class CityDismissListener extends BasePopupWindow.OnDismissListener {
        public CityDismissListener(BusinessListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
            activity.cityArrow.setImageResource(R.drawable.icon_red_triangle_down);
            activity.cityText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.text_color_8));
        }

        public final BusinessListActivity activity;
    }

    /**
     * Sends the picked city's code to setSearchName, shows its name in red on the tab, closes the
     * popup and reloads the list.
     */
    public static class CityItemClickListener implements OnItemClickListener {
        public CityItemClickListener(BusinessListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            activity.getListViewModel().setSearchName(activity.cityList.get(position).getCodeX());
            activity.cityText.setText(activity.cityList.get(position).getName());
            activity.cityText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
            activity.cityPopup.dismiss(true);
            activity.hideKeyboardAndReload();
        }

        public final BusinessListActivity activity;
    }

    /**
     * Turns the city arrow up and the label red while its popup is showing.
     */
    public static class CityShowListener implements BasePopupWindow.OnPopupWindowShowListener {
        public CityShowListener(BusinessListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onShowing() {
            activity.cityArrow.setImageResource(R.drawable.icon_red_triangle_top);
            activity.cityText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
        }

        public final BusinessListActivity activity;
    }

    /**
     * Restores the classify tab's down arrow and text_color_8 label color on dismiss.
     */
    public static class ClassifyDismissListener extends BasePopupWindow.OnDismissListener {
        public ClassifyDismissListener(BusinessListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
            activity.classifyArrow.setImageResource(R.drawable.icon_red_triangle_down);
            activity.classifyText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.text_color_8));
        }

        public final BusinessListActivity activity;
    }

    /**
     * Sends the picked classify code to setCategory, updates the tab label, closes the popup and
     * reloads from the first page.
     */
    public static class ClassifyItemClickListener implements OnItemClickListener {
        public ClassifyItemClickListener(BusinessListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            activity.getListViewModel().setCategory(activity.classifyList.get(position).getCodeX());
            activity.classifyText.setText(activity.classifyList.get(position).getName());
            activity.classifyText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
            activity.classifyPopup.dismiss(true);
            activity.hideKeyboardAndReload();
        }

        public final BusinessListActivity activity;
    }

    /**
     * Turns the classify arrow up and the label red while its popup is showing.
     */
    public static class ClassifyShowListener implements BasePopupWindow.OnPopupWindowShowListener {
        public ClassifyShowListener(BusinessListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onShowing() {
            activity.classifyArrow.setImageResource(R.drawable.icon_red_triangle_top);
            activity.classifyText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
        }

        public final BusinessListActivity activity;
    }
}
