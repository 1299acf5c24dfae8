package app.image;

import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortetix.sgch.R;

/**
 * 图片加载工具类
 */
public abstract class ImageLoader {




    /**
     * 根据URL加载图片
     *
     * @param requestManager 请求管理器
     * @param url          图片URL
     * @param target       目标ImageView
     */
    public static void loadUrl(RequestManager requestManager, String url, ImageView target) {
        // Sets no placeholder, error image or cache options; the request manager's defaults apply.
        requestManager.load(url).into(target);
    }

    /**
     * 带占位符和缓存的URL图片加载
     *
     * @param requestManager      请求管理器
     * @param url           图片URL
     * @param target        目标ImageView
     * @param resourceId    占位资源ID
     * @param diskCacheEnable 是否启用磁盘缓存
     */
    public static void loadUrlWithPlaceholder(RequestManager requestManager,
                                              String url, ImageView target,
                                              int resourceId, boolean diskCacheEnable) {
        // With disk caching on, priority is also raised to HIGH and a thumbnail is loaded. The
        // other branch sets only the placeholder.
        if (diskCacheEnable) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .placeholder(resourceId);
            requestManager.load(url)
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(target);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(resourceId);
            requestManager.load(url)
                    .apply(options)
                    .into(target);
        }
    }

    /**
     * 带完整配置的URL图片加载
     *
     * @param requestManager      请求管理器
     * @param url           图片URL
     * @param target        目标ImageView
     * @param defaultId     占位资源ID
     * @param errorId       错误资源ID
     * @param diskCacheEnable 是否启用磁盘缓存
     */
    public static void loadUrlWithOptions(RequestManager requestManager,
                                          String url, ImageView target,
                                          int defaultId, int errorId,
                                          boolean diskCacheEnable) {
        // Same split as loadUrlWithPlaceholder. errorId is applied in both branches and shown when
        // the load fails.
        if (diskCacheEnable) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .placeholder(defaultId)
                    .error(errorId);
            requestManager.load(url)
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(target);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultId)
                    .error(errorId);
            requestManager.load(url)
                    .apply(options)
                    .into(target);
        }
    }

    /**
     * 加载本地资源图片
     *
     * @param requestManager 请求管理器
     * @param resourceId   资源ID
     * @param target       目标ImageView
     */
    public static void loadResource(RequestManager requestManager,
                                     int resourceId, ImageView target) {
        // Loads a local resource id, so no URL, placeholder or cache options are involved.
        requestManager.load(resourceId).into(target);
    }

    /**
     * 使用默认占位符加载URL图片
     *
     * @param requestManager 请求管理器
     * @param url          图片URL
     * @param target       目标ImageView
     * @param diskCache    是否启用磁盘缓存
     */
    public static void loadUrlDefault(RequestManager requestManager,
                                      String url, ImageView target,
                                      boolean diskCache) {
        // Android generates resource ids at build time, so this literal must be kept in step with
        // the app's resources.
        loadUrlWithPlaceholder(requestManager, url, target, R.mipmap.ic_default_image, diskCache);
    }
}
