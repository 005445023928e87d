/*
 * Declares an int state reached through a settable key, with reset, release and a TaskCallback.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.sdk.core.base.api.callback.TaskCallback;

public interface StateController {
    void init();
    void setTaskCallback(TaskCallback callback);
    void setStateKey(String key);
    int getState();
    void resetState();
    void releaseState();
}
