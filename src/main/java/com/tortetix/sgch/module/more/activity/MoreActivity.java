/*
 * Shows every application grouped into sections, where section 0 is the user's common-functions
 * list, and lets the user open an entry or edit which entries are common. The view model's list
 * LiveData fills the shared dataList through bindCategories, and a single child-click listener
 * handles both routing and, in edit mode, adding or removing entries while keeping 6 to 9 common
 * entries. Saving sends the common group's ids to the view model, whose message LiveData triggers
 * a toast and a home-menu refresh event. An EventBus WeChat login event resumes a route that was
 * parked in pendingCode and pendingTitle. On destroy, session values in AppConfig may post a popup
 * event and are then reset.
 */
package com.tortetix.sgch.module.more.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.databinding.ActivityMoreBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.main.bean.MainDialogConfigBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.more.adapter.MoreAdapter;
import com.tortetix.sgch.module.more.bean.MoreDataBean;
import com.tortetix.sgch.module.more.viewmodel.MoreViewModel;

import login.LoginManager;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tortetix.sgch.R;

public class MoreActivity extends BaseMVVMActivity<MoreViewModel> {

    // 微信登录成功后继续跳转所用的参数
    private String pendingCode = "";
    /**
     * Together with pendingCode, filled by the routing callback in onItemClick and read only when
     * a WeChat login succeeds, to open the pass-code page the user was heading to.
     */
    private String pendingTitle = "";
    /**
     * Only a WeChat login event arriving while this is true starts a login; onReceiveMsg clears it
     * first, so a repeated event is ignored.
     */
    public boolean awaitingWechatLogin = false;

    private ActivityMoreBinding binding;
    private RequestManager requestManager;

    // 常用功能最多、最少个数
    private final int maxCommonCount = 9;
    /**
     * With these values, adding is refused once the common group holds 9 entries and removing is
     * refused at 6, so edits keep it between 6 and 9.
     */
    private final int minCommonCount = 6;

    /**
     * True between the first and second tap of the title's right button; it decides whether that
     * tap enters editing or saves.
     */
    private boolean editMode = false;

    // 应用分组列表（第一组为常用功能）
    private final List dataList = new ArrayList<>();

    /**
     * Replaced by a new instance after every edit action and every mode change, so the list is
     * rebuilt from the current edit flags.
     */
    private MoreAdapter adapter;

    /**
     * The same listener is set on each adapter instance, so handlers keep working after the
     * adapter is replaced.
     */
    private MoreAdapter.OnChildItemClickListener itemClickListener;

    // 关闭界面
    private void onBackClicked(View view) {
        closeActivity();
    }

    /**
     * Runs on destroy. It only acts for a logged-in session whose popup interval has passed: it
     * posts a popup event, drops the stored dialog config matching the user id, and clears the
     * session fields.
     */
    public void handleMainDialog() {
        if (!AppConfig.SessionInfo.loggedIn) {
            return;
        }
        // Converts to seconds so it can be compared with expireTime and the popup interval in
        // seconds.
        long seconds = System.currentTimeMillis()/1000;
        // The session token string is read as a dialog config JSON object to get its popup
        // interval.
        MainDialogConfigBean.DataDTO dialogItem = new Gson().fromJson(AppConfig.SessionInfo.token, MainDialogConfigBean.DataDTO.class);
        // Example: expireTime 1000, now 1100, interval 60 gives 100 > 60, so the popup is posted;
        // with an interval of 120 the method returns here. An expireTime of 0 always returns.
        if(AppConfig.SessionInfo.expireTime==0||(seconds-AppConfig.SessionInfo.expireTime) <= dialogItem.getModulePopupSecond()){
            return;
        }
        Intent intent = new Intent();
        // The raw token JSON is passed under the "data" extra so the subscriber can rebuild the
        // dialog config.
        intent.putExtra("data", AppConfig.SessionInfo.token);
        EventMessage eventMessage = new EventMessage(EventMessageCode.SHOW_MAIN_AD_DIALOG,"传递的弹窗信息",intent);
        EventBus.getDefault().post(eventMessage);

        String json = UserInfoStore.getDialogConfigJson(context);
        if (!TextHelper.isBlank(json)) {
            // Stored configs are parsed as a list so that one entry can be removed and the rest
            // written back.
            ArrayList<MainDialogConfigBean.DataDTO> savedDialogList = new Gson().fromJson(json, new TypeToken<ArrayList<MainDialogConfigBean.DataDTO>>() {
            }.getType());
            for (MainDialogConfigBean.DataDTO config : savedDialogList) {
                String moduleCode = config.getModuleCode();
                if (AppConfig.SessionInfo.userId.equals(moduleCode)) {
                    // Removing inside the for-each is followed at once by break, so the iterator
                    // is never advanced after the list changes; only the first match is removed.
                    savedDialogList.remove(config);
                    break;
                }
            }
            String push = new Gson().toJson(savedDialogList);
            UserInfoStore.setDialogConfigJson(context, push);
        }
        // Clearing the session here means a later call returns at the loggedIn check.
        AppConfig.SessionInfo.expireTime = 0;
        AppConfig.SessionInfo.loggedIn = false;
        AppConfig.SessionInfo.token = "";
        AppConfig.SessionInfo.userId = "";
    }

