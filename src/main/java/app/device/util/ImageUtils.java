package app.device.util;

import android.graphics.Bitmap;

// Bitmap helpers of the ad views.
public class ImageUtils {
    // The bitmap scaled to the given size in pixels; null stays null.
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
