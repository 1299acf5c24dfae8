/*
 * Chrome client that sends a page's new windows, geolocation prompts, load progress and file
 * chooser requests to app code. Progress and the pending file callback live in static fields of
 * WebViewUtils, so this state is shared by every WebView. The context must be an Activity, because
 * the geolocation and file chooser paths cast it.
 */
package app.util2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;

public class WebChromeClientImpl extends WebChromeClient {
   public final WebView webView;
   public final ActivityResultLauncher albumLauncher;
   public final Context context;
   public final WebViewUtils.FileChooserListener listener;
   public final ActivityResultLauncher fileLauncher;

   public WebChromeClientImpl(Context context, ActivityResultLauncher fileLauncher, WebViewUtils.FileChooserListener listener, ActivityResultLauncher albumLauncher, WebView webView) {
      this.context = context;
      this.fileLauncher = fileLauncher;
      this.listener = listener;
      this.albumLauncher = albumLauncher;
      this.webView = webView;
   }

   // Pages opened as new windows are loaded in the original WebView
   @Override
   public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
      // The throwaway WebView is never shown; its client catches the first URL and loads it in the
      // main webView instead.
      WebView newWebView = new WebView(view.getContext());
      newWebView.setWebViewClient(new WebViewClient() {
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebChromeClientImpl.this.webView.loadUrl(url);
            return true;
         }
      });
      ((WebView.WebViewTransport)resultMsg.obj).setWebView(newWebView);
      resultMsg.sendToTarget();
      return true;
   }

   @Override
   public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
      // A finishing or destroyed activity cannot host a dialog, so the request is denied at once.
      Activity activity = (Activity)this.context;
      if (activity.isFinishing() || activity.isDestroyed()) {
         callback.invoke(origin, false, false);
         return;
      }

      StringBuilder message = new StringBuilder();
      message.append("当前网页（");
      message.append(origin);
      message.append("）请求获取您的地理位置，是否允许？");
      (new AlertDialog.Builder(this.context)).setTitle("位置授权").setMessage(message.toString()).setPositiveButton("允许", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            // The third argument true asks WebView to retain the grant for this origin beyond the
            // current page.
            callback.invoke(origin, true, true);
         }
      }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            callback.invoke(origin, false, false);
         }
      }).setOnCancelListener(new DialogInterface.OnCancelListener() {
         @Override
         public void onCancel(DialogInterface dialog) {
            // Dismissing without a button still answers the callback, so all three paths answer
            // it.
            callback.invoke(origin, false, false);
         }
      }).show();
   }

   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      if (WebViewUtils.getProgressHelper() != null) {
         WebViewUtils.getProgressHelper().updateProgress(newProgress);
         if (newProgress == 100) {
            // At 100 the helper is released and cleared, so later progress events are ignored
            // until configureWebView installs a new one.
            WebViewUtils.getProgressHelper().release();
            WebViewUtils.setProgressHelper(null);
         }
      }

   }

   @Override
   public boolean onShowFileChooser(WebView view, ValueCallback callback, FileChooserParams params) {
      // Stores the new callback in the shared static, replacing any earlier one, before the dialog
      // is shown.
      WebViewUtils.setFilePathCallback(callback);
      Activity activity = (Activity)this.context;
      // At most one chooser dialog at a time; FileChooserCallback clears the field on each choice.
      if (WebViewUtils.getChooser() == null) {
         WebViewUtils.setChooser(app.dialog.OptionDialog.show(this.context, null, new FileChooserCallback(this, activity)));
      }

      // Returning true tells WebView that the app will answer the callback.
      return true;
   }
}
