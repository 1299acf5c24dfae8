/*
 * Builds a centered, non-cancelable ad popup that shows one remote image and a close icon. A
 * caller configures an AdDialog with setData, setRequestManager and setListener, then calls
 * createDialog. createDialog inflates the layout into a second, newly created AdDialog and returns
 * that one for showing. The click handlers stay bound to the configuring instance, so its listener
 * field, read at click time, receives onClose and onAdClick.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.ADDialogBean;

import app.image.ImageLoader;
import app.util2.TextHelper;

public class AdDialog extends Dialog {
    public interface AdListener{
        void onClose();
        void onAdClick();
    }
    /** 上下文 */
    public Context context;
    /** 弹窗 */
    public AdDialog adDialog;
    /** 事件监听 */
    public AdListener listener;
    /** 数据 */
    public ADDialogBean.DataDTO adData;
    /** 加载图片 */
    public RequestManager requestManager;

    public AdDialog(Context context) {
        super(context);
        this.context = context;
    }

    public AdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * An id of 0 picks the MiddleDialog theme; any other value is used as the theme resource.
     * adData must be set before this call because its popup image URL is read here, and a null
     * adData throws NullPointerException. Neither click dismisses the returned dialog, and
     * setCancelable(false) blocks the back key, so the listener has to close it.
     */
    public AdDialog createDialog(int id){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (id==0){
            // 默认
            adDialog = new AdDialog(context, R.style.MiddleDialog);
        }else{
            // 自定义
            adDialog = new AdDialog(context, id);
        }
        // 布局
        View layout = inflater.inflate(R.layout.dialog_ad,null);
        // 添加布局文件
        adDialog.addContentView(layout,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // 窗口显示和退出的动画
        adDialog.getWindow().setWindowAnimations(R.style.style_dialog_middle_animation);
        // 图片
        ImageView adImageView = layout.findViewById(R.id.iv_dialog_ad_main);
        // 关闭按钮
        ImageView closeImgView = layout.findViewById(R.id.iv_dialog_common_close);
        // 图片加载
        ImageLoader.loadUrlDefault(requestManager, TextHelper.trimOrEmpty(this.adData.getPopupImage()), adImageView,true);
        // 取消图标事件
        closeImgView.setOnClickListener((v)->{this.onCloseClick(v);});
        // 广告图片事件
        adImageView.setOnClickListener((v)->{this.onAdClick(v);});

        // 控件设置
        adDialog.setContentView(layout);
        // 不可取消
        adDialog.setCancelable(false);
        // 返回对象
        return adDialog;
    }

    /** 关闭事件 */
    public final void onCloseClick(View view){
        // Without a listener a tap does nothing. The listener may also be set after createDialog,
        // since this field is only read when a tap happens.
        if (this.listener!=null){
            this.listener.onClose();
        }
    }

    /** 广告事件 */
    public final void onAdClick(View view){
        if (this.listener!=null){
            this.listener.onAdClick();
        }
    }

    /** 设置数据 */
    public AdDialog setData(ADDialogBean.DataDTO data){
        this.adData = data;
        return this;
    }

    /**
     * createDialog passes this RequestManager to ImageLoader, so it must be set before that call.
     */
    public AdDialog setRequestManager(RequestManager requestManager){
        this.requestManager = requestManager;
        return this;
    }

    /** 设置事件监听 */
    public AdDialog setListener(AdDialog.AdListener listener){
        this.listener = listener;
        return this;
    }
}
