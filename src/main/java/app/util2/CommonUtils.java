/*
 * Static helpers used across the app: AMap distance formatting, device-id hashing, view-to-bitmap
 * capture, ad hoc JSON and signed-parameter maps, phone dialing, and a flow that checks a server
 * result, login and verification before opening a pass code page. checkAndNavigate may end in a
 * WeChat authorization dialog. That dialog's confirm button calls sendWechatAuthRequest, which
 * relies on getWxApi having filled the shared AppConfig.wxApi. handleBackPress and its timer
 * thread share the static exitPending flag, which is why a public setter exists for the anonymous
 * TimerTask.
 */
package app.util2;

import util.LogUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tortetix.sgch.core.MyApplication;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.dialog.PermissionCheckAlertDialog;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import navigation.ActivityNavigator;
import app.net.H5PageUrls;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;
import com.tortetix.sgch.R;

public abstract class CommonUtils {
   public static boolean exitPending;

   public static void setExitPending(boolean pending) {
      exitPending = pending;
   }

   /**
    * Quality 100 is passed, but PNG is lossless, so the bytes hold the full bitmap; the stream is
    * in memory only and closing it would have no effect.
    */
   public static byte[] bitmapToPngBytes(Bitmap bitmap) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      return stream.toByteArray();
   }

   public static void callPhone(Context context, String phone) {
      // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
      // needed; the number is appended unencoded after the tel: scheme.
      context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
   }

   // Each entry: 1 = available, 2 = unavailable, 3 = the stored flag is off
   public static int[] getNavigationStates(Context context) {
      // Index 0 is the location-services state and index 1 is the
      // PermissionUtils.hasLocationPermission result. Both stored flags default to true when they
      // were never saved.
      int[] states = new int[2];
      // Starts as unavailable and becomes 1 when either the GPS or the network provider is
      // enabled.
      int gpsState = 2;
      // The flag is read from the USER_INFO prefs; when it is false the providers are never
      // queried.
      if (((Boolean)PrefsUtils.getPref(context, "USER_INFO", "navigationFirstGPS", true)).booleanValue()) {
         LocationManager locationManager = (LocationManager)context.getSystemService("location");
         boolean gpsEnabled = locationManager.isProviderEnabled("gps");
         boolean networkEnabled = locationManager.isProviderEnabled("network");
         if (gpsEnabled || networkEnabled) {
            gpsState = 1;
         }

         states[0] = gpsState;
      } else {
         states[0] = 3;
      }

      if (((Boolean)PrefsUtils.getPref(context, "USER_INFO", "navigationFirstLocationPermission", true)).booleanValue()) {
         boolean granted = PermissionUtils.hasLocationPermission(context);
         int permissionState = 1;
         if (!granted) {
            permissionState = 2;
         }

         states[1] = permissionState;
      } else {
         states[1] = 3;
      }

      return states;
   }

   /**
    * Example: with resultCode 1 and requirements "login,verified", a logged-out user is sent to
    * the login chooser and nothing else runs. A logged-in user whose verified flag is not "1" gets
    * the identity web page instead. Only when every listed condition passes, or "all" is reached,
    * does the flow go on to the pass code checks.
    */
   public static void checkAndNavigate(Context context, int resultCode, String message, String requirements, String passCodeInfo, String targetId, int openType) {
      // Any result other than 1 stops here with a toast of the server message, passed through
      // TextHelper.trimOrFallback with a fixed fallback text.
      if (resultCode != 1) {
         ToastUtils.getInstance().showToast(TextHelper.trimOrFallback(message, "\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
      } else {
         // The limit -1 keeps empty entries, which match no condition and are skipped, as are
         // unknown words; requirements must be non-null or split throws.
         String[] conditions = requirements.split(",", -1);

         for(int index = 0; index < conditions.length; ++index) {
            String condition = conditions[index];
            // Reaching "all" ends the checks early, so conditions listed after it are ignored.
            if ("all".equals(condition)) {
               break;
            }

            if ("login".equals(condition)) {
               if (!UserInfoStore.getLoginState(context)) {
                  ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
                  return;
               }
            } else if ("verified".equals(condition) && !"1".equals(UserInfoStore.getIsVerified(context))) {
               // Opens the identity authentication H5 page in WebLinkActivity with a title bar,
               // then stops, so the pass code is not opened in this call.
               HashMap params = new HashMap();
               params.put(WebLinkActivity.KEY_URL, H5PageUrls.identityAuthentication);
               params.put(WebLinkActivity.KEY_TITLE, "\u5b9e\u540d\u8ba4\u8bc1");
               params.put(WebLinkActivity.KEY_HAS_TITLE, true);
               ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
               return;
            }
         }

         // With the conditions met, a blank pass code shows a toast. A user without a stored open
         // id is offered WeChat authorization through the dialog. Otherwise the pass code page
         // opens with the target id and open type.
         if (TextHelper.isBlank(passCodeInfo)) {
            ToastUtils.getInstance().showToast("\u6682\u672a\u83b7\u53d6\u5230\u901a\u884c\u7801\u4fe1\u606f");
         } else if (TextHelper.isBlank(UserInfoStore.getOpenId(context))) {
            (new PermissionCheckAlertDialog.Builder(context)).setListener(new PermissionCheckAlertDialog.OnDialogClickListener() {
               @Override
               public void onCancel(Dialog dialog) {
                  dialog.dismiss();
               }

               @Override
               public void onConfirm(Dialog dialog) {
                  CommonUtils.sendWechatAuthRequest();
                  dialog.dismiss();
               }
            }).build(R.style.DialogAlertTheme, PermissionCheckAlertDialog.PermissionCheckEnum.WX_CHA_MINI_PROGRAM).show();
         } else {
            MenuRouter.openPassCodePage(context, targetId, passCodeInfo, openType);
         }
      }

   }

   /**
    * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
    * "13812345678" matches, while "12812345678" or any text with spaces or a prefix does not; null
    * input throws.
    */
   public static boolean isMobileNumber(String number) {
      return Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$").matcher(number).matches();
   }

   // A second press within two seconds closes all activities
   public static void handleBackPress(Context context) {
      if (!exitPending) {
         exitPending = true;
         ToastUtils.getInstance().showToast("再按一次退出程序");
         // A daemon timer, so the pending reset never keeps the process alive; the task cancels
         // its own timer after running once.
         final Timer timer = new Timer(true);
         timer.schedule(new TimerTask() {
            @Override
            public void run() {
               CommonUtils.setExitPending(false);
               timer.cancel();
            }
         }, 2000L);
      } else {
         // Finishing is delegated to ActivityStackManager; exitPending stays true until the timer
         // clears it.
         ActivityStackManager.getInstance().finishAll();
      }

   }

   public static IWXAPI getWxApi(Context context) {
      // Created lazily once and cached in AppConfig.wxApi, built on the application context so no
      // activity is held; later calls ignore their context argument.
      if (AppConfig.wxApi == null) {
         AppConfig.wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
         AppConfig.wxApi.registerApp("YOUR_WECHAT_APP_ID");
      }

      return AppConfig.wxApi;
   }

   public static final int getColorCompat(Context context, int colorRes) {
      return ContextCompat.getColor(context, colorRes);
   }

   /**
    * Straight-line distance in meters from AMap, divided by 1000 and formatted with two decimals
    * in the default locale, e.g. 1234.5 m gives "1.23km".
    */
   public static String formatDistanceKm(double startLat, double startLng, double endLat, double endLng) {
      LatLng start = new LatLng(startLat, startLng);
      LatLng end = new LatLng(endLat, endLng);
      DecimalFormat format = new DecimalFormat("0.00");
      float meters = AMapUtils.calculateLineDistance(start, end);
      return format.format((double)(meters / 1000.0F)) + "km";
   }

   public static float getDistanceKm(double startLat, double startLng, double endLat, double endLng) {
      LatLng start = new LatLng(startLat, startLng);
      LatLng end = new LatLng(endLat, endLng);
      // US symbols keep the decimal separator a dot so Float.parseFloat can read the text back;
      // the result is kilometers rounded to two decimals, e.g. 1234.5 m gives 1.23.
      DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
      float meters = AMapUtils.calculateLineDistance(start, end);
      return Float.parseFloat(format.format((double)(meters / 1000.0F)));
   }

   public static float getLineDistance(double startLat, double startLng, double endLat, double endLng) {
      // Unlike the two methods above, returns raw meters without rounding.
      return AMapUtils.calculateLineDistance(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
   }

   /**
    * Returns the lowercase hex MD5 of the ANDROID_ID setting, hashing an empty string when the id
    * is null; if MD5 is unavailable the error is logged and an empty string is returned.
    */
   public static String getDeviceIdMd5(Context context) {
      String result = "";

      String androidId;
      try {
         String rawId = Settings.Secure.getString(context.getContentResolver(), "android_id");
         androidId = rawId;
         if (rawId == null) {
            androidId = "";
         }

         result = md5Hex(androidId);
      } catch (NoSuchAlgorithmException e) {
         LogUtils.logChunked(e.toString());
      }

      return result;
   }

   public static void resetFooterState(ClassicsFooter footer) {
      footer.setFinishDuration(0);
   }

   /**
    * Draws the view at its current size onto a new ARGB_8888 bitmap; a view with zero width or
    * height makes Bitmap.createBitmap throw, so call it only after layout.
    */
   public static Bitmap captureViewBitmap(View view) {
      int width = view.getWidth();
      int height = view.getHeight();
      int left = (int)view.getX();
      int top = (int)view.getY();
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // -1 is opaque white (all ARGB bits set), so transparent areas of the view come out white.
      canvas.drawColor(-1);
      // Lays the view out at its current position and size so the draw uses those bounds.
      view.layout(left, top, width + left, height + top);
      view.draw(canvas);
      return bitmap;
   }

   // Builds a flat JSON object; values are written as strings without escaping
   public static String mapToJson(Map map) {
      // Example: a map with a=1 and b=x yields {"a":"1","b":"x"}, in the map's iteration order;
      // keys must be Strings or the cast throws.
      if (map != null && !map.isEmpty()) {
         StringBuilder prefix = new StringBuilder();
         prefix.append("");
         prefix.append("{");
         String json = prefix.toString();

         String next;
         for(Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); json = next) {
            Map.Entry entry = (Map.Entry)iterator.next();
            StringBuilder builder = new StringBuilder();
            builder.append(json);
            builder.append("\"");
            builder.append((String)entry.getKey());
            builder.append("\":\"");
            builder.append(entry.getValue());
            builder.append("\",");
            next = builder.toString();
         }

         // Drops the trailing comma left by the last entry before closing the brace; a non-empty
         // map always leaves exactly one.
         return json.substring(0, json.length() - 1) + "}";
      } else {
         return "{}";
      }
   }

   public static void sendWechatAuthRequest() {
      // getWxApi must run first because the request below goes through AppConfig.wxApi directly;
      // when WeChat is not installed only a toast is shown.
      if (getWxApi(MyApplication.getInstance()).isWXAppInstalled()) {
         SendAuth.Req request = new SendAuth.Req();
         // This method only sends the request for the userinfo scope and returns before any answer
         // arrives.
         request.scope = "snsapi_userinfo";
         request.state = "wechat_sdk_demo_test";
         AppConfig.wxApi.sendReq(request);
      } else {
         ToastUtils.getInstance().showToast("请先安装微信");
      }

   }

   public static String md5Hex(String text) throws NoSuchAlgorithmException {
      // Hashes the text's bytes in the platform default charset, which is UTF-8 on Android.
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < digest.length; ++i) {
         // Masking with 255 turns the signed byte into 0..255, and single-digit results are
         // padded, e.g. byte 0x0a becomes "0a"; a 16-byte digest gives 32 hex characters.
         String hex = Integer.toHexString(digest[i] & 255);
         if (hex.length() < 2) {
            builder.append(0);
         }

         builder.append(hex);
      }

      return builder.toString();
   }

   // Adds a timestamp and a random 11-character "sign" to the key=value pairs of the query
   public static Map buildSignedParams(String query) {
      // The timestamp is stored as a Long under "rusted", while sign and all query values are
      // Strings.
      HashMap params = new HashMap();
      params.put("rusted", System.currentTimeMillis());
      Random random = new Random();
      StringBuilder sign = new StringBuilder();
      String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

      for(int i = 0; i < 11; ++i) {
         // Each character is drawn from the 62 letters and digits by a Random created afresh for
         // this call.
         sign.append(chars.charAt(random.nextInt(chars.length())));
      }

      params.put("sign", sign.toString());
      // Pairs split on the first =, so "a=b=c" gives a -> "b=c". Blank pairs and pairs without =
      // are skipped, e.g. "id=5&&x" adds only id. A query key named rusted or sign overwrites the
      // generated value because it is put later. A null query throws here.
      String[] pairs = query.split("&", -1);

      for(int i = 0; i < pairs.length; ++i) {
         String pair = pairs[i];
         if (!TextHelper.isBlank(pair)) {
            int separator = pair.indexOf("=");
            if (separator != -1) {
               String key = pair.substring(0, separator);
               String value = pair.substring(separator + 1);
               params.put(key, value);
            }
         }
      }

      return params;
   }

   /**
    * Turns on the high-quality drawing cache with a white background, and leaves it on, but the
    * capture itself draws through captureViewBitmap onto a new canvas.
    */
   public static Bitmap captureViewWithCache(View view) {
      view.setDrawingCacheEnabled(true);
      view.setDrawingCacheQuality(1048576);
      view.setDrawingCacheBackgroundColor(-1);
      return captureViewBitmap(view);
   }
}
