/*
 * Forwards the application and activity lifecycle callbacks it receives to the AdManager
 * singleton, one AdManager call per callback. Only init does more: it also registers the shared
 * HttpTrafficLogger instance as an ad-parameter callback.
 */
package app.ad.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import ad.mediation.adapter.AdManager;
import app.ads.nativead.card.HttpTrafficLogger;

import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.AppLifecycleCallbacks;

@ServiceImpl
public class AdLifecycleService implements AppLifecycleCallbacks {
    @Override
    public void init(Context context) {
        AdManager.getInstance().init();
        // Runs after AdManager.init() on the same singleton, so the logger is added to an already
        // initialised manager.
        AdManager.getInstance().addADParamCallback(HttpTrafficLogger.Companion.getInstance());
    }

    @Override
    public void attachApplication(Application application, Context context) {
        AdManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onAppCreate(Application application) {
        AdManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onAppStart() {
        // Only fetches the singleton, so any creation that getInstance does happens here, and no
        // other AdManager method is called.
        AdManager.getInstance();
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AdManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AdManager.getInstance().activityOnDestory(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdManager.getInstance().activityOnPause(activity);
    }
}
