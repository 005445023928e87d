/*
 * Declares an ad flow driven by loading by unit id, showing and closing, reporting through an int
 * status and a TaskCallback.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.sdk.core.base.api.callback.TaskCallback;

public interface AdController {
    void init();
    void loadAd(String adUnitId);
    void showAd();
    int getAdStatus();
    void closeAd();
    void setAdCallback(TaskCallback callback);
}
