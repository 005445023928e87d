/*
 * Declares six abstract AdItem lifecycle hooks with no defaults, so each concrete subclass must
 * implement all of them.
 */
package app.tracker.task;

import ad.mediation.adapter.AdItem;

public abstract class FullTracker extends ItemTracker {
    public abstract void onComplete(AdItem adItem);

    public abstract void onFail(AdItem adItem);

    public abstract void onPrepare(AdItem adItem);

    public abstract void onRetry(AdItem adItem);

    public abstract void onStart(AdItem adItem);

    public abstract void onStop(AdItem adItem);
}
