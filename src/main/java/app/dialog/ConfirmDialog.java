/*
 * Shows a two-button confirm dialog built through the nested ConfirmDialogBuilder. The builder
 * keeps the context, a cancelable flag and a listener. create() inflates the layout, wires the
 * confirm and cancel labels back to the builder, and stores the new dialog so each callback can
 * pass it on. Settings must be applied before create(), except the listener, which is read when a
 * button is tapped.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetix.sgch.R;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class ConfirmDialogBuilder {

        public interface ButtonListener {

            void onConfirm(ConfirmDialog dialog);

            void onCancel(ConfirmDialog dialog);
        }

        /** 上下文 */
        public Context context;
        /** 是否可以取消 */
        public boolean cancelable = false;
        /** 事件监听 */
        public ButtonListener listener;
        /** 弹窗对象 */
        public ConfirmDialog dialog;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ConfirmDialog(context, R.style.DialogConfirmTheme);
            // 布局
            View layout = inflater.inflate(R.layout.dialog_confirm,null);
            // Forces the button row's container visible, whatever visibility the layout declares
            // for it.
            layout.findViewById(R.id.ll_confirm_dialog).setVisibility(View.VISIBLE);
            // 添加布局文件
            dialog.addContentView(layout,new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            // 窗口显示和退出的动画
            dialog.getWindow().setWindowAnimations(R.style.style_dialog_middle_animation);
            // 确定
            TextView celectText = layout.findViewById(R.id.tv_confirm_dialog_confirm);
            // Taps do not dismiss the dialog; the listener receives it and decides whether to
            // close it.
            celectText.setOnClickListener((v)->{this.onConfirmClick(v);});
            // 取消
            TextView cacelText = layout.findViewById(R.id.tv_confirm_dialog_cancel);
            cacelText.setOnClickListener((v)->{this.onCancelClick(v);});
            // 控件设置
            dialog.setContentView(layout);
            // cancelable defaults to false, so unless setCancelable(true) was called first, the
            // back key cannot close the dialog.
            if (this.cancelable==false){
                dialog.setCancelable(false);
            }else{
                dialog.setCancelable(true);
            }
            return dialog;
        }

        public final void onConfirmClick(View view){
            // With no listener a tap does nothing, and nothing else here dismisses the dialog, so
            // it stays open unless it is cancelable.
            if (this.listener!=null){
                this.listener.onConfirm(dialog);
            }
        }

        public final void onCancelClick(View view){
            if (this.listener!=null){
                this.listener.onCancel(dialog);
            }
        }


        /**
         * 设置是否可以取消
         */
        public ConfirmDialogBuilder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置监听
         */
        public ConfirmDialogBuilder setListener(ButtonListener listener){
            this.listener = listener;
            return this;
        }

    }
}
