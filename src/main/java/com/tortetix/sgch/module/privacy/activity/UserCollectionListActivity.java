/*
 * Shows a fixed menu of personal-information categories and opens UserCollectionDetailsActivity
 * for whichever row is tapped. initViews is the entry point: it styles the status bar, looks up
 * every row view, blanks the title and then attaches one click listener per row. Each row handler
 * builds a one-entry parameter map whose "option" key holds the value of the matching
 * UserCollectionOptionEnum constant, so the details screen learns which category was chosen. The
 * back button just closes this screen. No data is loaded here, and no state is kept beyond the
 * view references.
 */
package com.tortetix.sgch.module.privacy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.privacy.UserCollectionOptionEnum;

import java.util.HashMap;
import java.util.Map;

public class UserCollectionListActivity extends BaseActivity {


   /**
    * View references filled in by findViews; they stay null until initViews has run, so nothing
    * may touch them earlier.
    */
   public ImageView backButton;
    public TextView titleText;
    public LinearLayout avatarItem;
    public LinearLayout nicknameItem;
    public LinearLayout phoneItem;
    public LinearLayout sexItem;
    public LinearLayout deviceItem;
    public LinearLayout positionItem;
    public LinearLayout pictureItem;
    public LinearLayout audioItem;
    public LinearLayout squareCircleItem;
    public LinearLayout goodsItem;
    public LinearLayout carItem;
    public LinearLayout realInfoItem;
    public LinearLayout driverLicenseItem;
    public LinearLayout drivingLicenseItem;
    public LinearLayout companyAuthItem;
    public LinearLayout wechatInfoItem;

    /**
     * Layout resource that must contain every id looked up in findViews, or findViewById returns
     * null and the later setText and setOnClickListener calls fail.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_collection_list;
    }

    @Override
    public void initViews() {
        // Asks ImmersionBar for dark status-bar icons and text on this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // findViews has to run first, because resetTitle and bindClickListeners both dereference
        // the fields it assigns and would throw a NullPointerException before it.
        findViews();
        resetTitle();
        bindClickListeners();
    }

    private void findViews() {
        // Each lookup is cast to the widget type the field declares, so an id whose view has a
        // different class in the layout fails here with a ClassCastException.
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.titleText = (TextView) findViewById(R.id.title_text);
        this.avatarItem = (LinearLayout) findViewById(R.id.avatar_item);
        this.nicknameItem = (LinearLayout) findViewById(R.id.nickname_item);
        this.phoneItem = (LinearLayout) findViewById(R.id.phone_item);
        this.sexItem = (LinearLayout) findViewById(R.id.sex_item);
        this.deviceItem = (LinearLayout) findViewById(R.id.device_item);
        this.positionItem = (LinearLayout) findViewById(R.id.position_item);
        this.pictureItem = (LinearLayout) findViewById(R.id.picture_item);
        this.audioItem = (LinearLayout) findViewById(R.id.audio_item);
        this.squareCircleItem = (LinearLayout) findViewById(R.id.square_circle_item);
        this.goodsItem = (LinearLayout) findViewById(R.id.goods_item);
        this.carItem = (LinearLayout) findViewById(R.id.car_item);
        this.realInfoItem = (LinearLayout) findViewById(R.id.real_info_item);
        this.driverLicenseItem = (LinearLayout) findViewById(R.id.driver_license_item);
        this.drivingLicenseItem = (LinearLayout) findViewById(R.id.driving_license_item);
        this.companyAuthItem = (LinearLayout) findViewById(R.id.company_auth_item);
        this.wechatInfoItem = (LinearLayout) findViewById(R.id.wechat_info_item);
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // A zero-length array, so this screen declares no model beans.
        BaseModelBean[] baseModelBeanArr = new BaseModelBean[0];
        return baseModelBeanArr;
    }

    private void resetTitle() {
        // Replaces any title text set in the layout with an empty string.
        this.titleText.setText("");
    }

    private void bindClickListeners() {
        // Each row gets its own lambda that forwards the View to a handler. The handlers ignore
        // that argument, so the category depends only on which listener fires.
        this.backButton.setOnClickListener(v -> this.onBackClicked(v));
        this.avatarItem.setOnClickListener(v -> this.onAvatarClicked(v));
        this.nicknameItem.setOnClickListener(v -> this.onNicknameClicked(v));
        this.phoneItem.setOnClickListener(v -> this.onPhoneClicked(v));
        this.sexItem.setOnClickListener(v -> this.onSexClicked(v));
        this.deviceItem.setOnClickListener(v -> this.onDeviceClicked(v));
        this.positionItem.setOnClickListener(v -> this.onPositionClicked(v));
        this.pictureItem.setOnClickListener(v -> this.onPictureClicked(v));
        this.audioItem.setOnClickListener(v -> this.onAudioClicked(v));
        this.squareCircleItem.setOnClickListener(v -> this.onSquareCircleClicked(v));
        this.goodsItem.setOnClickListener(v -> this.onGoodsClicked(v));
        this.carItem.setOnClickListener(v -> this.onCarClicked(v));
        this.realInfoItem.setOnClickListener(v -> this.onRealInfoClicked(v));
        this.driverLicenseItem.setOnClickListener(v -> this.onDriverLicenseClicked(v));
        this.drivingLicenseItem.setOnClickListener(v -> this.onDrivingLicenseClicked(v));
        this.companyAuthItem.setOnClickListener(v -> this.onCompanyAuthClicked(v));
        this.wechatInfoItem.setOnClickListener(v -> this.onWechatInfoClicked(v));
    }

    private void onBackClicked(View v) {

        // No result or extra is set before closing.
        closeActivity();

    }

    private void onAvatarClicked(View v) {

        // Every row handler follows this pattern: a new map per click carrying only the "option"
        // key, whose value comes from the enum constant's value field, is passed to
        // openActivityWithParams. Tapping the avatar row sends Avatar.value, and tapping the phone
        // row sends Phone.value.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Avatar.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    private void onNicknameClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Nickname.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    private void onPhoneClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Phone.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    private void onSexClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Sex.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    private void onDeviceClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Device.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    private void onPositionClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Position.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    /**
     * From here on the handlers are public final instead of private, but they use the same
     * map-and-open pattern and are reached the same way, through the lambdas in
     * bindClickListeners.
     */
    public final void onPictureClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Picture.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    public final void onAudioClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Audio.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    public final void onSquareCircleClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.SquareCircle.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    public final void onGoodsClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Goods.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    public final void onCarClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.Car.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    public final void onRealInfoClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.RealInfo.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    public final void onDriverLicenseClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.DriverLicense.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    public final void onDrivingLicenseClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("option", UserCollectionOptionEnum.DrivingLicense.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    public final void onCompanyAuthClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        // This row's constant is named CompanyAuthentication, not CompanyAuth, so renaming or
        // adding enum constants means updating the matching handler by hand.
        paramsMap.put("option", UserCollectionOptionEnum.CompanyAuthentication.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }

    public final void onWechatInfoClicked(View v) {

        Map<String, Object> paramsMap = new HashMap<>();
        // This is the last row. A new category needs a field, a findViews line, a listener line
        // and a handler like this one.
        paramsMap.put("option", UserCollectionOptionEnum.WechatInfo.value);
        openActivityWithParams(UserCollectionDetailsActivity.class, paramsMap);

    }


}
