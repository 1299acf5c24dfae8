/*
 * Shows toasts through one lazily created singleton that must get a Context from setContext before
 * any show call. showToast and showCustomToast share one custom Toast inflated from view_toast and
 * centered on screen. Later calls only change its tvContent text and duration before showing it
 * again, and showLongCustomToast reuses the same Toast with the long duration.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetix.sgch.R;

public class ToastUtils {
    public static Object lock = new Object();
    public static Toast toast = null;
    /**
     * Built on the first custom show and reused afterwards, so its gravity and the context it was
     * built with stay fixed.
     */
    public Toast customToast;
    public Context context;
    public static ToastUtils instance;
    // Handler Instances
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void showLong(String text) {
        // Uses the stock Toast layout, not the custom view.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public Toast showToast(String toastText) {
        return showCustomToast(toastText);
    }

    public Toast showCustomToast(String toastText) {
        // Only the first call inflates the view and sets gravity; later calls reach the text
        // through getView().
        if (this.customToast == null) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
            this.customToast = new Toast(context);
            this.customToast.setView(toastView);
            ((TextView) toastView.findViewById(R.id.tvContent)).setText(toastText);
            this.customToast.setGravity(Gravity.CENTER, 0, 0);
            this.customToast.setDuration(Toast.LENGTH_SHORT);
        } else {
            ((TextView) this.customToast.getView().findViewById(R.id.tvContent)).setText(toastText);
            this.customToast.setDuration(Toast.LENGTH_SHORT);
        }
        this.customToast.show();
        return customToast;
    }

    public Toast showLongCustomToast(String toastText) {
        if (this.customToast == null) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
            this.customToast = new Toast(context);
            this.customToast.setView(toastView);
            ((TextView) toastView.findViewById(R.id.tvContent)).setText(toastText);
            this.customToast.setGravity(Gravity.CENTER, 0, 0);
            this.customToast.setDuration(Toast.LENGTH_LONG);
        } else {
            ((TextView) this.customToast.getView().findViewById(R.id.tvContent)).setText(toastText);
            this.customToast.setDuration(Toast.LENGTH_LONG);
        }
        this.customToast.show();
        return customToast;
    }
}
