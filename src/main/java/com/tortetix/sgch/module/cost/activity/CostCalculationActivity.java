/*
 * Lets the user pick an entry toll station, an exit toll station and a vehicle class, then
 * requests a fare estimate and shows it in dialogs. Station picks come back through two result
 * launchers registered in initViews. An optional inStationId extra pre-fills the entry by looking
 * it up in the organisation list. A swap button animates the two station rows past each other and
 * toggles the swapped flag. The logical start and end id and name fields are re-derived from the
 * two views' text and tags according to that flag, which is the state shared by the pickers, the
 * swap animation and estimateFare.
 */
package com.tortetix.sgch.module.cost.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.cost.bean.CostCarModelBean;
import com.tortetix.sgch.module.cost.bean.CostResultBean;
import com.tortetix.sgch.module.cost.bean.CostStationSearchBean;
import com.tortetix.sgch.module.cost.bean.EstimateResultV2Bean;

import navigation.ActivityNavigator;

import app.dialog.CarModelDialog;
import app.dialog.CostEstimateDialog;
import app.dialog.CostResultDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;

import app.util2.DensityUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

/**
 * 费用计算
 */
public class CostCalculationActivity extends BaseActivity {

    /**
     * Each row view holds a station name as its text and the station id as its tag, and
     * estimateFare reads these tags back.
     */
    private TextView startStationView;
    private TextView endStationView;
    private TextView carModelView;

    /**
     * Moved vertically by the swap animation; they are also the click targets that open the entry
     * and exit pickers.
     */
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;

    // 入口、出口站点选择
    private ActivityNavigator.ResultLauncher startStationLauncher;
    private ActivityNavigator.ResultLauncher endStationLauncher;

    // 费用估算
    private CostResultDialog fareDialog;
    private CostEstimateDialog estimateDialog;

    /**
     * Filled once by initCarModels; carModelIndex is the position of the chosen entry and starts
     * at 0, the entry marked checked.
     */
    private List<CostCarModelBean> carModels = new ArrayList<>();
    private int carModelIndex = 0;

    /**
     * Code and display name sent with an estimate; the defaults match the first car model (code
     * 1), and selectCarModel keeps them in step with carModelIndex.
     */
    private int vehicleType = 1;
    private String vehicleName = "一类客车";

    /**
     * Logical entry and exit, which differ from what the top and bottom views show while swapped
     * is true; they are rebuilt from the views when the swap animation ends and before each
     * estimate.
     */
    private String startStationName = "";
    private String startStationId = "";
    private String endStationName = "";
    private String endStationId = "";

    // 标记是否已经交换站点
    private boolean swapped = false;
    // 估算中标记，防止重复提交
    private boolean estimating = false;

    /**
     * Optional entry station id passed in by the caller; 0 means none and skips the lookup.
     */
    private int inStationId = 0;

