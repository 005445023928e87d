/*
 * Declares a callback that takes a Session, with a nested no-argument callback for signalling
 * completion.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface ResultDispatcher {

    void onResult(@NonNull Session session);

    interface Callback2 {

        void onDone();
    }
}
