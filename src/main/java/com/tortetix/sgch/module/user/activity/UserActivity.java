/*
 * Shows and edits the signed-in user's profile: phone, nickname, avatar, sex, credit level and
 * invite code. refreshView reads all of these from UserInfoStore. initViews binds the views,
 * registers with EventBus, draws the stored values at once and then asks LoginManager for fresh
 * user info; any RECEIVER_USER_INFO event redraws the screen. A picked avatar goes from
 * onActivityResult to uploadAvatar, and the returned URL is then sent by changeUserInfo, which
 * saves the local path and posts RECEIVER_USER_INFO. Logout and account deletion share
 * requestLogout, which clears stored data, broadcasts refresh events and returns to the main
 * screen; each request re-sends itself on a token error.
 */
package com.tortetix.sgch.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.CircleImageView;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.common.bean.UploadFileBean;
import com.tortetix.sgch.module.login.bean.LogoutBean;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.user.bean.ChangeUserInfoBean;

import cache.CacheManager;

import app.dialog.ActionDialog;
import app.dialog.ConfirmDialog3;
import app.dialog.ConfirmDialog5;
import app.dialog.SelectDialog;
import app.image.ImageLoader;
import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;
import util.LogUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import picture.FileProviderUtils;
import picture.PictureSelectorHelper;

import login.LoginManager;

