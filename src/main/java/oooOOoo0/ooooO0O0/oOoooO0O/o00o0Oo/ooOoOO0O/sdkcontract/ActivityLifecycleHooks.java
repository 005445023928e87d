/*
 * Declares lifecycle callbacks with Lite-suffixed names: a Context init, application attach and
 * create, per-Activity create, resume, pause and destroy, and an app-start signal.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface ActivityLifecycleHooks {
    void init(Context context);
    void attachApplicationLite(Application app, Context context);
    void onAppCreateLite(Application app);
    void onActivityCreatedLite(Activity activity);
    void onActivityResumedLite(Activity activity);
    void onActivityPausedLite(Activity activity);
    void onActivityDestroyedLite(Activity activity);
    void onAppStartLite();
}
