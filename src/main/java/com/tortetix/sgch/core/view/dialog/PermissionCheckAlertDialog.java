/*
 * Builds a fixed-width permission explanation dialog whose title, description and confirm-button
 * text depend on the requested permission kind, and passes button clicks to a caller-supplied
 * listener. The Builder creates the dialog, inflates its layout and stores the dialog and its four
 * text views in static fields. The static getters therefore return views only after build has run,
 * and they refer to the most recently built dialog. The click handlers read that static instance
 * when the click happens and hand it to OnDialogClickListener.onConfirm or onCancel.
 */
package com.tortetix.sgch.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.util2.DensityUtils;

public class PermissionCheckAlertDialog extends Dialog {


    /**
     * Most recently built dialog; it is replaced on every build call and shared by all Builder
     * objects, including their click handlers.
     */
    public static PermissionCheckAlertDialog instance;

    /**
     * These views are filled in from the inflated layout during build and stay null until the
     * first build.
     */
    public static TextView confirmButton;
    public static TextView cancelButton;
    public static TextView titleView;
    public static TextView descriptionView;

    public static PermissionCheckAlertDialog getInstance() {
        return instance;
    }

    public static TextView getCancelButton() {
        return cancelButton;
    }

    public static TextView getDescriptionView() {
        return descriptionView;
    }

    public static TextView getConfirmButton() {
        return confirmButton;
    }

    public static TextView getTitleView() {
        return titleView;
    }

    public static void setInstance(PermissionCheckAlertDialog instance) {
        PermissionCheckAlertDialog.instance = instance;
    }

    public static void setCancelButton(TextView cancelButton) {
        PermissionCheckAlertDialog.cancelButton = cancelButton;
    }

    public static void setDescriptionView(TextView descriptionView) {
        PermissionCheckAlertDialog.descriptionView = descriptionView;
    }

    public static void setConfirmButton(TextView confirmButton) {
        PermissionCheckAlertDialog.confirmButton = confirmButton;
    }

    public static void setTitleView(TextView titleView) {
        PermissionCheckAlertDialog.titleView = titleView;
    }

    /**
     * themeResId is a style resource handed to Dialog; the Builder substitutes
     * common_alert_dialog_style when it is 0.
     */
    public PermissionCheckAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Selects which block of text build writes into the title, description and confirm button;
     * each constant has its own case.
     */
    public enum PermissionCheckEnum {
        /**
         * 存储
         */
        Storage,
        /**
         * 相机
         */
        Camera,
        /**
         * 相机与存储
         */
        Camera_And_Storage,
        /**
         * 微信授权
         */
        WX_CHA_MINI_PROGRAM

    }

    public static class Builder {

        public Context context;

        public OnDialogClickListener listener;
        /**
         * Passed to setCancelable at the end of build; no setter is shown in Builder, so it stays
         * false unless the public field is assigned directly.
         */
        public boolean cancelable = false;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns this for chaining; a null listener is allowed, and clicks then do nothing.
         */
        public Builder setListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * permissionEnum must be non-null, since switching on a null enum throws
         * NullPointerException; a themeResId of 0 selects the default style.
         */
        public PermissionCheckAlertDialog build(int themeResId, PermissionCheckEnum permissionEnum) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //themeResId为0时使用默认样式
            if (themeResId == 0) {
                setInstance(new PermissionCheckAlertDialog(context, R.style.common_alert_dialog_style));
            } else {
                setInstance(new PermissionCheckAlertDialog(context, themeResId));
            }
            // 280dp is converted to pixels for the current screen by DensityUtils.dp2px and
            // written back to the window attributes before the content is added.
            WindowManager.LayoutParams layoutParams = getInstance().getWindow().getAttributes();
            layoutParams.width = DensityUtils.dp2px(context, 280f);//设置dialog的宽度为280dp
            getInstance().getWindow().setAttributes(layoutParams);

