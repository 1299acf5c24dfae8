/*
 * Shows one station's contact details: traffic police, management office phone, a list of other
 * phones and the duty WeChat group. loadData first resolves the station from a parent fragment,
 * the host activity or the main activity's station list, depending on the "showType" argument. It
 * then fills each section, hides the empty ones, and stores phone strings or a text/image map in
 * view tags. The click handlers read those tags only when tapped, then dial or open an image
 * dialog. initView must run after createView because it reads rootView, and loadData needs the
 * views found by initView.
 */
package com.tortetix.sgch.module.main.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ImageDialog;
import app.image.ImageLoader;
import app.util2.CommonUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.adapter.TelephoneOtherAdapter;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电话 Fragment
 * 用于显示收费站的电话信息
 */
public class StationDetailsTelFragment extends BaseMVVMFragment<NoOpViewModel> {

    /**
     * Set by createView; every view lookup in initView goes through it, so it must be inflated
     * first.
     */
    public View rootView;

    // 交警
    public RelativeLayout trafficPoliceLayout;
    public TextView trafficPoliceText;
    /**
     * Its tag holds the trimmed traffic police phone set in loadData, which onTrafficPoliceClick
     * reads back.
     */
    public LinearLayout trafficPoliceCallLayout;
    public View trafficPoliceDivider;

    // 管理处
    public RelativeLayout managementLayout;
    public ImageView managementImage;
    public TextView managementUnitText;
    /**
     * Its tag holds the trimmed management phone, read by onManagementPhoneClick.
     */
    public LinearLayout managementCallLayout;
    public View managementDivider;

    // 电话列表
    public RecyclerView telephoneList;

    // 值班微信群
    public RelativeLayout dutyWechatLayout;
    public TextView dutyWechatText;
    /**
     * Its tag is a Map with keys "image" and "text", built in loadData and read by
     * showDutyWechatDialog.
     */
    public LinearLayout dutyWechatImageLayout;
    public View dutyWechatDivider;

    // 底部额外内容
    public RelativeLayout bottomLayout;
    public TextView extraText;
    /**
     * showExtraImageDialog expects the same Map tag here; loadData sets no tag on it, so a tap
     * with no tag shows the 暂无信息 toast.
     */
    public LinearLayout extraImageLayout;
    public View extraDivider;

