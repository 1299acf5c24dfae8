package com.tortetix.sgch.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.databinding.FragmentMineBinding;
import com.tortetix.sgch.databinding.LayoutMineBigCustomStarBinding;
import com.tortetix.sgch.module.about.activity.AboutActivity;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.business.activity.MyCardListActivity;
import com.tortetix.sgch.module.feedback.activity.FeedBackActivity;
import com.tortetix.sgch.module.invite.activity.InviteActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MyAttentionActivity;
import com.tortetix.sgch.module.main.adapter.MineBottomMenuAdapter;
import com.tortetix.sgch.module.main.adapter.MineTopMenuAdapter;
import com.tortetix.sgch.module.main.bean.BigCustomBean;
import com.tortetix.sgch.module.main.bean.BigCustomStarBean;
import com.tortetix.sgch.module.main.bean.MenuItemBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.main.bean.UserCouponCountBean;
import com.tortetix.sgch.module.main.viewmodel.MineViewModel;
import com.tortetix.sgch.module.mile.activity.MileMainActivity;
import com.tortetix.sgch.module.notice.activity.NoticeMainActivity;
import com.tortetix.sgch.module.user.activity.AccountManageActivity;
import com.tortetix.sgch.module.user.activity.InputInviteCodeActivity;
import com.tortetix.sgch.module.user.activity.UserActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.ImageLoader;
import app.net.H5PageUrls;
import app.util2.TextHelper;
import login.LoginManager;
import navigation.ActivityNavigator;

/**
 * The Mine tab: the logged-in user (read from the server, then shown from the stored user
 * fields), the big-customer star level, the coupon and unread-message counts, and the menus to
 * the user's pages. Logged out, the header asks to log in and the counts read 0. It reloads when
 * shown again and on RECEIVER_MINE_INFO / RECEIVER_USER_INFO.
 */
public class MineFragment extends BaseMVVMFragment<MineViewModel> {

