/*
 * Wraps ImageLoader behind an app-wide singleton and its own Listener type. Each load method
 * passes the url to ImageLoader.getInstance4() with an adapter callback. That callback forwards
 * success with the bitmap, or failure with the error, to the given listener, along with the url
 * that ImageLoader reports.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.base.singleton.Singleton;
import app.strings.codec.base64.Base64Decryptor;

public class ImageLoader2 extends Singleton {
    private static final String DECODED_VALUE = Base64Decryptor.decodeString(new byte[]{}, 154);

    public interface Listener {
        void onLoadSuccess(String url, android.graphics.Bitmap bitmap);

        void onLoadFail(String url, String error);
    }

    public static ImageLoader2 shared() {
        // Looks up the instance that Singleton keeps for this class and casts it.
        return (ImageLoader2) getInstance(ImageLoader2.class);
    }

    public void load(Context context, String url, Listener listener) {
        // The listener is called without a null check, so a null listener throws when the load
        // finishes.
        ImageLoader.getInstance4().load(context, url, new ImageLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(String url2, Bitmap bitmap) {
                listener.onLoadSuccess(url2, bitmap);
            }

            @Override
            public void onLoadFail(String url2, String error) {
                listener.onLoadFail(url2, error);
            }
        });
    }

    public void loadDefault(Context context, String url, Listener listener) {
        // Same as calling loadSized with size 2.
        loadSized(context, url, 2, listener);
    }

    public void loadSized(Context context, String url, int size, Listener listener) {
        ImageLoader.getInstance4().load(context, url, new ImageLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(String url2, Bitmap bitmap) {
                listener.onLoadSuccess(url2, bitmap);
            }

            @Override
            public void onLoadFail(String url2, String error) {
                listener.onLoadFail(url2, error);
            }
        });
    }
}