            View layout = inflater.inflate(R.layout.layout_permission_check_alert_dialog, null);
            getInstance().addContentView(layout, layoutParams);
            getInstance().getWindow().setWindowAnimations(R.style.scale_dialog_style);
            // The views are looked up in this layout and stored before the switch below, which
            // writes text through the static getters and would fail if they were still null.
            PermissionCheckAlertDialog.setConfirmButton((TextView) layout.findViewById(R.id.mPositiveButton));
            PermissionCheckAlertDialog.setCancelButton((TextView) layout.findViewById(R.id.mNegativeButton));
            PermissionCheckAlertDialog.setTitleView((TextView) layout.findViewById(R.id.mTitleView));
            PermissionCheckAlertDialog.setDescriptionView((TextView) layout.findViewById(R.id.mDescriptionView));
            switch (permissionEnum) {
                case Storage:
                    PermissionCheckAlertDialog.getTitleView().setText("开启存储权限");
                    PermissionCheckAlertDialog.getDescriptionView().setText(
                            "　　请同意开启存储权限，我们将提供读写相册的服务。\n" +
                                    "　　申请存储权限的目的是为了直观的展示用户的相册照片。\n" +
                                    "　　如拒绝权限，将影响相册功能的正常使用。");
                    PermissionCheckAlertDialog.getConfirmButton().setText("开启存储权限");
                    break;
                case Camera:
                    PermissionCheckAlertDialog.getTitleView().setText("开启相机权限");
                    PermissionCheckAlertDialog.getDescriptionView().setText(
                            "　　请同意开启相机权限，我们将提供相机、扫描二维码的服务。\n" +
                                    "　　申请相机权限的目的是为了通过摄像头进行拍照或使用摄像头识别信息，应用于高速出行业务服务。\n" +
                                    "　　如拒绝权限的申请，将影响相机、扫描二维码功能的正常使用。");
                    PermissionCheckAlertDialog.getConfirmButton().setText("开启相机权限");
                    break;
                case Camera_And_Storage:
                    PermissionCheckAlertDialog.getTitleView().setText("开启相机与存储权限");
                    PermissionCheckAlertDialog.getDescriptionView().setText(
                            "　　请同意开启相机权限和存储权限，我们将提供相机、扫描二维码的服务。\n" +
                                    "　　申请相机权限的目的是为了通过摄像头进行拍照或使用摄像头识别信息，应用于高速出行业务服务。\n" +
                                    "　　申请存储权限的目的是因为部分机型无存储权限将无法进行拍照和照片的存储。\n" +
                                    "　　如拒绝权限，将影响相机、扫描二维码功能的正常使用。");
                    PermissionCheckAlertDialog.getConfirmButton().setText("开启相机与存储权限");
                    break;
                case WX_CHA_MINI_PROGRAM:
                    PermissionCheckAlertDialog.getTitleView().setText("微信授权");
                    PermissionCheckAlertDialog.getDescriptionView().setText(
                            "即将跳转至微信，获取微信用户授权，以使用畅和通功能服务。");
                    PermissionCheckAlertDialog.getConfirmButton().setText("开启微信授权");

                    break;
                // This is unreachable for the four constants; it would leave the layout's own text
                // in place.
                default:
                    break;
            }
            // The method references bind to this Builder and read listener at click time, so a
            // setListener call made after build still takes effect.
            PermissionCheckAlertDialog.getConfirmButton().setOnClickListener(this::onConfirmClick);
            PermissionCheckAlertDialog.getCancelButton().setOnClickListener(this::onCancelClick);

            getInstance().setContentView(layout);
            //根据是否支持点击空白处取消，设置相关属性
            if (cancelable == false) {
                getInstance().setCancelable(false);
            } else {
                getInstance().setCancelable(true);
            }
            return getInstance();
        }

        /**
         * Does nothing without a listener; the dialog passed in is whatever getInstance returns at
         * the moment of the click.
         */
        public final void onConfirmClick(View view) {
            if (listener != null) {
                listener.onConfirm(getInstance());
            }
        }

        public final void onCancelClick(View view) {
            if (listener != null) {
                listener.onCancel(getInstance());
            }
        }
    }

    public interface OnDialogClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
