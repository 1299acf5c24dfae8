/*
 * Builds a dialog that shows an optional caption and an optional remote image, with a close
 * button. The Builder's setters collect the values, and build applies them to a freshly inflated
 * layout. Every build stores its dialog in the static instance field, so getInstance and the
 * static onCloseClick refer to the most recently built dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.tortetix.sgch.R;

import app.image.ImageLoader;
import app.util2.TextHelper;

public class ImageDialog extends Dialog {

    /**
     * Each build call overwrites this field, and it stays null until the first build.
     */
    public static ImageDialog instance;

    public static class Builder {

        public Context context;
        public RequestManager requestManager;
        public boolean cancelable = false;
        public String text = "";
        public String imageUrl = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRequestManager(RequestManager requestManager) {
            this.requestManager = requestManager;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * A theme id of 0 falls back to the default dialog theme. When imageUrl is not blank,
         * requestManager must be set before build, because it is passed straight to the image
         * loader.
         */
        public ImageDialog build(int themeResId) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (themeResId == 0) {
                instance = new ImageDialog(context, R.style.DialogDefaultTheme);
            } else {
                instance = new ImageDialog(context, themeResId);
            }
            View view = mInflater.inflate(R.layout.dialog_image, null);
            instance.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            instance.getWindow().setWindowAnimations(R.style.DialogPopAnimation);
            ImageView image_close = view.findViewById(R.id.image_close);
            TextView text_img = view.findViewById(R.id.text_img);
            ImageView image_img = view.findViewById(R.id.image_img);
            // Blank text removes the caption with GONE, so it takes up no space.
            if(!TextHelper.isBlank(text)){
                text_img.setVisibility(View.VISIBLE);
                text_img.setText(TextHelper.trimOrEmpty(text));
            }else{
                text_img.setVisibility(View.GONE);
            }
            // A blank URL uses INVISIBLE rather than GONE, so the image area keeps its size even
            // with nothing in it.
            if(TextHelper.isBlank(imageUrl)){
                // 隐藏图片
                image_img.setVisibility(View.INVISIBLE);
            }else{
                // 显示图片
                image_img.setVisibility(View.VISIBLE);
                ImageLoader.loadUrlDefault(requestManager, imageUrl, image_img, true);
            }
            // Captured in a final local so the close button dismisses this dialog even after a
            // later build replaces the static instance.
            final ImageDialog dialog = instance;
            image_close.setOnClickListener(v -> dialog.dismiss());
            instance.setContentView(view);
            instance.setCancelable(cancelable);
            return instance;
        }

        /**
         * Dismisses only the latest built dialog and does nothing if none has been built yet.
         */
        public static void onCloseClick(View v){
            if (instance != null) {
                instance.dismiss();
            }
        }

    }

    public ImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static ImageDialog getInstance() {
        return instance;
    }

    public static void setInstance(ImageDialog instance) {
        ImageDialog.instance = instance;
    }

}