    private String inStationName = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cost_calculation;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return null;
    }

    @Override
    public void initViews() {
        startStationView = findViewById(R.id.tvCcStartStation);
        endStationView = findViewById(R.id.tvCcEndStation);
        carModelView = findViewById(R.id.tvCcCarModel);

        topLayout = findViewById(R.id.llCcTop);
        bottomLayout = findViewById(R.id.llCcBottom);

        findViewById(R.id.ivCcBack).setOnClickListener(this::onViewClicked);
        findViewById(R.id.llCcTop).setOnClickListener(this::onViewClicked);
        findViewById(R.id.llCcBottom).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btnCcEstimate).setOnClickListener(this::onViewClicked);
        findViewById(R.id.llCcCarModel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btnCcCalculate).setOnClickListener(this::onViewClicked);

        // 设置状态栏字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        initCarModels();

        // The car models and both launchers are set up before the intent extras are read, and the
        // lookup runs only for a non-zero inStationId.
        registerStationPickers();

        // 入口站点
        inStationId = getIntent().getIntExtra("inStationId", 0);
        inStationName = getIntent().getStringExtra("inStationName");
        if (inStationId != 0) {
            loadInStation();
        }
    }

    /**
     * Fetches the organisation list with an empty fullName filter and scans for the first entry of
     * type 1 whose geteTollStationId equals inStationId as a string, so an inStationId of 42
     * matches "42". That entry's getrTollStationId becomes the start id and tag, and its
     * geteTollStationName becomes the start name. With no match, or with a failed or empty
     * response, the entry stays unset.
     */
    private void loadInStation() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("fullName", "");

        HttpManager.getInstance().postJsonWithKey(ApiUrls.orgList, null, requestMap, "v1", new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);

                CostStationSearchBean bean = (CostStationSearchBean) JsonParser.getInstance().parseJson(json, CostStationSearchBean.class, BeanCode.COST_SEARCH_STATION);
                if (!ResultChecker.isSuccess(bean)) return;
                if (bean.getData() == null || bean.getData().isEmpty()) return;
                for (int i = 0; i < bean.getData().size(); i++) {
                    CostStationSearchBean.DataBean dataBean = (CostStationSearchBean.DataBean) bean.getData().get(i);
                    if (dataBean.getType() == 1) {
                        if (dataBean.geteTollStationId().equals(String.valueOf(inStationId))) {
                            // 取第一个
                            startStationId = dataBean.getrTollStationId();
                            startStationName = dataBean.geteTollStationName();

                            startStationView.setText(TextHelper.trimOrEmpty(startStationName));
                            startStationView.setTag(startStationId);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // On a token error the same request is issued again by calling loadInStation anew.
                loadInStation();
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onLoading() {
                super.onLoading();
            }
        });
    }

    /**
     * The event goes out on every destroy, including recreation after a configuration change,
     * since nothing here checks isFinishing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        checkPopupDialog();

        // 发送埋点通知
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
    }

    /**
     * Dispatches by view id. The btnCcEstimate button swaps the two stations and btnCcCalculate
     * requests the estimate. Both require non-blank, distinct entry and exit ids and no request in
     * flight.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivCcBack) {
            // 返回
            closeActivity();
        } else if (id == R.id.llCcTop) {
            // 选择入口站点
            ActivityNavigator.getInstance().launch(startStationLauncher);
        } else if (id == R.id.llCcBottom) {
            // 选择出口站点
            ActivityNavigator.getInstance().launch(endStationLauncher);
        } else if (id == R.id.llCcCarModel) {
            // 选择车型
            CarModelDialog.show(
                    context,
                    carModels,
                    carModelIndex,
                    this::selectCarModel,   // 选择车型确认回调
                    CostCalculationActivity::onCarModelPickerCancel  // 取消回调
            );
        } else if (id == R.id.btnCcEstimate) {
            // 交换入口和出口站点
            if (TextHelper.isBlank(startStationId)) {
                ToastUtils.getInstance().showToast("请选择入口收费站");
                return;
            }
            if (TextHelper.isBlank(endStationId)) {
                ToastUtils.getInstance().showToast("请选择出口收费站");
                return;
            }
            if (startStationId.equals(endStationId)) {
                ToastUtils.getInstance().showToast("入口收费站和出口收费站不能相同");
                return;
            }
            if (estimating) {
                ToastUtils.getInstance().showToast("正在估算，请稍后...");
                return;
            }
            final ObjectAnimator topAnim;
            final ObjectAnimator bottomAnim;
            // For example, unswapped, topLayout runs from 0 to +53.5dp in pixels and bottomLayout
            // from 0 to -53.5dp, so the rows trade places; swapped, both run back to 0.
            if (!swapped) {
                topAnim = ObjectAnimator.ofFloat(topLayout, "translationY", 0f, DensityUtils.dp2px(this.context, 53.5f));
                bottomAnim = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0f, -DensityUtils.dp2px(this.context, 53.5f));
            } else {
                topAnim = ObjectAnimator.ofFloat(topLayout, "translationY", DensityUtils.dp2px(this.context, 53.5f), 0f);
                bottomAnim = ObjectAnimator.ofFloat(bottomLayout, "translationY", -DensityUtils.dp2px(this.context, 53.5f), 0f);
            }
            // 切换后交换
            swapped = !swapped;
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(topAnim, bottomAnim);
            animSet.setDuration(400);
            animSet.start();
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                // Trace: the top view shows A with tag "a" and the bottom view shows B with tag
                // "b"; after the first swap the flag is true, so start becomes B/"b" and end
                // becomes A/"a".
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The flag flips when the press starts the animation, so a calculation started
                    // mid-animation already uses the new order. The logical start and end are then
                    // re-read from the views' text and tags according to the flag.
                    if (!swapped) {
                        startStationName = startStationView.getText().toString();
                        startStationId = startStationView.getTag().toString();
                        endStationName = endStationView.getText().toString();
                        endStationId = endStationView.getTag().toString();
                    } else {
                        startStationName = endStationView.getText().toString();
                        startStationId = endStationView.getTag().toString();
                        endStationName = startStationView.getText().toString();
                        endStationId = startStationView.getTag().toString();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else if (id == R.id.btnCcCalculate) {
            // 估算
            if (TextHelper.isBlank(startStationId)) {
                ToastUtils.getInstance().showToast("请选择入口收费站");
                return;
            }
            if (TextHelper.isBlank(endStationId)) {
                ToastUtils.getInstance().showToast("请选择出口收费站");
                return;
            }
            if (startStationId.equals(endStationId)) {
                ToastUtils.getInstance().showToast("入口收费站和出口收费站不能相同");
                return;
            }
            if (estimating) {
                ToastUtils.getInstance().showToast("正在估算，请稍后...");
                return;
            }
            // The checks above are the same as for the swap; estimateFare sets the estimating flag
            // itself.
            estimateFare();
        }
    }

    /**
     * Re-reads the logical start and end from the view tags according to the swapped flag, so it
     * calls toString on both tags and needs each view to have been tagged by a picker or
     * loadInStation. It posts the two ids and vehicleType, then builds a CostResultBean from the
     * first result item with the current vehicleName. Confirming the result dialog opens the
     * detail estimate dialog with the same item. Each dialog opens only when its field is null,
     * and its dismiss callback clears that field so the next one can show.
     */
    private void estimateFare() {
        if (!swapped) {
            startStationName = startStationView.getText().toString();
            startStationId = startStationView.getTag().toString();
            endStationName = endStationView.getText().toString();
            endStationId = endStationView.getTag().toString();
        } else {
            startStationName = endStationView.getText().toString();
            startStationId = endStationView.getTag().toString();
            endStationName = startStationView.getText().toString();
            endStationId = startStationView.getTag().toString();
        }
        // Set before the request and cleared on success, error and network error, so both buttons
        // work again afterwards.
        estimating = true;

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("startStationId", startStationId);
        requestMap.put("endStationId", endStationId);
        requestMap.put("vehicleType", vehicleType);

        HttpManager.getInstance().postJsonWithKey(ApiUrls.stationFeeCalcResult, null, requestMap, "v1", new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);

                EstimateResultV2Bean bean = (EstimateResultV2Bean) JsonParser.getInstance().parseJson(json, EstimateResultV2Bean.class, BeanCode.COST_ESTIMATE);
                if (ResultChecker.isSuccess(bean)) {
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        ToastUtils.getInstance().showToast("暂无数据");
                    } else {
                        List<EstimateResultV2Bean.DataDTO> data = bean.getData();
                        // Only the first item of a non-empty list is shown; a null first item
                        // shows nothing and gives no toast.
                        if (data.get(0) != null) {
                            EstimateResultV2Bean.DataDTO dataDTO = data.get(0);
                            CostResultBean resultBean = new CostResultBean(dataDTO, vehicleType, vehicleName);
                            // A result arriving while the previous result dialog is still open is
                            // dropped rather than stacked.
                            if (fareDialog == null) {
                                fareDialog = CostResultDialog.show(
                                        context,
                                        resultBean,
                                        () -> onFareConfirm(dataDTO),
                                        this::onFareDismiss);
                            }
                        }
                    }
                } else {
                    ToastUtils.getInstance().showToast("暂无数据");
                }

                // Cleared after the dialog logic, whether or not a dialog opened.
                estimating = false;
            }

            private void onFareConfirm(EstimateResultV2Bean.DataDTO dataDTO) {
                if (estimateDialog == null) {
                    estimateDialog = CostEstimateDialog.show(context, dataDTO, this::onEstimateDismiss);
                }
            }

            private void onFareDismiss() {
                fareDialog = null;
            }

            private void onEstimateDismiss() {
                estimateDialog = null;
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);

                ToastUtils.getInstance().showToast("暂无数据");

                estimating = false;
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                estimateFare();
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();

                estimating = false;
            }

            @Override
            public void onLoading() {
                super.onLoading();
            }
        });
    }

    /**
     * Ten fixed classes: codes 1 to 4 for passenger vehicles and 11 to 16 for goods vehicles, each
     * described by a size or axle rule. List order is the index used by selectCarModel and the
     * picker dialog.
     */
    private void initCarModels() {
        CostCarModelBean vehicle = new CostCarModelBean("一类客车", 1, "车长<6000mm且核定载人数≤9人");
        vehicle.setCheck(true); // 默认选中
        carModels.add(vehicle);
        vehicle = new CostCarModelBean("二类客车", 2, "车长<6000mm且核定载人数(10~19)人");
        carModels.add(vehicle);
        vehicle = new CostCarModelBean("三类客车", 3, "车长≥6000mm且核定载人数≤39人");
        carModels.add(vehicle);
        vehicle = new CostCarModelBean("四类客车", 4, "车长≥6000mm且核定载人数≥40人");
        carModels.add(vehicle);
        vehicle = new CostCarModelBean("一类货车", 11, "总轴数(含悬浮轴)=2且车长<6000mm且最大允许总质量<4500kg");
        carModels.add(vehicle);
        vehicle = new CostCarModelBean("二类货车", 12, "总轴数(含悬浮轴)=2且车长≥6000mm或最大允许总质量≥4500kg");
        carModels.add(vehicle);
        vehicle = new CostCarModelBean("三类货车", 13, "总轴数(含悬浮轴)=3");
        carModels.add(vehicle);
        vehicle = new CostCarModelBean("四类货车", 14, "总轴数(含悬浮轴)=4");
        carModels.add(vehicle);
        vehicle = new CostCarModelBean("五类货车", 15, "总轴数(含悬浮轴)=5");
        carModels.add(vehicle);
        vehicle = new CostCarModelBean("六类货车", 16, "总轴数(含悬浮轴)=6");
        carModels.add(vehicle);
    }

    /**
     * Both launchers open CostStationSearchActivity; the type extra is 0 for the entry picker and
     * 1 for the exit picker, and each result goes to its own handler.
     */
    private void registerStationPickers() {
        Map<String, Object> intent = new HashMap<>();
        intent.put("type", 0);
        startStationLauncher = ActivityNavigator.getInstance().registerLauncher(
                CostStationSearchActivity.class,
                intent, new ActivityResultContracts.StartActivityForResult(),
                this::onStartStationPicked, this, this.context);

        intent = new HashMap<>();
        intent.put("type", 1); // 出口
        endStationLauncher = ActivityNavigator.getInstance().registerLauncher(
                CostStationSearchActivity.class,
                intent, new ActivityResultContracts.StartActivityForResult(),
                this::onEndStationPicked, this, this.context);
    }

    /**
     * Ignores a result without data. The picked station always goes into startStationView's text
     * and tag. When the rows are swapped, that view is the logical exit, so the pick moves into
     * the end fields and the start fields come from endStationView. For example, swapped with
     * endStationView on B/"b", picking C/"c" gives start B/"b" and end C/"c".
     */
    private void onStartStationPicked(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            startStationId = data.getStringExtra("id");
            startStationName = data.getStringExtra("name");

            startStationView.setText(startStationName);

            startStationView.setTag(startStationId);
            if (swapped) {
                endStationId = startStationId;
                endStationName = startStationName;
                startStationId = endStationView.getTag().toString();
                startStationName = endStationView.getText().toString();
            }
        }
    }

    /**
     * Mirror of onStartStationPicked: the pick lands in endStationView, and when the rows are
     * swapped it becomes the logical start while the end comes from startStationView.
     */
    private void onEndStationPicked(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            endStationId = data.getStringExtra("id");
            endStationName = data.getStringExtra("name");

            endStationView.setText(endStationName);

            endStationView.setTag(endStationId);
            if (swapped) {
                startStationId = endStationId;
                startStationName = endStationName;
                endStationId = startStationView.getTag().toString();
                endStationName = startStationView.getText().toString();
            }
        }
    }

    /**
     * Receives the position chosen in CarModelDialog and stores it, so the dialog reopens on it;
     * vehicleType and vehicleName follow the same entry, so index 4 gives code 11.
     */
    private void selectCarModel(int index) {
        this.carModelIndex = index;

        carModelView.setText(TextHelper.trimOrEmpty(carModels.get(carModelIndex).getName()));

        vehicleType = carModels.get(carModelIndex).getCode();
        vehicleName = carModels.get(carModelIndex).getName();
    }

    /**
     * Cancel callback that does nothing, so closing the picker keeps the previous vehicle
     * selection.
     */
    private static void onCarModelPickerCancel() {
    }

}
