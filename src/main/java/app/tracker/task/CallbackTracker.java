/*
 * Adds abstract prepare, start and stop hooks to ItemTracker; only the start hook also receives a
 * ViewBridge.
 */
package app.tracker.task;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.ViewBridge;

public abstract class CallbackTracker extends ItemTracker {
    public abstract void onPrepare(AdItem adItem);

    public abstract void onStart(AdItem adItem, ViewBridge viewBridge);

    public abstract void onStop(AdItem adItem);
}
