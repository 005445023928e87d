/*
 * Declares a task configured with a ProgressListener, a path, a name and a key, and controlled
 * through start, pause and cancel.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.sdk.core.base.api.callback.ProgressListener;

public interface ProgressTask {
    void init();
    void setProgressListener(ProgressListener listener);
    void setProgressPath(String path);
    void setProgressName(String name);
    void setProgressKey(String url);
    void startProgress();
    void pauseProgress();
    void cancel();
}
