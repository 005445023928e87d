/*
 * Loads a bitmap from the disk cache on a background executor. The file path comes from the
 * loader's pathCache entry for the url. A decoded bitmap is handed to the listener on the main
 * handler through SuccessRunnable. A missing file or a thrown error reports failure straight to
 * the listener, on the executor thread.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qds.h.StringDecoder;

import java.io.File;

import app.sdk.core.base.task.Task;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.strings.codec.base64.Base64Decryptor;

public class DiskLoadTask extends Task {
    public final ImageLoader imageLoader;
    public final ImageLoader.LoadCallback listener;
    public final String url;

    public DiskLoadTask(ImageLoader imageLoader, String url, ImageLoader.LoadCallback listener) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.listener = listener;
    }
    @Override
    public void execute() {
        // The path is read from pathCache again here. A null entry makes the File constructor
        // throw before the try block, so it does not reach onLoadFail.
        File file = new File(ImageLoader.pathCacheOf(this.imageLoader).get(this.url));
        if (file.exists()) {
            try {
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 199), StringDecoder.decodeString(new byte[]{}, 68) + ImageLoader.pathCacheOf(this.imageLoader).get(this.url));
                Bitmap bitmap = BitmapFactory.decodeFile(ImageLoader.pathCacheOf(this.imageLoader).get(this.url));
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 57), StringDecoder.decodeString(new byte[]{}, 122) + (bitmap == null));
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 202), Base64Decryptor.decodeString(new byte[]{}, 139) + bitmap.getByteCount() + Base64Decryptor.decodeString(new byte[]{}, 125) + ImageLoader.getFormattedSize(bitmap.getByteCount()));
                // Success is posted to the main thread; failures below call the listener directly
                // on the background thread.
                MainHandler.getHandler().post(new SuccessRunnable(this, bitmap));
            } catch (Throwable th) {
                this.listener.onLoadFail(this.url, Base64Decryptor.decodeString(new byte[]{}, 123));
                th.printStackTrace();
            }
        } else {
            this.listener.onLoadFail(this.url, Base64Decryptor.decodeString(new byte[]{}, 241));
        }
    }
}
