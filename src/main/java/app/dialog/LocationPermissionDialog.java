/*
 * Builds a dialog asking the user to turn on location permission, the device location service, or
 * both, chosen from a two-element state array given to the Builder. Build picks the title, message
 * and button text from the pair of states. It also clears the matching first-time flags in the
 * USER_INFO preferences at that moment, before the user answers. The confirm button maps the same
 * pair to a result code for the PermissionListener, and the cancel button calls its onClose. The
 * dialog and its four text views are kept in static fields, which each build overwrites.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetix.sgch.R;

import app.util2.PrefsUtils;

/**
 * @Description 位置权限对话框
 */
public class LocationPermissionDialog extends Dialog {

    public static LocationPermissionDialog dialog;
    public static TextView titleView;
    public static TextView messageView;
    public static TextView confirmView;
    public static TextView cancelView;

    public static class Builder {

        public Context context;
        public LocationPermissionDialog.PermissionListener listener;
        /**
         * Must hold at least two entries before build, because indexes 0 and 1 are read without
         * checks. Values 1, 2 and 3 are the only ones the branches test.
         */
        public int[] permissionStates;
        public boolean cancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        public LocationPermissionDialog build(int themeResId){
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (themeResId == 0) {
                dialog = new LocationPermissionDialog(context, R.style.DialogDefaultTheme);
            } else {
                dialog = new LocationPermissionDialog(context, themeResId);
            }
            View view = mInflater.inflate(R.layout.dialog_location_permission, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setWindowAnimations(R.style.DialogPopAnimation);
            titleView = view.findViewById(R.id.tv_title);
            messageView = view.findViewById(R.id.tv_content);
            confirmView = view.findViewById(R.id.text_confirm);
            cancelView = view.findViewById(R.id.tv_cancel);
            // Copied into locals so the confirm click later sees the values from build time, even
            // if setPermissionStates is called again.
            int result0 = permissionStates[0];
            int result1 = permissionStates[1];
            // There are three cases: the first state is 1 or 3 with the second 2; the first is 2
            // with the second 1 or 3; or both are 2. For example, {3, 2} takes this first branch.
            // Any other pair, such as {1, 1}, keeps the layout's default texts and writes no
            // preference.
            if(((result0 == 1) || (result0 == 3)) && (result1 == 2)){
                titleView.setText("开启定位服务");
                messageView.setText("请同意开启定位服务，我们将提供精准定位下的导航服务");
                confirmView.setText("开启定位");
                // Written as soon as the dialog is built, so the flag is cleared even if the user
                // then cancels.
                PrefsUtils.putPref(context, "USER_INFO", "navigationFirstLocationPermission", false);
            }else if((result0 == 2) && ((result1 == 1) || (result1 == 3))){
                titleView.setText("开启位置服务");
                messageView.setText("请开启位置服务，我们将提供精准定位下的导航服务");
                confirmView.setText("开启位置");
                PrefsUtils.putPref(context, "USER_INFO", "navigationFirstGPS", false);
            }else if((result0 == 2) && (result1 == 2)){
                titleView.setText("开启定位服务与位置服务");
                messageView.setText("请开启定位服务与位置服务，我们将提供精准定位下的导航服务");
                confirmView.setText("开启定位与位置");
                PrefsUtils.putPref(context, "USER_INFO", "navigationFirstGPS", false);
                PrefsUtils.putPref(context, "USER_INFO", "navigationFirstLocationPermission", false);
            }
            confirmView.setOnClickListener(v -> onConfirmClick(result0, result1, v));
            cancelView.setOnClickListener(v -> onCancelClick(v));
            dialog.setContentView(view);
            if(!cancelable){
                dialog.setCancelable(false);
            }else{
                dialog.setCancelable(true);
            }
            return dialog;
        }

        /**
         * Repeats the branch tests from build to report 0, 1 or 2; for example, {2, 3} reports 1
         * and {2, 2} reports 2. An unmatched pair or a null listener gives no callback, and
         * neither button dismisses the dialog itself.
         */
        public final void onConfirmClick(int result0, int result1, View v){
            if(listener != null){
                if(((result0 == 1) || (result0 == 3)) && (result1 == 2)){
                    listener.onResult(0);
                }else if((result0 == 2) && ((result1 == 1) || (result1 == 3))){
                    listener.onResult(1);
                }else if((result0 == 2) && (result1 == 2)){
                    listener.onResult(2);
                }
            }
        }

        public final void onCancelClick(View v){
            if(listener != null){
                listener.onClose();
            }
        }

        public LocationPermissionDialog.Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        public LocationPermissionDialog.Builder setPermissionStates(int[] permissionStates){
            this.permissionStates = permissionStates;
            return this;
        }

        public LocationPermissionDialog.Builder setListener(LocationPermissionDialog.PermissionListener listener){
            this.listener = listener;
            return this;
        }

    }

    /**
     * onResult receives 0, 1 or 2 as chosen in onConfirmClick; onClose is called from the cancel
     * button.
     */
    public interface PermissionListener {
        void onResult(int state);
        void onClose();
    }

    public LocationPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static LocationPermissionDialog getDialog() {
        return dialog;
    }

    public static void setDialog(LocationPermissionDialog dialog) {
        LocationPermissionDialog.dialog = dialog;
    }

    public static TextView getTitleView() {
        return titleView;
    }

    public static void setTitleView(TextView titleView) {
        LocationPermissionDialog.titleView = titleView;
    }

    public static TextView getMessageView() {
        return messageView;
    }

    public static void setMessageView(TextView messageView) {
        LocationPermissionDialog.messageView = messageView;
    }

    public static TextView getConfirmView() {
        return confirmView;
    }

    public static void setConfirmView(TextView confirmView) {
        LocationPermissionDialog.confirmView = confirmView;
    }

    public static TextView getCancelView() {
        return cancelView;
    }

    public static void setCancelView(TextView cancelView) {
        LocationPermissionDialog.cancelView = cancelView;
    }

}
