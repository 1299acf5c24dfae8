/*
 * Binds StationBean.DataBean toll-station items into road-condition rows: convert looks up the
 * row's views into shared fields through bindViews, then bindData fills them. Unlike the classify
 * adapter, the type tag is always the fixed text 收费站, and the condition icon is derived from the
 * station's abnormal code through RoadMarkerUtils. Distances are measured from the centre point
 * given at construction, and each view step is skipped when its view is absent from the layout.
 * The view fields always refer to the row bound most recently.
 */
package com.tortetix.sgch.module.road.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.ConditionTypeEnum;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.List;

import app.pelvalin.RoadMarkerUtils;

import app.util2.CommonUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;

/**
 * 路况信息-收费站适配器
 */
public class RoadConditionStationAdapter extends BaseQuickAdapter<StationBean.DataBean, BaseViewHolder> {

    /**
     * Centre point for distance text; being public, a change only affects rows bound after it.
     */
    public double centerLat;
    public double centerLng;

    public final int viewTypeA = 1000;
    public final int viewTypeB = 1001;
    public final int viewTypeC = 1002;
    public final int viewTypeD = 1003;

    // 路段（收费单元）图标
    public ImageView roadIcon;
    // 内容布局
    public LinearLayout contentLayout;
    // 名字（收费单元名称）
    public TextView nameView;
    // 标签（收费单元/分类信息类型）
    public TextView typeView;
    // 分类标签布局
    public LinearLayout typeLayout;
    // 施工，事故、封道、拥堵图标
    public ImageView conditionIcon;
    // 桩号
    public TextView pileView;
    // 桩号图标
    public TextView pileIcon;
    // 内容（收费单元事件信息）
    public TextView contentView;
    // 静态外部布局
    public LinearLayout staticLayout;
    // 静态内容
    public TextView staticView;
    // 管理单位布局
    public LinearLayout unitLayout;
    // 监管单位名称
    public TextView unitView;
    // 电话
    public TextView phoneView;
    // 距离
    public TextView distanceView;
    // 通行码标识
    public TextView passCodeLabel;
    // 通行码布局
    public LinearLayout passCodeLayout;
    // 状态
    public TextView statusView;

    /**
     * data may be null and is handed to the base adapter; the two coordinates are stored for
     * bindData.
     */
    public RoadConditionStationAdapter(int layoutResId, @Nullable List<StationBean.DataBean> data, double centerLat,
                                       double centerLng) {
        super(layoutResId, data);
        this.centerLat = centerLat;
        this.centerLng = centerLng;
    }

    /**
     * Order matters: bindData reads only the view fields, so bindViews must fill them for this row
     * first.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, StationBean.DataBean item) {

        // 查找控件
        bindViews(helper);

        // 加载数据
        bindData(item);
    }

    /**
     * 查找条目中的控件
     */
    private void bindViews(BaseViewHolder helper) {
        // Fields are overwritten on every bind; bindData null-checks each one, so layouts without
        // some of these ids still bind.
        roadIcon = helper.findView(R.id.iv_road_icon);
        contentLayout = helper.findView(R.id.ll_content);
        nameView = helper.findView(R.id.tv_name);
        typeView = helper.findView(R.id.tv_type);
        typeLayout = helper.findView(R.id.ll_type);
        conditionIcon = helper.findView(R.id.iv_icon);
        pileView = helper.findView(R.id.tv_pile);
        pileIcon = helper.findView(R.id.iv_pile_icon);
        contentView = helper.findView(R.id.tv_content);
        staticLayout = helper.findView(R.id.ll_static_layout);
        staticView = helper.findView(R.id.tv_road_info);
        unitLayout = helper.findView(R.id.ll_unit);
        unitView = helper.findView(R.id.tv_guard_range);
        phoneView = helper.findView(R.id.tv_phone);
        distanceView = helper.findView(R.id.tv_distance);
        passCodeLabel = helper.findView(R.id.tv_passcode_tab);
        passCodeLayout = helper.findView(R.id.ll_passcode_layout);
        statusView = helper.findView(R.id.tv_status);
    }

