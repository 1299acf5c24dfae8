/*
 * Shows a paged coupon list for the status given in the arguments and lets the user withdraw a
 * coupon. Tapping a row's withdraw view stores its apunId and calls requestCards, which throttles
 * calls and sends the id to the view model with the cached latitude and longitude. The withdrawal
 * reply then refreshes the list, opens a bind dialog that starts WeChat authorization, or opens a
 * follow dialog. For status "1" the fragment also receives the WeChat login code over EventBus,
 * logs in with it, and on success retries requestCards with the same apunId.
 */
package com.tortetix.sgch.module.business.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.view.dialog.PermissionCheckAlertDialog;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.business.adapter.CardListV2Adapter;
import com.tortetix.sgch.module.business.bean.CardListBean;
import com.tortetix.sgch.module.business.bean.UserWithdrawalBean;
import com.tortetix.sgch.module.business.viewmodel.CardListViewModel;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import app.net.H5PageUrls;

import app.dialog.ShareDialog;
import app.dialog.WxBindDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.LocationListener;

import app.location.LocationManager2;

import login.LoginManager;

import result.ListResult;

import navigation.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import paging.PageStateHelper;

import app.util2.ClipboardUtils;
import app.util2.CommonUtils;
import app.util2.PermissionUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

/**
 * 卡券列表页
 */
public class CardListV2Fragment extends BaseMVVMFragment<CardListViewModel> {
    private View rootView;
    private EditText searchEditText;
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ClassicsFooter footer;
    private final List<CardListBean.DataDTO.RecordsDTO> records = new ArrayList<>();
    private CardListV2Adapter adapter;
    /**
     * Non-null only while the bind dialog is open: showWxBindDialog does nothing while it is set,
     * and both bind and close clear it so that a later type-2 reply can open a new dialog.
     */
    private WxBindDialog wxBindDialog;
    /**
     * Follows the same open-only rule as wxBindDialog and is cleared only by the follow dialog's
     * close callback.
     */
    private ShareDialog wxFollowDialog;
    /**
     * Glide manager tied to this fragment, handed to the follow dialog as its image loader.
     */
    private RequestManager requestManager;

