/*
 * Callback that closeAd(1) runs before the ad item is recycled and the session destroyed.
 */
package app.ad.nativeview;

public interface CloseListener {
    void onClose();
}
