/*
 * Lets a merchant fill in a coupon form and submit it either as a new coupon or as an update to an
 * existing one. initView reads couponId and merchantId from the launching intent and registers
 * with EventBus. initData asks the view model for the goods list and, when couponId is set, for
 * the stored coupon; those LiveData results land in replaceGoodsList and bindCouponInfo. The goods
 * choice, end time and through-stations come back from a dialog listener, a picker listener and an
 * EventBus message, and each writes into this activity's fields through the static accessors at
 * the bottom. onSubmitClick validates the fields and edit texts, builds a CouponBean and sends it;
 * the create or update result shows a toast and closes the screen.
 */
package com.tortetix.sgch.module.business.activity;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.view.dialog.CreateCouponGoodsListDialog;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.business.bean.BusinessCouponInfoBean;
import com.tortetix.sgch.module.business.bean.CouponBean;
import com.tortetix.sgch.module.business.bean.CreateCouponGoodsListBean;
import com.tortetix.sgch.module.business.bean.ThroughSelectedBean;
import com.tortetix.sgch.module.business.viewmodel.CreateCouponViewModel;
import com.tortetix.sgch.module.common.bean.NormalBean;

import app.dialog.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.CommonUtils;
import util.LogUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

public class CreateCouponActivity extends BaseMVVMActivity<CreateCouponViewModel> {
    public ImageView backButton;
    public TextView titleView;
    public EditText nameEdit;  //优惠卷名称
    public LinearLayout goodsLayout;
    public TextView goodsNameView; //商品名称
    public EditText payPriceEdit;  //顾客实际支付金额
    public TextView rangeView; //优惠卷支付范围
    public TextView facePriceView; //商品面值
    public EditText grantCountEdit;    //发放数量
    public CheckBox noLimitCheckBox;
    public CheckBox limitCheckBox;
    public LinearLayout receiveNumLayout;   //限制购买
    public EditText receiveNumEdit;   //每人限制领取数量
    public TextView endTimeView;   //顾客消费截止时间
    public TextView goodsEndTimeView;  //商品截止时间
    public EditText mileageEdit;   //限制行驶里程
    public LinearLayout throughStationLayout;
    public TextView stationView;   //指定通过地区
    public EditText instructionEdit;   //使用说明
    public TextView submitView;
    public TextView inventoryView;  //优惠卷库存
    /**
     * Pay-price bounds as text, taken from the chosen goods or the loaded coupon; onSubmitClick
     * parses them and counts a null or unparseable value as 0.
     */
    public String minPayPrice;
    public String maxPayPrice;

