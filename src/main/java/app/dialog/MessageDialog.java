/*
 * Shows a bottom-anchored message sheet with an optional title and body and a close icon, keeping
 * its state in static fields. show() records the listener and the new dialog statically, tags the
 * close icon with its own dialog, and animates the sheet in. Tapping the icon or touching outside
 * the window calls onConfirm and animates the sheet away. The static dismissed flag stops repeated
 * outside touches from dismissing more than once.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.anim.DialogHelper;
import app.util2.TextHelper;

public class MessageDialog extends Dialog {



    /** 对象 */
    public static MessageDialog instance;
    /** 是否已关闭 */
    public static boolean dismissed = false;
    /**
     * Holds the listener from the latest show(). The outside-touch path reads this field, while
     * the close icon uses the listener captured when its dialog was built.
     */
    public static ConfirmListener listener;

    /** 构造函数 */
    public MessageDialog(Context context) {
        super(context);
    }

    public interface ConfirmListener{
        void onConfirm();
    }

    /**
     * 关闭按钮事件
     */
    public static void onConfirmClick(ConfirmListener listener,View view){
        if (listener!=null){
            listener.onConfirm();
        }
        // The tag stored by show() identifies the dialog that the tapped icon belongs to, so an
        // older sheet closes itself even after a newer show() replaced instance. With a null view
        // or no tag, the current instance is used. dismissed is only marked for the current
        // instance, which leaves the flag of a newer sheet untouched.
        Object tag = view != null ? view.getTag(R.id.iv_dialog_common_close) : null;
        MessageDialog dialog = tag instanceof MessageDialog ? (MessageDialog) tag : instance;
        if (dialog == instance){
            dismissed = true;
        }
        DialogHelper.dismissAnimatedWithCallback(dialog, dialog.getWindow().findViewById(R.id.bottom_dialog_layout), null);
    }

    /**
     * 显示消息弹窗
     */
    public static MessageDialog show(Context context, String title, String message, ConfirmListener listener){
        MessageDialog.listener = listener;
        // instantiate the dialog with the custom Theme
        instance = new MessageDialog(context);
        // 布局
        instance.setContentView(R.layout.dialog_message);
        // 是否可以取消
        instance.setCancelable(true);
        // 外部是否点击
        instance.setCanceledOnTouchOutside(false);
        // 窗口设置
        Window window = instance.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(layoutParams);
        window.setBackgroundDrawable(null);
        // 标题和正文
        TextView titleText = instance.findViewById(R.id.tv_dialog_popup_title);
        TextView messageText = instance.findViewById(R.id.tv_dialog_popup_content);
        ImageView closeView = instance.findViewById(R.id.iv_dialog_common_close);

        // A blank title or message leaves the layout's default text in place rather than clearing
        // it.
        if (TextHelper.isBlank(title)==false){
            titleText.setText(title);
        }
        if (TextHelper.isBlank(message)==false){
            messageText.setText(message);
        }
        closeView.setTag(R.id.iv_dialog_common_close, instance);
        closeView.setOnClickListener((v)->{onConfirmClick(listener,v);});
        // 显示
        dismissed = false;
        instance.show();
        if (instance.getWindow()!=null){
            DialogHelper.showAnimated(instance.getWindow().findViewById(R.id.bottom_dialog_layout));
        }
        return instance;
    }

    /**
     * 是否点击到外部
     */
    public final boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int)event.getX();
        int y = (int)event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        boolean rtn = false;

        // Without a window no bounds are known, so the touch is treated as inside.
        if (getWindow()!=null){
            View decorView = getWindow().getDecorView();
            rtn = (x < -slop) || (y < -slop)
                    || (x > (decorView.getWidth() + slop))
                    || (y > (decorView.getHeight() + slop));
        }

        return rtn;
    }

    /**
     * 重写这个事件处理函数
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On the first outside touch, the current static instance is dismissed and the static
        // listener is notified before dismissed is set. Repeated touches then do nothing until the
        // next show(). The event is never consumed.
        if (isTouchOutside(this.getContext(), event)) {
            if (dismissed==false){
                if (instance.getWindow()!=null){
                    DialogHelper.dismissAnimatedWithCallback(instance, instance.getWindow().findViewById(R.id.bottom_dialog_layout), null);
                    if (listener!=null){
                        listener.onConfirm();
                    }
                    dismissed = true;
                }
            }
        }
        return false;
    }
}