    // Data
    public StationBean.DataBean selectedStation;
    /**
     * Shared by the management image and both image dialogs.
     */
    public RequestManager imageRequestManager;
    /**
     * The single open dialog shared by the duty and extra dialogs; while it is non-null, neither
     * click handler opens another one.
     */
    public ImageDialog imageDialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Passing false returns the inflated layout itself, for the framework to attach to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_station_details_te, container, false);
        return rootView;
    }

    @Override
    public void initView() {
        trafficPoliceLayout = rootView.findViewById(R.id.traffic_police_layout);
        trafficPoliceText = rootView.findViewById(R.id.traffic_police_text);
        trafficPoliceCallLayout = rootView.findViewById(R.id.traffic_police_call_layout);
        trafficPoliceDivider = rootView.findViewById(R.id.traffic_police_divider);

        managementLayout = rootView.findViewById(R.id.management_layout);
        managementImage = rootView.findViewById(R.id.management_image);
        managementUnitText = rootView.findViewById(R.id.management_unit_text);
        managementCallLayout = rootView.findViewById(R.id.management_call_layout);
        managementDivider = rootView.findViewById(R.id.management_divider);

        telephoneList = rootView.findViewById(R.id.telephone_list);

        dutyWechatLayout = rootView.findViewById(R.id.duty_wechat_layout);
        dutyWechatText = rootView.findViewById(R.id.duty_wechat_text);
        dutyWechatImageLayout = rootView.findViewById(R.id.duty_wechat_image_layout);
        dutyWechatDivider = rootView.findViewById(R.id.duty_wechat_divider);

        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        extraText = rootView.findViewById(R.id.extra_text);
        extraImageLayout = rootView.findViewById(R.id.extra_image_layout);
        extraDivider = rootView.findViewById(R.id.extra_divider);

        // Glide.with(this) ties image requests to this fragment's lifecycle.
        imageRequestManager = Glide.with(this);

        // A RecyclerView lays out no items until it has a layout manager; this one gives a
        // vertical list.
        telephoneList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            // A missing "showType" reads as 0, so it behaves like the SquareFragment case. Values
            // 0 and 1 read the parent's station, 2 rebuilds a subscription list, 3 indexes the
            // main list, and 4 uses the host RoadActivity. Any other value leaves the station
            // unresolved for the fallback below.
            int showType = getArguments().getInt("showType");
            if (showType==0){
                // The cast assumes the parent is a SquareFragment; any other parent type throws
                // ClassCastException.
                SquareFragment fragment = (SquareFragment) getParentFragment();
                if (fragment!=null){
                    selectedStation = fragment.selectedStation;
                }
            }else if (showType==1){
                RoadFragment fragment = (RoadFragment) getParentFragment();
                if (fragment!=null){
                    selectedStation = fragment.selectedStation;
                }
            }else if (showType==2){
                // Rebuilds the subscribed stations in subscription order by matching each record's
                // orgId to a station id, and "position" then indexes this rebuilt list.
                List<StationBean.DataBean> datas = new ArrayList<>();
                int position = getArguments().getInt("position");
                // The subscription list lives in the grandparent, which may be a SquareFragment or
                // an AttentionStationFragment, each with its own field.
                SquareSubscribeFragment square = (SquareSubscribeFragment) getParentFragment();
                if (square !=null){
                    Fragment fragment = square.getParentFragment();
                    if (fragment !=null){
                       if (fragment instanceof SquareFragment){
                           SquareFragment squareFragment = (SquareFragment)square.getParentFragment();
                           if ( squareFragment.subscribeRecords!=null && !squareFragment.subscribeRecords.isEmpty() ){
                               for (int i = 0; i < squareFragment.subscribeRecords.size(); i++) {
                                   SubscribeStationListBean.DataDTO.RecordsDTO subscribeBean = squareFragment.subscribeRecords.get(i);
                                   // orgId is trimmed and then parsed, so " 12 " becomes 12; text
                                   // that is not a number makes parseInt throw.
                                   int stationId = Integer.parseInt(TextHelper.trimOrEmpty(subscribeBean.getOrgId()));
                                   MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
                                   for (int j = 0; j < mainActivity.stationList.size(); j++) {
                                       StationBean.DataBean stationBean = mainActivity.stationDataList.get(j);
                                       // The first matching station wins and a record with no
                                       // match adds nothing, which shifts later positions: for
                                       // orgIds 5, 9, 7 with 9 unknown, datas holds 5 and 7, so
                                       // position 1 gives station 7.
                                       if (stationId == stationBean.getId()){
                                           datas.add(stationBean);
                                           break;
                                       }
                                   }
                               }
                           }

                       }else if (fragment instanceof AttentionStationFragment){
                           // Same matching as above, over AttentionStationFragment's
                           // subscribeData.
                           AttentionStationFragment squareFragment = (AttentionStationFragment)square.getParentFragment();
                           if (squareFragment.subscribeData!=null&&!squareFragment.subscribeData.isEmpty()){
                               for (int i = 0; i < squareFragment.subscribeData.size(); i++) {
                                   SubscribeStationListBean.DataDTO.RecordsDTO subscribeBean = squareFragment.subscribeData.get(i);
                                   int stationId = Integer.parseInt(TextHelper.trimOrEmpty(subscribeBean.getOrgId()));
                                   MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
                                   for (int j = 0; j < mainActivity.stationList.size(); j++) {
                                       StationBean.DataBean stationBean = mainActivity.stationDataList.get(j);
                                       if (stationId == stationBean.getId()){
                                           datas.add(stationBean);
                                           break;
                                       }
                                   }
                               }
                           }
                       }

                    }
                }
                // An empty list leaves selectedStation as it was; a position past the end throws
                // IndexOutOfBoundsException.
                if (!datas.isEmpty()){
                    selectedStation = datas.get(position);
                }

            }else if (showType==3){
                int position = getArguments().getInt("position");
                MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
                // Here "position" indexes the main activity's station list directly.
                selectedStation = mainActivity.stationDataList.get(position);
            }else if (showType==4){
                RoadActivity fragment = (RoadActivity) getActivity();
                if (fragment!=null){
                    selectedStation = fragment.stationData;
                }
            }
        }else {
            // Without arguments the parent is taken to be a RoadFragment, as in showType 1.
            RoadFragment fragment = (RoadFragment) getParentFragment();
            if (fragment!=null){
                selectedStation = fragment.selectedStation;
            }
        }

        MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
        // Falls back to the first station whenever nothing was resolved and the main list is not
        // empty.
        if (selectedStation ==null && !mainActivity.stationList.isEmpty()){
            selectedStation = mainActivity.stationDataList.get(0);
        }
        if (selectedStation==null){
            // Returning here leaves every view as the layout inflated it.
            return;
        }

        // 交警
        if (TextHelper.isBlank(selectedStation.getTrafficPolice()) &&
            TextHelper.isBlank(selectedStation.getTrafficPolicePhone())) {
            // The row and its divider hide only when both the name and the phone are blank; either
            // one alone keeps the row shown.
            trafficPoliceLayout.setVisibility(View.GONE);
            trafficPoliceDivider.setVisibility(View.GONE);
        } else {
            trafficPoliceLayout.setVisibility(View.VISIBLE);
            trafficPoliceDivider.setVisibility(View.VISIBLE);
        }

        if (TextHelper.isBlank(selectedStation.getTrafficPolice())) {
            // A blank name with a phone present still shows the row, with placeholder text beside
            // the call button.
            trafficPoliceText.setText("暂无内容");
        } else {
            trafficPoliceText.setText(TextHelper.trimOrEmpty(selectedStation.getTrafficPolice()));
        }

        if (TextHelper.isBlank(selectedStation.getTrafficPolicePhone())) {
            // The tag from an earlier load stays on the view here, but the hidden button can't be
            // tapped.
            trafficPoliceCallLayout.setVisibility(View.GONE);
        } else {
            trafficPoliceCallLayout.setVisibility(View.VISIBLE);
            // Stored trimmed and trimmed again on click, so surrounding spaces never reach the
            // dialer.
            trafficPoliceCallLayout.setTag(TextHelper.trimOrEmpty(selectedStation.getTrafficPolicePhone()));
        }




        // 管理处
        if (TextHelper.isBlank(selectedStation.getManagementPhone())) {
            // The whole section depends only on the phone; the unit text and image are shown only
            // when a phone exists.
            managementLayout.setVisibility(View.GONE);
            managementDivider.setVisibility(View.GONE);
        } else {
            managementLayout.setVisibility(View.VISIBLE);
            managementDivider.setVisibility(View.VISIBLE);
            managementUnitText.setText(TextHelper.trimOrEmpty(selectedStation.getManagementUnit()));
            managementCallLayout.setTag(TextHelper.trimOrEmpty(selectedStation.getManagementPhone()));

            if (!TextHelper.isBlank(selectedStation.getManagementImg())) {
                managementImage.setVisibility(View.VISIBLE);
                // Uses the fragment-bound request manager, so the load follows the fragment's
                // lifecycle.
                ImageLoader.loadUrlDefault(imageRequestManager, selectedStation.getManagementImg(), managementImage, true);
            } else {
                managementImage.setVisibility(View.GONE);
            }
        }

        // 电话列表
        if (selectedStation.getTelephoneNameListDTOList() != null && !selectedStation.getTelephoneNameListDTOList().isEmpty()) {
            List<StationBean.DataBean.TelephoneNameListDTO> dtoList = selectedStation.getTelephoneNameListDTOList();

            // A new adapter is set on each load that has phones; a null or empty list leaves
            // whatever adapter was already set.
            var adapter = new TelephoneOtherAdapter(R.layout.item_telephone_other, dtoList);
            telephoneList.setAdapter(adapter);

            // 添加子 View 点击事件（call_layout 是子 View，不是整个 item）
            adapter.addChildClickViewIds(R.id.call_layout);
            // Only taps on call_layout reach the handler, which reads that child's tag and ignores
            // the position.
            adapter.setOnItemChildClickListener((itemAdapter, view, position) -> {
                onTelephoneItemClick(itemAdapter, view, position);
            });
        }

        // 值班微信群
        if (TextHelper.isBlank(selectedStation.getDutyWechat()) &&
            (selectedStation.getDutyWechatImgList() == null || selectedStation.getDutyWechatImgList().isEmpty())) {
            // Hidden only when the text is blank and there are no images; either one keeps it
            // shown.
            dutyWechatLayout.setVisibility(View.GONE);
            dutyWechatDivider.setVisibility(View.GONE);
        } else {
            dutyWechatLayout.setVisibility(View.VISIBLE);
            dutyWechatDivider.setVisibility(View.VISIBLE);
            dutyWechatText.setText(TextHelper.trimOrEmpty(selectedStation.getDutyWechat()));

            Map<String, String> dutyWechatMap = new HashMap<>();
            if (selectedStation.getDutyWechatImgList() != null && !selectedStation.getDutyWechatImgList().isEmpty()) {
                // Only the first image URL is kept; with no images the map has no "image" key, and
                // get returns null in the handler.
                dutyWechatMap.put("image", TextHelper.trimOrEmpty(selectedStation.getDutyWechatImgList().get(0).getUrl()));
            }
            dutyWechatMap.put("text", TextHelper.trimOrEmpty(selectedStation.getDutyWechat()));
            // Saving the map in the tag lets the dialog show the current text and image even if
            // the listener was attached earlier.
            dutyWechatImageLayout.setTag(dutyWechatMap);
        }

        // 底部额外内容
        bottomLayout.setVisibility(View.GONE);

    }

    @Override
    public void initListeners() {
        // Handlers read the tags at click time, so these can be attached before or after loadData
        // fills them.
        trafficPoliceCallLayout.setOnClickListener(this::onTrafficPoliceClick);
        managementCallLayout.setOnClickListener(this::onManagementPhoneClick);
        dutyWechatImageLayout.setOnClickListener(this::showDutyWechatDialog);
        extraImageLayout.setOnClickListener(this::showExtraImageDialog);
    }

    /**
     * 交警电话点击
     */
    private void onTrafficPoliceClick(View view) {
        // A tag that is not a String, including a null tag, shows the 暂无联系方式 toast.
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tel = (String) tag;
            String trimmedTel = TextHelper.trimOrEmpty(tel);
            CommonUtils.callPhone(context, trimmedTel);
        } else {
            ToastUtils.getInstance().showToast("暂无联系方式");
        }
    }

    /**
     * 管理处电话点击
     */
    private void onManagementPhoneClick(View view) {
        // Same tag rule as the traffic police handler, reading the management phone.
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tel = (String) tag;
            String trimmedTel = TextHelper.trimOrEmpty(tel);
            CommonUtils.callPhone(context, trimmedTel);
        } else {
            ToastUtils.getInstance().showToast("暂无联系方式");
        }
    }

    /**
     * 其他电话点击
     */
    private void onTelephoneItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tag comes from the clicked call_layout view in the list; unlike the other handlers,
        // it is passed to the dialer without trimming.
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tel = (String) tag;
            CommonUtils.callPhone(context, tel);
        } else {
            ToastUtils.getInstance().showToast("暂无联系方式");
        }
    }

    /**
     * 显示值班微信群弹窗
     */
    private void showDutyWechatDialog(View view) {
        // The tag is null until loadData stores the map, so an early tap only shows a toast.
        if (view.getTag() == null || ((Map<?, ?>) view.getTag()) == null) {
            ToastUtils.getInstance().showToast("暂无信息");
            return;
        }

        @SuppressWarnings("unchecked")
        Map<String, String> dataMap = (Map<String, String>) view.getTag();
        String image = TextHelper.trimOrEmpty(dataMap.get("image"));
        String text = TextHelper.trimOrEmpty(dataMap.get("text"));

        // A tap while a dialog is already open does nothing; a new dialog can be built only after
        // the current one is dismissed.
        if (imageDialog == null) {
            var builder = new ImageDialog.Builder(context);
            builder.setCancelable(false);
            builder.setText(text);
            builder.setImageUrl(image);
            builder.setRequestManager(imageRequestManager);

            // The dialog takes the text and image from the tag at tap time, so each new dialog
            // shows the values of the latest load.
            imageDialog = builder.build(R.style.CustomLoadingDialogStyle);

            // The dismiss callback clears the shared field, which lets a later tap build a new
            // dialog.
            imageDialog.setOnDismissListener(this::onDutyWechatDialogDismiss);

            imageDialog.show();
        }
    }

    /**
     * 值班微信群弹窗 dismiss 回调
     */
    public final void onDutyWechatDialogDismiss(DialogInterface dialog) {
        imageDialog = null;  // 设置为 null 以便下次创建新的弹窗
    }

    /**
     * 显示额外图片弹窗
     */
    private void showExtraImageDialog(View view) {
        // No tag means no data, so the handler only toasts and opens nothing.
        if (view.getTag() == null || ((Map<?, ?>) view.getTag()) == null) {
            ToastUtils.getInstance().showToast("暂无信息");
            return;
        }

        @SuppressWarnings("unchecked")
        Map<String, String> dataMap = (Map<String, String>) view.getTag();
        String image = TextHelper.trimOrEmpty(dataMap.get("image"));
        String text = TextHelper.trimOrEmpty(dataMap.get("text"));

        // Shares the imageDialog guard with the duty dialog, so neither dialog opens while the
        // other is showing.
        if (imageDialog == null) {
            var builder = new ImageDialog.Builder(context);
            builder.setCancelable(false);
            builder.setText(text);
            builder.setImageUrl(image);
            builder.setRequestManager(imageRequestManager);

            imageDialog = builder.build(R.style.CustomLoadingDialogStyle);

            // Clearing the field on dismiss lets either dialog open on the next tap.
            imageDialog.setOnDismissListener(this::onExtraImageDialogDismiss);

            imageDialog.show();
        }
    }

    /**
     * 额外图片弹窗 dismiss 回调
     */
    public final void onExtraImageDialogDismiss(DialogInterface dialog) {
        imageDialog = null;  // 设置为 null 以便下次创建新的弹窗
    }
}
