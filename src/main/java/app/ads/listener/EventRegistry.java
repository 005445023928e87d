/*
 * Declares how EventListener2 callbacks are registered against named events. start takes a Context
 * and any number of event names. The observe variants tie a listener to a LifecycleOwner,
 * optionally with an ActivityHost and an AdViewHolder. isRegistered checks by event-name prefix.
 */
package app.ads.listener;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ad.render.view.AdViewHolder;
import app.ad.host.callback.ActivityHost;

public interface EventRegistry {
    void start(Context context,String... eventName1);
    void observe(LifecycleOwner lifecycleOwner, String eventName, EventListener2 eventListener2);
    boolean isRegistered(String eventNamePrefix);
    void observeWith(LifecycleOwner lifecycleOwner, String eventName, ActivityHost iPermissionRequest,EventListener2 eventListener2);
    void observeSticky(LifecycleOwner lifecycleOwner, String eventName, EventListener2 eventListener2);
    void observeWithOptions(LifecycleOwner lifecycleOwner, String eventName, ActivityHost iPermissionRequest,
                            AdViewHolder iPermissionResult, EventListener2 eventListener2);
}
