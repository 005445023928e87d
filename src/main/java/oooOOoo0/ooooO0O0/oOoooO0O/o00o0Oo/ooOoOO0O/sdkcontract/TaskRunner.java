/*
 * Declares a task set up with a ProgressCallback and a key, and driven through start, pause,
 * resume and cancel.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.sdk.core.base.api.callback.ProgressCallback;

public interface TaskRunner {
    void setTaskCallback(ProgressCallback callback);
    void setTaskKey(String key);
    void init();
    void startTask();
    void pauseTask();
    void resumeTask();
    void cancel();
}
