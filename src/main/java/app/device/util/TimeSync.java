/*
 * Keeps a network-corrected clock. syncWithServers runs on BackgroundExecutor and queries each
 * server host in turn through NtpClient. On the first success it stores the elapsed-realtime
 * reading and the offset-corrected wall time together. currentDate then extrapolates from that
 * pair using SystemClock.elapsedRealtime, so later changes to the device wall clock do not move
 * it; before any sync it returns plain wall time. getInstance creates the single instance lazily.
 */
package app.device.util;

import android.os.SystemClock;

import app.sdk.core.base.task.BackgroundExecutor;
import app.strings.codec.base64.Base64Decryptor;

import java.util.Date;

public class TimeSync {
    private long syncElapsed;
    private long syncTime;
    /**
     * Set to true by the background task once a server answers.
     */
    public boolean synced = false;

    public static TimeSync getInstance() {
        if (instance == null) {
            instance = new TimeSync();
        }
        return instance;
    }

    public static String[] getServerHosts(TimeSync timeSync) {
        return timeSync.serverHosts;
    }

    /**
     * Static setters used by the anonymous Runnable; each returns the value it assigned.
     */
    public static long setSyncElapsed(TimeSync timeSync, long elapsed) {
        return timeSync.syncElapsed = elapsed;
    }

    public static long setSyncTime(TimeSync timeSync, long time) {
        return timeSync.syncTime = time;
    }


    private String[] serverHosts = new String[]{};

    private static TimeSync instance;

    public static String TAG = "DNTimeUtils";

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public void syncWithServers() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                NtpClient client = new NtpClient();
                for (String server : getServerHosts(TimeSync.this)) {
                    // A failing host is skipped, and the loop returns at the first success, so
                    // later hosts are not queried.
                    boolean success = client.requestTime(server, 30000);
                    if (!success) {
                        continue;
                    }
                    long ntpTime = client.getCurrentTime();
                    // ntpTime was acquired some time ago (ms)
                    // so we determine elapsed milliseconds between the response
                    // and now, then add this difference to ntpTime
                    long ntpDateTime = ntpTime + (SystemClock.elapsedRealtime() - client.getResponseRealtime());
                    long ntpDate = ntpDateTime / 1000;
                    Logger2.debugMessageAlt(TAG, Base64Decryptor.decodeString(new byte[]{}, 34) + ntpDate);
                    // syncElapsed and syncTime are captured back to back so that currentDate can
                    // treat them as the same instant.
                    TimeSync.setSyncElapsed(TimeSync.this, SystemClock.elapsedRealtime());
                    setSyncTime(TimeSync.this, System.currentTimeMillis() + client.getClockOffset());
                    synced = true;
                    return;
                }
            }
        });
    }

    public Date currentDate() {
        long elapsed = SystemClock.elapsedRealtime();
        // Zero means no sync has happened yet. The two elapsedRealtime readings nearly cancel,
        // leaving roughly System.currentTimeMillis().
        if (syncElapsed == 0) {
            return new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + elapsed);
        }
        // Example: after a sync at elapsed 10000 ms with syncTime T, a call at elapsed 15000 ms
        // returns T + 5000.
        long difference = elapsed - syncElapsed;
        long adjusted = syncTime + difference;
        return new Date(adjusted);
    }

}
