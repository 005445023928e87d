/*
 * Fetches an OAID string by binding to another app's service and querying it over Binder. getOAID
 * builds an explicit Intent from decoded names and binds with this instance's single
 * ServiceConnection. It then waits on the one-slot queue that onServiceConnected fills, calls
 * IOaidService.OaidServiceProxy on that binder, and unbinds. Calls on the main thread and failures
 * before the remote call give the empty string, while a failed transaction inside the proxy gives
 * null.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.kwad.sdk.core.oaid.ipc.IOaidService;
import com.qds.h.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.strings.codec.base64.Base64Decryptor;

public final class BoundOaidFetcher {
    /**
     * Supplies bindService, unbindService and the package name sent to the service; it must be set
     * before getOAID runs.
     */
    public Context mContext;
    // Hands the binder from the service connection over to getOAID().
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    /**
     * One connection object is reused for every bind, so the same instance is passed to
     * unbindService. onServiceDisconnected does nothing, so a dropped service leaves nothing in
     * the queue.
     */
    private ServiceConnection connection = new ServiceConnection() {
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // put waits while the single slot is still full, and an interruption is swallowed,
                // which drops that binder.
                BoundOaidFetcher.this.binderQueue.put(iBinder);
            } catch (Exception unused) {
            }
        }

        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public BoundOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        // The connection delivers its binder on the main thread, so waiting for it there never ends.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return str;
        }
        try {
            Intent intent = new Intent();
            // An explicit component (package plus class) targets exactly one service instead of
            // resolving by action alone.
            intent.setClassName(StringDecoder.decodeString(new byte[]{}, 106), Base64Decryptor.decodeString(new byte[]{}, 143));
            intent.setAction(Base64Decryptor.decodeString(new byte[]{}, 131));
            // Sends the caller's own package name to the service under a decoded key.
            intent.putExtra(StringDecoder.decodeString(new byte[]{}, 61), this.mContext.getPackageName());
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is started if needed. A false
            // result means nothing will connect, so the code skips the wait and returns the empty
            // string.
            boolean bindService = this.mContext.bindService(intent, this.connection, 1);
            new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 66)).append(bindService);
            if (bindService) {
                try {
                    // Blocks until the service connection delivers its binder.
                    str = new IOaidService.OaidServiceProxy(this.binderQueue.take()).getOAID();
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 69)).append(str);
                } catch (Exception unused) {
                } finally {
                    // Runs only after a successful bind, so each bindService is matched by one
                    // unbindService, whether the remote call succeeded or threw.
                    this.mContext.unbindService(this.connection);
                }
            }
        } catch (Exception unused2) {
        }
        // Can be null when the proxy's transaction failed, because OaidServiceProxy returns null
        // rather than throwing.
        return str;
    }
}
