/*
 * Shows the overview tab of one station's details. It resolves a StationBean.DataBean into mData
 * from the fragment arguments, from a parent fragment or activity, or from the main activity's
 * station list. It then fills the view: a cover or banner of photos, text rows that hide when
 * blank, exit-sign and honor images, and a tips block chosen by layout type. createView must run
 * before initView, because initView looks up every widget in the inflated view. Every image list
 * opens ShowFullImageActivity at the tapped index through showFullImage.
 */
package com.tortetix.sgch.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import app.util2.TextHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.view.CornerAllImageView;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.image.activity.ShowFullImageActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.adapter.StationDetailsOverviewsHonorAdapter;
import com.tortetix.sgch.module.main.adapter.StationDetailsOverviewsIndicatorAdapter;
import com.tortetix.sgch.module.main.adapter.StationDetailsOverviewsPicAdapter;
import com.tortetix.sgch.module.main.adapter.StationDetailsOverviewsTipItemAdapter;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 站点详情-站点概况：站点详情相关
 */
public class StationDetailsOverviewsFragment extends BaseMVVMFragment<NoOpViewModel> {


    /**
     * 轮播图
     */
    public RecyclerView mRvBannerImage;
    /**
     * 站点封面
     */
    public CornerAllImageView mIvStationCover;
    /**
     * 桩位布置
     */
    public LinearLayout mLlStationPile;
    /**
     * Each text row pairs an mLl container with an mTv text view; loadData hides the container
     * when the value is blank, so the label and its value disappear together.
     */
    public TextView mTvStationPile;
    /**
     * 周边道路
     */
    public LinearLayout mLlSurroundRoad;
    public TextView mTvSurroundRoad;
    /**
     * 到达
     */
    public LinearLayout mLlArriveTo;
    public TextView mTvArriveTo;
    /**
     * 出口指示
     */
    public LinearLayout mLlExitSignText;
    public TextView mTvExitSignText;
    /**
     * Two-column grid of exit-sign images, shown only when the station has at least one such
     * image.
     */
    public RecyclerView mRvIndicatorImage;
    /**
     * 港湾车道情况
     */
    public LinearLayout mLlHarbourLaneSituation;
    public TextView mTvHarbourLaneSituation;
    /**
     * 站点地址
     */
    public LinearLayout mLlStationAddress;
    public TextView mTvStationAddress;
    /**
     * 所属枢纽
     */
    public LinearLayout mLlBelongToHub;
    public TextView mTvBelongToHub;
    /**
     * 常用名
     */
    public LinearLayout mLlCommonName;
    public TextView mTvCommonName;
    /**
     * 曾用名
     */
    public LinearLayout mLlFormerName;
    public TextView mTvFormerName;
    /**
     * 荣誉
     */
    public TextView mTvHonor;
    /**
     * Holds the honor text itself, while mTvHonor is shown whenever there is any honor text at
     * all.
     */
    public TextView mTvGlory;
    public RecyclerView mRvHonor;

    /**
     * One of two alternative tips blocks; loadData shows at most one of mLlTripTips and
     * mLlWarmTips, depending on the warm-prompt layout type.
     */
    public LinearLayout mLlTripTips;
    public TextView mTvTripTips;
    public RecyclerView mRvTipsImgList;

    public LinearLayout mLlWarmTips;
    public TextView mTvWarmTips;
    public RecyclerView mRvWarmTipsList;
    /**
     * 布局view
     */
    public View view;
    /**
     * Glide request manager bound to this fragment in initView and shared by every image adapter
     * and the cover loader.
     */
    public RequestManager mGlide;
    /**
     * The station being shown. loadData sets it, and the click lambdas and the cover listener read
     * it later, so they always see the last station loaded.
     */
    public StationBean.DataBean mData;
    public int position = -1;

    /**
     * Passes the URL list as a Serializable extra together with the index to start from; every
     * caller here builds an ArrayList, which is Serializable.
     */
    public final void showFullImage(List<String> list, int position) {
        startActivity(new Intent(getContext(), ShowFullImageActivity.class)
                .putExtra("imgList", (Serializable) list)
                .putExtra("position", position));
    }

