/*
 * Builds a fixed-width, two-button confirm dialog through a Builder and forwards the left and
 * right taps to a ButtonListener as onClose and onConfirm. create() picks a theme, inflates the
 * confirm layout, wires both buttons and applies the builder's cancelable choice. The created
 * dialog and its two buttons are kept in static fields behind static getters, so each create()
 * replaces what the previous call stored. The button handlers only report taps and never dismiss
 * the dialog themselves.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.util2.DensityUtils;

/**
 * 对话框
 */
public class ConfirmDialog2 extends Dialog {

    public static TextView rightButton;

    public static TextView leftButton;

    /**
     * Holds the dialog from the latest create() and is shared by every Builder.
     */
    public static ConfirmDialog2 dialog;

    public static ConfirmDialog2 getDialog() {
        return dialog;
    }

    public static TextView getRightButton() {
        return rightButton;
    }

    public static TextView getLeftButton() {
        return leftButton;
    }

    public static void setDialog(ConfirmDialog2 dialog) {
        ConfirmDialog2.dialog = dialog;
    }

    public static void setRightButton(TextView rightButton) {
        ConfirmDialog2.rightButton = rightButton;
    }

    public static void setLeftButton(TextView leftButton) {
        ConfirmDialog2.leftButton = leftButton;
    }

    public ConfirmDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context context;
        public ButtonListener listener;
        /**
         * Defaults to false, so a built dialog cannot be cancelled by back press or an outside
         * touch unless setCancelable2(true) is called first.
         */
        public boolean cancelable;

        public Builder(Context context) {
            this.context = context;
            this.cancelable = false;
        }

        public ConfirmDialog2 create(int themeResId) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A theme id of 0 means none was given, so the translucent field style is used
            // instead.
            if (themeResId == 0) {
                setDialog(new ConfirmDialog2(context, R.style.Dialog_FieldTranslucent));//调用自定义样式
            } else{
                setDialog(new ConfirmDialog2(context, themeResId));//调用自定义样式
            }
            //获取窗口属性
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // The width is 280 dp converted to pixels for this screen's density. The height keeps
            // the window's existing value.
            params.width = DensityUtils.dp2px(context, 280.0F);
            getDialog().getWindow().setAttributes(params);
            // 实例化布局
            View layout = inflater.inflate(R.layout.dialog_confirm, null);
            // Forces this container visible, whatever state the layout resource gives it.
            layout.findViewById(R.id.ll_confirm_dialog2).setVisibility(View.VISIBLE);
            getDialog().addContentView(layout, params);
            getDialog().getWindow().setWindowAnimations(R.style.main_menu_animstyle);

           setLeftButton((TextView) layout.findViewById(R.id.tv_close));
            setRightButton((TextView) layout.findViewById(R.id.tv_confirm));

            // Taps go to the Builder's methods, which read listener at click time, so setListener
            // still takes effect after create().
            getLeftButton().setOnClickListener(v -> onLeftClick(v));
            getRightButton().setOnClickListener(v -> onRightClick(v));

            getDialog().setContentView(layout);

            if (!cancelable) {
                getDialog().setCancelable(false);
            } else {
                getDialog().setCancelable(true);
            }
            return getDialog();
        }

        /**
         * A tap is ignored when no listener is set.
         */
        public final void onLeftClick(View v) {
            if (listener != null) {
                listener.onClose();
            }
        }

        public final void onRightClick(View v) {
            if (listener != null) {
                listener.onConfirm();
            }
        }

        /**
         * Only create() reads this value, so it must be called before create().
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

       
        public Builder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public interface ButtonListener {
        void onClose();
        void onConfirm();
    }
}
