package ad.nativead;

import android.graphics.Bitmap;

import app.image.ImageLoader2;

public class ImageLoadListener implements ImageLoader2.Listener
{
    public final UnifiedAdListener outer;

    public ImageLoadListener(UnifiedAdListener outer) {
        this.outer = outer;
    }

    @Override
    public void onLoadFail(String url, String message) {}

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        if (bitmap != null && bitmap.getWidth() != 0)
            NativeAdBinder.setScaleRatio(outer.binder, (float) bitmap.getHeight() / bitmap.getWidth());
    }
}
