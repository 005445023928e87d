package app.notify;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.zip.CRC32;

/** The download tasks' notifications: a task's number from its key (CRC-32) and the removal of its notification. */
public class NotificationHelper {

    private static NotificationHelper instance;

    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public long computeChecksum(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    /** Removes the notification a task shows, tagged with its key. */
    public void dismiss(String key) {
        NotificationManagerCompat.from(context).cancel(key, (int) computeChecksum(key.getBytes()));
    }
}