    /**
     * Binds every widget from the view inflated in createView, so it fails if createView has not
     * run first.
     */
    @Override
    public void initView() {
        mRvBannerImage = view.findViewById(R.id.rv_banner_image);
        mIvStationCover = view.findViewById(R.id.iv_station_cover);

        mLlHarbourLaneSituation = view.findViewById(R.id.ll_harbour_lane_situation);
        mTvHarbourLaneSituation = view.findViewById(R.id.tv_harbour_lane_situation);

        mLlStationPile = view.findViewById(R.id.ll_station_pile);
        mTvStationPile = view.findViewById(R.id.tv_station_pile);
        mLlSurroundRoad = view.findViewById(R.id.ll_surround_road);
        mTvSurroundRoad = view.findViewById(R.id.tv_surround_road);
        mLlArriveTo = view.findViewById(R.id.ll_arrive_to);
        mTvArriveTo = view.findViewById(R.id.tv_arrive_to);
        mLlExitSignText = view.findViewById(R.id.ll_exit_sign_text);
        mTvExitSignText = view.findViewById(R.id.tv_exit_sign_text);
        mRvIndicatorImage = view.findViewById(R.id.rv_indicator_image);
        mLlStationAddress = view.findViewById(R.id.ll_station_address);
        mTvStationAddress = view.findViewById(R.id.tv_station_address);
        mLlBelongToHub = view.findViewById(R.id.ll_belong_to_hub);
        mTvBelongToHub = view.findViewById(R.id.tv_belong_to_hub);

        mLlCommonName = view.findViewById(R.id.ll_common_name);
        mTvCommonName = view.findViewById(R.id.tv_common_name);
        mLlFormerName = view.findViewById(R.id.ll_former_name);
        mTvFormerName = view.findViewById(R.id.tv_former_name);

        mTvHonor = view.findViewById(R.id.tv_honor);
        mTvGlory = view.findViewById(R.id.tv_glory);
        mRvHonor = view.findViewById(R.id.rv_honor);

        mLlWarmTips = view.findViewById(R.id.ll_warm_tips);
        mTvWarmTips = view.findViewById(R.id.tv_warm_tips);
        mRvTipsImgList = view.findViewById(R.id.rv_tips_img_list);

        mLlTripTips = view.findViewById(R.id.ll_trip_tips);
        mTvTripTips = view.findViewById(R.id.tv_trip_tips);
        mRvWarmTipsList = view.findViewById(R.id.rv_warm_tips_list);

        // Glide.with(this) ties image loads to this fragment's lifecycle, so requests stop when
        // the fragment goes away.
        mGlide = Glide.with(this);
    }

