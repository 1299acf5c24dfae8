package app.pelvalin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.Marker;
import com.bumptech.glide.RequestManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.util.glide.GlideImageLoader;
import com.tortetix.sgch.core.view.dialog.PermissionCheckAlertDialog;
import com.tortetix.sgch.databinding.ActivityRoadBinding;
import com.tortetix.sgch.databinding.FragmentRoadBinding;
import com.tortetix.sgch.databinding.IncludeEventLayoutBinding;
import com.tortetix.sgch.databinding.IncludeHomeStationAbbreviationBinding;
import com.tortetix.sgch.databinding.IncludeHomeStationDetailsBinding;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.adapter.StationStatusDirectionAdapter;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.BannerListBean;
import com.tortetix.sgch.module.main.bean.MainNoticeBean;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.main.bean.StationDirectionTypeBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;
import com.tortetix.sgch.module.main.fragment.RoadFragment;
import com.tortetix.sgch.module.main.fragment.StationDetailsCircleFragment;
import com.tortetix.sgch.module.main.fragment.StationDetailsNearbyFragment;
import com.tortetix.sgch.module.main.fragment.StationDetailsOverviewsFragment;
import com.tortetix.sgch.module.main.fragment.StationDetailsRoadFragment;
import com.tortetix.sgch.module.main.fragment.StationDetailsTelFragment;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.H5PageUrls;
import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.DateFormatUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;
import login.LoginManager;
import navigation.ActivityNavigator;

/**
 * View helpers of the road map screens (the map tab RoadFragment and RoadActivity): they fill the
 * station sheet (abbreviation, details pager, bottom action bar), the event panel of service
 * areas, hub interchanges and road conditions, the recommended-station panel, the home banner and
 * notice line, slide the panels in and out, and route the post and pass-code buttons. The
 * fragment and the activity include the same layouts for the event panel and the station sheet,
 * so those are filled by one helper each.
 */
public final class PelvaLinViews {

    /** Panels slide in and out over this many milliseconds. */
    private static final long SLIDE_MILLIS = 300L;
    /** The map's side panels move this many pixels off screen, as RoadFragment hides them. */
    private static final float SIDE_PANEL_OFFSET = 1000f;

    private PelvaLinViews() {
    }

    /** Told when a slide-out animation has ended. */
    public interface AnimationEndListener {
        void onAnimationEnd(Animation animation);
    }

    /** Told when the map's side panels have left the screen. */
    public interface FinishListener {
        void onFinish();
    }

    /** Gets what the station header cannot fill itself: subscribe state, weather, post status. */
    public interface StationActionListener {
        void onSubscribeState(boolean subscribed);

        /** The weather for the area code should be loaded (and then shown with bindWeather). */
        void onWeatherRequest(String code);

        /** The post-permission status of the station should be loaded (bindPostApplyButton). */
        void onApplyStationRequest(int id);
    }

    /** Told about a tap on one of a station's area chips; the view's tag is the marker index. */
    public interface MarkerItemClickListener {
        void onClick(View view);
    }

    /**
     * Gets a station's directions: all of them, the one shown first, and the point and name that
     * navigation, cost and nearby use.
     */
    public interface DirectionsListener {
        void onDirectionsReady(List directions, List shown, double lat, double lng, String name);
    }

    /** Gets the pages of a station details pager and its road page. */
    public interface DetailsListener {
        void onDetailsReady(List fragments, StationDetailsRoadFragment roadFragment);
    }

    /** Told the post-permission status (0 apply, 2 reviewing, 3 refused) to act on. */
    public interface ApplyStatusListener {
        void onApplyStatus(int status);
    }

    // ---------------------------------------------------------------- panel animation

    /**
     * Shows the panel sliding up from below its place and returns it, so the caller can keep it
     * as the panel to slide out later.
     */
    public static View slideInView(View panel) {
        panel.setVisibility(View.VISIBLE);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(SLIDE_MILLIS);
        panel.startAnimation(animation);
        return panel;
    }

    /**
     * Slides the panel down out of sight and then tells the listener, which hides the panel. A
     * null panel (none is showing) does nothing and the listener is not told.
     */
    public static void slideOutView(View panel, AnimationEndListener listener) {
        if (panel == null) {
            return;
        }
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(SLIDE_MILLIS);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                listener.onAnimationEnd(a);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        panel.startAnimation(animation);
    }

    /**
     * Brings the map's zoom, module and location panels back on screen (they start off screen);
     * the listener, if any, is told when they are in place.
     */
    public static void animateRoadPanelIn(FragmentRoadBinding binding, Context context, FinishListener listener) {
        moveSidePanels(binding, 1f, 0f, listener);
    }

    /**
     * Moves the map's zoom panel off to the left, the module panel off to the right and the
     * location panel off the bottom; the listener is told when they are gone.
     */
    public static void animateRoadPanelOut(FragmentRoadBinding binding, Context context, FinishListener listener) {
        moveSidePanels(binding, 0f, 1f, listener);
    }

