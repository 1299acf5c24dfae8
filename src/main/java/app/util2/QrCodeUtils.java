package app.util2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (UTF-8 content, black on white, a one-module quiet zone) with ZXing.
 */
public abstract class QrCodeUtils {

    /** The QR code of content, width by height pixels, or null when content can't be encoded. */
    public static Bitmap createQrBitmap(String content, int width, int height) {
        return render(content, width, height, ErrorCorrectionLevel.M);
    }

    /**
     * A size by size QR code of content with the logo drawn over its middle fifth. The code uses
     * the highest error correction, so it still reads with the middle covered. Null when content
     * can't be encoded; a null logo leaves the code plain.
     */
    public static Bitmap createQrBitmapWithLogo(String content, int size, Bitmap logo) {
        Bitmap bitmap = render(content, size, size, ErrorCorrectionLevel.H);
        if (bitmap == null || logo == null) {
            return bitmap;
        }
        int logoSide = size / 5;
        int left = (size - logoSide) / 2;
        int top = (size - logoSide) / 2;
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSide, top + logoSide), null);
        return bitmap;
    }

    private static Bitmap render(String content, int width, int height, ErrorCorrectionLevel level) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