    /**
     * Non-null only while the end-time picker is open; DatePickerDialogListener sets it back to
     * null on every close, which lets onEndTimeClick open a new picker next time.
     */
    public DatePickerDialog datePicker;
    /**
     * Follows whichever of the two checkboxes is checked; it decides whether receiveNum is sent as
     * typed or replaced by "0".
     */
    public boolean limitBuyEnabled = false;    //是否限制购买
    /**
     * Stations chosen on ThroughStationActivity or parsed from a loaded coupon; onSubmitClick
     * joins them into comma-separated code and name strings.
     */
    public List<ThroughSelectedBean> throughStations = new ArrayList<>();
    public String couponName;  //优惠券名称
    public String goodsId; //商品id
    public String payPrice;    //实际支付金额
    public String facePrice;   //面值
    public String grantCount;  //发放数量
    public String receiveNum;  //领取数量
    public String limitMileage;    //限行里程
    public String instruction; //使用说明
    /**
     * End time in "yyyy-MM-dd HH:mm:ss" form, set from the loaded coupon or by the picker; this is
     * the value sent, while endTimeView shows a separate display form.
     */
    public String endTime; //顾客消费截止日期
    /**
     * Goods shown in the picker dialog; it stays empty until the template list arrives, and
     * onGoodsClick refuses to open the dialog before then.
     */
    public List<CreateCouponGoodsListBean.DataDTO> goodsList = new ArrayList<>();
    /**
     * A blank value means create mode; this id picks the title, whether the stored coupon is
     * loaded, and whether submit updates or creates.
     */
    public String couponId;
    public String merchantId;

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_create_coupon, null);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_img_view);
        titleView = findViewById(R.id.title_view);
        nameEdit = findViewById(R.id.name_edit);
        goodsLayout = findViewById(R.id.goods_layout);
        goodsNameView = findViewById(R.id.goods_name_view);
        payPriceEdit = findViewById(R.id.pay_price_edit);
        rangeView = findViewById(R.id.range_view);
        facePriceView = findViewById(R.id.price_view);
        grantCountEdit = findViewById(R.id.grant_count_edit);
        noLimitCheckBox = findViewById(R.id.no_limit_cb);
        limitCheckBox = findViewById(R.id.limit_cb);
        receiveNumLayout = findViewById(R.id.receive_num_layout);
        receiveNumEdit = findViewById(R.id.receive_num_edit);
        endTimeView = findViewById(R.id.end_time_view);
        goodsEndTimeView = findViewById(R.id.goods_time_view);
        mileageEdit = findViewById(R.id.mileage_edit);
        throughStationLayout = findViewById(R.id.through_station_layout);
        stationView = findViewById(R.id.station_view);
        instructionEdit = findViewById(R.id.instruction_edit);
        submitView = findViewById(R.id.submit_view);
        inventoryView = findViewById(R.id.inventory_view);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Must be paired with the unregister in onDestroy; without it onReceiveMsg never gets the
        // through-station result.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            couponId = getIntent().getStringExtra("couponId");
            merchantId = getIntent().getStringExtra("merchantId");
        }
        if (!TextHelper.isBlank(couponId)) {
            titleView.setText("编辑优惠券");
        } else {
            titleView.setText("创建优惠券");
        }
    }

    @Override
    public void initData() {
        // The goods list is loaded in both modes because the goods can be changed while editing
        // too.
        viewModel.loadTemplateList(merchantId);
        if (!TextHelper.isBlank(couponId)) {
            viewModel.loadCouponInfo(couponId);
        }
    }

    @Override
    public void onAfterInit() {
        // The create and update results both toast the server message and close the screen.
        viewModel.getCreateResult().observe(this, this::onCreateResult);
        viewModel.getTemplateList().observe(this, data -> {
            replaceGoodsList(data);
        });
        viewModel.getCouponInfo().observe(this, this::bindCouponInfo);
        viewModel.getUpdateResult().observe(this, this::onEditResult);
    }

    /**
     * Fills the form from a stored coupon so editing starts from its current values; it also sets
     * goodsId, endTime, the pay-price bounds and throughStations, which submit relies on.
     */
    public final void bindCouponInfo(BusinessCouponInfoBean.DataDTO couponInfo) {
        goodsId = TextHelper.trimOrEmpty(couponInfo.getGoodsId());
        goodsNameView.setText(TextHelper.trimOrEmpty(couponInfo.getGoodsName()));
        goodsNameView.setTextColor(ContextCompat.getColor(context, R.color.textColor_39));
        nameEdit.setText(TextHelper.trimOrEmpty(couponInfo.getName()));
        String payPriceText = TextHelper.trimOrEmpty(couponInfo.getPayPrice());
        payPriceEdit.setText(payPriceText);
        rangeView.setVisibility(View.VISIBLE);
        // The bounds are kept untrimmed because they are only shown and parsed, not sent back.
        minPayPrice = couponInfo.getMinPayPrice();
        maxPayPrice = couponInfo.getMaxPayPrice();
        rangeView.setText(String.format("实际支付金额控制在%s-%s元不等", minPayPrice, maxPayPrice));
        facePriceView.setText(TextHelper.trimOrEmpty(couponInfo.getFacePrice()));
        facePriceView.setTextColor(ContextCompat.getColor(context, R.color.textColor_39));
        grantCountEdit.setText(TextHelper.trimOrEmpty(couponInfo.getGrantCount()));
        inventoryView.setText(String.format(Locale.CHINA, "库存%s", couponInfo.getCouponInventoryCount()));
        // Only the checkbox states are set here; limitBuyEnabled and the receive-number row follow
        // through the checked-change listeners once initEvents has attached them.
        if (couponInfo.isLimitBuyEnable()) {
            limitCheckBox.setChecked(true);
            noLimitCheckBox.setChecked(false);
            receiveNumEdit.setText(String.valueOf(couponInfo.getReceiveNum()));
        } else {
            limitCheckBox.setChecked(false);
            noLimitCheckBox.setChecked(true);
        }
        // endTime keeps the raw stored string and is what submit sends, even when the display
        // conversion below fails.
        endTime = TextHelper.trimOrEmpty(couponInfo.getEndTime());
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The stored text is reparsed and shown with 年/月/日/时/分 markers; on ParseException it
            // is only logged and endTimeView keeps its previous text, though it is still
            // recoloured.
            Date date = sdf.parse(endTime);
            Calendar calendar = Calendar.getInstance();
            if (date != null) {
                calendar.setTime(date);
                long stamp = calendar.getTimeInMillis();
                SimpleDateFormat moreSdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss");
                endTimeView.setText(moreSdf.format(new Date(stamp)));
            }
        } catch (ParseException e) {
            LogUtils.logChunked(e.toString());
        }
        endTimeView.setTextColor(CommonUtils.getColorCompat(context, R.color.textColor_39));
        List<BusinessCouponInfoBean.DataDTO.LimitConditionDTO> limitCondition = couponInfo.getLimitCondition();
        if (limitCondition != null && !limitCondition.isEmpty()) {
            for (BusinessCouponInfoBean.DataDTO.LimitConditionDTO limitConditionDTO : limitCondition) {
                // This is the same dictionary id that onSubmitClick writes for the station
                // condition; the id checked in the next branch is the one it writes for the
                // mileage condition.
                if ("1551586810776674301".equals(limitConditionDTO.getSysDictItemId())) {
                    stationView.setText(TextHelper.trimOrEmpty(limitConditionDTO.getLimitStationName()).replace(",", "、"));
                    throughStations.clear();
                    String stationId = TextHelper.trimOrEmpty(limitConditionDTO.getLimitStationCode());
                    String stationName = TextHelper.trimOrEmpty(limitConditionDTO.getLimitStationName());
                    // A split limit of -1 keeps empty trailing parts, so codes "11,12" and names
                    // "A,B" give the pairs (11, A) and (12, B). If the counts differ,
                    // throughStations stays empty while stationView still shows the names.
                    String[] tempIds = stationId.split(",", -1);
                    String[] tempNames = stationName.split(",", -1);
                    //编号与名称数量一致时才逐一对应
                    if (tempIds.length == tempNames.length) {
                        for (int i = 0; i < tempIds.length; i++) {
                            String tempId = tempIds[i];
                            ThroughSelectedBean bean = new ThroughSelectedBean();
                            bean.setStationId(tempId);
                            bean.setStationName(tempNames[i]);
                            throughStations.add(bean);
                        }
                    }
                } else if ("1551586810776674305".equals(limitConditionDTO.getSysDictItemId())) {
                    mileageEdit.setText(limitConditionDTO.getLimitMileage());
                }
            }
        }
        instructionEdit.setText(TextHelper.trimOrEmpty(couponInfo.getInstruction()));
    }

    /**
     * The existing list is refilled rather than replaced, so the list that onGoodsClick reads
     * stays the same object.
     */
    private void replaceGoodsList(List<CreateCouponGoodsListBean.DataDTO> newList) {
        goodsList.clear();
        goodsList.addAll(newList);
    }

    public final void onCreateResult(NormalBean bean) {
        ToastUtils.getInstance().showToast(bean.getMsg());
        closeActivity();
    }

    public final void onEditResult(NormalBean bean) {
        ToastUtils.getInstance().showToast(bean.getMsg());
        closeActivity();
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
        goodsLayout.setOnClickListener(this::onGoodsClick);
        throughStationLayout.setOnClickListener(this::onThroughStationClick);
        limitCheckBox.setOnCheckedChangeListener(this::onLimitCheckedChange);
        noLimitCheckBox.setOnCheckedChangeListener(this::onNoLimitCheckedChange);
        endTimeView.setOnClickListener(this::onEndTimeClick);
        submitView.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    /**
     * Builds fresh dialog items from goodsList on each click; every item starts unselected, and
     * numeric stock and price are turned into strings.
     */
    private void onGoodsClick(View view) {
        if (goodsList.isEmpty()) {
            ToastUtils.getInstance().showToast("暂无商品，请稍后重试...");
        } else {
            List<CreateCouponGoodsListDialog.ListDialogItemBean> data = new ArrayList<>();
            for (CreateCouponGoodsListBean.DataDTO dataDTO : goodsList) {
                CreateCouponGoodsListDialog.ListDialogItemBean item = new CreateCouponGoodsListDialog.ListDialogItemBean();
                item.setText(TextHelper.trimOrEmpty(dataDTO.getName()));
                item.setState(false);
                item.setCode(TextHelper.trimOrEmpty(dataDTO.getGoodsId()));
                item.setInventoryCount(String.valueOf(dataDTO.getInventoryCount()));
                item.setPrice(String.valueOf(dataDTO.getPreferentialPrice()));
                item.setMinPayPrice(TextHelper.trimOrEmpty(dataDTO.getMinPayPrice()));
                item.setMaxPayPrice(TextHelper.trimOrEmpty(dataDTO.getMaxPayPrice()));
                item.setEndTime(TextHelper.trimOrEmpty(dataDTO.getEndTime()));
                data.add(item);
            }
            // The listener gets the same data list that the dialog shows, so a clicked position
            // maps back to its item.
            CreateCouponGoodsListDialog.show(context, false, data).setOnItemClickListener(new GoodsListItemClickListener(this, data));
        }
    }

    /**
     * The chosen stations come back through EventBus in onReceiveMsg, not as an activity result.
     */
    private void onThroughStationClick(View view) {
        startActivity2(ThroughStationActivity.class);
    }

    /**
     * Together the two checkboxes act as one choice: checking one unchecks the other, and that
     * setChecked call runs the other listener's unchecked branch. For example, checking limit sets
     * the flag true; noLimit's else branch then rereads limitCheckBox, still checked, and keeps
     * the row visible.
     */
    public final void onLimitCheckedChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            limitBuyEnabled = true;
            noLimitCheckBox.setChecked(false);
            receiveNumLayout.setVisibility(View.VISIBLE);
        } else {
            limitBuyEnabled = false;
            // INVISIBLE keeps the row's space in the layout, so the form does not shift when the
            // choice changes.
            receiveNumLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void onNoLimitCheckedChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            limitBuyEnabled = false;
            limitCheckBox.setChecked(false);
            receiveNumLayout.setVisibility(View.INVISIBLE);
        } else {
            // If the user unchecks no-limit while limit is also unchecked, both boxes end up off
            // and limitBuyEnabled is false.
            limitBuyEnabled = limitCheckBox.isChecked();
            receiveNumLayout.setVisibility(limitBuyEnabled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * A click does nothing while a picker is already open. The new picker starts at the current
     * year, month, day and hour as reported by Calendar, and the result arrives in
     * DatePickerDialogListener.onConfirm.
     */
    private void onEndTimeClick(View view) {
        if (datePicker == null) {
            datePicker = new DatePickerDialog(context);
            datePicker.setTitleText("选择时间");
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            int date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            datePicker.setSelectedDate(year, month, date, hour);
            datePicker.setOnClickBtnListener(new DatePickerDialogListener(this));
            datePicker.setDismissible(false);
            datePicker.buildAndShow();
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, showing one toast. Only when
     * all pass is a CouponBean built and sent.
     */
    public final void onSubmitClick(View view) {
        couponName = nameEdit.getText().toString();
        payPrice = payPriceEdit.getText().toString();
        // The face price comes from a TextView, filled by the goods choice or the loaded coupon
        // rather than typed.
        facePrice = facePriceView.getText().toString();
        grantCount = grantCountEdit.getText().toString();
        receiveNum = receiveNumEdit.getText().toString();
        limitMileage = mileageEdit.getText().toString();
        instruction = instructionEdit.getText().toString();
        if (TextHelper.isBlank(couponName)) {
            ToastUtils.getInstance().showToast("请输入优惠券名称");
        } else if (TextHelper.isBlank(goodsId)) {
            ToastUtils.getInstance().showToast("请选择所属商品种类");
        } else if (TextHelper.isBlank(facePrice)) {
            ToastUtils.getInstance().showToast("请输入优惠券面值");
        } else if (TextHelper.isBlank(payPrice)) {
            ToastUtils.getInstance().showToast("请输入顾客支付金额");
        } else {
            // Any value that fails to parse, including null bounds, counts as 0. With bounds "10"
            // and "50", a pay of "60" fails the first range check, "5" fails the second, and "30"
            // passes.
            double minMoney = 0;
            double maxMoney = 0;
            double payMoney = 0;
            try {
                minMoney = Double.parseDouble(minPayPrice);
            } catch (Exception ignored) {
            }
            try {
                maxMoney = Double.parseDouble(maxPayPrice);
            } catch (Exception ignored) {
            }
            try {
                payMoney = Double.parseDouble(payPrice);
            } catch (Exception ignored) {
            }
            if (payMoney > maxMoney) {
                ToastUtils.getInstance().showToast("请输入合适的顾客实际支付金额");
            } else if (payMoney < minMoney) {
                ToastUtils.getInstance().showToast("请输入合适的顾客实际支付金额");
            } else if (TextHelper.isBlank(grantCount)) {
                ToastUtils.getInstance().showToast("请输入发放数量");
            } else if (TextHelper.isBlank(endTime)) {
                ToastUtils.getInstance().showToast("请选择顾客消费截止日期");
            } else {
                //创建优惠券实体
                CouponBean bean = new CouponBean();
                // The id is set only in edit mode, so a create request carries none.
                if (!TextHelper.isBlank(couponId)) {
                    bean.setId(couponId);
                }
                bean.setName(couponName);
                bean.setGoodsId(goodsId);
                bean.setEndTime(endTime);
                bean.setGrantCount(grantCount);
                bean.setFacePrice(facePrice);
                bean.setPayPrice(payPrice);
                bean.setType("1");
                bean.setInstruction(instruction);
                // When purchases are not limited, "0" is sent whatever the receive-number field
                // holds.
                if (limitBuyEnabled) {
                    bean.setLimitBuyEnable(1);
                    bean.setReceiveNum(receiveNum);
                } else {
                    bean.setLimitBuyEnable(0);
                    bean.setReceiveNum("0");
                }
                // Both conditions are always sent, with an empty code and name when no station is
                // chosen and a blank mileage when none is typed.
                List<CouponBean.LimitConditionBean> listLimitCondition = new ArrayList<>();
                CouponBean.LimitConditionBean limitStationBean = new CouponBean.LimitConditionBean();
                limitStationBean.setSysDictItemId("1551586810776674301");
                limitStationBean.setSysDictItemName("收费站");
                String stationIds = "";
                String stationNames = "";
                // Stations (11, A) and (12, B) give codes "11,12" and names "A,B", the same comma
                // format that bindCouponInfo splits.
                for (int i = 0; i < throughStations.size(); i++) {
                    if (i == (throughStations.size() - 1)) {
                        stationNames += throughStations.get(i).getStationName();
                        stationIds += throughStations.get(i).getStationId();
                    } else {
                        stationNames += throughStations.get(i).getStationName() + ",";
                        stationIds += throughStations.get(i).getStationId() + ",";
                    }
                }
                limitStationBean.setLimitStationCode(stationIds);
                limitStationBean.setLimitStationName(stationNames);
                listLimitCondition.add(limitStationBean);
                CouponBean.LimitConditionBean limitMileageBean = new CouponBean.LimitConditionBean();
                limitMileageBean.setSysDictItemId("1551586810776674305");
                limitMileageBean.setSysDictItemName("通行里数");
                limitMileageBean.setLimitMileage(limitMileage);
                listLimitCondition.add(limitMileageBean);
                bean.setLimitCondition(listLimitCondition);
                if (!TextHelper.isBlank(couponId)) {
                    viewModel.updateCoupon(bean);
                } else {
                    viewModel.createCoupon(bean);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding and calling into a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        switch (msg.getCode()) {
            case FOR_RESULT_THROUGH_STATION: {
                // A null list keeps the previous selection, but the label below is still rebuilt
                // from it.
                List<ThroughSelectedBean> list = (List<ThroughSelectedBean>) msg.getData().getSerializableExtra("data");
                if (list != null) {
                    throughStations.clear();
                    throughStations.addAll(list);
                }
                // Names are joined with "、" for display; on submit the same stations are joined
                // with commas.
                String names = "";
                for (int i = 0; i < throughStations.size(); i++) {
                    if (i == (throughStations.size() - 1)) {
                        names += throughStations.get(i).getStationName();
                    } else {
                        names += throughStations.get(i).getStationName() + "、";
                    }
                }
                stationView.setText(names);
            }
            break;
        }
    }

    /**
     * These static accessors let DatePickerDialogListener and GoodsListItemClickListener read and
     * write this activity's views and fields.
     */
    public static DatePickerDialog getDatePicker(CreateCouponActivity activity) {
        return activity.datePicker;
    }

    public static void setDatePicker(CreateCouponActivity activity, DatePickerDialog dialog) {
        activity.datePicker = dialog;
    }

    public static String getMaxPayPrice(CreateCouponActivity activity) {
        return activity.maxPayPrice;
    }

    public static String getMinPayPrice(CreateCouponActivity activity) {
        return activity.minPayPrice;
    }

    public static void setMinPayPrice(CreateCouponActivity activity, String value) {
        activity.minPayPrice = value;
    }

    public static void setMaxPayPrice(CreateCouponActivity activity, String value) {
        activity.maxPayPrice = value;
    }

    public static TextView getRangeView(CreateCouponActivity activity) {
        return activity.rangeView;
    }

    public static TextView getEndTimeView(CreateCouponActivity activity) {
        return activity.endTimeView;
    }

    public static TextView getGoodsEndTimeView(CreateCouponActivity activity) {
        return activity.goodsEndTimeView;
    }

    public static TextView getFacePriceView(CreateCouponActivity activity) {
        return activity.facePriceView;
    }

    /**
     * getThemeContext, getPriceContext and getGoodsContext all return the same context field.
     */
    public static Context getThemeContext(CreateCouponActivity activity) {
        return activity.context;
    }

    public static void setEndTime(CreateCouponActivity activity, String value) {
        activity.endTime = value;
    }

    public static Context getPriceContext(CreateCouponActivity activity) {
        return activity.context;
    }

    public static TextView getGoodsNameView(CreateCouponActivity activity) {
        return activity.goodsNameView;
    }

    public static Context getGoodsContext(CreateCouponActivity activity) {
        return activity.context;
    }

    public static TextView getInventoryView(CreateCouponActivity activity) {
        return activity.inventoryView;
    }

    public static void setGoodsId(CreateCouponActivity activity, String value) {
        activity.goodsId = value;
    }
}
