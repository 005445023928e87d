/*
 * Receives application and activity lifecycle callbacks through the AppLifecycleCallbacks
 * contract. It forwards each one, with its arguments, to the matching method on the shared
 * EventManager instance.
 */
package app.analytics.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.AppLifecycleCallbacks;

@ServiceImpl
public class LifecycleBridge implements AppLifecycleCallbacks {

    @Override
    public void init(Context context) {
        // The Context is not passed on; EventManager's init takes no arguments.
        EventManager.getInstance().init();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        EventManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onAppStart() {
        // Only fetches the instance, so whatever EventManager does when it is first obtained
        // happens here at app start.
        EventManager.getInstance();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        EventManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void attachApplication(Application application, Context base) {
        // Forwards both the application and its base context unchanged.
        EventManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void onAppCreate(Application application) {
        EventManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EventManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        EventManager.getInstance().activityOnCreate(activity);
    }

}