import navigation.ActivityNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class UserActivity extends BaseActivity {
    /**
     * Passed to EditNicknameActivity. loadUserInfo sets it from the server, but refreshView
     * replaces it with the stored nickname, or else the raw unmasked phone.
     */
    public String nickname = "";
    public String phone = "";
    /**
     * Set by refreshView only when the stored code is "1" or "2". While it is blank, tapping the
     * sex row opens the picker instead of refusing the change.
     */
    public String sex = "";
    public String levelCode = "";
    /**
     * These two keys choose which request field changeUserInfo sends and which UserInfoStore
     * setter runs after the server accepts it.
     */
    public final String SEX_KEY = "sex";
    public final String AVATAR_KEY = "avatar";
    /**
     * 头像
     */
    public CircleImageView avatarView;
    /*手机号*/
    public TextView phoneText;
    /**
     * 昵称
     */
    public TextView nicknameText;

    /**
     * 性别
     */
    public TextView sexText;
    /**
     * Holds whatever UserInfoStore has for the avatar. After an upload this is the local file path
     * that changeUserInfo saved, not the server URL.
     */
    public String avatarUrl = "";
    /**
     * Shows the masked phone, or the unset placeholder when no phone is stored.
     */
    public TextView accountText;
    /**
     * 等级
     */
    public TextView levelText;

    /**
     * 邀请码
     */
    public LinearLayout inviteCodeLayout;

    /**
     * 邀请码内容
     */
    public TextView inviteCodeText;

    /**
     * 请求管理者
     */
    public RequestManager requestManager;

    /**
     * Errors, cancel and finish are ignored, so the screen simply keeps the stored values. The
     * nickname taken here survives refreshView only when the stored nickname and phone are both
     * blank.
     */
    private void loadUserInfo() {
        LoginManager.getInstance().fetchUserInfo(context, new LoginManager.LoginCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                UserBean.DataBean dataBean = userBean.getData();
                // This activity is itself subscribed, so this post also runs refreshView through
                // onReceiveMsg, in addition to the direct call below.
                EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_USER_INFO));
                nickname = dataBean.getNickname();
                refreshView();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 退出登录或注销账号
     * @param logout true：退出登录（out）；false：注销账号（off）
     */
    public final void requestLogout(boolean logout) {
        // The request carries the visit token as deviceToken plus opt, where "out" means log out
        // and "off" means delete the account, chosen by the logout flag.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceToken", UserInfoStore.getVisitToken(context));
        if(logout) {
            params.put("opt", "out");
        } else {
            params.put("opt", "off");
        }
        HttpManager.getInstance().getWithHeaders(ApiUrls.UserUrls.logout, null, params, "v1", new ResultCallback() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                JsonParser jsonParser = JsonParser.getInstance();
                LogoutBean bean = (LogoutBean) jsonParser.parseJson(response, LogoutBean.class, BeanCode.LOGOUT);
                // Stored user info and cache are cleared before the events are posted, because
                // subscribers such as refreshView read UserInfoStore and would otherwise show the
                // old user.
                if (ResultChecker.isSuccess(bean)) {
                    if (logout) {
                        ToastUtils.getInstance().showToast("退出登录成功");
                    } else {
                        ToastUtils.getInstance().showToast("注销账号成功");
                    }
                    UserInfoStore.clearUserInfo(context);
                    CacheManager.getInstance().clearCache(context);
                    // 发送用户信息
                    EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_USER_INFO, "发送用户信息"));
                    // 刷新首页
                    EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MAIN_INFO));
                    // 刷新我的
                    EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MINE_INFO));
                    // 刷新货运网
                    EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_MAIN_FREIGHT_WEB));
                    // 回主页去
                    Map<String, Object> logoutParams = new HashMap<>();
                    // isLogin false travels as an extra through ActivityNavigator, and this screen
                    // closes only after MainNewActivity has been started.
                    logoutParams.put("isLogin", Boolean.FALSE);
                    ActivityNavigator.getInstance().startActivityWithExtras(MainNewActivity.class, logoutParams, context);
                    closeActivity();
                } else {
                    // A rejected result keeps the user on this screen, with a message matching the
                    // chosen action.
                    if (logout) {
                        ToastUtils.getInstance().showToast("退出登录失败");
                    } else {
                        ToastUtils.getInstance().showToast("注销账号失败");
                    }
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils.getInstance().showToast("退出登录失败");
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // After the base callback's token handling, the identical request is sent again
                // with the same flag.
                requestLogout(logout);
            }
        });
    }

    /**
     * 打开图片选择器
     */
    public final void openPictureSelector(Activity activity) {
        // A count of 1 is passed, and the selection comes back through onActivityResult, which
        // takes only the first item.
        PictureSelectorHelper.getInstance().openSelector(context, activity, 1, null);
    }

    /**
     * The URL and path stay empty because the sex branch of changeUserInfo uses only sexStr.
     */
    public final void changeSex(String str) {
        changeUserInfo(SEX_KEY, "", "", str);
    }

    /**
     * key decides the body: the avatar key sends url as headPicture, the sex key sends sexStr as
     * sex, and any other key sends an empty map. For example, changeUserInfo(SEX_KEY, "", "", "2")
     * sends {"sex":"2"}; on success it stores "2", and the posted event makes refreshView show 女.
     */
    public final void changeUserInfo(String key, String url, String path, String sexStr) {
        Map<String, Object> params = new HashMap<>();
        if (AVATAR_KEY.equals(key)) {
            params.put("headPicture", url);
        } else if (SEX_KEY.equals(key)) {
            params.put("sex", sexStr);
        }
        HttpManager.getInstance().postJsonWithKey(ApiUrls.UserUrls.modifyUser, null, params, "v1", new ResultCallback() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                JsonParser jsonParser = JsonParser.getInstance();
                ChangeUserInfoBean changeUserInfoBean = (ChangeUserInfoBean) jsonParser.parseJson(response, ChangeUserInfoBean.class, BeanCode.CHANGE_USER_INFO);
                if (ResultChecker.isSuccess(changeUserInfoBean)) {
                    if (AVATAR_KEY.equals(key)) {
                        // The local file path is stored rather than the server URL, so refreshView
                        // loads the avatar from this device's file.
                        UserInfoStore.setUserHeadAvatar(context, path);
                        // 发送用户信息
                        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_USER_INFO));
                    } else if (SEX_KEY.equals(key)) {
                        UserInfoStore.setUserSex(context, sexStr);
                        // 发送用户信息
                        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_USER_INFO));
                    }
                    ToastUtils.getInstance().showToast("修改成功");
                } else {
                    // Shows the server's trimmed message, or an empty toast when parsing returned
                    // no bean.
                    ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(changeUserInfoBean != null ? changeUserInfoBean.getMsg() : null));
                }
            }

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
                // Retries with the same key, URL, path and sex after the base token handling.
                changeUserInfo(key, url, path, sexStr);
            }
        });
    }

    /**
     * Writes the shared "unset" string in gray. Real values set later only change the text, not
     * the color.
     */
    public final void setUnsetText(TextView textView) {
        textView.setText(getString(R.string.unset));
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray99));
    }

    /**
     * Does no network work; it reads only UserInfoStore, which lets initViews, loadUserInfo and
     * onReceiveMsg call it repeatedly.
     */
    public final void refreshView() {
        // The phone row is always written, even when blank, because trimOrEmpty turns a missing
        // phone into an empty string before masking.
        phoneText.setText(TextHelper.maskString(TextHelper.trimOrEmpty(UserInfoStore.getUserPhone(context)), 3, 4));
        // The nickname shown falls back in order: stored nickname, then masked phone, then the
        // unset placeholder.
        if (!TextHelper.isBlank(UserInfoStore.getUserNickName(context))) {
            nickname = UserInfoStore.getUserNickName(context);
            nicknameText.setText(TextHelper.trimOrEmpty(UserInfoStore.getUserNickName(context)));
        } else {
            if (!TextHelper.isBlank(UserInfoStore.getUserPhone(context))) {
                nickname = UserInfoStore.getUserPhone(context);
                nicknameText.setText(TextHelper.maskString(TextHelper.trimOrEmpty(UserInfoStore.getUserPhone(context)), 3, 4));
            } else {
                setUnsetText(nicknameText);
            }
        }
        // 加载头像
        avatarUrl = UserInfoStore.getUserHeadAvatar(context);
        // With no stored avatar nothing is loaded, so the view keeps what it last showed, such as
        // a just-picked image.
        if (!TextHelper.isBlank(avatarUrl)) {
            ImageLoader.loadUrlWithPlaceholder(requestManager, avatarUrl, avatarView, R.drawable.icon_affiliated_point, true);
        }
        if (!TextHelper.isBlank(UserInfoStore.getUserPhone(context))) {
            phone = UserInfoStore.getUserPhone(context);
            accountText.setText(TextHelper.maskString(TextHelper.trimOrEmpty(UserInfoStore.getUserPhone(context)), 3, 4));
        } else {
            setUnsetText(accountText);
        }
        // "1" shows 男 and "2" shows 女. A blank or any other code shows unset and leaves the sex
        // field unchanged.
        if (TextHelper.isBlank(UserInfoStore.getUserSex(context))) {
            setUnsetText(sexText);
        } else {
            if ("1".equals(UserInfoStore.getUserSex(context))) {
                sex = UserInfoStore.getUserSex(context);
                sexText.setText("男");
            } else if ("2".equals(UserInfoStore.getUserSex(context))) {
                sex = UserInfoStore.getUserSex(context);
                sexText.setText("女");
            } else {
                setUnsetText(sexText);
            }
        }
        // 信用等级 0:普通;1:黑铁;2:青铜;3:白银;4:黄金;5:铂金;6:钻石;7:黑钻
        levelCode = UserInfoStore.getCreditGrade(context);
        // Codes "0" to "7" map to their labels, and any other string falls through to the V0
        // label. For example, "9" displays V0普通.
        switch (levelCode) {
            case "0":
                levelText.setText("V0普通");
                break;
            case "1":
                levelText.setText("V1黑铁");
                break;
            case "2":
                levelText.setText("V2青铜");
                break;
            case "3":
                levelText.setText("V3白银");
                break;
            case "4":
                levelText.setText("V4黄金");
                break;
            case "5":
                levelText.setText("V5铂金");
                break;
            case "6":
                levelText.setText("V6钻石");
                break;
            case "7":
                levelText.setText("V7黑钻");
                break;
            default:
                levelText.setText("V0普通");
                break;
        }
        // 邀请码，是否邀请人：1-是
        if ("1".equals(UserInfoStore.getIsInviter(context))) {
            inviteCodeLayout.setVisibility(View.VISIBLE);
            inviteCodeText.setText(TextHelper.trimOrEmpty(UserInfoStore.getBaseUserPath(context)));
        } else {
            inviteCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Changing the avatar takes two requests. This one uploads the file; on success its URL and
     * the local path go to changeUserInfo, which saves the path only if the second request
     * succeeds.
     */
    public final void uploadAvatar(String avatarPath) {
        int type = FileProviderUtils.getFileType(avatarPath);
        File imageFile = new File(avatarPath);
        // The file is prepared according to the type FileProviderUtils detects from the path
        // before it is added to the upload list.
        FileProviderUtils.prepareFile(type, imageFile);
        List<File> files = new ArrayList<>();
        files.add(imageFile);
        // The file is sent under the multipart field "file", with the type=uh query appended to
        // the upload URL.
        HttpManager.getInstance().postFiles(ApiUrls.UserUrls.fileUpload + "?type=uh", null, "file", files, "v1", new ResultCallback() {
            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                JsonParser jsonParser = JsonParser.getInstance();
                UploadFileBean uploadFileBean = (UploadFileBean) jsonParser.parseJson(response, UploadFileBean.class, BeanCode.UPLOAD_FILE);
                if (ResultChecker.isSuccess(uploadFileBean)) {
                    String url = uploadFileBean.getData().getUrl();
                    String fileName = uploadFileBean.getData().getFileName();
                    // 修改用户头像
                    changeUserInfo(AVATAR_KEY, url, avatarPath, "");
                } else {
                    // An upload the server rejects and a failed request both show the same retry
                    // message.
                    ToastUtils.getInstance().showToast("图片上传失败，请稍后重试");
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils.getInstance().showToast("图片上传失败，请稍后重试");
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Uploads the same path again after token handling.
                uploadAvatar(avatarPath);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return null;
    }

    /**
     * The order matters. Views are bound before refreshView uses them, and requestManager exists
     * before refreshView loads the avatar. EventBus is registered before loadUserInfo posts its
     * event.
     */
    @Override
    public void initViews() {
        avatarView = findViewById(R.id.user_avatar_view);
        phoneText = findViewById(R.id.phone_text_view);
        nicknameText = findViewById(R.id.nickname_user);
        sexText = findViewById(R.id.sex_text_view);
        accountText = findViewById(R.id.account_text_view);
        levelText = findViewById(R.id.level_text_view);
        inviteCodeLayout = findViewById(R.id.invite_code_layout);
        inviteCodeText = findViewById(R.id.invite_code_text_view);

        findViewById(R.id.back_button).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_avatar_layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.nickname_layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.sex_layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.account_layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.level_layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_account_logout).setOnClickListener(this::onViewClicked);
        // 我的账号
        findViewById(R.id.item_account_manage).setOnClickListener(this::onViewClicked);
        // 注销账号
        findViewById(R.id.item_account_destroy).setOnClickListener(this::onViewClicked);
        // 查看我的邀请
        findViewById(R.id.item_invite_check).setOnClickListener(this::onViewClicked);
        // Switches the status bar to dark icons and text for this layout.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        EventBus.getDefault().register(this);
        requestManager = Glide.with(this);
        // Shows stored values immediately, and loadUserInfo then updates them from the server.
        refreshView();
        // 个人信息接口
        loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and both request codes below follow the same path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 打开相册（单选）
                case 188:
                case 909:
                    // Only the first selected item is used.
                    ArrayList<LocalMedia> result = (ArrayList<LocalMedia>) PictureSelector.obtainSelectorList(data);
                    LocalMedia localMedia = result.get(0);
                    // 处理图片路径
                    String path;
                    try {
                        if (localMedia.isCompressed()) {
                            String compressPath = localMedia.getCompressPath();
                            if (!compressPath.startsWith("content://")) {
                                path = compressPath;
                            } else {
                                Uri uri = Uri.parse(compressPath);
                                path = FileProviderUtils.getPathFromUri(uri, getContentResolver());
                            }
                        } else {
                            String localMediaPath = localMedia.getPath();
                            if (!localMediaPath.startsWith("content://")) {
                                path = localMediaPath;
                            } else {
                                Uri uri = Uri.parse(localMediaPath);
                                path = FileProviderUtils.getPathFromUri(uri, getContentResolver());
                            }
                        }
                    } catch (Exception exception) {
                        LogUtils.logChunked(exception.toString());
                        path = localMedia.getRealPath();
                    }
                    // 加载图片
                    ImageLoader.loadUrlDefault(requestManager, path, avatarView, true);
                    // 上传头像
                    uploadAvatar(path);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscription made in initViews.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 删除缓存文件 (at the end, as the upload and the avatar shown read the picked one)
        PictureCacheManager.deleteAllCacheDirRefreshFile(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msgEvent) {
        switch (msgEvent.getCode()) {
            case RECEIVER_USER_INFO:
                refreshView();
                break;
            default:
                break;
        }
    }

    public void onViewClicked(View clickedView) {
        switch (clickedView.getId()) {
            // 返回
            case R.id.back_button:
                closeActivity();
                break;
            // 头像
            case R.id.user_avatar_layout:
                // The context is cast to an Activity so the dialog's callback can pass it to the
                // picture selector.
                Activity activity = (Activity) this.context;
                // 打开选择器
                ConfirmDialog5.show(this.context, () -> {
                    openPictureSelector(activity);
                });
                break;
            // 昵称
            case R.id.nickname_layout:
                Map<String, Object> params = new HashMap<>();
                // The nickname field can hold the raw phone when no nickname is stored, so the
                // editor may open prefilled with it.
                params.put("nickName", nickname);
                openActivityWithParams(EditNicknameActivity.class, params);
                break;
            case R.id.sex_layout:
                // Sex can be chosen only while none is shown; once refreshView has recorded "1" or
                // "2", tapping the row only shows a toast.
                if (TextHelper.isBlank(sex)) {
                    SelectDialog.show(this.context, (selectedItem) -> changeSex(selectedItem));
                } else {
                    ToastUtils.getInstance().showToast("不允许修改性别");
                }
                break;
            case R.id.item_account_manage:
                // 我的账号
                openActivity(AccountManageActivity.class);
                break;
            case R.id.item_account_logout:
                // Logout goes through ActionDialog and calls requestLogout(true), while account
                // deletion below confirms through ConfirmDialog3 and calls requestLogout(false).
                ActionDialog.show(this.context, new ActionDialog.ActionListener() {
                    @Override
                    public void onAction() {
                        // 非注销
                        requestLogout(true);
                    }
                });
                break;
            case R.id.item_invite_check:
                openActivity(MyInviteUserActivity.class);
                break;
            case R.id.item_account_destroy:
                ConfirmDialog3.show(this.context, new ConfirmDialog3.PositiveListener() {
                    @Override
                    public void onConfirm() {
                        // 注销
                        requestLogout(false);
                    }
                });
                break;
            default:
                break;
        }
    }
}