    public FragmentMineBinding binding;
    public RequestManager requestManager;
    public final List<MenuItemBean> topItems = new ArrayList<>();
    public final List<MenuItemBean> bottomItems = new ArrayList<>();
    public MineTopMenuAdapter topAdapter;
    public MineBottomMenuAdapter bottomAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        requestManager = Glide.with(this);
        topItems.add(new MenuItemBean("我的订单", R.drawable.ic_menu_placeholder));
        topItems.add(new MenuItemBean("我的卡券", R.drawable.ic_menu_placeholder));
        topItems.add(new MenuItemBean("我的车辆", R.drawable.ic_menu_placeholder));
        topItems.add(new MenuItemBean("消息中心", R.drawable.ic_menu_placeholder));
        bottomItems.add(new MenuItemBean("个人信息", R.drawable.ic_menu_placeholder));
        bottomItems.add(new MenuItemBean("邀请好友", R.drawable.ic_menu_placeholder));
        bottomItems.add(new MenuItemBean("账号管理", R.drawable.ic_menu_placeholder));
        bottomItems.add(new MenuItemBean("我的里程", R.drawable.ic_menu_placeholder));
        bottomItems.add(new MenuItemBean("我的关注", R.drawable.ic_menu_placeholder));
        bottomItems.add(new MenuItemBean("填写邀请码", R.drawable.ic_menu_placeholder));
        bottomItems.add(new MenuItemBean("意见反馈", R.drawable.ic_menu_placeholder));
        bottomItems.add(new MenuItemBean("关于我们", R.drawable.ic_menu_placeholder));
        binding.topMenuList.setLayoutManager(new GridLayoutManager(context, 4));
        topAdapter = new MineTopMenuAdapter(R.layout.item_mine_top_menu, topItems, requestManager);
        binding.topMenuList.setAdapter(topAdapter);
        binding.bottomMenuList.setLayoutManager(new LinearLayoutManager(context));
        bottomAdapter = new MineBottomMenuAdapter(R.layout.item_mine_bottom_menu, bottomItems, requestManager);
        binding.bottomMenuList.setAdapter(bottomAdapter);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.getCouponCountLiveData().observe(getViewLifecycleOwner(), this::showCouponCount);
        viewModel.getCouponCountErrorLiveData().observe(getViewLifecycleOwner(),
                msg -> binding.couponCountText.setText("0"));
        viewModel.getUnreadCountLiveData().observe(getViewLifecycleOwner(),
                count -> binding.unreadCountText.setText(String.valueOf(count == null ? 0 : count)));
        viewModel.getBigCustomLiveData().observe(getViewLifecycleOwner(), this::onBigCustomLoaded);
        viewModel.getBigCustomErrorLiveData().observe(getViewLifecycleOwner(), msg -> showStars(0));
        viewModel.getBigCustomStarLiveData().observe(getViewLifecycleOwner(), this::onStarLoaded);
        viewModel.getBigCustomStarErrorLiveData().observe(getViewLifecycleOwner(), msg -> showStars(0));
    }

    @Override
    public void initListeners() {
        binding.userLayout.setOnClickListener(v -> openUserPage());
        binding.couponLayout.setOnClickListener(v -> openAfterLogin(MyCardListActivity.class));
        binding.messageLayout.setOnClickListener(v -> openAfterLogin(NoticeMainActivity.class));
        topAdapter.setOnItemClickListener(this::onTopItemClick);
        bottomAdapter.setOnItemClickListener(this::onBottomItemClick);
    }

    @Override
    public void loadData() {
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && binding != null) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getCode() == EventMessageCode.RECEIVER_MINE_INFO
                || message.getCode() == EventMessageCode.RECEIVER_USER_INFO) {
            refresh();
        }
    }

    /**
     * Logged in: loads the user from the server (LoginManager stores its fields) and the counts;
     * logged out: shows the login prompt.
     */
    public final void refresh() {
        if (!UserInfoStore.getLoginState(context)) {
            showLoggedOut();
            return;
        }
        showStoredUser();
        LoginManager.getInstance().fetchUserInfo(context, new LoginManager.LoginCallback() {
            @Override
            public void onUserInfo(UserBean userBean) {
                if (binding != null) {
                    showStoredUser();
                }
            }
        });
        viewModel.loadCouponCount();
        viewModel.loadUnreadCount();
        viewModel.loadBigCustom();
    }

    private void showLoggedOut() {
        binding.nicknameText.setText("登录/注册");
        binding.phoneText.setText("登录后查看更多服务");
        binding.avatarImage.setImageResource(R.drawable.ic_avatar_default);
        binding.couponCountText.setText("0");
        binding.unreadCountText.setText("0");
        showStars(0);
    }

    private void showStoredUser() {
        String nickname = UserInfoStore.getUserNickName(context);
        binding.nicknameText.setText(TextHelper.trimOrDefault(nickname, "未设置昵称"));
        binding.phoneText.setText(TextHelper.trimOrEmpty(
                TextHelper.maskString(UserInfoStore.getUserPhone(context), 3, 4)));
        String avatar = UserInfoStore.getUserHeadAvatar(context);
        if (TextHelper.isBlank(avatar)) {
            binding.avatarImage.setImageResource(R.drawable.ic_avatar_default);
        } else {
            ImageLoader.loadUrlDefault(requestManager, avatar, binding.avatarImage, true);
        }
    }

    private void showCouponCount(UserCouponCountBean bean) {
        binding.couponCountText.setText(String.valueOf(bean.getData()));
    }

    /**
     * A big customer's star level is looked up by the stored plate number and plate colour.
     */
    private void onBigCustomLoaded(BigCustomBean bean) {
        if (bean.isData()) {
            viewModel.loadBigCustomStar(UserInfoStore.getIsDriverCarNumber(context),
                    UserInfoStore.getIsDriverCarLicensePlateColor(context));
        } else {
            showStars(0);
        }
    }

    private void onStarLoaded(BigCustomStarBean bean) {
        showStars(bean.getData());
    }

    /**
     * Shows one star image per level; 0 hides the row.
     */
    private void showStars(int stars) {
        binding.starLayout.removeAllViews();
        for (int i = 0; i < stars; i++) {
            LayoutMineBigCustomStarBinding.inflate(getLayoutInflater(), binding.starLayout, true);
        }
        binding.starLayout.setVisibility(stars > 0 ? View.VISIBLE : View.GONE);
    }

    private void openUserPage() {
        if (UserInfoStore.getLoginState(context)) {
            navigateTo(UserActivity.class);
        } else {
            navigateTo(LoginChooseActivity.class);
        }
    }

    private void openAfterLogin(Class<?> page) {
        ActivityNavigator.getInstance().checkLoginThen(context, () -> navigateTo(page));
    }

    private void openWebAfterLogin(String url, String title) {
        ActivityNavigator.getInstance().checkLoginThen(context, () -> {
            Map<String, Object> params = new HashMap<>();
            params.put(WebLinkActivity.EXTRA_URL, url);
            params.put(WebLinkActivity.EXTRA_TITLE, title);
            params.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
            ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
        });
    }

    private void onTopItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (position) {
            case 0:
                openWebAfterLogin(H5PageUrls.order, "我的订单");
                break;
            case 1:
                openAfterLogin(MyCardListActivity.class);
                break;
            case 2:
                openWebAfterLogin(H5PageUrls.myVehicles, "我的车辆");
                break;
            case 3:
                openAfterLogin(NoticeMainActivity.class);
                break;
            default:
                break;
        }
    }

    private void onBottomItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (position) {
            case 0:
                openUserPage();
                break;
            case 1:
                openAfterLogin(InviteActivity.class);
                break;
            case 2:
                openAfterLogin(AccountManageActivity.class);
                break;
            case 3:
                openAfterLogin(MileMainActivity.class);
                break;
            case 4:
                openAfterLogin(MyAttentionActivity.class);
                break;
            case 5:
                openAfterLogin(InputInviteCodeActivity.class);
                break;
            case 6:
                openAfterLogin(FeedBackActivity.class);
                break;
            case 7:
                navigateTo(AboutActivity.class);
                break;
            default:
                break;
        }
    }
}
