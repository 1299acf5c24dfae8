/*
 * Shows a station's circle posts as inflated rows in a vertical LinearLayout and lets a logged-in
 * user switch each post between numbered states through two row icons. loadData hands stationId to
 * the view model and refreshes. The page LiveData feeds onCircleListChanged, which replaces
 * circleList and has renderCircleList rebuild every row. A click on either icon saves that row's
 * views, position and current state in fields and view tags, then asks the view model for a new
 * state. When the favor LiveData answers, updateFavorState reads those saved values back to update
 * the row and circleList in place.
 */
package com.tortetix.sgch.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.image.activity.ShowFullImageActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.adapter.SquareCirclePicAdapter;
import com.tortetix.sgch.module.main.bean.CircleFavorBean;
import com.tortetix.sgch.module.main.bean.CircleListBean;
import com.tortetix.sgch.module.main.viewmodel.StationCircleViewModel;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.H5PageUrls;

import result.ListResult;

import app.util2.TextHelper;
import app.util2.ToastUtils;

public class StationDetailsCircleFragment extends BaseMVVMFragment<StationCircleViewModel> {

    /**
     * Read from the "stationId" argument in initView and stays 0 when there are no arguments;
     * loadData uses it as the page key and openPostList appends it to the list URL.
     */
    public int stationId;
    public LinearLayout llList;
    public LinearLayout llEmpty;
    /**
     * Index into circleList of the row whose icon was clicked last; updateFavorState writes the
     * new state and count into that entry.
     */
    public int selectedPosition = 0;
    /**
     * This field, ivSC and tvLikeCount hold the views of the last clicked row so the asynchronous
     * favor result can update them; renderCircleList uses locals with the same names for each row.
     */
    public ImageView ivDian;
    public ImageView ivSC;
    public TextView tvLikeCount;
    /**
     * True when the first icon (ivDian) started the pending request and false for the second icon;
     * it picks the branch in updateFavorState.
     */
    public boolean isIvDian = false;
    /**
     * A Glide RequestManager bound to this fragment, shared by the avatar loads and by every row's
     * picture adapter.
     */
    public RequestManager imageLoader;
    /**
     * Holds the current records in display order, so a row's loop index i is also its position
     * here.
     */
    public List<CircleListBean.DataDTO.RecordsDTO> circleList = new ArrayList<>();
    /**
     * Set in loadData and cleared after each page result, so onResume skips its refresh while the
     * first load is still pending.
     */
    public boolean isLoading = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.station_detail_circle_layout, container, false);
    }

    @Override
    public void initView() {
        // With no view yet, the method returns before any view or loader field is set.
        View view = getView();
        if (view == null) return;

        llList = view.findViewById(R.id.ll_lcl);
        llEmpty = view.findViewById(R.id.ll_empty);
        // The check guards against registering twice if initView runs again, since EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            stationId = getArguments().getInt("stationId");
        }

        imageLoader = Glide.with(this);
    }

    /**
     * All three observers are bound to the view lifecycle owner, so they stop receiving once the
     * view is destroyed.
     */
    @Override
    public void observeViewModel() {
        ((StationCircleViewModel) viewModel).getPageLiveData().observe(getViewLifecycleOwner(), result -> onCircleListChanged(result));
        ((StationCircleViewModel) viewModel).getFavorData().observe(getViewLifecycleOwner(), bean -> updateFavorState((CircleFavorBean) bean));
        ((StationCircleViewModel) viewModel).getErrorLiveData().observe(getViewLifecycleOwner(), error -> showOperationError(error));
    }

    /**
     * A failed result and an empty list are both handled as the empty state; otherwise the list
     * contents are replaced and every row is rebuilt. isLoading is cleared on both paths.
     */
    private void onCircleListChanged(ListResult result) {
        if (!result.success || result.list.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            llList.setVisibility(View.GONE);
            circleList.clear();
            llList.removeAllViews();
        } else {
            circleList.clear();
            circleList.addAll(result.list);
            renderCircleList();
        }
        isLoading = false;
    }

    /**
     * Removes all rows and builds one row per record, so each call redraws the whole list from
     * circleList. The empty check repeats the one in onCircleListChanged for callers that come
     * here directly.
     */
    public final void renderCircleList() {
        llList.removeAllViews();
        if (circleList.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            llList.setVisibility(View.GONE);
            return;
        }

        llEmpty.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);

        // With no attached activity no rows are built, although the list container has already
        // been made visible.
        if (getActivity() != null) {
            for (int i = 0; i < circleList.size(); i++) {
                CircleListBean.DataDTO.RecordsDTO recordsBean = circleList.get(i);

                // Inflated with a null parent, so the root layout attributes in the item XML are
                // not applied; addView then gives the row the container's default layout params.
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_circle_view, null);
                LinearLayout llContent = itemView.findViewById(R.id.ll_content);

                ImageView ivHead = itemView.findViewById(R.id.iv_head);
                TextView tvName = itemView.findViewById(R.id.tv_name);
                TextView tvPosition = itemView.findViewById(R.id.tv_position);
                ImageView ivAs = itemView.findViewById(R.id.iv_as);
                TextView tvTime = itemView.findViewById(R.id.tv_time);
                TextView tvContent = itemView.findViewById(R.id.tv_content);
                RecyclerView rvCPic = itemView.findViewById(R.id.rv_c_pic);
                // Three columns per grid row; the cover padding below depends on this count.
                rvCPic.setLayoutManager(new GridLayoutManager(context, 3));
                TextView tvTopic = itemView.findViewById(R.id.tv_topic);
                TextView tv_heat = itemView.findViewById(R.id.tv_heat);
                ImageView ivDian = itemView.findViewById(R.id.iv_dian);
                TextView tvBrowseNum = itemView.findViewById(R.id.tv_browse_num);
                ImageView ivSC = itemView.findViewById(R.id.iv_sc);
                TextView tvContentNum = itemView.findViewById(R.id.tv_content_num);
                TextView tvSx = itemView.findViewById(R.id.tv_sx);

                // A userType of "1" takes the avatar from authorUrl, and any other value takes it
                // from authorPicture. Both use the same placeholder.
                if ("1".equals(recordsBean.getUserType())) {
                    ImageLoader.loadUrlWithPlaceholder(
                            imageLoader,
                            TextHelper.trimOrEmpty(recordsBean.getAuthorUrl()),
                            ivHead,
                            R.mipmap.icon_mrtx,
                            true
                    );
                } else {
                    ImageLoader.loadUrlWithPlaceholder(
                            imageLoader,
                            TextHelper.trimOrEmpty(recordsBean.getAuthorPicture()),
                            ivHead,
                            R.mipmap.icon_mrtx,
                            true
                    );
                }

                tvName.setText(TextHelper.trimOrEmpty(recordsBean.getAuthor()));
                tvContent.setText(TextHelper.trimOrEmpty(recordsBean.getContent()));

                // Both "1" and "0" show the badge and the organisation name, each with a different
                // icon. Any other value, null included, hides both views.
                if ("1".equals(recordsBean.getBlueVLogo())) {
                    ivAs.setVisibility(View.VISIBLE);
                    ivAs.setImageResource(R.mipmap.icon_tx_lgy);
                    tvPosition.setVisibility(View.VISIBLE);
                    tvPosition.setText(TextHelper.trimOrEmpty(recordsBean.getOrganisationName()));
                } else if ("0".equals(recordsBean.getBlueVLogo())) {
                    ivAs.setVisibility(View.VISIBLE);
                    ivAs.setImageResource(R.mipmap.icon_tx_lyj);
                    tvPosition.setVisibility(View.VISIBLE);
                    tvPosition.setText(TextHelper.trimOrEmpty(recordsBean.getOrganisationName()));
                } else {
                    ivAs.setVisibility(View.GONE);
                    tvPosition.setVisibility(View.GONE);
                }

                tvTime.setText(TextHelper.trimOrEmpty(recordsBean.getUpdateTime()));
                // tvBrowseNum shows the like count, and this is the view the click handlers
                // receive as tvLikeCount; the browse count goes into the heat label.
                tvBrowseNum.setText(String.valueOf(recordsBean.getLikeNum()));
                tvContentNum.setText(String.valueOf(recordsBean.getContentNum()));
                tv_heat.setText(String.format("%d热度", recordsBean.getBrowseNum()));
                tvTopic.setText(TextHelper.trimOrEmpty(recordsBean.getInfoType()));

                // Icons are set only for states 1, 2 and 3. Any other state, such as 4, keeps the
                // icons from the item layout.
                if (recordsBean.getCancelLike() == 2) {
                    ivDian.setImageResource(R.mipmap.icon_hfz_dz);
                    ivSC.setImageResource(R.mipmap.icon_hfzz_sc);
                } else if (recordsBean.getCancelLike() == 1) {
                    ivDian.setImageResource(R.mipmap.icon_hfz_dzz);
                    ivSC.setImageResource(R.mipmap.icon_hfzz_sc);
                } else if (recordsBean.getCancelLike() == 3) {
                    ivDian.setImageResource(R.mipmap.icon_hfz_dzz);
                    ivSC.setImageResource(R.mipmap.icon_hfzz_ysc);
                }

                // Copies the loop index into an effectively final local so the lambdas can capture
                // it.
                int position = i;
                // Each listener captures this row's own views and record, so a click acts on the
                // row that was tapped.
                ivDian.setOnClickListener(v -> onLikeClick(position, ivDian, ivSC, tvBrowseNum, recordsBean, v));
                ivSC.setOnClickListener(v -> onCancelLikeClick(position, ivDian, ivSC, tvBrowseNum, recordsBean, v));

                // coverUrl is a comma-separated list of image URLs; a blank value hides the
                // picture grid.
                String record = TextHelper.trimOrEmpty(recordsBean.getCoverUrl());
                if (!TextHelper.isBlank(record)) {
                    rvCPic.setVisibility(View.VISIBLE);

                    // The -1 limit keeps trailing empty pieces, so "a,b," splits into three
                    // entries with the last one empty.
                    String[] split = record.split(",", -1);
                    List<String> coverList = new ArrayList<>(Arrays.asList(split));

                    // pad with empty cells so every grid row has three items
                    int remainder = coverList.size() % 3;
                    // Example: 4 URLs give remainder 1, so 2 empty cells are added, making 6 cells
                    // in two full rows. A count of 6 adds nothing.
                    if (remainder != 0) {
                        int numberToAdd = 3 - remainder;
                        for (int j = 0; j < numberToAdd; j++) {
                            coverList.add("");
                        }
                    }

                    BaseQuickAdapter<String, BaseViewHolder> adapter = new SquareCirclePicAdapter(R.layout.item_phone_photo, coverList, imageLoader);
                    rvCPic.setAdapter(adapter);

                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // imgList is rebuilt on every tap by dropping blank entries, both
                            // padding and empty split pieces. A tap position at or past its size
                            // goes to the post detail. Example: with 4 URLs and 2 padding cells, a
                            // tap on position 4 gives 4 < 4 false, so the detail page opens.
                            ArrayList<String> imgList = new ArrayList<>();
                            for (String s : coverList) {
                                if (!TextHelper.isBlank(s)) {
                                    imgList.add(s);
                                }
                            }

                            if (position < imgList.size()) {
                                Intent intent1 = new Intent(getContext(), ShowFullImageActivity.class)
                                        .putExtra("imgList", imgList)
                                        .putExtra("position", position);
                                startActivity(intent1);
                            } else {
                                // a padding cell opens the post detail
                                Bundle bundle = new Bundle();
                                bundle.putString(WebLinkActivity.EXTRA_TITLE, "帖子详情");
                                bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.circleDetail + "?id=" + recordsBean.getId());
                                navigateWithBundle(WebLinkActivity.class, bundle);
                            }
                        }
                    });
                } else {
                    rvCPic.setVisibility(View.GONE);
                }

                // Tapping the row's content area opens the same post detail page as a padding
                // cell.
                llContent.setOnClickListener(v -> openPostDetail(recordsBean, v));

                // Only the last row shows tvSx, which opens the station's full post list.
                if (i == circleList.size() - 1) {
                    tvSx.setVisibility(View.VISIBLE);
                } else {
                    tvSx.setVisibility(View.GONE);
                }
                tvSx.setOnClickListener(this::openPostList);

                llList.addView(itemView);
            }
        }
    }

    /**
     * Without login it opens the login screen and stores nothing. Otherwise it records the row's
     * views, position, state and like count before the request, because updateFavorState reads
     * them back when the answer arrives. States 1, 3 and 4 request 2 and state 2 requests 1; any
     * other state sends no request, though the fields are already overwritten.
     */
    public final void onLikeClick(int i, ImageView ivDian, ImageView ivSC, TextView tvLikeCount, CircleListBean.DataDTO.RecordsDTO recordsBean, View v) {
        if (UserInfoStore.getLoginState(context)) {
            isIvDian = true;
            selectedPosition = i;
            this.ivDian = ivDian;
            // The boxed int state goes into the view tag, and updateFavorState casts it back to
            // int.
            ivDian.setTag(recordsBean.getCancelLike());
            this.ivSC = ivSC;
            this.tvLikeCount = tvLikeCount;
            tvLikeCount.setTag(recordsBean.getLikeNum());

            if (recordsBean.getCancelLike() == 1 || recordsBean.getCancelLike() == 3 || recordsBean.getCancelLike() == 4) {
                ((StationCircleViewModel) viewModel).fetchCircleFavor(recordsBean.getId(), 2, recordsBean.getAuthorId(), recordsBean.getOrgId());
            } else if (recordsBean.getCancelLike() == 2) {
                ((StationCircleViewModel) viewModel).fetchCircleFavor(recordsBean.getId(), 1, recordsBean.getAuthorId(), recordsBean.getOrgId());
            }
        } else {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, getContext());
        }
    }

    /**
     * Same login gate and saved values as onLikeClick, with isIvDian false. State 3 requests 4,
     * and states 1, 2 and 4 request 3.
     */
    public final void onCancelLikeClick(int i, ImageView ivDian, ImageView ivSC, TextView tvLikeCount, CircleListBean.DataDTO.RecordsDTO recordsBean, View v) {
        if (UserInfoStore.getLoginState(context)) {
            isIvDian = false;
            selectedPosition = i;
            this.ivDian = ivDian;
            ivDian.setTag(recordsBean.getCancelLike());
            this.ivSC = ivSC;
            this.tvLikeCount = tvLikeCount;
            tvLikeCount.setTag(recordsBean.getLikeNum());

            if (recordsBean.getCancelLike() == 3) {
                ((StationCircleViewModel) viewModel).fetchCircleFavor(recordsBean.getId(), 4, recordsBean.getAuthorId(), recordsBean.getOrgId());
            } else if (recordsBean.getCancelLike() == 1 || recordsBean.getCancelLike() == 2 || recordsBean.getCancelLike() == 4) {
                ((StationCircleViewModel) viewModel).fetchCircleFavor(recordsBean.getId(), 3, recordsBean.getAuthorId(), recordsBean.getOrgId());
            }
        } else {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, getContext());
        }
    }

    /**
     * Builds the detail URL from circleDetail with the post id as the id query parameter, the same
     * URL the padding-cell tap builds.
     */
    public final void openPostDetail(CircleListBean.DataDTO.RecordsDTO recordsBean, View v) {
        Bundle bundle = new Bundle();
        bundle.putString(WebLinkActivity.EXTRA_TITLE, "帖子详情");
        bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.circleDetail + "?id=" + recordsBean.getId());
        navigateWithBundle(WebLinkActivity.class, bundle);
    }

    /**
     * stationId is appended straight onto the circle URL with nothing added between them.
     */
    public final void openPostList(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(WebLinkActivity.EXTRA_TITLE, "帖子列表");
        bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.circle + stationId);
        navigateWithBundle(WebLinkActivity.class, bundle);
    }

    /**
     * The bean is not read; the new state comes only from the saved tags and isIvDian. The null
     * check covers results that arrive before any icon was clicked. Example, first icon: state 2
     * with 5 likes becomes state 1 with 4, and state 1 with 5 becomes state 2 with 6. Second icon:
     * 1 or 4 becomes 3 with the count unchanged, 2 becomes 3 with one like fewer, and 3 becomes 1.
     */
    public final void updateFavorState(CircleFavorBean bean) {
        if (ivDian == null || tvLikeCount == null) return;

        int cancelLike = (int) ivDian.getTag();
        int likeNum = (int) tvLikeCount.getTag();

        if (isIvDian) {
            if (cancelLike == 1 || cancelLike == 3 || cancelLike == 4) {
                ivDian.setImageResource(R.mipmap.icon_hfz_dz);
                ivSC.setImageResource(R.mipmap.icon_hfzz_sc);
                // Resetting the tag means a later result for this row, before a rerender, starts
                // from the new state.
                ivDian.setTag(2);

                // Increments are not clamped, but every decrement below is floored at 0 both on
                // screen and in circleList.
                likeNum = likeNum + 1;
                tvLikeCount.setText(String.valueOf(likeNum));

                // circleList holds the same record object the row's listeners captured, so the
                // next click on this row starts from the updated state without a rerender.
                circleList.get(selectedPosition).setCancelLike(2);
                circleList.get(selectedPosition).setLikeNum(likeNum);
            } else if (cancelLike == 2) {
                ivDian.setImageResource(R.mipmap.icon_hfz_dzz);
                ivSC.setImageResource(R.mipmap.icon_hfzz_sc);
                ivDian.setTag(1);

                likeNum = likeNum - 1;
                tvLikeCount.setText(String.valueOf(likeNum < 0 ? 0 : likeNum));
                circleList.get(selectedPosition).setCancelLike(1);
                circleList.get(selectedPosition).setLikeNum(likeNum < 0 ? 0 : likeNum);
            }
        } else {
            if (cancelLike == 1 || cancelLike == 4) {
                ivDian.setImageResource(R.mipmap.icon_hfz_dzz);
                ivSC.setImageResource(R.mipmap.icon_hfzz_ysc);
                ivDian.setTag(3);
                circleList.get(selectedPosition).setCancelLike(3);
            } else if (cancelLike == 2) {
                ivDian.setImageResource(R.mipmap.icon_hfz_dzz);
                ivSC.setImageResource(R.mipmap.icon_hfzz_ysc);
                ivDian.setTag(3);

                likeNum = likeNum - 1;
                tvLikeCount.setText(String.valueOf(likeNum < 0 ? 0 : likeNum));

                circleList.get(selectedPosition).setCancelLike(3);
                circleList.get(selectedPosition).setLikeNum(likeNum < 0 ? 0 : likeNum);
            } else if (cancelLike == 3) {
                ivDian.setImageResource(R.mipmap.icon_hfz_dzz);
                ivSC.setImageResource(R.mipmap.icon_hfzz_sc);
                ivDian.setTag(1);

                circleList.get(selectedPosition).setCancelLike(1);
            }
        }
    }

    /**
     * Any non-null error shows the same fixed toast, and the error text itself is not shown.
     */
    private static void showOperationError(String error) {
        if (error == null) return;
        ToastUtils.getInstance().showToast("操作失败");
    }

    @Override
    public void loadData() {
        // Set before the request so that an onResume arriving before the page result does not
        // start a second refresh.
        isLoading = true;
        ((StationCircleViewModel) viewModel).setPage(stationId);
        ((StationCircleViewModel) viewModel).refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; it runs at fragment destruction, not when the
        // view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        // Only the circle-refresh code is handled, and it is delivered on the main thread. This
        // refresh does not set isLoading.
        if (eventMessage.getCode() == EventMessageCode.RECEIVER_REFRESH_CIRCLE_LIST) {
            ((StationCircleViewModel) viewModel).refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the resume reload while a loadData request is still pending.
        if (!isLoading) {
            ((StationCircleViewModel) viewModel).refresh();
        }
    }

    /**
     * Empty because each row wires its own listeners in renderCircleList.
     */
    @Override
    public void initListeners() {}
}
