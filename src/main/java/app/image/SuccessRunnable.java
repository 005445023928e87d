/*
 * Delivers a disk-loaded bitmap to the task's listener on the main handler. Any exception the
 * listener throws is printed and does not propagate.
 */
package app.image;

import android.graphics.Bitmap;

public class SuccessRunnable implements Runnable{
    public final DiskLoadTask task;
    public final Bitmap bitmap;

    public SuccessRunnable(DiskLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }
    @Override
    public void run() {
        try {
            this.task.listener.onLoadSuccess(this.task.url, this.bitmap);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
