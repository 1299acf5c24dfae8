/*
 * Builds a privacy consent dialog with a message, a positive button, an optional negative button,
 * and two links. The links open the privacy policy and user agreement pages in WebLinkActivity.
 * The Builder collects texts, color resource ids and DialogInterface listeners, and build inflates
 * the layout, applies them and wires the clicks. Each build stores its dialog in the static
 * instance field, and both button listeners receive that field as their DialogInterface. Neither
 * button dismisses the dialog by itself; its listener has to do so.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import java.util.HashMap;
import java.util.Map;

import navigation.ActivityNavigator;
import app.net.H5PageUrls;
import app.util2.TextHelper;

/**
 * @Description 隐私对话框
 */
public class PrivacyDialog extends Dialog {

    public static PrivacyDialog instance;

    public static class Builder {

        public Context context;
        public String message;
        public String positiveText;
        public String negativeText;
        /**
         * The value -1 keeps the layout's own color; build resolves any other value as a color
         * resource id.
         */
        public int positiveColor = -1;
        /**
         * Read only when negativeText is not blank, since a blank text hides the negative button.
         */
        public int negativeColor;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener positiveListener;
        public boolean cancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, int color, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeColor = color;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, int color, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveColor = color;
            this.positiveListener = listener;
            return this;
        }

        /**
         * A theme id of 0 falls back to the default dialog theme. The texts and colors are copied
         * into the views here, so setter calls made after build do not change the shown dialog.
         * The listeners are also read here, but only when a button is clicked.
         */
        public PrivacyDialog build(int themeResId) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (themeResId == 0) {
                instance = new PrivacyDialog(context, R.style.DialogDefaultTheme);
            } else {
                instance = new PrivacyDialog(context, themeResId);
            }
            View view = mInflater.inflate(R.layout.dialog_privacy, null);
            instance.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            instance.getWindow().setWindowAnimations(R.style.DialogPopAnimation);
            TextView text_punish = view.findViewById(R.id.text_punish);
            TextView text_cancel = view.findViewById(R.id.text_negative);
            TextView text_message = view.findViewById(R.id.tv_title);
            View view_divide = view.findViewById(R.id.view_divide);
            TextView tv_privacy = view.findViewById(R.id.tv_privacy);
            TextView tv_agreement = view.findViewById(R.id.tv_agreement);
            text_message.setText(TextHelper.trimOrEmpty(message));
            text_punish.setText(positiveText);
            text_cancel.setText(negativeText);
            // The positive color is applied only when one was passed to setPositiveButton;
            // otherwise the layout color stays.
            if (positiveColor != -1) {
                text_punish.setTextColor(context.getResources().getColor(positiveColor));
            }
            text_punish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the static instance rather than a local, so after another
                    // build it receives the newer dialog.
                    if (positiveListener != null) {
                        positiveListener.onClick(instance, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            // A blank negative text hides both the negative button and the divider next to it,
            // leaving a single-button layout. In that case the negative color is never read.
            if(TextHelper.isBlank(negativeText)){
                text_cancel.setVisibility(View.GONE);
                view_divide.setVisibility(View.GONE);
            }else{
                if (negativeColor != -1) {
                    text_cancel.setTextColor(context.getResources().getColor(negativeColor));
                }
            }
            text_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(instance, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            // Both links start a new activity without dismissing this dialog.
            tv_privacy.setOnClickListener(v -> onPrivacyClick(v));
            tv_agreement.setOnClickListener(v -> onAgreementClick(v));
            instance.setContentView(view);
            // cancelable defaults to false, so the back key cannot close the dialog in that case.
            if(!cancelable){
                instance.setCancelable(false);
            }else{
                instance.setCancelable(true);
            }
            return instance;
        }

        /**
         * Opens the privacy policy URL in WebLinkActivity with an empty title and the title bar
         * shown, started from the builder's context.
         */
        public final void onPrivacyClick(View v){
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(WebLinkActivity.KEY_URL, H5PageUrls.privacyPolicy);
            params.put(WebLinkActivity.KEY_TITLE, "");
            params.put(WebLinkActivity.KEY_SHOW_TITLE, true);
            ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
        }

        /**
         * Same as onPrivacyClick, but it opens the user agreement URL.
         */
        public final void onAgreementClick(View v){
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(WebLinkActivity.KEY_URL, H5PageUrls.userAgreement);
            params.put(WebLinkActivity.KEY_TITLE, "");
            params.put(WebLinkActivity.KEY_SHOW_TITLE, true);
            ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
        }

    }

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static PrivacyDialog getInstance() {
        return instance;
    }

    public static void setInstance(PrivacyDialog instance) {
        PrivacyDialog.instance = instance;
    }

}
