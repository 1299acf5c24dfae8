/*
 * Puts plain text on the system clipboard under the label "copy" and shows the shared custom
 * toast, which needs ToastUtils to have a context.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public abstract class ClipboardUtils {

  public static void copyText(Context context, String str) {
    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData
        .newPlainText("copy", str));
    ToastUtils.getInstance().showToast("复制成功");
  }
}
