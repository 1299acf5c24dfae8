package picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import app.image.GlideImageEngine;

/**
 * Opens PictureSelector's image gallery.
 */
public class PictureSelectorHelper {

    private static final PictureSelectorHelper INSTANCE = new PictureSelectorHelper();

    private PictureSelectorHelper() {
    }

    public static PictureSelectorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the gallery for up to maxCount images (one means single choice). The chosen items come
     * back through the launcher, or, with a null launcher, to the activity's onActivityResult with
     * request code {@link PictureConfig#CHOOSE_REQUEST} (188); PictureSelector.obtainSelectorList
     * reads them from the result intent.
     */
    public void openSelector(Context context, Activity activity, int maxCount,
                             ActivityResultLauncher<Intent> launcher) {
        PictureSelector selector = activity != null ? PictureSelector.create(activity) : PictureSelector.create(context);
        com.luck.picture.lib.basic.PictureSelectionModel model = selector
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setSelectionMode(maxCount > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxCount);
        if (launcher != null) {
            model.forResult(launcher);
        } else {
            model.forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }
}
