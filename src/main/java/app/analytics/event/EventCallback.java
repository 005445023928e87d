/*
 * Defines what an analytics listener must implement so EventManager can forward activity lifecycle
 * calls, payments and events to it. EventManager creates subclasses by reflection and keeps only
 * those whose init returns true.
 */
package app.analytics.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class EventCallback {

  public abstract void onCreate(Activity activity);

  public abstract boolean init(Context ctx);

  public abstract void pay(double amount, double amountReal, int count);

  /**
   * This method has an empty default body, so subclasses may ignore it, and EventManager does not
   * call it.
   */
  public void trackEvent(Context ctx, String eventId, HashMap<String, String> parameters) {
  }

  public abstract void pay(double amount, String external, int count, double amountReal, int iapFlag);

  public abstract void onDestroy(Activity activity);

  public abstract void event(Context ctx, String eventId, HashMap<String, String> parameters);

  public abstract void event(Context ctx, String eventId, String label);

  public abstract void event(Context ctx, String eventId);

  public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

  public abstract void onResume(Activity activity);

  public abstract void onPause(Activity activity);

}
