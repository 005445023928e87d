/*
 * Declares a listener for application and Activity lifecycle events. It also receives activity
 * results and new intents, and accepts a UserResultCallback for user outcomes.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.sdk.core.base.api.callback.user.UserResultCallback;

public interface ActivityLifecycleListener {
    void init(Context context);
    void attachApplication(Application app, Context context);
    void onAppCreate(Application app);
    void onActivityCreated(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityDestroyed(Activity activity);
    /**
     * The three values after the Activity match the request code, result code and data Intent of
     * an Activity started for a result.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onAppStart();
    void onNewIntent(Intent intent);
    void setUserListener(UserResultCallback callback);
}
