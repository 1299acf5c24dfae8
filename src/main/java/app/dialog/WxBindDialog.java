/*
 * Prompts the user to complete an account binding, built in two stages. setData and setListener
 * configure an instance created with only a context. create then inflates the layout into a
 * second, themed instance with a fixed title and body text taken from the data. The close and bind
 * handlers run on the configuring instance and only forward to the listener.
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
import com.tortetix.sgch.module.business.bean.UserWithdrawalBean;

import app.util2.TextHelper;

public class WxBindDialog extends Dialog {

    public Context context;
    public WxBindDialog dialog;
    public WxBindDialog.WxBindListener listener;

    /**
     * Must be set before create, which dereferences it to read the body text.
     */
    public UserWithdrawalBean.DataDTO data;

    public WxBindDialog(Context context) {
        super(context);
        this.context = context;
    }


    public WxBindDialog create(int themeResId) {

        View view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A theme id of 0 falls back to DialogDefaultTheme.
        if (themeResId == 0) {
            dialog = new WxBindDialog(context, R.style.DialogDefaultTheme);
        } else {
            dialog = new WxBindDialog(context, themeResId);
        }
        view = inflater.inflate(R.layout.dialog_bind_wx, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogPopAnimation);


        TextView contentText = view.findViewById(R.id.dialog_content);
        TextView titleText = view.findViewById(R.id.dialog_title);
        TextView bindText = view.findViewById(R.id.dialog_btn);
        ImageView closeIcon = view.findViewById(R.id.dialog_close);

        titleText.setText("请绑定微信");
        // Turns literal backslash-n and backslash-t sequences from the data into real newline and
        // tab characters, so a value such as a\nb written with a literal backslash shows on two
        // lines.
        contentText.setText(TextHelper.trimOrEmpty(data.getWxBindStr()).replace("\\n", "\n").replace("\\t", "\t"));

        // The handlers read listener at click time, so it may be set after create.
        closeIcon.setOnClickListener(this::onCloseClick);
        bindText.setOnClickListener(this::onBindClick);

        dialog.setContentView(view);
        // Always uncancelable: back presses and outside touches do not close it, so the caller
        // must dismiss the returned dialog.
        dialog.setCancelable(false);
        return dialog;
    }


    public final void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }


    public final void onBindClick(View view) {
        if (listener != null) {
            listener.onBind();
        }
    }


    public WxBindDialog setData(UserWithdrawalBean.DataDTO data) {
        this.data = data;
        return this;
    }


    public WxBindDialog setListener(WxBindDialog.WxBindListener listener) {
        this.listener = listener;
        return this;
    }


    public WxBindDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public interface WxBindListener {

        void onClose();

        void onBind();


    }


}
