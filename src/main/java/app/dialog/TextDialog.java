/*
 * Builds a centered dialog that shows one text with a close icon and a close button, and both call
 * the same handler. Callers set the text, cancelable and listener on one TextDialog and then call
 * createDialog, which inflates the layout into a new TextDialog and returns it. Taps go back to
 * the configuring instance's listener. Neither tap dismisses the dialog, so the listener must do
 * that.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.util2.TextHelper;

public class TextDialog extends Dialog {

    public interface CloseListener{
        void onClose();
    }
    /** 上下文 */
    public Context context;
    /** 文本 */
    public String text = "";
    /** 是否点击外部可以取消 */
    public boolean cancelable = false;
    /** 事件监听 */
    public CloseListener listener;
    /** 弹窗对象 */
    public TextDialog textDialog;

    public TextDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The text and cancelable values are read here, so they must be set first; later changes do
     * not reach the returned dialog. The listener is read at tap time and may be set afterwards.
     * An id of 0 picks MiddleDialog; any other value is used as the theme.
     */
    public TextDialog createDialog(int id){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (id==0){
            // 默认
            textDialog = new TextDialog(context, R.style.MiddleDialog);
        }else{
            // 自定义
            textDialog = new TextDialog(context, id);
        }
        // 布局
        View layout = inflater.inflate(R.layout.dialog_text,null);
        // 添加布局文件
        textDialog.addContentView(layout,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // 窗口显示和退出的动画
        textDialog.getWindow().setWindowAnimations(R.style.style_dialog_middle_animation);
        // 文本内容
        TextView textView = layout.findViewById(R.id.tv_dialog_popup_title);
        textView.setText(TextHelper.trimOrEmpty(this.text));
        // 取消图标
        ImageView closeImgView = layout.findViewById(R.id.iv_dialog_common_close);
        closeImgView.setOnClickListener((v)->{this.onCloseClick(v);});
        // 取消按钮
        TextView closeTextView = layout.findViewById(R.id.tv_dialog_text_close);
        // 取消按钮事件
        closeTextView.setOnClickListener((v)->{this.onCloseClick(v);});
        // 控件设置
        textDialog.setContentView(layout);
        // 是否可以取消
        if (this.cancelable==false){
            textDialog.setCancelable(false);
        }else{
            textDialog.setCancelable(true);
        }
        return textDialog;
    }

    public final void onCloseClick(View view){
        // With no listener and cancelable left false, nothing in this class closes the dialog.
        if (this.listener!=null){
            this.listener.onClose();
        }
    }

    /**
     * 设置事件监听
     */
    public TextDialog setListener(CloseListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * 设置文本
     */
    public TextDialog setText2(String text){
        this.text = text;
        return this;
    }

}
