/*
 * Shows the signed-in user's invitation QR code and, on request, the list of people they have
 * invited. initViews fills in the name and masked phone from UserInfoStore and builds an
 * invitation link from the user id and one character of the user's name. It renders that link as a
 * QR bitmap with the app logo and hands it to Glide as PNG bytes. Tapping the records label runs
 * loadRecords, which fetches the records, refreshes the shared recordList and opens an
 * InviteRecordsDialog only when none is currently held.
 */
package com.tortetix.sgch.module.invite.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.invite.bean.InviteRecordsBean;

import app.dialog.InviteRecordsDialog;
import app.net.ApiUrls;
import app.net.H5PageUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;
import app.util2.DensityUtils;
import app.util2.QrCodeUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

// 货主邀请二维码页面
public class InviteActivity extends BaseActivity {

    public TextView titleText, nameText, recordsText, phoneText;
    public ImageView qrCodeView;

    /**
     * Non-null only while the dialog opened by loadRecords is kept. The close listener dismisses
     * the dialog and clears this field, so the next tap builds a fresh dialog.
     */
    public InviteRecordsDialog recordsDialog; // 邀请记录弹窗
    /**
     * A single list instance reused across requests. Each successful response replaces its
     * contents rather than the reference, and this same instance is given to the dialog.
     */
    public List<InviteRecordsBean.DataBean> recordList = new ArrayList<>(); // 邀请记录数据

    public RequestManager requestManager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return new BaseModelBean[0];
    }

    @Override
    public void initViews() {
        titleText = (TextView)findViewById(R.id.title_text);
        nameText = (TextView)findViewById(R.id.name_text);
        recordsText = (TextView)findViewById(R.id.records_text);
        phoneText = (TextView)findViewById(R.id.phone_text);
        qrCodeView = (ImageView)findViewById(R.id.qr_code_view);

        findViewById(R.id.back_image).setOnClickListener(this::onViewClicked);
        findViewById(R.id.records_text).setOnClickListener(this::onViewClicked);

        titleText.setText("货主邀请");
        recordsText.setText("邀请记录");
        nameText.setText(TextHelper.trimOrEmpty(UserInfoStore.getUserNickName(context)));
        phoneText.setText(TextHelper.trimOrEmpty(TextHelper.maskString(UserInfoStore.getUserPhone(context),3,4)));

        // 获取图片加载实例
        requestManager = Glide.with(this);

        // 生成二维码
        String icon_logo = TextHelper.isBlank(UserInfoStore.getUserName(context)) ?
                TextHelper.trimOrEmpty(UserInfoStore.getUserNickName(context)) :  UserInfoStore.getUserName(context);
        // Only the last character of the chosen name goes into the link, so "张三" becomes "三". The
        // emptiness check is needed because substring(length - 1) would throw on an empty string.
        icon_logo = icon_logo.isEmpty() ? icon_logo : icon_logo.substring(icon_logo.length() - 1);

        // Uri.encode leaves the characters in the allow list as they are and percent-encodes
        // everything else, such as CJK text, so the nickName parameter stays a valid query value.
        String url = TextHelper.trimOrEmpty(H5PageUrls.invitation+"?userId="+UserInfoStore.getUserId(context)+"&nickName="+ Uri.encode(icon_logo,":/-![].,"));

        // The QR side is 203 dp converted to pixels for the current screen density, and the app
        // logo drawable is passed in as the logo.
        Bitmap bitmap = QrCodeUtils.createQrBitmapWithLogo(url,
                DensityUtils.dp2px(context,203.0F), BitmapFactory.decodeResource(getResources(), R.drawable.logo));
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The bitmap is compressed into an in-memory PNG, and Glide then loads it from the byte
        // array through the RequestManager bound to this activity.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100,byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        requestManager.load(byteArray).into(qrCodeView);

    }

    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.back_image) {
            closeActivity();
        } else if (id == R.id.records_text) {
            loadRecords();
        }
    }


    // 获取邀请记录数据
    public final void loadRecords() {
        // Requests the invite records. The response is handled in the callback below, where a
        // failed request and an unsuccessful result both show the same toast.
        HttpManager.getInstance().getWithHeaders(ApiUrls.inviteRecord, null, null, "v1",
                new ResultCallback() {
                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        InviteRecordsBean response = (InviteRecordsBean) JsonParser.getInstance().parseJson(result, InviteRecordsBean.class, BeanCode.INVITE_RECORDS);
                        if (ResultChecker.isSuccess(response)) {
                            // 清空上次 添加本次数据
                            recordList.clear();
                            recordList.addAll(response.getData());

                            // 创建邀请记录弹窗
                            if (null == recordsDialog) {
                                InviteRecordsDialog dialog = new InviteRecordsDialog(context);
                                dialog.setRecords(recordList);
                                dialog.setListener(new InviteRecordsDialog.InviteListener() {
                                    @Override
                                    public void onClose() {
                                        // 关闭
                                        recordsDialog.dismiss();
                                        recordsDialog = null;
                                    }

                                });
                                recordsDialog = dialog.create(R.style.dialog);
                                recordsDialog.show();
                            }

                        } else {
                            ToastUtils.getInstance().showToast("邀请记录获取失败");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ToastUtils.getInstance().showToast("邀请记录获取失败");
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        // After the base token-error handling runs, the whole request is sent
                        // again from the start.
                        loadRecords();
                    }

                    @Override
                    public void onErrorNet() {
                        super.onErrorNet();
                    }
                });
    }

}
