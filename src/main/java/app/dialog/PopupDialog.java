/*
 * Builds a centered, non-cancelable popup that shows an image, a title, a body and a confirm
 * label, all filled from a MainDialogConfigBean.DataDTO. Callers set the data, image loader and
 * listener on one PopupDialog, and then createDialog inflates the layout into a new PopupDialog
 * and returns it. Close and confirm taps go back to the configuring instance, whose listener field
 * is read at tap time. Neither tap dismisses the dialog, so the listener must close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.MainDialogConfigBean;

import app.image.ImageLoader;
import app.util2.TextHelper;

/**
 * 弹出窗口
 */
public class PopupDialog extends Dialog {

    public interface PopupListener{
        void onClose();
        void onConfirm();
    }
    /** 上下文 */
    public Context context;
    /** 弹窗 */
    public PopupDialog popupDialog;
    /** 事件监听 */
    public PopupListener listener;
    /** 数据 */
    public MainDialogConfigBean.DataDTO popupData;
    /** 加载图片 */
    public RequestManager requestManager;

    public PopupDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * An id of 0 selects the MiddleDialog theme; any other value is applied as the theme resource.
     * popupData must be set first because its image, title and content are read here, and a null
     * popupData throws NullPointerException.
     */
    public PopupDialog createDialog(int id){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (id==0){
            // 默认
            popupDialog = new PopupDialog(context, R.style.MiddleDialog);
        }else{
            // 自定义
            popupDialog = new PopupDialog(context, id);
        }
        // 布局
        View layout = inflater.inflate(R.layout.dialog_popup,null);
        // 添加布局文件
        popupDialog.addContentView(layout,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // 窗口显示和退出的动画
        popupDialog.getWindow().setWindowAnimations(R.style.style_dialog_middle_animation);
        // 图片
        ImageView popupImgView = layout.findViewById(R.id.iv_dialog_popup_image);
        // 关闭按钮
        ImageView closeImgView = layout.findViewById(R.id.iv_dialog_common_close);
        // 标题
        TextView titleTextView = layout.findViewById(R.id.tv_dialog_popup_title);
        // 内容
        TextView contentTextView = layout.findViewById(R.id.tv_dialog_popup_content);
        // 按钮
        TextView confirmTextView = layout.findViewById(R.id.tv_dialog_popup_confirm);
        // 图片加载
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(this.popupData.getPopupImage()),popupImgView,R.drawable.image_logo_login,true);
        // 绑定数据
        titleTextView.setText(TextHelper.trimOrEmpty(this.popupData.getModulePopupTitle()));
        contentTextView.setText(TextHelper.trimOrEmpty(this.popupData.getModulePopupContent()));
        // 取消图标事件
        closeImgView.setOnClickListener((v)->{this.onCloseClick(v);});
        // 确定按钮事件
        confirmTextView.setOnClickListener((v)->{this.onConfirmClick(v);});
        // 控件设置
        popupDialog.setContentView(layout);
        // 不可取消
        popupDialog.setCancelable(false);
        // 返回对象
        return popupDialog;
    }

    /** 关闭事件 */
    public final void onCloseClick(View view){
        // A missing listener makes both taps do nothing, and because the dialog is not cancelable,
        // nothing else in this class closes it.
        if (this.listener!=null){
            this.listener.onClose();
        }
    }

    /** 确定事件 */
    public final void onConfirmClick(View view){
        if (this.listener!=null){
            this.listener.onConfirm();
        }
    }

    /** 设置数据 */
    public PopupDialog setData(MainDialogConfigBean.DataDTO data){
        this.popupData = data;
        return this;
    }

    /**
     * The image is loaded with this RequestManager inside createDialog, so it has to be set before
     * that call.
     */
    public PopupDialog setRequestManager(RequestManager requestManager){
        this.requestManager = requestManager;
        return this;
    }

    /** 设置事件监听 */
    public PopupDialog setListener(PopupListener listener){
        this.listener = listener;
        return this;
    }
}