    private String status = "0";
    /**
     * Id of the coupon whose withdraw view was tapped last; a blank value means there is nothing
     * to request. Login failures clear it, while a login success keeps it for the retry.
     */
    private String apunId = "";
    /**
     * Kept as strings. The value stays "0.0" when location permission is missing or locating
     * fails, and a withdrawal sends "0.0" if no fix has arrived yet.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";
    /**
     * Time of the last sent withdrawal in whole seconds; the start value of 0 lets the first
     * request through.
     */
    private long lastRequestTime = 0;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = View.inflate(context, R.layout.fragment_card_list, null);
        return rootView;
    }

    @Override
    public void initView() {
        searchEditText = rootView.findViewById(R.id.et_search);
        recyclerView = rootView.findViewById(R.id.recycler);
        emptyLayout = rootView.findViewById(R.id.ll_empty_root);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        footer = rootView.findViewById(R.id.footer);
        requestManager = Glide.with(this);
        CommonUtils.resetFooterState(footer);

        Bundle bundle = getArguments();
        if (null != bundle) {
            status = bundle.getString("status");
        }

        // Only the status "1" instance subscribes, so only that instance reacts to the WeChat
        // login result; onDestroy checks the same condition before unregistering.
        if ("1".equals(status)) {
            EventBus.getDefault().register(this);
        }

        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll vertically by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new CardListV2Adapter(R.layout.item_card_wechat_coupon, records, status);
        recyclerView.setAdapter(adapter);

        //获取经纬度
        requestLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter cancels its countdown timers.
        recyclerView.setAdapter(null);
        // Mirrors the register condition; status is set only in initView, so both checks agree.
        if ("1".equals(status)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. Only RECEIVER_WECHAT_LOGIN is handled, and its Intent's "code"
     * extra is passed to loginWithWechatCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        switch (message.getCode()) {
            case RECEIVER_WECHAT_LOGIN:
                Intent data = message.getData();
                String code = data.getStringExtra("code");
                // Every failure path shows a toast and clears apunId; only a success whose data
                // carries a non-blank openid retries the withdrawal.
                LoginManager.getInstance().loginWithWechatCode(code, context, new LoginManager.LoginCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNetworkError() {
                        ToastUtils.getInstance().showToast("网络异常，请稍后重试");
                        apunId = "";
                    }

                    @Override
                    public void onBindFailed() {
                        ToastUtils.getInstance().showToast("绑定失败，请稍后重试");
                        apunId = "";
                    }

                    @Override
                    public void onSuccess(UserBean bean) {
                        if (null != bean) {
                            if (TextHelper.isBlank(bean.getData().getOpenid())) {
                                ToastUtils.getInstance().showToast("绑定失败，请稍后重试");
                                apunId = "";
                            } else {
                                ToastUtils.getInstance().showToast("绑定成功");
                                // The retry still goes through the 5-second throttle: with
                                // lastRequestTime 100 and success at second 104, 104 - 100 = 4 is
                                // not above 5, so the retry is refused with a toast and apunId
                                // stays set.
                                requestCards();
                            }
                        } else {
                            ToastUtils.getInstance().showToast("绑定失败，请稍后重试");
                            apunId = "";
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.getInstance().showToast("绑定失败，请稍后重试");
                        apunId = "";
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void afterInitView() {
        viewModel.getPageLiveData().observe(getViewLifecycleOwner(), this::showListResult);
        viewModel.getWithdrawal().observe(getViewLifecycleOwner(), this::handleWithdrawalResult);
    }

    private void showListResult(ListResult listResult) {
        // A load-more page that fails or comes back empty leaves the visible list as it is and
        // only tells the helper, which is why the layout switch sits behind isRefresh.
        if (!listResult.success || listResult.list.isEmpty()) {
            if (listResult.isRefresh) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            PageStateHelper.getInstance().showEmpty(listResult.isRefresh, refreshLayout, null);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            PageStateHelper.getInstance().showPage(listResult.isRefresh, listResult.hasMore, records, listResult.list, adapter, refreshLayout, null);
        }
    }

    @Override
    public void loadData() {
        viewModel.setType(status);
        viewModel.refresh();
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadNextPage();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only couponType 1 opens the details page; taps on other coupon types do nothing.
                if (records.get(position).getCouponType() == 1) {
                    Map<String, Object> params = new HashMap<>();
                    // The id is appended after "?", so cardCouponDetails must not already hold a
                    // query string.
                    params.put(WebLinkActivity.EXTRA_URL, H5PageUrls.cardCouponDetails + "?id=" + records.get(position).getId());
                    params.put(WebLinkActivity.EXTRA_TITLE, "卡券详情");
                    params.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
                    ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
                }
            }
        });

        /** 卡列表中 item 里的子view 点击事件 */
        adapter.addChildClickViewIds(R.id.tv_withdraw);
        // BaseQuickAdapter reports child clicks only for ids registered with addChildClickViewIds,
        // so tv_withdraw must stay registered above.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_withdraw) {
                    // Kept in the field so that the WeChat login handler can retry the same coupon
                    // after binding.
                    apunId = records.get(position).getApunId();
                    requestCards();
                }
            }
        });
    }

    /**
     * Type 1 shows the reply message, or "操作成功" when it is blank, and refreshes the list; type 2
     * opens the bind dialog and type 3 the follow dialog. A type-2 reply that arrives while a bind
     * dialog is open changes nothing.
     */
    public final void handleWithdrawalResult(UserWithdrawalBean bean) {
        UserWithdrawalBean.DataDTO data = bean.getData();

        if (null != data) {
            int type = data.getType();
            if (1 == type) {
                ToastUtils.getInstance().showToast(TextHelper.trimOrDefault(bean.getMsg(), "操作成功"));
                // autoRefresh fires the onRefresh listener above, which reloads the list from the
                // first page.
                refreshLayout.autoRefresh();
            } else if (2 == type) {
                showWxBindDialog(data);
            } else if (3 == type) {
                showWxFollowDialog(data);
            }
        } else {
            ToastUtils.getInstance().showToast(TextHelper.trimOrDefault(bean.getMsg(), "操作失败，请稍后重试"));
        }
    }

    private void showWxBindDialog(UserWithdrawalBean.DataDTO data) {
        if (null == wxBindDialog) {
            WxBindDialog dialog = new WxBindDialog(context);
            dialog.setData(data);
            dialog.setListener(new WxBindDialog.WxBindListener() {
                @Override
                public void onBind() {
                    // Dismissed and cleared before the permission alert, so the alert shows alone
                    // and a later type-2 reply can build a new bind dialog.
                    wxBindDialog.dismiss();
                    wxBindDialog = null;
                    new PermissionCheckAlertDialog.Builder(context)
                            .setListener(new PermissionCheckAlertDialog.OnDialogClickListener() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // The resulting code comes back through EventBus, and only a
                                    // status "1" instance of this fragment handles it.
                                    CommonUtils.sendWechatAuthRequest();
                                    dialog.dismiss();
                                }
                            })
                            .build(R.string.wx_permission_tip_chamini, PermissionCheckAlertDialog.PermissionCheckEnum.WX_CHA_MINI_PROGRAM)
                            .show();
                }

                @Override
                public void onClose() {
                    wxBindDialog.dismiss();
                    wxBindDialog = null;
                }
            });
            // The field is assigned here, before show, because the listener callbacks above
            // dismiss the dialog through the field.
            wxBindDialog = dialog.create(R.style.one_key_auth_dialog);
            wxBindDialog.show();
        }
    }

    private void showWxFollowDialog(UserWithdrawalBean.DataDTO data) {
        if (null == wxFollowDialog) {
            ShareDialog shareDialog = new ShareDialog(context);
            shareDialog.setData(data);
            shareDialog.setImageLoader(requestManager);
            shareDialog.setListener(new ShareDialog.ShareListener() {
                @Override
                public void onConfirm() {
                    // Confirm only copies the name and leaves the dialog open; only onClose
                    // dismisses it.
                    ClipboardUtils.copyText(context, TextHelper.trimOrEmpty(data.getWxPublicName()));
                }

                @Override
                public void onClose() {
                    wxFollowDialog.dismiss();
                    wxFollowDialog = null;
                }
            });
            wxFollowDialog = shareDialog.build(R.style.one_key_auth_dialog);
            wxFollowDialog.show();
        }
    }

    /**
     * Skips when no coupon is pending, then allows a call only when more than 5 whole seconds have
     * passed. For example, a call at second 1000 goes out, one at 1005 is refused (gap 5) and one
     * at 1006 goes out. lastRequestTime moves only when a request is sent, so refused taps do not
     * extend the wait.
     */
    private void requestCards() {
        if (TextHelper.isBlank(apunId)) {
            return;
        }

        // Integer division drops the milliseconds, so the gap is compared in whole seconds.
        long currentTime = System.currentTimeMillis() / 1000;
        if (currentTime - lastRequestTime > 5) {
            viewModel.loadWithdrawal(apunId, latitude, longitude);
            lastRequestTime = currentTime;
        } else {
            ToastUtils.getInstance().showToast("点的太快啦，请稍后重试");
        }
    }

    /**
     * Without location permission it falls back to "0.0" and starts nothing; otherwise latitude
     * and longitude are updated whenever the listener reports a fix or an error.
     */
    public final void requestLocation() {
        if (!PermissionUtils.hasLocationPermission(context)) {
            latitude = "0.0";
            longitude = "0.0";
            return;
        }
        LocationManager2.getInstance().startLocation(context, new LocationListener() {
            @Override
            public void locationError() {
                latitude = "0.0";
                longitude = "0.0";
            }

            @Override
            public void locationInfo(AMapLocation aMapLocation) {
                latitude = String.valueOf(aMapLocation.getLatitude());
                longitude = String.valueOf(aMapLocation.getLongitude());
            }
        }, null, 0);
    }


}
