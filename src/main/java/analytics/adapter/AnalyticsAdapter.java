/*
 * Defines the contract each analytics bridge implements so that one call can be fanned out to
 * several SDKs at once. Every abstract method must be implemented. The hooks from
 * setFirstLaunchEvent onward have empty bodies, so a bridge overrides them only when it supports
 * them. Subclasses are created reflectively through a public no-argument constructor and kept in a
 * list, and that list receives the forwarded lifecycle, event and economy calls in load order.
 */
package analytics.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * 统计SDK的适配器基类，由AnalyticsManager加载并分发调用。
 */
public abstract class AnalyticsAdapter {

    public abstract void bonus(double coins, int source);

    public abstract void bonus(String item, int amount, double price, int source);

    public abstract void buy(String item, int amount, double price);

    public abstract void event(Context context, String key);

    public abstract void event(Context context, String key, String value);

    /**
     * On the queued path, params is one map instance shared by every adapter for that event, and
     * it may already carry extra keys added before dispatch. Changes made here are therefore seen
     * by later adapters and by the behaviour record.
     */
    public abstract void event(Context context, String key, HashMap<String, String> params);

    public abstract void eventValue(Context context, String key, HashMap<String, String> params, int value);

    public abstract void failLevel(String levelId, String userName);

    public abstract void finishLevel(String levelId, String userName);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void pay(double cash, double coin, int source);

    public abstract void pay(double number, String currency, int total, double d, int chanel);

    public abstract void profileSignIn(String provider);

    public abstract void profileSignIn(String uid, String provider);

    public abstract void profileSignOff();

    public abstract void setOpenGLContext(GL10 gl);

    public abstract void setPlayerLevel(int value);

    public abstract void startLevel(String levelId);

    public abstract void use(String item, int amount, double price);

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    /**
     * The manager calls this inside its one-time init block, after adapters are loaded, and
     * ignores the returned flag.
     */
    public abstract boolean init(Context context);

    public abstract void setDebugMode(boolean isOpenDebug);

    public void setFirstLaunchEvent(Context context, List<String> eventIds) {
    }

    public void onPageStart(String eventId) {
    }

    public void onPageEnd(String eventId) {
    }

    public void setAccountId(String accountId) {
    }

    /**
     * The manager wraps this hook and realTimeUpload in a catch that only prints. Most other
     * direct forwards have no such catch, so their exceptions reach the caller.
     */
    public void crashUpload(String eventId, HashMap<String, Object> data) {
    }

    public void realTimeUpload(String eventId, HashMap<String, Object> data) {
    }

    public void trackCommonParameter(Map<String, Object> parmas) {
    }

    public void trackCustomParameter(String key) {
    }
}
