/*
 * Shows a details screen for one category of personal data the app collects. The category arrives
 * as the "option" intent extra and is matched against the values of UserCollectionOptionEnum. The
 * matching branch fills four text views: a title, what is held, why it is held and when it is
 * gathered. For avatar, nickname, phone and sex, the current user's stored value from
 * UserInfoStore is shown only while logged in. initViews must bind the views and create the Glide
 * request manager before the text is filled in, because that step reads both.
 */
package com.tortetix.sgch.module.privacy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.CircleImageView;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.privacy.UserCollectionOptionEnum;

import app.util2.CommonUtils;
import app.util2.TextHelper;

public class UserCollectionDetailsActivity extends BaseActivity {

    /**
     * Glide request manager tied to this activity. It is created in initViews and passed to
     * ImageLoader when the avatar option loads the user's head image.
     */
    public RequestManager requestManager;
    /**
     * Raw "option" extra from the launching intent, kept after bindOptionDetails reads it. Every
     * branch compares it with an enum value string.
     */
    public String optionKey;

    // Views
    public ImageView closeButton;
    public TextView titleText;
    public CircleImageView avatarImage;
    public TextView contentText;
    public TextView purposeText;
    public TextView timingText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_collection_details;
    }

    @Override
    public void initViews() {
        // Dark status bar icons suit a light header. This call only styles the bar and does not
        // depend on the views.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        requestManager = Glide.with(this);
        // Must run before bindOptionDetails, which writes to every view field. Called in the other
        // order, those fields would still be null.
        findViews();
        bindOptionDetails();
        // The close handler is attached last, after findViews has assigned closeButton.
        setupClickListeners();
    }

    /**
     * Maps the layout's generic ids (buttonBack, text2, image1, text7, text15, text19) to named
     * fields. Changing the layout ids means updating these lookups.
     */
    public final void findViews() {
        closeButton = findViewById(R.id.buttonBack);
        titleText = findViewById(R.id.text2);
        avatarImage = findViewById(R.id.image1);
        contentText = findViewById(R.id.text7);
        purposeText = findViewById(R.id.text15);
        timingText = findViewById(R.id.text19);
    }

    /**
     * Returns an empty array, so this screen declares no model beans to the base activity.
     */
    @Override
    public BaseModelBean[] getModelBeans() {
        return new BaseModelBean[0];
    }

    /**
     * Precondition: the intent must carry a non-null "option" extra, since equals is called on it
     * directly. A key that matches no enum value skips every branch, so the text views keep their
     * layout defaults.
     */
    private void bindOptionDetails() {
        optionKey = getIntent().getStringExtra("option");

        // First pass over visibility: the avatar option shows the image in place of the text line,
        // and every other option shows the text line.
        if (optionKey.equals(UserCollectionOptionEnum.Avatar.value)) {
            avatarImage.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
        } else {
            avatarImage.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
        }

        // Second pass sets the text. For the avatar, a logged-out state reverses the first pass so
        // that the login-required message is visible instead of an empty image.
        if (optionKey.equals(UserCollectionOptionEnum.Avatar.value)) {
            titleText.setText("「头像」收集情况");
            if (UserInfoStore.getLoginState(context)) {
                // Loads the stored avatar URL, showing ic_avatar_default as the placeholder. The
                // final true flag is passed to ImageLoader unchanged.
                ImageLoader.loadUrlWithPlaceholder(requestManager,
                        UserInfoStore.getUserHeadAvatar(context), avatarImage, R.drawable.ic_avatar_default, true);
            } else {
                avatarImage.setVisibility(View.GONE);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText("登录后可见");
            }
            purposeText.setText("用于使用畅和通社交等功能");
            timingText.setText("用户登录后，编辑个人资料时");

        } else if (optionKey.equals(UserCollectionOptionEnum.Nickname.value)) {
            titleText.setText("「昵称」收集情况");
            if (UserInfoStore.getLoginState(context)) {
                contentText.setText(UserInfoStore.getUserNickName(context));
            } else {
                contentText.setText("登录后可见");
            }
            purposeText.setText("用于使用畅和通社交等功能，用户可自行完善设置");
            timingText.setText("用户登录后，编辑个人资料时");

        } else if (optionKey.equals(UserCollectionOptionEnum.Phone.value)) {
            titleText.setText("「手机号」收集情况");
            if (UserInfoStore.getLoginState(context)) {
                // The stored phone is first run through trimOrEmpty, then masked by
                // TextHelper.maskString with the counts 3 and 4. A raw number never reaches the
                // view.
                contentText.setText(TextHelper.maskString(TextHelper.trimOrEmpty(
                        UserInfoStore.getUserPhone(context)), 3, 4));
            } else {
                contentText.setText("登录后可见");
            }
            purposeText.setText("用于完成畅和通注册及登录");
            timingText.setText("登录畅和通时");

        } else if (optionKey.equals(UserCollectionOptionEnum.Sex.value)) {
            titleText.setText("「性别」收集情况");
            if (UserInfoStore.getLoginState(context)) {
                // Maps the stored sex code to a label. For example, "1" gives the male label and
                // "2" the female label. A blank value, or any other code such as "0", gives the
                // not-set label.
                if (TextHelper.isBlank(UserInfoStore.getUserSex(context))) {
                    contentText.setText("未设置");
                } else if ("1".equals(UserInfoStore.getUserSex(context))) {
                    contentText.setText("男");
                } else if ("2".equals(UserInfoStore.getUserSex(context))) {
                    contentText.setText("女");
                } else {
                    contentText.setText("未设置");
                }
            } else {
                contentText.setText("登录后可见");
            }
            purposeText.setText("用户可自行完善设置");
            timingText.setText("用户登录后，编辑个人资料时");

        } else if (optionKey.equals(UserCollectionOptionEnum.Device.value)) {
            titleText.setText("「当前使用设备信息」收集情况");
            contentText.setText(String.format("设备型号：\n%s\n生成设备唯一标识：\n%s",
                    UserInfoStore.getDeviceModel(), CommonUtils.getDeviceIdMd5(context)));
            purposeText.setText("保障畅和通账号安全，服务运行安全");
            timingText.setText("打开畅和通时");

        } else if (optionKey.equals(UserCollectionOptionEnum.Position.value)) {
            // From here to the end, each branch shows only fixed explanatory text and reads no
            // stored user data. Multi-line timing entries use \n separators.
            titleText.setText("「位置」收集情况");
            contentText.setText("在获取你的授权后，在你主动使用首页路况、出行导航、信息播报等功能分享位置信息时，畅和通会收集你位置作为信息的一部分");
            purposeText.setText("丰富用户的通讯社交体验，应用于高速出行业务服务，为用户提供基于位置信息的功能或服务");
            timingText.setText("使用首页路况功能时\n用户登录后，使用出行导航功能时\n用户登录后，使用信息播报功能时\n网页中需要位置信息的功能时");

        } else if (optionKey.equals(UserCollectionOptionEnum.Picture.value)) {
            titleText.setText("「图片」收集情况");
            contentText.setText("在获取你的授权后，在你主动使用修改用户头像时、发布广场社群帖子、上传各类证件信息时，畅和通会收集你图片作为信息的一部分");
            purposeText.setText("丰富用户的通讯社交体验，如在修改用户头像时、发布广场社群帖子图片、上传各类证件图片");
            timingText.setText("用户登录后，使用修改用户头像时\n用户登录后，发布广场社群帖子时\n用户登录后，上传各类证件信息时\n网页中需要上传图片的功能时");

        } else if (optionKey.equals(UserCollectionOptionEnum.Audio.value)) {
            titleText.setText("「录音/麦克风」收集情况");
            contentText.setText("在获取你的授权后，在你主动使用信息播报功能，进行长按语音交互操作时，畅和通会收集你录音/麦克风音频作为信息的一部分");
            purposeText.setText("优化用户使用信息播报功能时的使用体验，更便捷的使用信息播报功能");
            timingText.setText("用户登录后，使用信息播报功能时进行长按语音交互时");

        } else if (optionKey.equals(UserCollectionOptionEnum.SquareCircle.value)) {
            titleText.setText("「广场-社群」收集情况");
            contentText.setText("可前往「畅和通 > 首页 > 广场 > 社群 > 帖子详情」和「畅和通 > 我的 > 我的发布 > 帖子详情」查阅我发表的社群帖子及评论消息");
            purposeText.setText("用户自行发表及参与社群互动");
            timingText.setText("用户登录后，发表社群帖子时");

        } else if (optionKey.equals(UserCollectionOptionEnum.Goods.value)) {
            titleText.setText("「货源-发布」收集情况");
            contentText.setText("可前往「畅和通 > 货运 > 添加按钮 > 我发布的」或「畅和通 > 首页 > 发布货源 > 我发布的」或「畅和通 > 首页 > 更多 > 发布货源 > 我发布的」查阅我发布的货运信息");
            purposeText.setText("用户自行发布及参与互动");
            timingText.setText("用户登录后，发布货运信息时");

        } else if (optionKey.equals(UserCollectionOptionEnum.Car.value)) {
            titleText.setText("「车辆信息」收集情况");
            contentText.setText("可前往「畅和通 > 我的 > 添加车辆」或「畅和通 > 我的 > 车辆详情」或「畅和通 > 首页 > 左上角'请绑定车辆'」查阅我添加的车辆信息");
            purposeText.setText("用户自行添加，用于添加车辆。在后续功能中可能会使用到车辆信息");
            timingText.setText("用户登录后，添加车辆信息时");

        } else if (optionKey.equals(UserCollectionOptionEnum.RealInfo.value)) {
            titleText.setText("「实名信息」收集情况");
            contentText.setText("可前往「畅和通 > 我的 > 实名认证」查阅我填写的实名信息");
            purposeText.setText("用户自行填写，用于实名认证。在后续功能中可能会使用到实名信息");
            timingText.setText("用户登录后，填写实名认证信息时");

        } else if (optionKey.equals(UserCollectionOptionEnum.DriverLicense.value)) {
            titleText.setText("「驾驶证信息」收集情况");
            contentText.setText("可前往「畅和通 > 我的 > 驾驶证认证」查阅我填写的驾驶证信息");
            purposeText.setText("用户自行填写，用于驾驶证认证。在后续功能中可能会使用到驾驶证信息");
            timingText.setText("用户登录后，填写驾驶证认证信息时");

        } else if (optionKey.equals(UserCollectionOptionEnum.DrivingLicense.value)) {
            titleText.setText("「行驶证信息」收集情况");
            contentText.setText("可前往「畅和通 > 我的 > 添加车辆」或「畅和通 > 我的 > 车辆详情」或「畅和通 > 首页 > 左上角'请绑定车辆'」查阅我添加的行驶证信息");
            purposeText.setText("用户自行添加，用于添加行驶证。在后续功能中可能会使用到行驶证信息");
            timingText.setText("用户登录后，添加车辆信息时");

        } else if (optionKey.equals(UserCollectionOptionEnum.CompanyAuthentication.value)) {
            titleText.setText("「企业认证信息」收集情况");
            contentText.setText("可前往「畅和通 > 我的 > 企业中心」查阅我填写的企业认证信息");
            purposeText.setText("用户自行填写，用于企业认证。在后续功能中可能会使用到企业信息");
            timingText.setText("用户登录后，填写企业中心信息时");

        } else if (optionKey.equals(UserCollectionOptionEnum.WechatInfo.value)) {
            titleText.setText("「微信登录信息」收集情况");
            contentText.setText("可前往「畅和通 > 我的 > 个人资料 > 账号管理 > 第三方账号绑定 > 微信」查阅我的微信绑定信息");
            purposeText.setText("用户自行绑定或解绑");
            timingText.setText("微信登录时\n使用手机号登录后，在个人资料的账号管理功能内进行微信绑定时");
        }
    }

    /**
     * Method-reference target for the close button. The View argument is unused, and closeActivity
     * comes from BaseActivity.
     */
    private void onCloseClicked(View v) {
        this.closeActivity();
    }

    /**
     * Wires the back button to onCloseClicked. It is the only click listener this screen
     * registers.
     */
    private void setupClickListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);
    }

}
