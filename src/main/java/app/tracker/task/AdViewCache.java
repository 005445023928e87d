/*
 * Adds abstract prepare, start and stop hooks per AdItem to ItemTracker's bookkeeping.
 */
package app.tracker.task;

import ad.mediation.adapter.AdItem;

public abstract class AdViewCache extends ItemTracker {
    public abstract void onPrepare(AdItem adItem);

    public abstract void onStart(AdItem adItem);

    public abstract void onStop(AdItem adItem);
}