    /**
     * Picks the station, then fills each section of the view from it, hiding each section whose
     * data is empty.
     */
    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "showType" key reads as 0, so the arguments then behave like showType 0.
            int showType = bundle.getInt("showType");
            if (showType == 0) {
                // With showType 0 the parent must be a SquareFragment, because any other parent
                // type makes this cast throw ClassCastException.
                SquareFragment squareFragment = (SquareFragment) getParentFragment();
                if (squareFragment != null) {
                    mData = squareFragment.selectedStation;
                }
            } else if (showType == 1) {
                RoadFragment roadFragment = (RoadFragment) getParentFragment();
                if (roadFragment != null) {
                    mData = roadFragment.selectedStation;
                }
            } else if (showType == 2) {
                // Rebuilds the list of subscribed stations in subscription order, so that
                // "position" indexes the same list the subscription screen showed.
                List<StationBean.DataBean> dataList = new ArrayList<>();
                int position = bundle.getInt("position");
                SquareSubscribeFragment squareSubscribeFragment = (SquareSubscribeFragment) getParentFragment();
                if (squareSubscribeFragment != null) {
                    // The subscription records live one level further up, in either a
                    // SquareFragment or an AttentionStationFragment.
                    Fragment squareSubscribeParentFragment = squareSubscribeFragment.getParentFragment();
                    if (squareSubscribeParentFragment != null) {
                        // 按订阅记录的机构id匹配站点
                        if (squareSubscribeParentFragment instanceof SquareFragment) {
                            SquareFragment squareFragment = (SquareFragment) squareSubscribeFragment.getParentFragment();
                            List<SubscribeStationListBean.DataDTO.RecordsDTO> recordsDTOList = squareFragment.subscribeRecords;
                            if (recordsDTOList != null && !recordsDTOList.isEmpty()) {
                                for (SubscribeStationListBean.DataDTO.RecordsDTO value : squareFragment.subscribeRecords) {
                                    // A value that is not a whole number makes parseInt throw
                                    // NumberFormatException.
                                    int orgId = Integer.parseInt(TextHelper.trimOrEmpty(value.getOrgId()));
                                    // Linear search over the main activity's stations; break keeps
                                    // only the first station whose id matches, so each record adds
                                    // at most one station. A record with no match adds nothing.
                                    for (StationBean.DataBean dataBean : ActivityStackManager.getInstance().getMainActivity().stationDataList) {
                                        if (orgId == dataBean.getId()) {
                                            dataList.add(dataBean);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (squareSubscribeParentFragment instanceof AttentionStationFragment) {
                            AttentionStationFragment attentionStationFragment = (AttentionStationFragment) squareSubscribeFragment.getParentFragment();
                            List<SubscribeStationListBean.DataDTO.RecordsDTO> recordsDTOList = attentionStationFragment.subscribeData;
                            if (recordsDTOList != null && !recordsDTOList.isEmpty()) {
                                for (SubscribeStationListBean.DataDTO.RecordsDTO value : attentionStationFragment.subscribeData) {
                                    int orgId = Integer.parseInt(TextHelper.trimOrEmpty(value.getOrgId()));
                                    for (StationBean.DataBean dataBean : ActivityStackManager.getInstance().getMainActivity().stationDataList) {
                                        if (orgId == dataBean.getId()) {
                                            dataList.add(dataBean);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // If no record matched, mData stays null and the fallback below applies. Otherwise
                // "position" must lie between 0 and dataList.size() - 1.
                if (!dataList.isEmpty()) {
                    mData = dataList.get(position);
                }
            } else if (showType == 3) {
                int position = bundle.getInt("position");
                // showType 3 indexes the main activity's station list directly, so "position" must
                // be within its bounds.
                mData = ActivityStackManager.getInstance().getMainActivity().stationDataList.get(position);
            } else if (showType == 4) {
                // showType 4 reads the station straight from the hosting RoadActivity rather than
                // from a parent fragment.
                RoadActivity roadActivity = (RoadActivity) getActivity();
                if (roadActivity != null) {
                    mData = roadActivity.stationData;
                }
            }
        } else {
            // With no arguments at all, the parent is assumed to be a RoadFragment, as with
            // showType 1.
            RoadFragment roadFragment = (RoadFragment) getParentFragment();
            if (roadFragment != null) {
                mData = roadFragment.selectedStation;
            }
        }

        MainNewActivity activity = ActivityStackManager.getInstance().getMainActivity();
        // When no source gave a station, falls back to the first entry of stationDataList. The
        // emptiness check is made on stationList.
        if (mData == null && !activity.stationList.isEmpty()) {
            mData = activity.stationDataList.get(0);
        }

        // Nothing below runs without a station, so every widget keeps whatever state the layout
        // gave it.
        if (mData == null) {
            return;
        }

        // Exactly one image shows as a single cover. Two or more show as a horizontal banner. None
        // hides both views.
        if (mData.getImgList() != null && !mData.getImgList().isEmpty()) {
            if (mData.getImgList().size() == 1) {
                mIvStationCover.setVisibility(View.VISIBLE);
                mRvBannerImage.setVisibility(View.GONE);
                // The cover click in initListeners relies on this branch, since the cover is
                // visible only here, with its one image at index 0.
                ImageLoader.loadUrlDefault(mGlide,
                        TextHelper.trimOrEmpty(mData.getImgList().get(0).getUrl()),
                        mIvStationCover, true);
            } else {
                mIvStationCover.setVisibility(View.GONE);
                mRvBannerImage.setVisibility(View.VISIBLE);
                mRvBannerImage.setLayoutManager(new LinearLayoutManager(context,
                        RecyclerView.HORIZONTAL, false));
                StationDetailsOverviewsPicAdapter stationDetailsOverviewsPicAdapter =
                        new StationDetailsOverviewsPicAdapter(R.layout.station_details_overviews_pic_item,
                                mData.getImgList(), mGlide);
                mRvBannerImage.setAdapter(stationDetailsOverviewsPicAdapter);
                // Converts the whole image list to URLs on each tap, so the full-screen viewer can
                // page through all of them starting at the tapped position.
                stationDetailsOverviewsPicAdapter.setOnItemClickListener((adapter, view, position) -> {
                    List<String> list = new ArrayList<>();
                    for (StationBean.DataBean.ImgListDTO imgListDTO : mData.getImgList()) {
                        list.add(imgListDTO.getUrl());
                    }
                    showFullImage(list, position);
                });
            }
        } else {
            mRvBannerImage.setVisibility(View.GONE);
            mIvStationCover.setVisibility(View.GONE);
        }

        // Each text row follows the same rule: a blank value hides the whole row, otherwise its
        // trimmed text is set.
        if (TextHelper.isBlank(mData.getExtraWideLaneStatus())) {
            mLlHarbourLaneSituation.setVisibility(View.GONE);
        } else {
            mLlHarbourLaneSituation.setVisibility(View.VISIBLE);
            mTvHarbourLaneSituation.setText(TextHelper.trimOrEmpty(mData.getExtraWideLaneStatus()));
        }

        // Visibility depends on getStationPile, but the text comes from the shared-road list when
        // that list is present, and from getPileString otherwise.
        if (TextHelper.isBlank(mData.getStationPile())) {
            mLlStationPile.setVisibility(View.GONE);
        } else {
            mLlStationPile.setVisibility(View.VISIBLE);
            List<StationBean.DataBean.StationShareRoadDTO> stationShareRoadDTOList = mData.getStationShareRoadDTOList();
            if (stationShareRoadDTOList != null && !stationShareRoadDTOList.isEmpty()) {
                StringBuilder text = new StringBuilder();
                List<StationBean.DataBean.StationShareRoadDTO> listMain = new ArrayList<>();
                List<StationBean.DataBean.StationShareRoadDTO> listFork = new ArrayList<>();
                for (int i = 0; i < stationShareRoadDTOList.size(); i++) {
                    // Entries whose getMainStake equals "是" go to the main list, and all others,
                    // including null, go to the fork list.
                    if ("是".equals(stationShareRoadDTOList.get(i).getMainStake())) {
                        listMain.add(stationShareRoadDTOList.get(i));
                    } else {
                        listFork.add(stationShareRoadDTOList.get(i));
                    }
                }
                // Joins main entries as name followed by pile name, with full-width commas between
                // entries. For example, main A/1, B/2 and fork C/3 give "A1，B2（C3）".
                for (int i = 0; i < listMain.size(); i++) {
                    if (i == listMain.size() - 1) {
                        text.append(listMain.get(i).getName())
                                .append(listMain.get(i).getPileName());
                    } else {
                        text.append(listMain.get(i).getName())
                                .append(listMain.get(i).getPileName())
                                .append("，");
                    }
                }
                // Fork entries, if any, are appended inside full-width parentheses using the same
                // joining rule. With no main entries the text starts directly with the
                // parenthesis.
                if (!listFork.isEmpty()) {
                    text.append("（");
                    for (int i = 0; i < listFork.size(); i++) {
                        if (i == listFork.size() - 1) {
                            text.append(listFork.get(i).getName())
                                    .append(listFork.get(i).getPileName());
                        } else {
                            text.append(listFork.get(i).getName())
                                    .append(listFork.get(i).getPileName())
                                    .append("，");
                        }
                    }
                    text.append("）");
                }
                mTvStationPile.setText(text.toString());
            } else {
                mTvStationPile.setText(TextHelper.trimOrEmpty(mData.getPileString()));
            }
        }

        if (TextHelper.isBlank(mData.getSurroundRoad())) {
            mLlSurroundRoad.setVisibility(View.GONE);
        } else {
            mLlSurroundRoad.setVisibility(View.VISIBLE);
            mTvSurroundRoad.setText(TextHelper.trimOrEmpty(mData.getSurroundRoad()));
        }

        if (TextHelper.isBlank(mData.getArriveTo())) {
            mLlArriveTo.setVisibility(View.GONE);
        } else {
            mLlArriveTo.setVisibility(View.VISIBLE);
            mTvArriveTo.setText(TextHelper.trimOrEmpty(mData.getArriveTo()));
        }

        if (TextHelper.isBlank(mData.getExitSignText())) {
            mLlExitSignText.setVisibility(View.GONE);
        } else {
            mLlExitSignText.setVisibility(View.VISIBLE);
            mTvExitSignText.setText(TextHelper.trimOrEmpty(mData.getExitSignText()));
        }

        if (mData.getExitSignImgList() != null && !mData.getExitSignImgList().isEmpty()) {
            mRvIndicatorImage.setVisibility(View.VISIBLE);
            // Span count 2 lays out the exit-sign images two per row.
            mRvIndicatorImage.setLayoutManager(new GridLayoutManager(getContext(), 2));
            StationDetailsOverviewsIndicatorAdapter stationDetailsOverviewsIndicatorAdapter =
                    new StationDetailsOverviewsIndicatorAdapter(
                            R.layout.station_details_overviews_indicator_item,
                            mData.getExitSignImgList(), mGlide);
            mRvIndicatorImage.setAdapter(stationDetailsOverviewsIndicatorAdapter);
            // Tapping any exit-sign image opens the viewer over all exit-sign URLs at that index.
            stationDetailsOverviewsIndicatorAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<String> list = new ArrayList<>();
                for (StationBean.DataBean.ExitSignImgListDTO exitSignImgListDTO : mData.getExitSignImgList()) {
                    list.add(exitSignImgListDTO.getUrl());
                }
                showFullImage(list, position);
            });
        } else {
            mRvIndicatorImage.setVisibility(View.GONE);
        }

        if (TextHelper.isBlank(mData.getAddress())) {
            mLlStationAddress.setVisibility(View.GONE);
        } else {
            mLlStationAddress.setVisibility(View.VISIBLE);
            // Concatenates station name, area name and address with no separator. For example,
            // "S1" + "AreaX" + "Road 5" gives "S1AreaXRoad 5". The row shows only when the address
            // itself is not blank.
            mTvStationAddress.setText(String.format("%s%s%s", TextHelper.trimOrEmpty(mData.getName()),
                    TextHelper.trimOrEmpty(mData.getAreaName()), TextHelper.trimOrEmpty(mData.getAddress())));
        }

        if (TextHelper.isBlank(mData.getOverpassName())) {
            mLlBelongToHub.setVisibility(View.GONE);
        } else {
            mLlBelongToHub.setVisibility(View.VISIBLE);
            mTvBelongToHub.setText(TextHelper.trimOrEmpty(mData.getOverpassName()));
        }

        if (TextHelper.isBlank(mData.getCommonlyName())) {
            mLlCommonName.setVisibility(View.GONE);
        } else {
            mLlCommonName.setVisibility(View.VISIBLE);
            mTvCommonName.setText(TextHelper.trimOrEmpty(mData.getCommonlyName()));
        }

        if (TextHelper.isBlank(mData.getFormerName())) {
            mLlFormerName.setVisibility(View.GONE);
        } else {
            mLlFormerName.setVisibility(View.VISIBLE);
            mTvFormerName.setText(TextHelper.trimOrEmpty(mData.getFormerName()));
        }

        // The heading shows when the honor text is not blank or is a non-empty string. A
        // whitespace-only honor therefore shows the heading but not mTvGlory.
        if (!TextHelper.isBlank(mData.getHonor()) ||
                (mData.getHonor() != null && !mData.getHonor().isEmpty())) {
            mTvHonor.setVisibility(View.VISIBLE);
        } else {
            mTvHonor.setVisibility(View.GONE);
        }

        if (TextHelper.isBlank(mData.getHonor())) {
            mTvGlory.setVisibility(View.GONE);
        } else {
            mTvGlory.setVisibility(View.VISIBLE);
            mTvGlory.setText(TextHelper.trimOrEmpty(mData.getHonor()));
        }

        // The honor image list is shown based on the honor text, and the adapter is fed
        // getHonorImgList.
        if (mData.getHonor() != null && !mData.getHonor().isEmpty()) {
            mRvHonor.setVisibility(View.VISIBLE);
            mRvHonor.setLayoutManager(new LinearLayoutManager(context));
            StationDetailsOverviewsHonorAdapter stationDetailsOverviewsHonorAdapter =
                    new StationDetailsOverviewsHonorAdapter(
                            R.layout.station_details_overviews_tip_item,
                            mData.getHonorImgList(), mGlide);
            mRvHonor.setAdapter(stationDetailsOverviewsHonorAdapter);
            stationDetailsOverviewsHonorAdapter.setOnItemClickListener((adapter, view, position) -> {
                List<String> list = new ArrayList<>();
                for (StationBean.DataBean.HonorImgListDTO honorImgListDTO : mData.getHonorImgList()) {
                    list.add(honorImgListDTO.getUrl());
                }
                showFullImage(list, position);
            });
        } else {
            mRvHonor.setVisibility(View.GONE);
        }

        mData.getIsAdminister();

        // Both tip lists get vertical layout managers up front, whichever tips block ends up
        // visible.
        mRvTipsImgList.setLayoutManager(new LinearLayoutManager(context));
        mRvWarmTipsList.setLayoutManager(new LinearLayoutManager(context));

        // One adapter over the warm-prompt image URLs is shared by whichever tips block the layout
        // type selects.
        StationBean.DataBean.WarmPromptInfoDTO warmPromptInfo = mData.getWarmPromptInfo();
        String layoutType = warmPromptInfo.getLayoutType();
        List<StationBean.DataBean.WarmPromptInfoDTO.ImageUrlDTO> imageUrls = warmPromptInfo.getImageUrlList();
        StationDetailsOverviewsTipItemAdapter adapter =
                new StationDetailsOverviewsTipItemAdapter(R.layout.station_details_overviews_tip_item,
                        imageUrls, mGlide);

        // Layout type "1" uses mLlWarmTips with mRvTipsImgList, and that list is shown only when
        // it has images. Type "2" uses mLlTripTips with mRvWarmTipsList. Any other value hides
        // both blocks.
        if ("1".equals(layoutType)) {
            mLlWarmTips.setVisibility(View.VISIBLE);
            mLlTripTips.setVisibility(View.GONE);
            if (imageUrls != null && !imageUrls.isEmpty()) {
                mRvTipsImgList.setVisibility(View.VISIBLE);
                mRvTipsImgList.setAdapter(adapter);
            } else {
                mRvTipsImgList.setVisibility(View.GONE);
            }
            String textLink = TextHelper.trimOrEmpty(warmPromptInfo.getTextLink());
            String showTextLink = TextHelper.trimOrEmpty(warmPromptInfo.getShowTextLink());
            if (!TextHelper.isBlank(textLink)) {
                mTvWarmTips.setVisibility(View.VISIBLE);
                try {
                    // The text link is parsed as HTML links. If parsing throws, the plain
                    // show-text is used instead.
                    mTvWarmTips.setText(TextHelper.parseHtmlLinks(getContext(), textLink));
                } catch (Exception e) {
                    mTvWarmTips.setText(TextHelper.trimOrEmpty(showTextLink));
                }
                // A transparent highlight hides the tap highlight, and LinkMovementMethod makes
                // the parsed links clickable.
                mTvWarmTips.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
                mTvWarmTips.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                mTvWarmTips.setVisibility(View.GONE);
            }
        } else if ("2".equals(layoutType)) {
            mLlWarmTips.setVisibility(View.GONE);
            mLlTripTips.setVisibility(View.VISIBLE);
            // Unlike type "1", this list gets the adapter without checking for images, so an empty
            // list simply shows no rows.
            mRvWarmTipsList.setAdapter(adapter);
            String textLink = TextHelper.trimOrEmpty(warmPromptInfo.getTextLink());
            String showTextLink = TextHelper.trimOrEmpty(warmPromptInfo.getShowTextLink());
            if (!TextHelper.isBlank(textLink)) {
                mTvTripTips.setVisibility(View.VISIBLE);
                try {
                    mTvTripTips.setText(TextHelper.parseHtmlLinks(getContext(), textLink));
                } catch (Exception e) {
                    mTvTripTips.setText(TextHelper.trimOrEmpty(showTextLink));
                }
                mTvTripTips.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
                mTvTripTips.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                mTvTripTips.setVisibility(View.GONE);
            }
        } else {
            mLlWarmTips.setVisibility(View.GONE);
            mLlTripTips.setVisibility(View.GONE);
        }

        // The listener is added after the adapter is attached, and it fires only for rows of the
        // list that holds this adapter. It opens the viewer over every warm-prompt image URL.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                list.add(imageUrls.get(i).getUrl());
            }
            showFullImage(list, position);
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container (false), leaving attachment to the fragment
        // framework, and keeps the root in view for initView.
        view = inflater.inflate(R.layout.fragment_station_details_overviews,
                container, false);
        return view;
    }

    @Override
    public void initListeners() {
        // The cover is visible only when the station has exactly one image, so a tap opens that
        // image at index 0. The list is read at tap time, not when the listener is set.
        mIvStationCover.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            for (StationBean.DataBean.ImgListDTO imgListDTO : mData.getImgList()) {
                list.add(imgListDTO.getUrl());
            }
            showFullImage(list, 0);
        });
    }
}
