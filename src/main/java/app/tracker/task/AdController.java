/*
 * Abstract tracker that adds a TrackerTask field and four abstract hooks, all left to subclasses,
 * on top of ItemTracker's item bookkeeping.
 */
package app.tracker.task;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.ViewBridge;

public abstract class AdController extends ItemTracker {
    public TrackerTask task;

    public abstract void onDone(AdItem adItem, ViewBridge viewBridge);

    public abstract void onInit();

    public abstract void onRecord(String str, String str2, String str3, String str4);

    public abstract void onStart(AdItem adItem);
}
