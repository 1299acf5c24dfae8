/*
 * Sends webpage and image messages to WeChat through AppConfig.wxApi, which must be set
 * beforehand. Each method first checks that WeChat is installed, then builds a WXMediaMessage with
 * a PNG thumbnail from CommonUtils.bitmapToPngBytes and sends a SendMessageToWX request to the
 * given scene. When WeChat is missing, it shows the install-WeChat toast and returns false.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public abstract class WeChatShare {
    /**
     * Returns sendReq's result, with the thumbnail decoded from the drawable resource iconId.
     */
    public static boolean shareWebpage(Context context, String url, String title, String desc, int iconId,
        int wxSceneSession) {
        boolean result;
        if (AppConfig.wxApi.isWXAppInstalled()) {
            WXWebpageObject object = new WXWebpageObject();
            object.webpageUrl = url;
            WXMediaMessage message = new WXMediaMessage(object);
            message.title = title;
            message.description = desc;
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconId);
            message.thumbData = CommonUtils.bitmapToPngBytes(icon);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.message = message;
            req.scene = wxSceneSession;
            result = AppConfig.wxApi.sendReq(req);
        } else {
            ToastUtils.getInstance().showToast("请先安装微信");
            result = false;
        }

        return result;
    }

    public static boolean shareImage(Context context, Bitmap bitmap, int type) {
        boolean result;
        if (AppConfig.wxApi.isWXAppInstalled()) {
            WXImageObject object = new WXImageObject(bitmap);
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = object;
            // The 100x100 thumbnail is scaled before recycle() frees the caller's bitmap, so
            // callers must not use that bitmap after this call.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            bitmap.recycle();
            message.thumbData = CommonUtils.bitmapToPngBytes(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.message = message;
            req.scene = type;
            if (AppConfig.wxApi != null) {
                result = AppConfig.wxApi.sendReq(req);
            } else {
                result = false;
            }
        } else {
            ToastUtils.getInstance().showToast("请先安装微信");
            result = false;
        }

        return result;
    }
}
