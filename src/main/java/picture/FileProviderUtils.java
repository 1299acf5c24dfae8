package picture;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Files picked or made by the app: content uris for sharing them, their kind, their path.
 */
public class FileProviderUtils {

    /** A file that is not a picture, video or audio. */
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private FileProviderUtils() {
    }

    /**
     * A content uri for the file through the app's FileProvider (authority
     * "&lt;package&gt;.fileprovider", declared in the manifest).
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * The kind of file by its name's extension: TYPE_IMAGE, TYPE_VIDEO, TYPE_AUDIO or TYPE_OTHER.
     */
    public static int getFileType(String path) {
        if (path == null) {
            return TYPE_OTHER;
        }
        String name = path.toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot + 1) : "";
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "webp":
            case "bmp":
            case "heic":
                return TYPE_IMAGE;
            case "mp4":
            case "3gp":
            case "mkv":
            case "mov":
            case "avi":
                return TYPE_VIDEO;
            case "mp3":
            case "aac":
            case "amr":
            case "wav":
            case "m4a":
                return TYPE_AUDIO;
            default:
                return TYPE_OTHER;
        }
    }

    /**
     * Makes sure the folder of a file of a known kind exists, so the file can be written or read
     * there; files of TYPE_OTHER are left alone.
     */
    public static void prepareFile(int type, File file) {
        if (type == TYPE_OTHER || file == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * The file path behind a content uri, read from its "_data" column; null when the provider
     * gives none.
     */
    public static String getPathFromUri(Uri uri, ContentResolver resolver) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        }
        return null;
    }
}