    private static void moveSidePanels(FragmentRoadBinding binding, float fromOut, float toOut, FinishListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(binding.trafficMapZoomInclude.zoomPanel, "translationX",
                        -SIDE_PANEL_OFFSET * fromOut, -SIDE_PANEL_OFFSET * toOut),
                ObjectAnimator.ofFloat(binding.trafficMapControlInclude.controlPanel, "translationX",
                        SIDE_PANEL_OFFSET * fromOut, SIDE_PANEL_OFFSET * toOut),
                ObjectAnimator.ofFloat(binding.trafficMapMyLocationInclude.bottomPanel, "translationY",
                        SIDE_PANEL_OFFSET * fromOut, SIDE_PANEL_OFFSET * toOut));
        set.setDuration(SLIDE_MILLIS);
        if (listener != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onFinish();
                }
            });
        }
        set.start();
    }

    // ---------------------------------------------------------------- home page

    /**
     * Shows the notices' texts one after another on one line, e.g. two notices "A" and "B" give
     * "A    B". A null or empty list (or notices without text) clears the line.
     */
    public static void showNoticeText(List notices, TextView textView) {
        StringBuilder text = new StringBuilder();
        if (notices != null) {
            for (Object notice : notices) {
                String content = notice instanceof MainNoticeBean.DataDTO
                        ? TextHelper.trimOrEmpty(((MainNoticeBean.DataDTO) notice).getContent()) : "";
                if (content.isEmpty()) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append("    ");
                }
                text.append(content);
            }
        }
        textView.setText(text.toString());
        // A single-line marquee text view scrolls only while selected.
        textView.setSelected(true);
    }

    /**
     * Fills the home banner with the banner records' pictures and starts it; a tap on a picture
     * with a link opens the link. No records hide the banner.
     */
    public static void bindBanner(Context context, BannerListBean bean, Banner banner) {
        List<BannerListBean.DataBean.RecordsBean> records = bean == null || bean.getData() == null
                ? null : bean.getData().getRecords();
        if (records == null || records.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        List<String> urls = new ArrayList<>();
        for (BannerListBean.DataBean.RecordsBean record : records) {
            urls.add(record.getUrl());
        }
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(urls);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(position -> openBannerLink(context, records.get(position)));
        banner.start();
    }

    private static void openBannerLink(Context context, BannerListBean.DataBean.RecordsBean record) {
        if (TextHelper.isBlank(record.getLink())) {
            return;
        }
        Map<String, Object> extras = new HashMap<>();
        extras.put(WebLinkActivity.EXTRA_URL, TextHelper.trimOrEmpty(record.getLink()));
        extras.put(WebLinkActivity.EXTRA_TITLE, "详情");
        extras.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
        ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, extras, context);
    }

    // ---------------------------------------------------------------- weather

    /** Shows the station sheet's weather, e.g. "晴 25℃"; null leaves the shown weather. */
    public static void bindWeather(FragmentRoadBinding binding, WeatherBean.DataDTO data) {
        showWeather(binding.homeStationAbbreviationInclude.tvWeatherAbbreviation, data);
        showWeather(binding.homeStationDetailsInclude.tvWeatherDetails, data);
    }

    /** The same for the activity's station sheet. */
    public static void bindWeather(ActivityRoadBinding binding, WeatherBean.DataDTO data) {
        showWeather(binding.stationAbbreviationBinding.tvWeatherAbbreviation, data);
        showWeather(binding.stationDetailsBinding.tvWeatherDetails, data);
    }

    /** Shows the recommended station's weather in its panel. */
    public static void bindWeatherCompact(FragmentRoadBinding binding, WeatherBean.DataDTO data) {
        showWeather(binding.tvWeatherDetails, data);
    }

    private static void showWeather(TextView weatherText, WeatherBean.DataDTO data) {
        if (data == null) {
            return;
        }
        weatherText.setVisibility(View.VISIBLE);
        weatherText.setText(TextHelper.trimOrEmpty(data.getWeather()) + " " + TextHelper.trimOrEmpty(data.getTemperature()) + "℃");
    }

    // ---------------------------------------------------------------- event panel

    /**
     * Fills the event panel for a service area: its name, event content, direction, times,
     * managing unit, phone and static information. A null activity (the screen is gone) does
     * nothing.
     */
    public static void bindServiceArea(Context context, FragmentRoadBinding binding, Activity activity, ServiceAreaBean.DataDTO data) {
        if (activity != null && data != null) {
            showServiceArea(binding.eventLayoutInclude, data);
        }
    }

    /** The same for the activity's event panel. */
    public static void bindServiceArea(Context context, ActivityRoadBinding binding, Activity activity, ServiceAreaBean.DataDTO data) {
        if (activity != null && data != null) {
            showServiceArea(binding.eventLayoutBinding, data);
        }
    }

    private static void showServiceArea(IncludeEventLayoutBinding panel, ServiceAreaBean.DataDTO data) {
        showEventPanel(panel, data.getName(), data.getContent(), data.getDirection(),
                data.getUpdateTime(), formatTime(data.getExpectedEndTime()), data.getManageUnit(),
                data.getManageUnitPhone(), data.getStaticInfo());
        panel.includeHubShow.getRoot().setVisibility(View.GONE);
    }

    /**
     * Fills the event panel for a hub interchange, with its sketch picture loaded through the
     * request manager when it has one.
     */
    public static void bindHubInterchange(Context context, FragmentRoadBinding binding, Activity activity,
                                          RequestManager requestManager, HubInterchangeBean.DataDTO data) {
        if (activity != null && data != null) {
            showHubInterchange(binding.eventLayoutInclude, requestManager, data);
        }
    }

    /** The same for the activity's event panel. */
    public static void bindHubInterchange(Context context, ActivityRoadBinding binding, Activity activity,
                                          RequestManager requestManager, HubInterchangeBean.DataDTO data) {
        if (activity != null && data != null) {
            showHubInterchange(binding.eventLayoutBinding, requestManager, data);
        }
    }

    private static void showHubInterchange(IncludeEventLayoutBinding panel, RequestManager requestManager, HubInterchangeBean.DataDTO data) {
        showEventPanel(panel, data.getName(), data.getContent(), data.getRoadName(),
                formatTime(data.getCtime()), formatTime(data.getExpectedEndTime()), data.getManageUnit(),
                data.getPhone(), data.getStaticInfo());
        String sketch = TextHelper.trimOrEmpty(data.getSketchImg());
        if (sketch.isEmpty()) {
            panel.includeHubShow.getRoot().setVisibility(View.GONE);
        } else {
            panel.includeHubShow.getRoot().setVisibility(View.VISIBLE);
            requestManager.load(sketch).into(panel.includeHubShow.ivHubSketch);
        }
    }

    /** Fills the event panel for a road condition (accident, control, construction...). */
    public static void bindRoadCondition(Context context, FragmentRoadBinding binding, RoadConditionDataBean.DataBean data) {
        if (data != null) {
            showRoadCondition(binding.eventLayoutInclude, data);
        }
    }

    /** The same for the activity's event panel. */
    public static void bindRoadCondition(Context context, ActivityRoadBinding binding, RoadConditionDataBean.DataBean data) {
        if (data != null) {
            showRoadCondition(binding.eventLayoutBinding, data);
        }
    }

    private static void showRoadCondition(IncludeEventLayoutBinding panel, RoadConditionDataBean.DataBean data) {
        String name = TextHelper.isBlank(data.getTitle()) ? data.getEventTypeName() : data.getTitle();
        showEventPanel(panel, name, data.getContent(), data.getDirAndInoutName(),
                formatTime(data.getOccurTime()), formatTime(data.getExpectedEndTime()), null, null, null);
        panel.includeHubShow.getRoot().setVisibility(View.GONE);
    }

    /**
     * One row per piece of information; a row whose text is blank is hidden, and the time block
     * is hidden when both its rows are.
     */
    private static void showEventPanel(IncludeEventLayoutBinding panel, String name, String content,
                                       String direction, String createTime, String duration,
                                       String managementUnit, String phone, String staticInfo) {
        panel.navigationBinding.tvName.setText(TextHelper.trimOrEmpty(name));
        String info = TextHelper.trimOrEmpty(staticInfo);
        panel.tvRollText.setRollText(info);
        panel.llStaticInfo.setVisibility(info.isEmpty() ? View.GONE : View.VISIBLE);
        boolean hasContent = showRow(panel.tvCopyContent, panel.tvCopyContent, content);
        panel.tvCopy.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        showRow(panel.llDirection, panel.tvDirection, direction);
        boolean hasCreateTime = showRow(panel.llCreateTime, panel.tvCreateTime, createTime);
        boolean hasDuration = showRow(panel.llDuration, panel.tvDuration, duration);
        panel.llControlDirTime.setVisibility(hasCreateTime || hasDuration ? View.VISIBLE : View.GONE);
        showRow(panel.llManagementUnit, panel.tvManagementUnit, managementUnit);
        showRow(panel.phoneButton, panel.phoneText, phone);
    }

    private static boolean showRow(View row, TextView text, String value) {
        String shown = TextHelper.trimOrEmpty(value);
        text.setText(shown);
        row.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        return !shown.isEmpty();
    }

    /** A time in epoch milliseconds as "yyyy-MM-dd HH:mm:ss"; 0 (no time) gives "". */
    private static String formatTime(long millis) {
        return millis > 0 ? DateFormatUtils.formatDateTime(millis) : "";
    }

    // ---------------------------------------------------------------- station sheet

    /**
     * Fills the station sheet's header for a station, or for one of its areas when areaData is
     * given: names, road, stake, managing unit, status, control message, static information,
     * data source and the distance on the go-there button; then tells the listener the station's
     * subscribe state and asks for its weather and, for a logged-in inviter, its post status
     * (others get no post button).
     */
    public static void bindStationHeader(Context context, FragmentRoadBinding binding, StationBean.DataBean station,
                                         StationBean.DataBean.ToThereListDTO areaData, StationActionListener listener) {
        showStationHeader(context, binding.homeStationAbbreviationInclude, binding.homeStationDetailsInclude,
                binding.tvHomeDistance, station, areaData);
        askStationState(context, binding.applyButton, station, listener);
    }

    /** The same for the activity's station sheet. */
    public static void bindStationHeader(Context context, ActivityRoadBinding binding, StationBean.DataBean station,
                                         StationBean.DataBean.ToThereListDTO areaData, StationActionListener listener) {
        showStationHeader(context, binding.stationAbbreviationBinding, binding.stationDetailsBinding,
                binding.tvHomeDistance, station, areaData);
        askStationState(context, binding.contentRow9, station, listener);
    }

    private static void showStationHeader(Context context, IncludeHomeStationAbbreviationBinding abbreviation,
                                          IncludeHomeStationDetailsBinding details, TextView distanceText,
                                          StationBean.DataBean station, StationBean.DataBean.ToThereListDTO areaData) {
        String name = TextHelper.trimOrEmpty(station.getStationName());
        if (areaData != null) {
            name += TextHelper.trimOrEmpty(areaData.getStationAreaName());
        }
        String roadName = TextHelper.trimOrEmpty(station.getRoadCodeName());
        String stake = TextHelper.trimOrEmpty(station.getPileString());
        String unit = TextHelper.trimOrEmpty(station.getManagementUnit());
        String source = TextHelper.trimOrEmpty(station.getSource());

        abbreviation.tvStationNameAbbreviation.setText(name);
        abbreviation.tvRoadNameAbbreviation.setText(roadName);
        abbreviation.tvStakeNumAbbreviation.setText(stake);
        abbreviation.tvManagementUnitAbbreviation.setText(unit);
        abbreviation.tvConditionDescriptionAbbreviation.setText(TextHelper.trimOrEmpty(station.getStationAbnormalStatus()));
        showRoadLogo(context, abbreviation.ivRoadLogoAbbreviation, station.getRoadCode());
        showText(abbreviation.tvDataSourceAbbreviation, source);

        // The control message sits in two tappable rows that open the whole text in a dialog.
        String message = TextHelper.trimOrEmpty(station.getControlInfo());
        showRow(abbreviation.messageLayout, abbreviation.tvMs, message);
        showRow(abbreviation.llShare, abbreviation.tvContent, message);
        showRow(abbreviation.llCruxStaticInfoAbbreviation, abbreviation.tvCruxStaticInfoAbbreviation, station.getCruxStaticInfo());
        showRow(abbreviation.llStationAreaDescriptionAbbreviation, abbreviation.tvStationAreaDescriptionAbbreviation,
                areaData == null ? null : areaData.getDescribe());

        details.tvStationNameDetails.setText(name);
        details.tvRoadNameDetails.setText(roadName);
        details.tvStakeNumDetails.setText(stake);
        details.tvManagementUnitDetails.setText(unit);
        showRoadLogo(context, details.ivRoadLogoDetails, station.getRoadCode());
        showText(details.tvDataSourceDetails, source);
        showFollowState(context, details.followButton, details.followIcon, details.followText, station.isSubscribeState());

        double lat = areaData == null ? station.getLat() : areaData.getLat();
        double lng = areaData == null ? station.getLng() : areaData.getLng();
        distanceText.setText(CommonUtils.formatDistanceKm(lat, lng, AppConfig.latitude, AppConfig.longitude));
    }

    private static void askStationState(Context context, View postButton, StationBean.DataBean station, StationActionListener listener) {
        listener.onSubscribeState(station.isSubscribeState());
        listener.onWeatherRequest(station.getAdCode());
        if (UserInfoStore.getLoginState(context) && "1".equals(UserInfoStore.getIsInviter(context))) {
            listener.onApplyStationRequest(station.getId());
        } else {
            postButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the recommended-station panel: names, road, stake, managing unit, the phone on the
     * call button's tag, and the follow button from the user's subscribed stations; then tells
     * the listener the subscribe state and asks for the weather and post status.
     */
    public static void bindAreaHeader(Context context, FragmentRoadBinding binding, StationBean.DataBean station,
                                      List<SubscribeStationListBean.DataDTO.RecordsDTO> subscribed, StationActionListener listener) {
        binding.tvStationNameDetails.setText(TextHelper.trimOrEmpty(station.getStationName()));
        binding.tvRoadNameDetails.setText(TextHelper.trimOrEmpty(station.getRoadCodeName()));
        binding.tvStakeNumDetails.setText(TextHelper.trimOrEmpty(station.getPileString()));
        binding.tvManagementUnitDetails.setText(TextHelper.trimOrEmpty(station.getManagementUnit()));
        showRoadLogo(context, binding.ivRoadLogoDetails, station.getRoadCode());
        binding.areaPhoneButton.setTag(TextHelper.trimOrEmpty(station.getManagementPhone()));

        boolean isSubscribed = false;
        if (subscribed != null) {
            for (SubscribeStationListBean.DataDTO.RecordsDTO record : subscribed) {
                if (String.valueOf(station.getId()).equals(TextHelper.trimOrEmpty(record.getOrgId()))) {
                    isSubscribed = true;
                    break;
                }
            }
        }
        showFollowState(context, binding.areaFollowButton, binding.areaFollowIcon, binding.areaFollowText, isSubscribed);
        listener.onSubscribeState(isSubscribed);
        listener.onWeatherRequest(station.getAdCode());
        if (UserInfoStore.getLoginState(context) && "1".equals(UserInfoStore.getIsInviter(context))) {
            listener.onApplyStationRequest(station.getId());
        }
    }

    /** The follow button's look: "取消关注" in red once followed, "关注" in blue with its icon before. */
    private static void showFollowState(Context context, View button, ImageView icon, TextView text, boolean subscribed) {
        if (subscribed) {
            button.setBackgroundResource(R.drawable.shape_follow_normal_color);
            icon.setVisibility(View.GONE);
            text.setText("取消关注");
            text.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        } else {
            button.setBackgroundResource(R.drawable.shape_cancel_follow_color);
            icon.setVisibility(View.VISIBLE);
            text.setText("关注");
            text.setTextColor(ContextCompat.getColor(context, R.color.color_blue_normal));
        }
    }

    /** The road's logo is the drawable named after the lower-cased road code; none hides it. */
    private static void showRoadLogo(Context context, ImageView logo, String roadCode) {
        int logoRes = TextHelper.isBlank(roadCode) ? 0 : ResourceUtils.getDrawableId(context, roadCode.trim().toLowerCase());
        if (logoRes == 0) {
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
            logo.setImageResource(logoRes);
        }
    }

    private static void showText(TextView text, String value) {
        text.setText(value);
        text.setVisibility(TextHelper.isBlank(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows one chip per area marker of the station (its title is the area's name) in the sheet's
     * area row; the chip of the area shown is highlighted. The row's tag is the marker list and
     * each chip's tag its index, for the click listener. A station without areas hides the row.
     */
    public static void bindStationAreaMarkers(Context context, FragmentRoadBinding binding, StationBean.DataBean station,
                                              StationBean.DataBean.ToThereListDTO areaData, List markers,
                                              MarkerItemClickListener listener) {
        showAreaChips(context, binding.homeStationAbbreviationInclude.stationAreaList, areaData, markers, listener);
    }

    /** The same for the activity's station sheet. */
    public static void bindStationAreaMarkers(Context context, ActivityRoadBinding binding, StationBean.DataBean station,
                                              StationBean.DataBean.ToThereListDTO areaData, List markers,
                                              MarkerItemClickListener listener) {
        showAreaChips(context, binding.stationAbbreviationBinding.llDirection, areaData, markers, listener);
    }

    private static void showAreaChips(Context context, LinearLayout row, StationBean.DataBean.ToThereListDTO areaData,
                                      List markers, MarkerItemClickListener listener) {
        row.removeAllViews();
        row.setTag(markers);
        if (markers == null || markers.isEmpty()) {
            row.setVisibility(View.GONE);
            return;
        }
        row.setVisibility(View.VISIBLE);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = (Marker) markers.get(i);
            boolean selected = areaData != null && areaData.getStationAreaName() != null
                    && areaData.getStationAreaName().trim().equals(TextHelper.trimOrEmpty(marker.getTitle()));
            TextView chip = new TextView(context);
            chip.setText(TextHelper.trimOrEmpty(marker.getTitle()));
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(padding, padding / 2, padding, padding / 2);
            chip.setBackgroundResource(selected ? R.drawable.bg_station_area_selected : R.drawable.bg_station_area_unselected);
            chip.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.text_main_black));
            chip.setTag(i);
            chip.setOnClickListener(listener::onClick);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            row.addView(chip, params);
        }
    }

    // ---------------------------------------------------------------- directions

    /**
     * Works out the station's directions (up and down the expressway) for the area shown, or for
     * its first area, or for the station itself when it has no areas, resets the direction list
     * to the first direction and tells the listener.
     */
    public static void bindStationDirections(FragmentRoadBinding binding, StationBean.DataBean station,
                                             StationBean.DataBean.ToThereListDTO areaData,
                                             StationStatusDirectionAdapter adapter, DirectionsListener listener) {
        buildDirections(station, areaData, adapter, listener);
    }

    /** The same for the activity's station sheet. */
    public static void bindStationDirections(ActivityRoadBinding binding, StationBean.DataBean station,
                                             StationBean.DataBean.ToThereListDTO areaData,
                                             StationStatusDirectionAdapter adapter, DirectionsListener listener) {
        buildDirections(station, areaData, adapter, listener);
    }

    /** The recommended station's directions, by the same rule. */
    public static void bindAreaDirections(StationBean.DataBean station, DirectionsListener listener) {
        buildDirections(station, null, null, listener);
    }

    private static void buildDirections(StationBean.DataBean station, StationBean.DataBean.ToThereListDTO areaData,
                                        StationStatusDirectionAdapter adapter, DirectionsListener listener) {
        StationBean.DataBean.ToThereListDTO area = areaData;
        if (area == null && station.getToThereList() != null && !station.getToThereList().isEmpty()) {
            area = station.getToThereList().get(0);
        }
        List<StationDirectionTypeBean> directions = new ArrayList<>();
        double lat;
        double lng;
        String name = TextHelper.trimOrEmpty(station.getStationName());
        if (area != null) {
            lat = area.getLat();
            lng = area.getLng();
            name += TextHelper.trimOrEmpty(area.getStationAreaName());
            List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> in = new ArrayList<>();
            List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> out = new ArrayList<>();
            if (area.getStationAreaStatus() != null) {
                for (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO status : area.getStationAreaStatus()) {
                    if ("IN".equalsIgnoreCase(status.getInOutCode())) {
                        in.add(status);
                    } else if ("OUT".equalsIgnoreCase(status.getInOutCode())) {
                        out.add(status);
                    }
                }
            }
            List<StationDirectionTypeBean.DirectionBeanItem> inItems = new ArrayList<>();
            for (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO s : in) {
                inItems.add(directionItem(s.getDirStatus(), s.getCarTypeName(), s.getControlReason(), s.getControlTime(),
                        s.getRampControl(), s.getDirectionName(), s.getSpecialDirName()));
            }
            List<StationDirectionTypeBean.DirectionBeanItem> outItems = new ArrayList<>();
            for (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO s : out) {
                outItems.add(directionItem(s.getDirStatus(), s.getCarTypeName(), s.getControlReason(), s.getControlTime(),
                        s.getRampControl(), s.getDirectionName(), s.getSpecialDirName()));
            }
            addDirection(directions, "上高速", inItems);
            addDirection(directions, "下高速", outItems);
        } else {
            lat = station.getLat();
            lng = station.getLng();
            List<StationDirectionTypeBean.DirectionBeanItem> inItems = new ArrayList<>();
            if (station.getStationInStatus() != null) {
                for (StationBean.DataBean.StationInStatusDTO s : station.getStationInStatus()) {
                    inItems.add(directionItem(s.getDirStatus(), s.getCarTypeName(), s.getControlReason(), s.getControlTime(),
                            s.getRampControl(), s.getDirectionName(), s.getSpecialDirName()));
                }
            }
            List<StationDirectionTypeBean.DirectionBeanItem> outItems = new ArrayList<>();
            if (station.getStationOutStatus() != null) {
                for (StationBean.DataBean.StationOutStatusDTO s : station.getStationOutStatus()) {
                    outItems.add(directionItem(s.getDirStatus(), s.getCarTypeName(), s.getControlReason(), s.getControlTime(),
                            s.getRampControl(), s.getDirectionName(), s.getSpecialDirName()));
                }
            }
            addDirection(directions, "上高速", inItems);
            addDirection(directions, "下高速", outItems);
        }
        List<StationDirectionTypeBean> shown = new ArrayList<>();
        if (!directions.isEmpty()) {
            shown.add(directions.get(0));
        }
        if (adapter != null) {
            adapter.setCount(directions.size());
            adapter.setDirection(0);
        }
        listener.onDirectionsReady(directions, shown, lat, lng, name);
    }

    /**
     * One direction's status line. A ramp under control is named by its special direction name;
     * only "false" means no ramp control.
     */
    private static StationDirectionTypeBean.DirectionBeanItem directionItem(String status, String carType, String reason,
                                                                            String time, String rampControl,
                                                                            String directionName, String specialName) {
        StationDirectionTypeBean.DirectionBeanItem item = new StationDirectionTypeBean.DirectionBeanItem();
        item.setContent(TextHelper.trimOrEmpty(status));
        if (!TextHelper.isBlank(carType)) {
            item.setCarType(carType);
        }
        item.setExpandDetails(false);
        item.setReason(TextHelper.trimOrEmpty(reason));
        item.setDuration(TextHelper.trimOrEmpty(time));
        item.setTitle(TextHelper.trimOrEmpty("false".equals(rampControl) ? directionName : specialName));
        return item;
    }

    /** Adds a direction whose items are shown two to a row; no items adds nothing. */
    private static void addDirection(List<StationDirectionTypeBean> directions, String title,
                                     List<StationDirectionTypeBean.DirectionBeanItem> items) {
        if (items.isEmpty()) {
            return;
        }
        List<List<StationDirectionTypeBean.DirectionBeanItem>> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i += 2) {
            rows.add(new ArrayList<>(items.subList(i, Math.min(i + 2, items.size()))));
        }
        StationDirectionTypeBean direction = new StationDirectionTypeBean();
        direction.setTitle(title);
        direction.setSpecialNormalBeanList(rows);
        directions.add(direction);
    }

    // ---------------------------------------------------------------- details pages

    /**
     * Builds the station sheet's pages: road (路况), community (社群, only for a third-party
     * station), nearby (周边, only with service information), overview (概况) and contact
     * (联系渠道); the optional pages' tabs are hidden when they are missing. The pages read the
     * station from the RoadFragment. The listener gets the pages and the road page.
     */
    public static void bindStationDetails(Context context, RoadFragment fragment, FragmentRoadBinding binding,
                                          StationBean.DataBean station, StationBean.DataBean.ToThereListDTO areaData,
                                          List<StationDirectionTypeBean> directions, DetailsListener listener) {
        Bundle source = new Bundle();
        source.putInt("showType", 1);
        buildPages(fragment.getChildFragmentManager(), binding.homeStationDetailsInclude.detailsPager,
                binding.homeStationDetailsInclude.tabOne, binding.homeStationDetailsInclude.tabTwo,
                binding.tvHomeDistance, station, areaData, directions, source, true, listener);
    }

    /**
     * The same for the recommended-station panel; its pages read the station at position in the
     * main screen's station list.
     */
    public static void bindAreaDetails(Context context, int position, RoadFragment fragment, FragmentRoadBinding binding,
                                       StationBean.DataBean station, StationBean.DataBean.ToThereListDTO areaData,
                                       List<StationDirectionTypeBean> directions, DetailsListener listener) {
        Bundle source = new Bundle();
        source.putInt("showType", 3);
        source.putInt("position", position);
        buildPages(fragment.getChildFragmentManager(), binding.areaPager, binding.areaTabOne, binding.areaTabTwo,
                null, station, areaData, directions, source, false, listener);
    }

    /** The same for the activity's station sheet; its pages read the station from the activity. */
    public static void bindStationDetails(Context context, RoadActivity activity, ActivityRoadBinding binding,
                                          StationBean.DataBean station, StationBean.DataBean.ToThereListDTO areaData,
                                          List<StationDirectionTypeBean> directions, DetailsListener listener) {
        Bundle source = new Bundle();
        source.putInt("showType", 4);
        buildPages(activity.getSupportFragmentManager(), binding.stationDetailsBinding.viewPager,
                binding.stationDetailsBinding.tvTabSecond, binding.stationDetailsBinding.tvTabThird,
                binding.tvHomeDistance, station, areaData, directions, source, false, listener);
    }

    /**
     * source holds where the pages find the station ("showType" and, for some, "position").
     * The road page gets a copy of the directions, since it refills the list it is given. When
     * distanceText is given, the road page's chosen area updates the distance shown.
     */
    private static void buildPages(FragmentManager fragmentManager, ViewPager pager, View circleTab, View nearbyTab,
                                   TextView distanceText, StationBean.DataBean station,
                                   StationBean.DataBean.ToThereListDTO areaData, List<StationDirectionTypeBean> directions,
                                   Bundle source, boolean useForMain, DetailsListener listener) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        StationDetailsRoadFragment roadFragment = new StationDetailsRoadFragment();
        Bundle roadArgs = new Bundle(source);
        roadArgs.putSerializable("data", (Serializable) new ArrayList<>(directions));
        roadArgs.putDouble("lat", AppConfig.latitude);
        roadArgs.putDouble("lon", AppConfig.longitude);
        if (areaData != null) {
            roadArgs.putString("stationAreaName", areaData.getStationAreaName());
        } else if (station.getToThereList() != null && !station.getToThereList().isEmpty()) {
            roadArgs.putString("stationAreaName", station.getToThereList().get(0).getStationAreaName());
        }
        roadArgs.putBoolean("useForMain", useForMain);
        roadFragment.setArguments(roadArgs);
        if (distanceText != null) {
            roadFragment.setOnRoadInfoListener((lat, lng) -> distanceText.setText(
                    CommonUtils.formatDistanceKm(lat, lng, AppConfig.latitude, AppConfig.longitude)));
        }
        pages.add(roadFragment);
        titles.add("路况");

        if (new RoadMarkerUtils().isThirdPartySource(station)) {
            StationDetailsCircleFragment circleFragment = new StationDetailsCircleFragment();
            Bundle circleArgs = new Bundle();
            circleArgs.putInt("stationId", station.getId());
            circleFragment.setArguments(circleArgs);
            pages.add(circleFragment);
            titles.add("社群");
            circleTab.setVisibility(View.VISIBLE);
        } else {
            circleTab.setVisibility(View.GONE);
        }

        if (new RoadMarkerUtils().hasServiceInfo(station)) {
            StationDetailsNearbyFragment nearbyFragment = new StationDetailsNearbyFragment();
            nearbyFragment.setArguments(new Bundle(source));
            pages.add(nearbyFragment);
            titles.add("周边");
            nearbyTab.setVisibility(View.VISIBLE);
        } else {
            nearbyTab.setVisibility(View.GONE);
        }

        StationDetailsOverviewsFragment overviewsFragment = new StationDetailsOverviewsFragment();
        overviewsFragment.setArguments(new Bundle(source));
        pages.add(overviewsFragment);
        titles.add("概况");

        StationDetailsTelFragment telFragment = new StationDetailsTelFragment();
        telFragment.setArguments(new Bundle(source));
        pages.add(telFragment);
        titles.add("联系渠道");

        // Every page stays alive, so switching tabs keeps each page's state.
        pager.setOffscreenPageLimit(pages.size() - 1);
        pager.setAdapter(new ViewPagerAdapter(fragmentManager, pages, titles));
        pager.setCurrentItem(0);
        listener.onDetailsReady(pages, roadFragment);
    }

    // ---------------------------------------------------------------- posting and pass code

    /**
     * Shows the station's post button by its post-permission status: hidden (its space kept)
     * when posting cannot be applied for, otherwise "申请发帖" (0, 3), "发帖" (1) or "审核中" (2).
     * The status goes on the button's tag for the click. A refused application (3) shown for the
     * first time also runs showRefused.
     */
    public static void bindPostApplyButton(Context context, FragmentRoadBinding binding,
                                           ApplyStationCirclePostBean.DataDTO data, Runnable showRefused) {
        showPostButton(context, binding.applyButton, binding.applyIcon, binding.applyStatusText, data, showRefused,
                R.mipmap.ic_station_apply_wait, R.color.color_station_apply_wait);
    }

    /** The same for the activity's bottom bar. */
    public static void bindPostApplyButton(Context context, ActivityRoadBinding binding,
                                           ApplyStationCirclePostBean.DataDTO data, Runnable showRefused) {
        showPostButton(context, binding.contentRow9, binding.statusIcon, binding.subtitleText, data, showRefused,
                R.drawable.ic_home_random_exit_tag, R.color._BA7100);
    }

    /**
     * reviewingIcon and reviewingColor are the screen's own look for "审核中", the same one it
     * switches to after applying.
     */
    private static void showPostButton(Context context, View button, ImageView icon, TextView text,
                                       ApplyStationCirclePostBean.DataDTO data, Runnable showRefused,
                                       int reviewingIcon, int reviewingColor) {
        if (!data.isCanApply()) {
            button.setVisibility(View.INVISIBLE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        int status = data.getApplyStatus();
        switch (status) {
            case 0:
            case 3:
                icon.setImageResource(R.drawable.square_post_blue_22dp);
                text.setText("申请发帖");
                text.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
                break;
            case 1:
                icon.setImageResource(R.drawable.square_post_22dp);
                text.setText("发帖");
                text.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
                break;
            case 2:
                icon.setImageResource(reviewingIcon);
                text.setText("审核中");
                text.setTextColor(ContextCompat.getColor(context, reviewingColor));
                break;
            default:
                break;
        }
        button.setTag(status);
        if (status == 3 && data.getFirstShowStatus() == 1) {
            showRefused.run();
        }
    }

    /**
     * The post button's click: a logged-out user goes to login; the user's data is then loaded
     * again, and a user without real-name verification goes to verification; with permission (1)
     * the post page of the station opens; otherwise the listener gets the status (0 apply, 2
     * reviewing, 3 refused) to show its dialog.
     */
    public static void checkLoginThenOpenPost(Context context, View button, int stationId, ApplyStatusListener listener) {
        int status = button.getTag() instanceof Integer ? (Integer) button.getTag() : 0;
        if (!UserInfoStore.getLoginState(context)) {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
            return;
        }
        LoginManager.getInstance().fetchUserInfo(context, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess() {
                if (!"1".equals(UserInfoStore.getIsVerified(context))) {
                    Map<String, Object> extras = new HashMap<>();
                    extras.put(WebLinkActivity.EXTRA_URL, H5PageUrls.identityAuthentication);
                    extras.put(WebLinkActivity.EXTRA_TITLE, "实名认证");
                    extras.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
                    ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, extras, context);
                } else if (status == 1) {
                    Map<String, Object> extras = new HashMap<>();
                    extras.put(WebLinkActivity.EXTRA_TITLE, "发帖");
                    extras.put(WebLinkActivity.EXTRA_URL, H5PageUrls.publishingCircle + "?orgId=" + stationId);
                    ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, extras, context);
                } else {
                    listener.onApplyStatus(status);
                }
            }
        });
    }

    /**
     * The pass-code button: a logged-out user goes to login; a user whose WeChat is not yet
     * authorised is asked to authorise it, and on confirming the WeChat authorisation starts and
     * onAuthRequested runs (the pass-code page then opens when the WeChat login comes back);
     * otherwise the pass-code page of the station opens.
     */
    public static void checkAccessPermissions(Context context, int stationId, Runnable onAuthRequested) {
        if (!UserInfoStore.getLoginState(context)) {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
        } else if (TextHelper.isBlank(UserInfoStore.getOpenId(context))) {
            new PermissionCheckAlertDialog.Builder(context).setListener(new PermissionCheckAlertDialog.OnDialogClickListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    CommonUtils.sendWechatAuthRequest();
                    onAuthRequested.run();
                    dialog.dismiss();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }).build(R.style.DialogAlertTheme, PermissionCheckAlertDialog.PermissionCheckEnum.WX_CHA_MINI_PROGRAM).show();
        } else {
            MenuRouter.openPassCodePage(context, AppConfig.address, AppConfig.district, stationId);
        }
    }
}
