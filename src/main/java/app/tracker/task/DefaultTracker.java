/*
 * Extends ItemTracker with lifecycle hooks that default to doing nothing, so subclasses override
 * only what they need; only onPrepare and onRetry are abstract and must be implemented.
 */
package app.tracker.task;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.ViewBridge;

public abstract class DefaultTracker extends ItemTracker {
    public void onAttach(AdItem adItem) {
    }

    public abstract void onPrepare(AdItem adItem);

    public void onApply(AdItem adItem, ViewBridge viewBridge) {
    }

    public void onStart(AdItem adItem) {
    }

    public void onStop(AdItem adItem) {
    }

    public abstract void onRetry(AdItem adItem);

    public void onComplete(AdItem adItem) {
    }

    public void onFail(AdItem adItem) {
    }
}
