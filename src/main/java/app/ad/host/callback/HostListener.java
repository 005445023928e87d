/*
 * Declares a closable listener, as returned by AdLoader.loadAd, that can handle an ActivityHost.
 */
package app.ad.host.callback;

public interface HostListener {
    void close();

    boolean handleHost(ActivityHost activityHost);
}
