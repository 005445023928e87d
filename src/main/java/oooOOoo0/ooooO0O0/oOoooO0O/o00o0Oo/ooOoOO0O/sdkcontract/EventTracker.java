/*
 * Declares event tracking tied to the app and Activity lifecycle, plus named events that carry
 * parameter maps.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public interface EventTracker {
    void init(Context context);
    void attachTracker(Application app, Context context);
    void trackAppCreate(Application app);
    void trackActivityCreated(Activity activity);
    void trackAppStart();
    void trackActivityResumed(Activity activity);
    /**
     * The three event methods differ in their parameters: this one takes a Context and String
     * values, while the other two take Object values.
     */
    void trackWithContext(Context context, String eventName, HashMap<String, String> params);
    void trackEvent(String eventName, HashMap<String, Object> params);
    void trackEventWithParams(String eventName, HashMap<String, Object> params);
    void trackActivityPaused(Activity activity);
    void trackActivityDestroyed(Activity activity);
}
