/*
 * Declares lifecycle callbacks routed through a proxy: init, application attach and create,
 * Activity create, resume, pause and destroy, and a start signal. It also declares a
 * FinishListener setter for the proxy service.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.sdk.core.base.api.callback.FinishListener;

public interface ProxyLifecycle {
    void init(Context context);
    void attachProxy(Application app, Context context);
    void onProxyAppCreate(Application app);
    void onProxyCreated(Activity activity);
    void onProxyResumed(Activity activity);
    void onProxyPaused(Activity activity);
    void onProxyDestroyed(Activity activity);
    void onProxyStart();
    void setProxyServiceCallback(FinishListener listener);
}
