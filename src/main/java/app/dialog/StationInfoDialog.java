/*
 * Shows a bottom sheet describing a service station: a road icon, the name, the pile marker, an
 * optional introduction, a share QR code, and the newest post from a content list fetched over
 * HTTP. show() builds a fresh dialog, stores it and all its child views in static fields, fills
 * them from the StationBean.DataBean, starts loadCircleList and animates the sheet in. The network
 * callback reaches the views only through the static getters, so it updates whichever sheet was
 * shown most recently. Navigate and detail taps go to the listener without closing the sheet. The
 * close label and outside touches dismiss it with animation, and outside touches are guarded by
 * the static dismissed flag.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.adapter.SquareCirclePicAdapter;
import com.tortetix.sgch.module.main.bean.CircleListBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.anim.DialogHelper;
import app.net.ApiUrls;
import app.net.H5PageUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;

import app.util2.Base64Utils;
import app.util2.DensityUtils;
import app.util2.QrCodeUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;

public class StationInfoDialog extends Dialog {

    /** 监听 */
    public interface StationInfoListener{

        void onDetailClick();

        void onNavigateClick();
    }


    /** 对象 */
    public static StationInfoDialog instance;
    /** 是否已关闭 */
    public static boolean dismissed = false;

    /** 关闭按钮 */
    public static TextView closeText;
    /** 导航按钮 */
    public static LinearLayout navigateLayout;
    /** 详情按钮 */
    public static LinearLayout detailLayout;
    /** 顶部布局 */
    public static RelativeLayout topLayout;


    /** 高速图标布局 */
    public static LinearLayout roadLayout;
    /** 高速图标 */
    public static ImageView roadIcon;
    /** 服务区名称 */
    public static TextView stationNameText;
    /** 道路桩号 */
    public static TextView pileText;
    /** 服务区介绍布局 */
    public static LinearLayout contentLayout;
    /** 服务区介绍内容 */
    public static TextView contentText;


    /** 平安服务圈是否显示 */
    public static LinearLayout circleLayout;
    /** 平安服务圈内容 */
    public static TextView circleContentText;
    /** 图片列表 */
    public static RecyclerView picList;
    /** 内容标题 */
    public static TextView titleText;
    /** 热度 */
    public static TextView heatText;
    /** 点赞数 */
    public static TextView likeText;
    /** 评论数 */
    public static TextView commentText;
    /** 邀请二维码图片 */
    public static ImageView stationImage;


    /** 构造函数 */
    public StationInfoDialog(Context context) {
        super(context);
    }

    /** 获取布局 */
    public LinearLayout getRoadLayout(){return this.roadLayout;}
    /**
     * These static accessors serve the loadCircleList callback, which holds no dialog reference of
     * its own. They return null before the first show() assigns the fields.
     */
    public static LinearLayout getCircleLayout(){return circleLayout;}
    public static RecyclerView getPicList(){return picList;}
    public static TextView getCircleContentText(){return circleContentText;}
    /** 获取评论等文本 */
    public static TextView getCommentText(){return commentText;}
    public static TextView getLikeText(){return likeText;}
    public static TextView getHeatText(){return heatText;}

    /** 重新加载 */
    public static void reloadCircleList(int orgId,int currentPage,int size,RequestManager requestManager){
        // Repeats the same request with the same arguments; the token-error path calls this to
        // retry.
        loadCircleList(orgId,currentPage,size,requestManager);
    }

    /**
     * 加载平安服务圈内容
     */
    public static void loadCircleList(int orgId,int currentPage,int size,RequestManager requestManager){
        // The anonymous callback captures these copies so it can repeat the exact request when the
        // token is rejected.
        final int  tempOrgId = orgId;
        final int  tempCurrentPage = currentPage;
        final int  tempSize = size;
        final RequestManager tempRequestManager = requestManager;
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("orgId",orgId);
        params.put("currentPage",currentPage);
        params.put("size",size);
        // Sends orgId, currentPage and size through HttpManager, and the response is handled in
        // the callback below.
        HttpManager.getInstance().getWithHeaders(ApiUrls.tollStationContentList,null, params, "v1", new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                CircleListBean bean = JsonParser.getInstance().parseJson(data,CircleListBean.class, BeanCode.GET_CIRCLE_LIST);
                // The section is hidden when the response fails the ResultChecker check or carries
                // no records. Otherwise only the first record is shown, which matches show()
                // asking for page 1 with size 1.
                if (ResultChecker.isSuccess(bean)){
                    if (bean.getData()!=null && bean.getData().getRecords()!=null && !bean.getData().getRecords().isEmpty()){
                        StationInfoDialog.getCircleLayout().setVisibility(View.VISIBLE);
                        CircleListBean.DataDTO.RecordsDTO item = bean.getData().getRecords().get(0);
                        // 内容
                        String content = TextHelper.trimOrEmpty(item.getContent());
                        StationInfoDialog.getCircleContentText().setText(content);
                        // 热度
                        StationInfoDialog.getHeatText().setText(String.format("%d热度", item.getBrowseNum()));
                        StationInfoDialog.getLikeText().setText(String.valueOf(item.getLikeNum()));
                        StationInfoDialog.getCommentText().setText(String.valueOf(item.getContentNum()));
                        // 图片
                        String coverUrls = TextHelper.trimOrEmpty(item.getCoverUrl());
                        // With no cover URLs the picture grid is hidden; otherwise it is made
                        // visible and given a fresh adapter.
                        if (!TextHelper.isBlank(coverUrls)){
                            StationInfoDialog.getPicList().setVisibility(View.VISIBLE);
                            // A limit of -1 keeps trailing empty parts. For example "a.jpg,b.jpg,"
                            // gives three entries, the last one empty; blank entries are dropped
                            // and each remaining entry becomes one grid cell.
                            String[] split = coverUrls.split(",",-1);
                            ArrayList<String> urls = new ArrayList<>(Arrays.asList(split));
                            // Walking backwards keeps the indexes valid during removal, so
                            // consecutive blank entries are all dropped.
                            for (int i = urls.size() - 1; i >= 0; i--){
                                if (TextHelper.isBlank(urls.get(i))) urls.remove(i);
                            }
                            // The adapter receives the RequestManager passed to loadCircleList and
                            // uses it to load each picture.
                            SquareCirclePicAdapter picAdapter = new SquareCirclePicAdapter(R.layout.list_item_square_circle_pic, urls, tempRequestManager);
                            StationInfoDialog.getPicList().setAdapter(picAdapter);
                        }else{
                            StationInfoDialog.getPicList().setVisibility(View.GONE);
                        }
                    }else{
                        StationInfoDialog.getCircleLayout().setVisibility(View.GONE);
                    }
                }else{
                    StationInfoDialog.getCircleLayout().setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                // These handlers only defer to ResultCallback, so on errors the circle section
                // keeps whatever visibility the layout gave it.
                super.onError(msg);
            }

            @Override
            public void onErrorNet() {
                super.onErrorNet();
            }

            @Override
            public void onLoading() {
                super.onLoading();
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // A token error triggers another identical request, and each further token error
                // triggers one again.
                reloadCircleList(tempOrgId,tempCurrentPage,tempSize,tempRequestManager);
            }
        });
    }

    /**
     * 关闭按钮事件
     */
    public static void onCloseClick(View view){
        // Dismisses the static instance, the most recently shown sheet, with animation. dismissed
        // is left unchanged.
        DialogHelper.dismissAnimatedWithCallback(instance, instance.getWindow().findViewById(R.id.bottom_dialog_layout), null);
    }

    /**
     * 导航点击
     */
    public static void onNavigateClick(StationInfoListener listener,View view){
        // Navigation and detail taps leave the sheet open, so closing it is up to the listener.
        if (listener!=null){
            listener.onNavigateClick();
        }
    }

    /**
     * 详情点击
     */
    public static void onDetailClick(StationInfoListener listener,View view){
        if (listener!=null){
            listener.onDetailClick();
        }
    }


    /**
     * 弹窗
     */
    public static StationInfoDialog show(Context context, boolean navigateVisible, boolean detailVisible, StationBean.DataBean dataBean, RequestManager requestManager, StationInfoListener listener){
        // instantiate the dialog with the custom Theme
        instance = new StationInfoDialog(context);
        // 布局
        instance.setContentView(R.layout.dialog_station_info);
        // 是否可以取消
        instance.setCancelable(true);
        // 外部是否点击
        instance.setCanceledOnTouchOutside(false);
        // 窗口设置
        Window window = instance.getWindow();
        // Full width, wrapped height and bottom gravity anchor the sheet to the screen's bottom
        // edge. The null background drops the window's default background.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(layoutParams);
        window.setBackgroundDrawable(null);
        // 按钮控件
        navigateLayout = instance.findViewById(R.id.ll_station_info_dialog_navigate);
        detailLayout = instance.findViewById(R.id.ll_station_info_dialog_detail);
        roadLayout = instance.findViewById(R.id.ll_station_info_dialog_road);
        topLayout = instance.findViewById(R.id.rl_station_info_dialog_top);
        // 按钮事件
        navigateLayout.setOnClickListener((v)->{onNavigateClick(listener,v);});
        detailLayout.setOnClickListener((v)->{onDetailClick(listener,v);});
        // 按钮可见性
        navigateLayout.setVisibility(navigateVisible?View.VISIBLE:View.GONE);
        detailLayout.setVisibility(detailVisible?View.VISIBLE:View.GONE);
        // 高速图标
        roadIcon = instance.findViewById(R.id.iv_station_info_dialog_road);
        // 服务区名称
        stationNameText = instance.findViewById(R.id.tv_station_info_dialog_name);
        // 道路桩号
        pileText = instance.findViewById(R.id.tv_station_info_dialog_pile);
        // 服务区介绍
        contentLayout = instance.findViewById(R.id.ll_station_info_dialog_content);
        contentText = instance.findViewById(R.id.tv_station_info_dialog_content);
        // 平安服务圈
        circleLayout = instance.findViewById(R.id.ll_station_info_dialog_circle);
        // 服务圈内容
        circleContentText = instance.findViewById(R.id.tv_dialog_popup_content);
        // 图片
        picList = instance.findViewById(R.id.rv_station_info_dialog_pic);
        // 内容和热度
        titleText = instance.findViewById(R.id.tv_station_info_dialog_title);
        heatText = instance.findViewById(R.id.tv_station_info_dialog_heat);
        likeText = instance.findViewById(R.id.tv_station_info_dialog_like);
        commentText = instance.findViewById(R.id.tv_station_info_dialog_comment);
        // 邀请图片
        stationImage = instance.findViewById(R.id.iv_station_info_dialog_image);
        // 赋值
        if (dataBean!=null){
            // 道路
            String pelvaLinCode = dataBean.getRoadCode();
            // The lower-cased road code names a drawable; for example, "G15" would look up "g15".
            // A lookup result of 0 is treated as missing and hides the icon.
            if (TextHelper.isBlank(pelvaLinCode)==false && (ResourceUtils.getDrawableId(context, pelvaLinCode.toLowerCase())!=0)){
                // 高速编码存在，并且有对应资源
                roadIcon.setVisibility(View.VISIBLE);
                roadIcon.setImageResource(ResourceUtils.getDrawableId(context, pelvaLinCode.toLowerCase()));
            }else{
                // 高速编码不存在，或者找不到对应资源
                roadIcon.setVisibility(View.GONE);
            }
            // 服务区名称
            stationNameText.setText(TextHelper.trimOrEmpty(dataBean.getStationName()));
            pileText.setText(String.format("%s",TextHelper.trimOrEmpty(dataBean.getPileString())));
            // 服务区简介
            if (!TextHelper.isBlank(dataBean.getContent())){
                contentLayout.setVisibility(View.VISIBLE);
                contentText.setText(TextHelper.trimNoNewline(dataBean.getContent()));
            }else{
                contentLayout.setVisibility(View.GONE);
                contentText.setText("");
            }
            // 平安服务圈内容
            picList.setLayoutManager(new GridLayoutManager(context,3));

            // 加载圈子
            loadCircleList(dataBean.getId(),1,1,requestManager);

            // 邀请二维码
            int maxSide = DensityUtils.dp2px(context,55);
            String qrContent = "";
            // Inviters, whose flag is "1", get a share link carrying their Base64-encoded user id
            // as the recommender parameter; everyone else gets the plain share page.
            if ("1".equals(UserInfoStore.getIsInviter(context))){
                String param = Base64Utils.encodeBase64(UserInfoStore.getUserId(context));
                qrContent = H5PageUrls.share + "?recommender="+param;
            }else{
                qrContent = H5PageUrls.share;
            }
            // The QR bitmap is drawn at 55 dp on each side, converted to pixels. It is then
            // encoded as PNG bytes so Glide can load it into stationImage.
            Bitmap qrBitmap = QrCodeUtils.createQrBitmap(qrContent, maxSide, maxSide);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            Glide.with(context)
                    .load(bytes)
                    .into(stationImage);
        }

        // 绑定关闭事件
        closeText = instance.findViewById(R.id.tv_station_info_dialog_close);
        closeText.setOnClickListener((v)->{onCloseClick(v);});
        // 显示
        dismissed = false;
        // dismissed was reset just above, which re-arms outside-touch dismissal for this sheet
        // before it is shown and animated in.
        instance.show();
        DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.bottom_dialog_layout));
        return instance;
    }

    /**
     * 是否点击到外部
     */
    public final boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int)event.getX();
        int y = (int)event.getY();
        // Negative coordinates, or ones past the decor view's size widened by the scaled touch
        // slop, mean the touch landed outside the sheet window. Example: with a height of 600 and
        // a slop of 8, y = 608 is inside and y = 609 is outside.
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * 重写这个事件处理函数
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first outside touch animates the current static instance away and sets dismissed, so
        // later touches do nothing until the next show(). The event is never consumed.
        if (isTouchOutside(this.getContext(), event)) {
            if (dismissed==false){
                DialogHelper.dismissAnimatedWithCallback(instance, instance.getWindow().findViewById(R.id.bottom_dialog_layout), null);
                dismissed = true;
            }
        }
        return false;
    }
}
