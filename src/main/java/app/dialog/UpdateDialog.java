/*
 * Shows an app update prompt for an AppVersionBean app entry, with its description, an update
 * button and, for type 2, a close button. An UpdateDialog created by the caller holds appInfo and
 * the listener, and build returns a new UpdateDialog from them. Clicks are forwarded to the
 * listener, which decides whether to dismiss.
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
import com.tortetix.sgch.module.main.bean.AppVersionBean;

import app.util2.TextHelper;

public class UpdateDialog extends Dialog {

    public Context context;
    public UpdateDialog dialog;
    public AppVersionBean.DataDTO.AppDTO appInfo;
    public UpdateListener listener;

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * appInfo must be set before build because it is read without a null check. Update type 2
     * shows the close button and allows cancelling, and type 3 hides it and blocks cancelling. Any
     * other type keeps the layout's close visibility and Dialog's default cancelability.
     */
    public UpdateDialog build(int themeResId) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (themeResId == 0) {
            dialog = new UpdateDialog(context, R.style.DialogDefaultTheme);
        } else {
            dialog = new UpdateDialog(context, themeResId);
        }
        View view = mInflater.inflate(R.layout.dialog_update, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogPopAnimation);
        TextView text_description = view.findViewById(R.id.text_description);
        TextView text_update = view.findViewById(R.id.text_update);
        ImageView image_close = view.findViewById(R.id.image_close);
        if(appInfo.getUpdateType() == 2){
            // 非强制更新显示关闭
            image_close.setVisibility(View.VISIBLE);
        }else if(appInfo.getUpdateType() == 3){
            // 强制更新不显示关闭
            image_close.setVisibility(View.GONE);
        }
        // Turns escaped sequences into real characters: a backslash followed by n, received
        // literally as in "a\nb", becomes a line break, and a backslash followed by t becomes a
        // tab.
        text_description.setText(TextHelper.trimOrEmpty(appInfo.getDescription()).replace("\\n", "\n").replace("\\t", "\t"));
        image_close.setOnClickListener(v -> onCloseClick(v));
        text_update.setOnClickListener(v -> onUpdateClick(v));
        dialog.setContentView(view);
        if(appInfo.getUpdateType() == 2){
            // 非强制更新可以取消
            dialog.setCancelable(true);
        }else if(appInfo.getUpdateType() == 3){
            // 强制更新不可以取消
            dialog.setCancelable(false);
        }
        return dialog;
    }

    /**
     * Only forwards to the listener; the dialog stays open unless the listener dismisses it.
     */
    public final void onCloseClick(View v){
        if(listener != null){
            listener.onClose();
        }
    }

    public final void onUpdateClick(View v){
        if(listener != null){
            listener.onUpdate();
        }
    }

    public UpdateDialog setAppInfo(AppVersionBean.DataDTO.AppDTO appInfo){
        this.appInfo = appInfo;
        return this;
    }

    public UpdateDialog setListener(UpdateListener listener){
        this.listener = listener;
        return this;
    }

    public interface UpdateListener {
        void onUpdate();
        void onClose();
    }

}
