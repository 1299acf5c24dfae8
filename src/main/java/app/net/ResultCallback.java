/*
 * Base callback with six empty hooks for a request's outcomes; subclasses override only the ones
 * they need.
 */
package app.net;

import android.graphics.Bitmap;

public abstract class ResultCallback {
    public void onSuccess(String result) {
    }

    public void onSuccessBitmap(Bitmap bitmap) {
    }

    public void onError(String errorMsg) {

    }

    public void onErrorNet() {
    }

    public void onErrorToken() {
    }

    public void onLoading() {
    }
}
