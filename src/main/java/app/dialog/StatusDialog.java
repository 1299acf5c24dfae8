/*
 * Shows one of three states of a request, pending, succeeded or failed, by toggling sections of
 * one layout according to mode. A StatusDialog created by the caller acts as its own builder: its
 * setters store the values, and build creates and returns a second StatusDialog. Click handlers
 * run on the builder object and report to its listener. None of them dismisses the returned
 * dialog, so the listener has to. In pending mode, the user's phone and path are read from
 * UserInfoStore through the builder's context.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;

import app.util2.TextHelper;

/**
 * @Description 状态对话框
 */
public class StatusDialog extends Dialog {

    public Context context;
    /**
     * Holds the dialog returned by the latest build, which is a different object from this one.
     */
    public StatusDialog dialog;
    /**
     * Not shown in the layout; it is only passed back unchanged to onOptionSelected.
     */
    public int code;
    /**
     * 0 means pending, 1 success and 2 failed. Any other value leaves all three sections as the
     * layout defines them.
     */
    public int mode;
    public String message;
    public String reason;
    public boolean cancelable = false;
    public OptionListener listener;

    public StatusDialog(Context context) {
        super(context);
        this.context = context;
    }

    public StatusDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * A theme id of 0 falls back to the default dialog theme. Mode, message, reason and cancelable
     * are copied into the new dialog here, so they must be set before this call. The listener and
     * code are read only at click time.
     */
    public StatusDialog build(int themeResId) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (themeResId == 0) {
            dialog = new StatusDialog(context, R.style.DialogDefaultTheme);
        } else {
            dialog = new StatusDialog(context, themeResId);
        }
        View view = mInflater.inflate(R.layout.dialog_status, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogPopAnimation);
        LinearLayout ll_status_pending = view.findViewById(R.id.ll_status_pending);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        TextView tv_path = view.findViewById(R.id.tv_path);
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView text_option = view.findViewById(R.id.text_option);
        LinearLayout ll_status_success = view.findViewById(R.id.ll_status_success);
        TextView text_close = view.findViewById(R.id.text_close);
        LinearLayout ll_status_failed = view.findViewById(R.id.ll_status_failed);
        TextView tv_reason = view.findViewById(R.id.tv_reason);
        TextView text_cancel = view.findViewById(R.id.text_cancel);
        ImageView image_cancel = view.findViewById(R.id.image_close);
        if(mode == 0){
            // 显示待处理
            ll_status_pending.setVisibility(View.VISIBLE);
            ll_status_success.setVisibility(View.GONE);
            ll_status_failed.setVisibility(View.GONE);
            tv_phone.setText(TextHelper.maskString(TextHelper.trimOrEmpty(UserInfoStore.getUserPhone(getContext())), 3, 4));
            tv_path.setText(TextHelper.trimOrEmpty(UserInfoStore.getBaseUserPath(getContext())));
            tv_message.setText(TextHelper.trimOrEmpty(message));
        }else if(mode == 1){
            // 显示成功
            ll_status_pending.setVisibility(View.GONE);
            ll_status_success.setVisibility(View.VISIBLE);
            ll_status_failed.setVisibility(View.GONE);
        }else if(mode == 2){
            // 显示失败
            ll_status_pending.setVisibility(View.GONE);
            ll_status_success.setVisibility(View.GONE);
            ll_status_failed.setVisibility(View.VISIBLE);
            // A blank reason hides the line with INVISIBLE, which keeps its space. Otherwise the
            // reason is shown after the rejection label.
            if(!TextHelper.isBlank(reason)){
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(String.format("拒绝原因：%s", reason));
            }else{
                tv_reason.setVisibility(View.INVISIBLE);
            }
        }
        text_option.setOnClickListener(v -> onOptionClick(ll_status_pending, ll_status_success, ll_status_failed, v));
        text_close.setOnClickListener(v -> onCloseClick(v));
        text_cancel.setOnClickListener(v -> onCancelClick(v));
        image_cancel.setOnClickListener(v -> onDismissClick(v));
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Switches the visible section to success before notifying the listener with code, so this
     * happens even when the dialog was built in pending or failed mode. Without a listener the
     * click changes nothing.
     */
    public final void onOptionClick(LinearLayout ll_status_pending, LinearLayout ll_status_success, LinearLayout ll_status_failed, View v){
        if(listener != null){
            ll_status_pending.setVisibility(View.GONE);
            ll_status_success.setVisibility(View.VISIBLE);
            ll_status_failed.setVisibility(View.GONE);
            listener.onOptionSelected(code);
        }
    }

    /**
     * The close text, the cancel text and the close image all end in listener.onDismiss; the three
     * handlers differ only in which control calls them.
     */
    public final void onCloseClick(View v){
        if(listener != null){
            listener.onDismiss();
        }
    }

    public final void onCancelClick(View v){
        if(listener != null){
            listener.onDismiss();
        }
    }

    public final void onDismissClick(View v){
        if(listener != null){
            listener.onDismiss();
        }
    }

    public StatusDialog setReason(String reason){
        this.reason = reason;
        return this;
    }

    public StatusDialog setCode(int code){
        this.code = code;
        return this;
    }

    public StatusDialog setMessage(String message){
        this.message = message;
        return this;
    }

    /**
     * Only records the flag for the next build; it does not change this builder object's own
     * cancelability.
     */
    public StatusDialog setDismissible(boolean cancelable){
        this.cancelable = cancelable;
        return this;
    }

    public StatusDialog setListener(OptionListener listener){
        this.listener = listener;
        return this;
    }

    public StatusDialog setMode(int mode){
        this.mode = mode;
        return this;
    }

    public interface OptionListener {
        void onOptionSelected(int code);
        void onDismiss();
    }
}
