/*
 * Handles the result of an install-referrer connection on a one-off background thread. For code 0
 * it reads the referrer details from the remote client and logs the time since startTimeMillis,
 * with code 20015 if a response came back and 20016 if not. It then saves each referrer field
 * under its own key through PrefsWriter. Every other outcome reports failure through AppRuntime,
 * and each branch releases the client at its end.
 */
package sdk.core.internal.impl.util;

import android.os.RemoteException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ipc.BundleWrapper;
import app.ipc.RemoteProvider;
import app.ipc.Tagged;
import sdk.core.internal.impl.util.prefs.PrefsStore;
import sdk.core.internal.impl.util.prefs.PrefsWriter;

public class InstallReferrerCallback implements Tagged {


    public final RemoteProvider client;
    /**
     * Wall-clock start of the connection attempt. It is used for the duration logged on code 0 and
     * is passed to every AppRuntime.reportFailure call.
     */
    public final long startTimeMillis;


    public InstallReferrerCallback(RemoteProvider client, long startTimeMillis) {

        this.client = client;
        this.startTimeMillis = startTimeMillis;
    }

    public void onReferrerResult(final int responseCode) {

        // A fresh single-thread executor per call keeps the remote call and the preference writes
        // off the caller's thread. Calling shutdown right after submit still lets the queued task
        // finish, after which the thread exits.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {


                // 0 is treated as success, 1 and 2 as failure. Any other code is also treated
                // as failure and releases the client.
                switch (responseCode) {
                    case 0:
                        try {
                            // A RemoteException from this call is handled as a failure; the
                            // finally block still releases the client.
                            BundleWrapper response = client.provide();
                            long duration = System.currentTimeMillis() - startTimeMillis;
                            // The duration is logged whether or not a response arrived. Example: a
                            // start at 1000 and an answer at 1350 give duration:350 with code
                            // 20015.
                            PrefsStore.logError(NullCheck.isNull(response) ? 20016 : 20015, "duration:" + duration, null,
                                    "SolarEngineSDK.GetInstallReferrerClient", "onInstallReferrerSetupFinished()", 0);

                            if (!NullCheck.isNull(response)) {

                                // The saved flag is written before the fields, and each field is
                                // stored under the same key it has in the response extras.
                                PrefsWriter.putBoolean("is_save_installreferrer", true);
                                PrefsWriter.putString("install_referrer", response.extras.getString("install_referrer"));
                                PrefsWriter.putLong("referrer_click_timestamp_seconds", response.extras.getLong("referrer_click_timestamp_seconds"));
                                PrefsWriter.putLong("install_begin_timestamp_seconds", response.extras.getLong("install_begin_timestamp_seconds"));
                                PrefsWriter.putLong("referrer_click_timestamp_server_seconds", response.extras.getLong("referrer_click_timestamp_server_seconds"));
                                PrefsWriter.putLong("install_begin_timestamp_server_seconds", response.extras.getLong("install_begin_timestamp_server_seconds"));
                                PrefsWriter.putString("install_version", response.extras.getString("install_version"));
                                PrefsWriter.putBoolean("google_play_instant", response.extras.getBoolean("google_play_instant"));

                            } else {
                                AppRuntime.reportFailure(startTimeMillis);
                            }

                        } catch (RemoteException e) {
                            AppRuntime.reportFailure(startTimeMillis);
                        } finally {
                            // This runs after the success path, after a null response and after a
                            // RemoteException, so case 0 releases the client in each of these
                            // outcomes.
                            AppRuntime.release(client);
                        }
                        break;

                    // Codes 1, 2 and any unknown code follow identical steps: report failure with
                    // the start time, then release the client.
                    case 1:
                        AppRuntime.reportFailure(startTimeMillis);
                        AppRuntime.release(client);
                        break;
                    case 2:
                        AppRuntime.reportFailure(startTimeMillis);
                        AppRuntime.release(client);
                        break;
                    default:
                        AppRuntime.reportFailure(startTimeMillis);
                        AppRuntime.release(client);
                        break;
                }
            }
        });
        executor.shutdown();
    }
}
