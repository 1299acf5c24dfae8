/*
 * Builds a share dialog from a withdrawal data object and reports close and confirm taps to a
 * ShareListener. The dialog shows texts with escape sequences expanded and an image loaded from a
 * link. Callers configure one ShareDialog through setData, setImageLoader and setListener, then
 * call build(), which creates and returns a second ShareDialog holding the inflated layout. The
 * configured object keeps the settings and receives the button taps. build() reads data and
 * imageLoader straight away, so both must be set beforehand.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.business.bean.UserWithdrawalBean;

import app.image.ImageLoader;
import app.util2.TextHelper;

public class ShareDialog extends Dialog {

    public Context context;
    public UserWithdrawalBean.DataDTO data;
    public RequestManager imageLoader;
    public ShareListener listener;
    /**
     * Holds the dialog that build() creates and returns. It is a different object from the one
     * holding the settings.
     */
    public ShareDialog dialog;

    /**
     * 按钮回调
     */
    public interface ShareListener{
        void onClose();
        void onConfirm();
    }

    public ShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ShareDialog build(int themeResId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (themeResId == 0) {
            // A theme id of 0 means none was given, so the translucent field style is used.
            dialog = new ShareDialog(context, R.style.Dialog_FieldTranslucent);//调用自定义样式
        } else{
            dialog = new ShareDialog(context, themeResId);//调用自定义样式
        }

        View layout = inflater.inflate(R.layout.dialog_share, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);

        TextView tv_wxPublicTitle = (TextView) layout.findViewById(R.id.tv_wxPublicTitle);
        TextView tv_wxPublicDesc = (TextView) layout.findViewById(R.id.tv_wxPublicDesc);
        TextView tv_wxPublicContent = (TextView) layout.findViewById(R.id.tv_wxPublicContent);
        TextView tv_wxPublicTip = (TextView) layout.findViewById(R.id.tv_wxPublicTip);
        ImageView iv_link = (ImageView) layout.findViewById(R.id.iv_link);
        TextView tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm2);
        ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);

        // Literal backslash-n and backslash-t pairs in the text become real newline and tab
        // characters. For example, "a\nb" written with a literal backslash shows as two lines.
        tv_wxPublicTitle.setText(TextHelper.trimOrEmpty(data.getWxPublicTitle()).replace("\\n","\n").replace("\\t","\t"));
        tv_wxPublicDesc.setText(TextHelper.trimOrEmpty(data.getWxPublicDesc()).replace("\\n","\n").replace("\\t","\t"));
        tv_wxPublicContent.setText(TextHelper.trimOrEmpty(data.getWxPublicContent()).replace("\\n","\n").replace("\\t","\t"));

        // Loads the trimmed link into iv_link through the given Glide RequestManager, with
        // image_error as the placeholder.
        ImageLoader.loadUrlWithPlaceholder(imageLoader,
                TextHelper.trimOrEmpty(data.getWxPublicLink()),iv_link, R.drawable.image_error,true);

        tv_wxPublicTip.setText(TextHelper.trimOrEmpty(data.getWxPublicTip()).replace("\\n","\n").replace("\\t","\t"));

        // Handlers run on the configuring object and read its listener at tap time, so setListener
        // still works after build().
        iv_close.setOnClickListener(v -> onCloseClick(v));
        tv_confirm.setOnClickListener(v -> onConfirmClick(v));

        dialog.setContentView(layout);
        // Neither back press nor an outside touch closes it, and the button handlers do not
        // dismiss it either.
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * A tap is ignored when no listener is set.
     */
    public final void onCloseClick(View v) {
        if (listener != null) {
            listener.onClose();
        }
    }

    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public ShareDialog setData(UserWithdrawalBean.DataDTO data) {
        this.data = data;
        return this;
    }

    public ShareDialog setImageLoader(RequestManager imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ShareDialog setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

}
