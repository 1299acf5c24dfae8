/*
 * Configures WebViews and holds the static state shared with WebChromeClientImpl and
 * FileChooserCallback: the open chooser dialog, the one pending file-path callback and the
 * progress helper. setupWebView runs configureWebView, which installs settings, cookies, the
 * progress helper and a WebViewClient, and then installs the chrome client. Picker results come
 * back through onActivityResultUris, which converts them to URIs, answers the pending callback and
 * clears it. cancelFilePathCallback answers that callback with null instead.
 * setupExternalLinkClient and handleWebBackPress drive back navigation.
 */
package app.util2;

import util.LogUtils;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.dialog.OptionDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tortetix.sgch.core.view.ProgressController;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import picture.FileProviderUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public abstract class WebViewUtils {
   /**
    * Static, so one dialog, one callback and one helper are shared by every WebView in the
    * process.
    */
   public static OptionDialog chooser;
   public static ValueCallback filePathCallback;
   public static ProgressController progressHelper;

   public static OptionDialog getChooser() {
      return chooser;
   }

   public static ValueCallback getFilePathCallback() {
      return filePathCallback;
   }

   public static ProgressController getProgressHelper() {
      return progressHelper;
   }

   public static void setChooser(OptionDialog dialog) {
      chooser = dialog;
   }

   public static void setFilePathCallback(ValueCallback callback) {
      filePathCallback = callback;
   }

   public static void setProgressHelper(ProgressController controller) {
      progressHelper = controller;
   }

   /**
    * Does nothing unless a callback is pending. Example: request code 0 with RESULT_OK and a data
    * string yields a one-element array with that URI, even when clip data is present; an unknown
    * code answers null.
    */
   public static void onActivityResultUris(Context context, int requestCode, int resultCode, Intent data) {
      try {
         if (filePathCallback != null) {
            Uri[] clipUris = null;
            Uri[] uris;
            // Codes 0 and 10001 carry a system picker intent, codes 1, 188 and 2 carry a picture
            // selector list, and any other code answers null.
            if (requestCode != 0 && requestCode != 10001) {
               if (requestCode != 1 && requestCode != 188) {
                  if (requestCode != 2 && requestCode != 188) {
                     uris = null;
                  } else {
                     List selected = PictureSelector.obtainSelectorList(data);
                     uris = new Uri[selected.size()];

                     for(int index = 0; index < selected.size(); ++index) {
                        if (((LocalMedia)selected.get(index)).isCompressed()) {
                           if (!((LocalMedia)selected.get(index)).getCompressPath().startsWith("content://")) {
                              uris[index] = FileProviderUtils.getUriForFile(context, new File(((LocalMedia)selected.get(index)).getCompressPath()));
                           } else {
                              uris[index] = Uri.parse(((LocalMedia)selected.get(index)).getCompressPath());
                           }
                        } else if (!((LocalMedia)selected.get(index)).getPath().startsWith("content://")) {
                           uris[index] = FileProviderUtils.getUriForFile(context, new File(((LocalMedia)selected.get(index)).getPath()));
                        } else {
                           uris[index] = Uri.parse(((LocalMedia)selected.get(index)).getPath());
                        }
                     }
                  }
               } else {
                  List selected = PictureSelector.obtainSelectorList(data);
                  uris = new Uri[selected.size()];

                  for(int index = 0; index < selected.size(); ++index) {
                     if (((LocalMedia)selected.get(index)).isCompressed()) {
                        if (!((LocalMedia)selected.get(index)).getCompressPath().startsWith("content://")) {
                           uris[index] = FileProviderUtils.getUriForFile(context, new File(((LocalMedia)selected.get(index)).getCompressPath()));
                        } else {
                           uris[index] = Uri.parse(((LocalMedia)selected.get(index)).getCompressPath());
                        }
                     } else if (!((LocalMedia)selected.get(index)).getPath().startsWith("content://")) {
                        uris[index] = FileProviderUtils.getUriForFile(context, new File(((LocalMedia)selected.get(index)).getPath()));
                     } else {
                        uris[index] = Uri.parse(((LocalMedia)selected.get(index)).getPath());
                     }
                  }
               }
            } else if (resultCode == -1 && data != null) {
               String dataString = data.getDataString();
               ClipData clipData = data.getClipData();
               // Multiple picks arrive as clip data; a single pick sets the data string, which
               // replaces the clip list when both exist.
               if (clipData != null) {
                  clipUris = new Uri[clipData.getItemCount()];

                  for(int index = 0; index < clipData.getItemCount(); ++index) {
                     clipUris[index] = clipData.getItemAt(index).getUri();
                  }
               }

               uris = clipUris;
               if (dataString != null) {
                  uris = new Uri[]{Uri.parse(dataString)};
               }
            } else {
               uris = null;
            }

            filePathCallback.onReceiveValue(uris);
            // Cleared after answering, since each callback serves a single chooser request.
            filePathCallback = null;
         }
      } catch (Exception e) {
         // Any exception still answers the callback with null, so the page is not left waiting,
         // and shows a toast.
         cancelFilePathCallback();
         ToastUtils.getInstance().showToast("操作失败，请重试");
      }

   }

   /**
    * Answers the pending callback with null and clears it; does nothing when none is pending.
    */
   public static void cancelFilePathCallback() {
      ValueCallback callback = filePathCallback;
      if (callback != null) {
         callback.onReceiveValue(null);
         filePathCallback = null;
      }

   }

   public static void setupChromeClient(Context context, WebView webView, WebViewUtils.FileChooserListener listener, ActivityResultLauncher fileLauncher, ActivityResultLauncher albumLauncher) {
      webView.setWebChromeClient(new WebChromeClientImpl(context, fileLauncher, listener, albumLauncher, webView));
   }

   public static void setupWebView(Context context, WebView webView, ProgressBar progressBar, boolean cacheEnabled, WebViewUtils.UrlLoadListener urlListener, WebViewUtils.FileChooserListener chooserListener, ActivityResultLauncher fileLauncher, ActivityResultLauncher albumLauncher, WebViewUtils.PageFinishedListener pageFinishedListener) {
      configureWebView(context, webView, progressBar, cacheEnabled, urlListener, pageFinishedListener);
      setupChromeClient(context, webView, chooserListener, fileLauncher, albumLauncher);
   }

   public static void configureWebView(Context context, WebView webView, ProgressBar progressBar, boolean cacheEnabled, WebViewUtils.UrlLoadListener urlListener, WebViewUtils.PageFinishedListener pageFinishedListener) {
      WebSettings settings = webView.getSettings();
      // Mode 2 is MIXED_CONTENT_COMPATIBILITY_MODE, which lets HTTPS pages load some HTTP content.
      settings.setMixedContentMode(2);
      settings.setJavaScriptEnabled(true);
      settings.setDomStorageEnabled(true);
      settings.setDatabaseEnabled(true);
      // Lets scripts open windows without a user gesture.
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      // Online: bypass the cache unless caching is wanted; offline: prefer cached pages
      if (NetworkUtils.isNetworkAvailable(context)) {
         if (!cacheEnabled) {
            settings.setCacheMode(2);
         } else {
            settings.setCacheMode(-1);
         }
      } else {
         settings.setCacheMode(1);
      }

      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
      webView.setVerticalScrollBarEnabled(true);
      webView.setHorizontalScrollBarEnabled(true);
      // Each call replaces the shared helper. The chrome client releases it and sets it to null
      // once progress reaches 100. A page without a progress bar gets no helper.
      progressHelper = progressBar == null ? null : new ProgressController(progressBar);
      webView.setWebViewClient(new WebViewClient() {
         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (WebViewUtils.getProgressHelper() != null) {
               WebViewUtils.getProgressHelper().show();
            }

         }

         @Override
         public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The load is cancelled, never proceeded with. The user sees a short toast, and the
            // URL and primary error code are logged under the WebViewUtils tag.
            handler.cancel();
            Toast.makeText(context, "网页证书异常，已阻止加载", 0).show();
            StringBuilder message = new StringBuilder();
            message.append("SSL错误已阻止: ");
            message.append(error.getUrl());
            message.append(", 错误码: ");
            message.append(error.getPrimaryError());
            LogUtils.logChunkedWithTag("WebViewUtils", message.toString());
         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled;
            StringBuilder message = new StringBuilder();
            message.append("重定向到：");
            message.append(url);
            // A blank URL counts as handled, so nothing loads.
            if (TextHelper.isBlank(url)) {
               handled = true;
            } else {
               try {
                  // Payment and app schemes are handed to external apps
                  if (!url.startsWith("weixin://") && !url.startsWith("alipays://") && !url.contains("platformapi") && !url.contains("startapp") && !url.startsWith("dcep://")) {
                     // Pages on wx.tenpay.com load in this WebView with an added Referer header.
                     if (url.startsWith("https://wx.tenpay.com")) {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Referer", "https://portal.example");
                        view.loadUrl(url, headers);
                     } else {
                        // Any other URL is only reported to urlListener. Because true is returned,
                        // the WebView does not load it itself, so with no listener the navigation
                        // does not happen.
                        WebViewUtils.UrlLoadListener listener = urlListener;
                        if (listener != null) {
                           listener.onUrlIntercepted(url);
                        }
                     }
                  } else {
                     // Started from the context cast to Activity; if no app handles the scheme,
                     // the exception makes the method return false and the WebView tries the URL
                     // itself.
                     Intent intent = new Intent();
                     intent.setAction("android.intent.action.VIEW");
                     intent.setData(Uri.parse(url));
                     ((Activity)context).startActivity(intent);
                  }

                  handled = true;
               } catch (Exception e) {
                  handled = false;
               }
            }

            return handled;
         }

         @Override
         public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            WebViewUtils.PageFinishedListener listener = pageFinishedListener;
            if (listener != null) {
               listener.onPageFinished2();
            }

         }
      });
   }

   /**
    * Replaces the WebViewClient, including one set by configureWebView, with one that only hands
    * the external schemes to other apps. It then goes back one page at once, or calls onFinish
    * when there is no history, so a call also acts as a back press.
    */
   public static void setupExternalLinkClient(Context context, WebView webView, WebViewUtils.BackNavigationListener listener) {
      webView.setWebViewClient(new WebViewClient() {
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            try {
               if (!url.startsWith("weixin://") && !url.startsWith("alipays://") && !url.contains("platformapi") && !url.contains("startapp") && !url.startsWith("dcep://")) {
                  // Returning false lets the WebView load ordinary URLs itself.
                  return false;
               }

               Intent intent = new Intent();
               intent.setAction("android.intent.action.VIEW");
               intent.setData(Uri.parse(url));
               ((Activity)context).startActivity(intent);
               handled = true;
            } catch (Exception e) {
            }

            return handled;
         }
      });
      if (webView.canGoBack()) {
         webView.goBack();
      } else if (listener != null) {
         listener.onFinish();
      }

   }

   /**
    * Always returns true, so the back press counts as consumed whether the WebView went back or
    * the activity closed.
    */
   public static boolean handleWebBackPress(BaseActivity activity, WebView webView) {
      if (webView.canGoBack()) {
         webView.goBack();
      } else {
         activity.closeActivity();
      }

      return true;
   }

   /**
    * Called by setupExternalLinkClient when the WebView has no page to go back to.
    */
   public interface BackNavigationListener {
      void onFinish();
   }

   /**
    * Receives the pending file-path callback when FileChooserCallback opens a picker.
    */
   public interface FileChooserListener {
      void onFileChooserRequested(ValueCallback callback);
   }

   /**
    * Called from onPageFinished of the client set by configureWebView.
    */
   public interface PageFinishedListener {
      void onPageFinished2();
   }

   /**
    * Gets each URL the configureWebView client intercepts and does not load itself.
    */
   public interface UrlLoadListener {
      void onUrlIntercepted(String url);
   }
}
