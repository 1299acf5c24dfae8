/*
 * Handles the choice made in the dialog that WebChromeClientImpl.onShowFileChooser opens. One
 * option opens the picture selector and the other the system content picker, while cancel answers
 * the pending WebView file callback with null. Every path clears WebViewUtils.chooser so a later
 * file request can show a new dialog.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;

import app.dialog.OptionDialog;
import picture.PictureSelectorHelper;

public class FileChooserCallback implements OptionDialog.OptionListener {
   public final WebChromeClientImpl chromeClient;
   public final Activity activity;

   public FileChooserCallback(WebChromeClientImpl chromeClient, Activity activity) {
      this.chromeClient = chromeClient;
      this.activity = activity;
   }

   @Override
   public void onFirst() {
      WebViewUtils.setChooser(null);
      PictureSelectorHelper.getInstance().openSelector(this.chromeClient.context, this.activity, 9, this.chromeClient.albumLauncher);
      WebViewUtils.FileChooserListener listener = this.chromeClient.listener;
      if (listener != null) {
         // Hands the still-pending callback to the listener; the callback is not answered here.
         listener.onFileChooserRequested(WebViewUtils.getFilePathCallback());
      }
   }

   @Override
   public void onSecond() {
      WebViewUtils.setChooser(null);
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("*/*");
      Intent chooserIntent = Intent.createChooser(intent, "文件选择");
      this.chromeClient.fileLauncher.launch(chooserIntent);
      WebViewUtils.FileChooserListener listener = this.chromeClient.listener;
      if (listener != null) {
         listener.onFileChooserRequested(WebViewUtils.getFilePathCallback());
      }
   }

   @Override
   public void onCancel() {
      WebViewUtils.setChooser(null);
      WebViewUtils.cancelFilePathCallback();
   }
}