    /**
     * Public, but it writes into whatever views the last bindViews call found, so calling it
     * outside convert changes the row bound most recently.
     */
    public final void bindData(StationBean.DataBean item) {

        String mTitle = item.getStationName();

        if (nameView != null) {
            nameView.setText(TextHelper.trimOrEmpty(mTitle));
        }

        // 设置路段（收费单元）图标
        String roadCode = item.getRoadCode();
        if (roadIcon != null) {
            if (!TextHelper.isBlank(roadCode)) {
                // Road code "G15" is looked up as drawable g15; 0 is taken to mean none was found
                // and the icon is hidden, as it is for a blank code.
                int drawableId = ResourceUtils.getDrawableId(getContext(), roadCode.toLowerCase());
                if (drawableId != 0) {
                    roadIcon.setVisibility(View.VISIBLE);
                    roadIcon.setImageResource(drawableId);
                } else {
                    roadIcon.setVisibility(View.GONE);
                }
            } else {
                roadIcon.setVisibility(View.GONE);
            }
        }

        // 设置桩号
        String stationPile = item.getStationPile();
        if (pileView != null) {
            // Pile text and icon both follow the pile's blank test, and a blank pile clears the
            // text so a recycled row shows nothing stale.
            pileView.setVisibility(!TextHelper.isBlank(stationPile) ? View.VISIBLE : View.GONE);
            pileView.setText(!TextHelper.isBlank(stationPile) ? stationPile : "");
        }
        if (pileIcon != null) {
            pileIcon.setVisibility(!TextHelper.isBlank(stationPile) ? View.VISIBLE : View.GONE);
        }

        // 设置距离
        double lat = item.getLat();
        double lng = item.getLng();
        if (distanceView != null) {
            // Always visible once found; the text is CommonUtils.formatDistanceKm of the station's
            // coordinates against the stored centre.
            distanceView.setText(CommonUtils.formatDistanceKm(lat, lng, centerLat, centerLng));
            distanceView.setVisibility(View.VISIBLE);
        }

        // 设置标签类型
        if (typeView != null) {
            // Every row here is a toll station, so the tag text and its layout are always shown.
            typeView.setVisibility(View.VISIBLE);
            typeView.setText("收费站");
        }
        if (typeLayout != null) {
            typeLayout.setVisibility(View.VISIBLE);
        }

        // 设置状态
        String abnormalStatus = item.getStationAbnormalStatus();
        // Both views must exist, since each gets a background. The badge always takes the _left
        // variant because the type tag is always shown; a status containing 正常 is green, any
        // other, null included, is red.
        if (statusView != null && typeView != null) {
            statusView.setText(TextHelper.trimOrEmpty(abnormalStatus));
            if (abnormalStatus != null && abnormalStatus.contains("正常")) {
                statusView.setBackgroundResource(R.drawable.shap_bg_successgreen_left);
                statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.successgreen));
                typeView.setBackgroundResource(R.drawable.shap_bg_successgreen_right);
            } else {
                statusView.setBackgroundResource(R.drawable.shap_bg_red_left);
                statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
                typeView.setBackgroundResource(R.drawable.shap_bg_red_right);
            }
        }

        // 设置通行码的显示
        boolean passCodeAvailable = item.isOpenPassCode();
        // Both pass-code views are toggled together, and neither changes if one is missing.
        if (passCodeLabel != null && passCodeLayout != null) {
            if (passCodeAvailable) {
                passCodeLabel.setVisibility(View.VISIBLE);
                passCodeLayout.setVisibility(View.VISIBLE);
            } else {
                passCodeLabel.setVisibility(View.GONE);
                passCodeLayout.setVisibility(View.GONE);
            }
        }

        // 设置图标
        RoadMarkerUtils roadMarkerUtils = new RoadMarkerUtils();
        // A new RoadMarkerUtils is built for every row; the result of its
        // buildConditionMarkerByCode for this abnormal code supplies the ConditionTypeEnum for the
        // icon.
        String stationAbnormalCode = item.getStationAbnormalCode();
        ConditionTypeEnum conditionTypeEnum = roadMarkerUtils.buildConditionMarkerByCode(getContext(),
                stationAbnormalCode).getConditionTypeEnum();
        setConditionIcon(conditionTypeEnum);

        // 设置内容
        String content = TextHelper.trimNoNewline(item.getContent());
        if (contentLayout != null && contentView != null) {
            // Content goes through TextHelper.trimNoNewline first, and the whole content layout
            // hides when the result is blank.
            contentLayout.setVisibility(!TextHelper.isBlank(content) ? View.VISIBLE : View.GONE);
            contentView.setText(TextHelper.isBlank(content) ? "" : content);
        }

        // 设置静态数据
        String staticInfo = item.getStaticInfo();
        if (staticLayout != null && staticView != null) {
            staticLayout.setVisibility(!TextHelper.isBlank(staticInfo) ? View.VISIBLE : View.GONE);
            staticView.setText(TextHelper.isBlank(staticInfo) ? "" : staticInfo);
            // Selection lets a marquee-ellipsized TextView scroll; it is applied even when the
            // static text is empty.
            staticView.setSelected(true);
        }

        // 设置监管单位
        String unit = item.getManagementUnit();
        if (unitLayout != null && unitView != null) {
            unitLayout.setVisibility(!TextHelper.isBlank(unit) ? View.VISIBLE : View.GONE);
            unitView.setText(!TextHelper.isBlank(unit) ? unit : "");
        }

        // 设置联系电话
        String phone = item.getManagementPhone();
        // A non-blank phone 12345 shows as （12345）; a blank one hides the view, and a missing view
        // skips both branches.
        if (phoneView != null && !TextHelper.isBlank(phone)) {
            phoneView.setVisibility(View.VISIBLE);
            phoneView.setText(String.format("（%s）", phone));
            phoneView.setSelected(true);
        } else if (phoneView != null) {
            phoneView.setVisibility(View.GONE);
        }
    }

    /**
     * Same mapping as in the classify adapter: a null view or null type leaves the icon unchanged,
     * and unlisted types fall back to the ACCIDENT image.
     */
    private void setConditionIcon(ConditionTypeEnum typeEnum) {
        if (conditionIcon == null || typeEnum == null) return;
        switch (typeEnum) {
            case CONGESTION:
                conditionIcon.setImageResource(R.drawable.icon_road_icon_jiansu_04);
                break;
            case ACCIDENT:
                conditionIcon.setImageResource(R.drawable.icon_road_icon_jiansu_01);
                break;
            case CONSTRUCTION:
                conditionIcon.setImageResource(R.drawable.icon_road_icon_jiansu_03);
                break;
            case CONTROL:
                conditionIcon.setImageResource(R.drawable.icon_road_icon_jiansu_05);
                break;
            case ROAD_SPEED_LIMIT:
                conditionIcon.setImageResource(R.drawable.icon_road_icon_jiansu_12);
                break;
            case WRECKER:
                conditionIcon.setImageResource(R.drawable.icon_road_icon_jiansu_15);
                break;
            case WEATHER:
                conditionIcon.setImageResource(R.drawable.icon_road_icon_jiansu_14);
                break;
            default:
                conditionIcon.setImageResource(R.drawable.icon_road_icon_jiansu_01);
                break;
        }
    }
}
