/*
 * Shows a confirm/cancel message box built in two stages. setMessage and setListener configure an
 * instance created with only a context. create then inflates the layout into a second, themed
 * instance and returns it. Both buttons route to the configuring instance's handlers, which only
 * forward to the listener and leave dismissal to the caller.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.util2.TextHelper;

public class MessageDialog2 extends Dialog {

    public Context context;
    public MessageDialog2 dialog;
    public MessageListener listener;
    public boolean cancelable = false;


    /**
     * Read once in create and passed through TextHelper.trimOrEmpty; changing it afterwards does
     * not update the text already shown.
     */
    public String message;

    public MessageDialog2(Context context) {
        super(context);
        this.context = context;
    }


    public MessageDialog2 create(int themeResId) {


        View view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A theme id of 0 means DialogDefaultTheme is used.
        if (themeResId == 0) {
            dialog = new MessageDialog2(context, R.style.DialogDefaultTheme);
        } else {
            dialog = new MessageDialog2(context, themeResId);
        }
        view = inflater.inflate(R.layout.dialog_message2, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogPopAnimation);

        TextView cancelButton = view.findViewById(R.id.dialog_cancel);
        TextView confirmButton = view.findViewById(R.id.dialog_btn);

        TextView messageView = view.findViewById(R.id.dialog_message);
        messageView.setText(TextHelper.trimOrEmpty(message));

        // The handlers read listener at click time, so it can be supplied after create.
        confirmButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(this::onCloseClick);

        dialog.setContentView(view);


        // cancelable defaults to false, so unless it is set beforehand the back key cannot close
        // the dialog.
        if (!cancelable) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        return dialog;
    }


    public final void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public final void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }


    public MessageDialog2 setMessage(String message) {
        this.message = message;
        return this;
    }


    public MessageDialog2 setListener(MessageListener listener) {
        this.listener = listener;
        return this;
    }


    public MessageDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public interface MessageListener {
        void onConfirm();

        void onClose();
    }
}