    @Override
    public void initData() {
        // Starts the first load; the result reaches bindCategories through the observer set in
        // onAfterInit.
        viewModel.loadList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 页面销毁时取消事件注册
        EventBus.getDefault().unregister(this);
        //处理主相关弹框逻辑
        handleMainDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        EventMessageCode code = msg.getCode();
        switch (code) {
            case RECEIVER_WECHAT_LOGIN:
                Intent data = msg.getData();
                // Drops WeChat results that this screen did not ask for.
                if (!awaitingWechatLogin) break;
                awaitingWechatLogin = false;
                // The authorization code comes from the "code" extra of the event's intent and is
                // exchanged for a login by LoginManager.
                String authCode = data.getStringExtra("code");
                LoginManager.getInstance().loginWithWechatCode(authCode, context, new LoginManager.LoginCallback() {
                    @Override
                    public void onStart() {}
                    @Override
                    public void onFinish() {}
                    @Override
                    public void onCancel() {}
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // Continues the route parked by onItemClick, using the code and title
                        // stored by the routing callback.
                        MenuRouter.openPassCodePage(context, pendingCode, pendingTitle, -1);
                    }
                    @Override
                    public void onError(String errorMsg) {}
                });
                break;
            default:
                break;
        }
    }


    @Override
    public View createContentView() {
        binding = ActivityMoreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init(); // 初始化状态栏字体颜色为黑色
        // Registration is undone in onDestroy; onReceiveMsg is the subscriber.
        EventBus.getDefault().register(this);//注册 EventBus
        binding.layoutTitle.tvTitle.setText("全部应用");
        binding.layoutTitle.tvRight.setText("编辑");
        // Editing the common list is offered only when a login state is stored.
        if (UserInfoStore.getLoginState(context)) {
            binding.layoutTitle.tvRight.setVisibility(View.VISIBLE);
        }else{
            binding.layoutTitle.tvRight.setVisibility(View.GONE);
        }

        // Glide requests tied to this activity, passed to every adapter instance for icon loading.
        requestManager = Glide.with(this);


        itemClickListener = new MoreAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemChildClick(int groupPosition, int childPosition, boolean isSelected) {
                // Positions come from the adapter and index into dataList and the group's child
                // list; group 0 is the common group.
                MoreDataBean.DataDTOX group = (MoreDataBean.DataDTOX) dataList.get(groupPosition);
                MoreDataBean.DataDTOX.DataDTO dataDTO = group.getData().get(childPosition);
                if (isSelected) {
                    // 是否超过最大数量
                    int commonCount = maxCommonCount;
                    if (!dataList.isEmpty()) {
                        List dto = ((MoreDataBean.DataDTOX) dataList.get(0)).getData();
                        if (dto != null) {
                            // Example: with 9 common entries the add is refused with a toast; with
                            // 8 it goes on and ends at 9.
                            if (dto.size() >= commonCount) {
                                String message = String.format(Locale.CHINA, "最多只能添加%d个常用功能", commonCount);
                                ToastUtils.getInstance().showToast(message);
                                return;
                            }
                            // Duplicates are matched on the trimmed code with a case-sensitive
                            // comparison.
                            boolean shouldAdd = true;
                            // 是否存在相同
                            for (Iterator iterator = dto.iterator(); iterator.hasNext(); ) {
                                MoreDataBean.DataDTOX.DataDTO next = (MoreDataBean.DataDTOX.DataDTO) iterator.next();
                                if (TextHelper.trimOrEmpty(dataDTO.getCode()).equals(TextHelper.trimOrEmpty(next.getCode()))) {
                                    ToastUtils.getInstance().showToast("该应用在常用功能中已存在");
                                    shouldAdd = false;
                                    break;
                                }
                            }
                            if (shouldAdd) {
                                // A field-by-field copy goes into the common group, so its edit
                                // flag can differ from the source entry's; true marks it as
                                // removable there.
                                MoreDataBean.DataDTOX.DataDTO newDataDTO = new MoreDataBean.DataDTOX.DataDTO();
                                newDataDTO.setCode(dataDTO.getCode());
                                newDataDTO.setGroupCode(dataDTO.getGroupCode());
                                newDataDTO.setApplicationType(dataDTO.getApplicationType());
                                newDataDTO.setIcon(dataDTO.getIcon());
                                newDataDTO.setType(dataDTO.getType());
                                newDataDTO.setSkipLink(dataDTO.getSkipLink());
                                newDataDTO.setMiniId(dataDTO.getMiniId());
                                newDataDTO.setTab(dataDTO.getTab());
                                newDataDTO.setShowTitle(dataDTO.getShowTitle());
                                newDataDTO.setNeedLogin(dataDTO.getNeedLogin());
                                newDataDTO.setName(dataDTO.getName());
                                newDataDTO.setId(dataDTO.getId());
                                newDataDTO.setCreditGrade(dataDTO.getCreditGrade());
                                newDataDTO.setOrderNum(dataDTO.getOrderNum());
                                newDataDTO.setStatus(dataDTO.getStatus());
                                newDataDTO.setOrganId(dataDTO.getOrganId());
                                // Every other field is copied unchanged; only the edit flag is
                                // forced on.
                                newDataDTO.setEdit(true);
                                dto.add(newDataDTO);

                                // Group 0 is skipped. Entries with the same code in other groups,
                                // matched case-insensitively, get edit false because they are now
                                // already common and cannot be added again.
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (i == 0) continue;
                                    List temp = ((MoreDataBean.DataDTOX) dataList.get(i)).getData();
                                    Iterator<MoreDataBean.DataDTOX.DataDTO> iterator = temp.iterator();
                                    while (iterator.hasNext()) {
                                        MoreDataBean.DataDTOX.DataDTO dto1 = iterator.next();
                                        if (TextHelper.trimOrEmpty(dto1.getCode()).equalsIgnoreCase(TextHelper.trimOrEmpty(dataDTO.getCode()))) {
                                            dto1.setEdit(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // 是否小于最少数量
                    if (!dataList.isEmpty()) {
                        List dto = ((MoreDataBean.DataDTOX) dataList.get(0)).getData();
                        if (dto != null) {
                            // Example: with 6 common entries the removal is refused; with 7 it
                            // goes on and leaves 6.
                            if (dto.size() <= minCommonCount) {
                                String message = String.format(Locale.CHINA, "最少有%d个常用功能", minCommonCount);
                                ToastUtils.getInstance().showToast(message);
                                return;
                            }

                            // 是否存在相同
                            for (Iterator iterator = dto.iterator(); iterator.hasNext(); ) {
                                MoreDataBean.DataDTOX.DataDTO next = (MoreDataBean.DataDTOX.DataDTO) iterator.next();
                                if (TextHelper.trimOrEmpty(dataDTO.getCode()).equals(TextHelper.trimOrEmpty(next.getCode()))) {
                                    // Calls remove with the clicked entry itself, then breaks at
                                    // once, so the iterator over dto is not advanced after the
                                    // change.
                                    dto.remove(dataDTO);

                                    // Every group, group 0 included, marks entries with this code
                                    // as editable again, so they can be added back.
                                    for (Iterator iterator1 = dataList.iterator(); iterator1.hasNext(); ) {
                                        MoreDataBean.DataDTOX dataDTOX = (MoreDataBean.DataDTOX) iterator1.next();
                                        List dto1 = dataDTOX.getData();
                                        for (Iterator iterator2 = dto1.iterator(); iterator2.hasNext(); ) {
                                            MoreDataBean.DataDTOX.DataDTO next1 = (MoreDataBean.DataDTOX.DataDTO) iterator2.next();
                                            if (TextHelper.trimOrEmpty(next1.getCode()).equalsIgnoreCase(TextHelper.trimOrEmpty(dataDTO.getCode()))) {
                                                next1.setEdit(true);
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // A new adapter is built over the same dataList so every row redraws with the
                // changed edit flags.
                adapter = new MoreAdapter(R.layout.adapter_more_group, dataList, requestManager);
                adapter.setOnChildItemClickListener(itemClickListener);
                binding.layoutContent.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                MoreDataBean.DataDTOX group = (MoreDataBean.DataDTOX) dataList.get(groupPosition);
                String groupCode = TextHelper.trimOrEmpty(group.getCode());
                MoreDataBean.DataDTOX.DataDTO dataDTO = group.getData().get(childPosition);
                // An entry in edit state does not navigate; its taps are handled as add or remove
                // instead.
                if (!dataDTO.isEdit()) {
                    // Entries of the group whose trimmed code is "freightServices" are routed with
                    // the freight flag set.
                    boolean isFreight = "freightServices".equals(groupCode);
                    // The callback parks a code and title for routes that must finish after a
                    // WeChat login, which onReceiveMsg resumes.
                    MenuRouter.routeMoreItem(context, dataDTO, getClass().getName(), isFreight, (code, title) -> {
                        pendingCode = code;
                        pendingTitle = title;
                    });
                }
            }
        };

        binding.layoutContent.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // R.layout.adapter_more_group 为分组列表项布局
        adapter = new MoreAdapter(R.layout.adapter_more_group, dataList, requestManager);
        adapter.setOnChildItemClickListener(itemClickListener);
        binding.layoutContent.recyclerView.setAdapter(adapter);

        // Only pull-to-refresh is used; this list has no paging.
        binding.layoutContent.refreshLayout.setEnableLoadMore(false);
        CommonUtils.resetFooterState(binding.layoutContent.footer);
    }

    @Override
    public void onAfterInit() {
        // List results go to bindCategories. The message result, produced after a save, goes to
        // saveMenuAndRefresh.
        viewModel.getListData().observe(this, this::bindCategories);
        viewModel.getMessageData().observe(this, MoreActivity::saveMenuAndRefresh);
    }

    private void bindCategories(List categories) {
        // A null or empty result shows the empty view, but the current dataList is kept.
        if (categories != null && !categories.isEmpty()) {
            Iterator iterator = categories.iterator();
            while (iterator.hasNext()) {
                MoreDataBean.DataDTOX dataDTOX = (MoreDataBean.DataDTOX) iterator.next();
                List dto = dataDTOX.getData();
                Iterator iterator1 = dto.iterator();
                while (iterator1.hasNext()) {
                    MoreDataBean.DataDTOX.DataDTO dataDTO = (MoreDataBean.DataDTOX.DataDTO) iterator1.next();
                    // Fresh data always starts with no entry in edit state.
                    dataDTO.setEdit(false);
                }
            }
            // dataList is refilled in place because the adapter holds this same list, so
            // notifyDataSetChanged is enough.
            dataList.clear();
            dataList.addAll(categories);
            adapter.notifyDataSetChanged();
            binding.layoutContent.layoutEmpty.setVisibility(View.GONE);
            binding.layoutContent.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.layoutContent.layoutEmpty.setVisibility(View.VISIBLE);
            binding.layoutContent.tvEmpty.setText("暂无数据");
            binding.layoutContent.recyclerView.setVisibility(View.GONE);
        }
        // Called in both branches so the refresh indicator stops whether or not data came back.
        binding.layoutContent.refreshLayout.finishRefresh();
    }

    private static void saveMenuAndRefresh(String message) {
        // A null message shows nothing and sends no refresh event.
        if (message != null) {
            ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(message));
            // Tells other screens to reload the home menu after the common list was saved.
            EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_HOME_MENU));
        }
    }

    @Override
    public void initEvents() {
        binding.layoutTitle.ivBack.setOnClickListener(this::onBackClicked);

        // 下拉刷新监听
        binding.layoutContent.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the list through the same view model call as initData.
                viewModel.loadList();
            }
        });
        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing loaded there is no common group at index 0, so the tap does
                // nothing.
                if (dataList.isEmpty()) {
                    return;
                }
                // 开启编辑模式或者保存编辑模式
                if (!editMode) {
                    // The common group, used to check which entries in other groups are already
                    // common.
                    List dtoC = ((MoreDataBean.DataDTOX) dataList.get(0)).getData();
                    int i = 0;
                    for (i = 0; i < dataList.size(); i++) {
                        MoreDataBean.DataDTOX dataDTOX = (MoreDataBean.DataDTOX) dataList.get(i);
                        List<MoreDataBean.DataDTOX.DataDTO> dto = dataDTOX.getData();

                        for (Iterator<MoreDataBean.DataDTOX.DataDTO> iterator1 = dto.iterator(); iterator1.hasNext(); ) {

                            MoreDataBean.DataDTOX.DataDTO next1 = (MoreDataBean.DataDTOX.DataDTO) iterator1.next();
                            // Every common entry becomes removable.
                            if (i == 0) {
                                next1.setEdit(true);
                                continue;
                            }

                            boolean isSelect = false;

                            for (Iterator iterator = dtoC.iterator(); iterator.hasNext(); ) {
                                MoreDataBean.DataDTOX.DataDTO next = (MoreDataBean.DataDTOX.DataDTO) iterator.next();
                                // Codes are trimmed and compared case-insensitively, the same rule
                                // used when syncing flags after an add.
                                if (TextHelper.trimOrEmpty(next1.getCode()).equalsIgnoreCase(TextHelper.trimOrEmpty(next.getCode()))) {
                                    isSelect = true;
                                    break;
                                }
                            }

                            // An entry in another group is addable only when it is not already
                            // common.
                            next1.setEdit(!isSelect);
                        }
                    }
                    editMode = true;
                    binding.layoutTitle.tvRight.setText("保存");
                    // Refresh is disabled while editing, so a reload cannot replace the list in
                    // the middle of an edit.
                    binding.layoutContent.refreshLayout.setEnableRefresh(false);
                } else {
                    // 关闭编辑模式
                    Iterator<MoreDataBean.DataDTOX> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        MoreDataBean.DataDTOX dataDTOX = iterator.next();
                        List dto = dataDTOX.getData();
                        Iterator<MoreDataBean.DataDTOX.DataDTO> iterator1 = dto.iterator();
                        while (iterator1.hasNext()) {
                            MoreDataBean.DataDTOX.DataDTO dataDTO = iterator1.next();
                            // Leaving edit mode clears every flag, so taps route normally again.
                            dataDTO.setEdit(false);
                        }
                    }

                    editMode = false;
                    binding.layoutTitle.tvRight.setText("编辑");
                    binding.layoutContent.refreshLayout.setEnableRefresh(true);


                    if (!dataList.isEmpty()) {
                        List dto = ((MoreDataBean.DataDTOX) dataList.get(0)).getData();
                        // Built in common-group order. Example: ids 3 and 7 give
                        // [{"moduleId":"3"},{"moduleId":"7"}].
                        List<Map<String, String>> params = new ArrayList<>();
                        if (dto != null) {
                            for (Iterator iterator2 = dto.iterator(); iterator2.hasNext(); ) {
                                MoreDataBean.DataDTOX.DataDTO dataDTO = (MoreDataBean.DataDTOX.DataDTO) iterator2.next();
                                int id = dataDTO.getId();
                                Map<String, String> obj = new HashMap<>();
                                obj.put("moduleId", String.valueOf(id));
                                params.add(obj);
                            }
                            // The saved list is sent only when the common group is non-null; the
                            // reply arrives through the message LiveData observed in onAfterInit.
                            viewModel.fetchAddress(params);
                        }
                    }
                }
                // Rebuilt in both branches so the rows pick up the new edit flags.
                adapter = new MoreAdapter(R.layout.adapter_more_group, dataList, requestManager);
                adapter.setOnChildItemClickListener(itemClickListener);
                binding.layoutContent.recyclerView.setAdapter(adapter);
            }
        });
    }
}
