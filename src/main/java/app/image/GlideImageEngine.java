/*
 * Implements the picture-selector ImageEngine with Glide: each load method starts a Glide request
 * tied to the given context and writes the decoded image into the ImageView, varying only the
 * size, crop and placeholder. Every method first checks the context with ActivityCompatHelper and
 * does nothing when the helper rejects it. pauseRequests and resumeRequests act on the same
 * per-context request manager, so a caller pauses and later resumes the loads started for that
 * context. A shared instance is reachable through getInstance.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide加载引擎
 */

public class GlideImageEngine implements ImageEngine {


    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Every method in this class repeats this guard. When the helper rejects the context, no
        // Glide request is built, so nothing loads and no error reaches the caller.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载指定大小图片
     *
     * @param context
     * @param imageView
     * @param url
     * @param width
     * @param height
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override makes Glide decode at width by height instead of the view's measured size; for
        // example, 300 and 400 give a 300×400 target.
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    /**
     * 加载相册目录封面
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decoding starts at 180×180, and sizeMultiplier 0.5 halves that to 90×90. The crop runs
        // before RoundedCorners(8), so the corners are cut on the final square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The image is decoded at 200×200 and center-cropped to fill that square, with the
        // placeholder shown until it arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 暂停加载
     *
     * @param context
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复加载
     *
     * @param context
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    public static GlideImageEngine getInstance() {
        // The JVM initialises Holder on its first use, so INSTANCE is built at the latest on the
        // first getInstance call.
        return Holder.INSTANCE;
    }

    public abstract static class Holder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    public GlideImageEngine() {
    }

}
