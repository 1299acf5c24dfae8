/*
 * Builds a verification prompt in two stages. An instance created with only a context collects
 * settings through setStatus and setListener. create then inflates the layout into a second,
 * themed AuthDialog and returns that one for showing. The two status flags choose the real-name
 * icon, whether the driving-licence icon is visible, and the action button's label. Button clicks
 * run on the configuring instance, so they read its listener and flags at click time, and neither
 * handler dismisses the dialog.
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

public class AuthDialog extends Dialog {

    public Context context;
    /**
     * Set by create to the themed instance that is returned for display; the configuring object is
     * the one that holds the settings.
     */
    public AuthDialog dialog;
    public AuthDialog.AuthListener listener;
    /**
     * Read only in create; the default false leaves the returned dialog unable to be cancelled by
     * back press or outside touch.
     */
    public boolean cancelable = false;


    /**
     * Both flags must be set through setStatus before create, which reads them once to pick the
     * icons and the label; changing them later only alters which callback the action button fires.
     */
    public boolean realName;
    public boolean drivingLicense;

    public AuthDialog(Context context) {
        super(context);
        this.context = context;
    }


    public AuthDialog create(int themeResId) {

        View view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A theme id of 0 falls back to DialogDefaultTheme.
        if (themeResId == 0) {
            dialog = new AuthDialog(context, R.style.DialogDefaultTheme);
        } else {
            dialog = new AuthDialog(context, themeResId);
        }
        view = inflater.inflate(R.layout.dialog_auth, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.DialogPopAnimation);


        TextView doButton = view.findViewById(R.id.dialog_btn);
        TextView closeButton = view.findViewById(R.id.dialog_cancel);

        ImageView realNameIcon = view.findViewById(R.id.dialog_real_name);
        ImageView drivingLicenseKIcon = view.findViewById(R.id.dialog_driving_license);

        if (realName) {
            realNameIcon.setImageResource(R.drawable.ic_auth_verified);
        } else {
            realNameIcon.setImageResource(R.drawable.ic_auth_unverified);
        }

        if (drivingLicense) {
            drivingLicenseKIcon.setVisibility(View.VISIBLE);
        } else {
            drivingLicenseKIcon.setVisibility(View.GONE);
        }

        // If realName is true, the first label is used whatever drivingLicense is; otherwise
        // drivingLicense true gives the second label, and both flags false give the third.
        if (realName) {
            doButton.setText("前往实名认证");
        } else {
            if (drivingLicense) {
                doButton.setText("前往行驶证认证");
            } else {
                doButton.setText("立即认证");
            }

        }


        // Handlers are bound to this configuring instance, not to dialog, so a listener set after
        // create is still picked up.
        doButton.setOnClickListener(this::onActionClick);
        closeButton.setOnClickListener(this::onCloseClick);

        dialog.setContentView(view);


        if (!cancelable) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        return dialog;
    }


    /**
     * Maps the flags to a type code: realName gives 0, otherwise drivingLicense gives 1. With both
     * flags false the listener is not called, even though the button shows a label.
     */
    public final void onActionClick(View view) {
        if (listener != null) {
            if (realName) {
                listener.onAction(0);
            } else if (drivingLicense) {
                listener.onAction(1);
            }
        }
    }


    public final void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }


    public AuthDialog setListener(AuthDialog.AuthListener listener) {
        this.listener = listener;
        return this;
    }



    public AuthDialog setStatus(boolean realName,boolean drivingLicense){
        this.realName=realName;
        this.drivingLicense=drivingLicense;
        return this;
    }


    public AuthDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public interface AuthListener {

        void onClose();

        void onAction(int type);
    }

}
