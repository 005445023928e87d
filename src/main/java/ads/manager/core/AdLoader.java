/*
 * Declares an ad loader keyed by string identifiers. It loads ads for a DownloadRequest and an
 * ActivityHost, reports the Binding result through a BooleanConsumer, and exposes count,
 * loaded-state and removal queries alongside preload, show, pause, resume and release calls.
 */
package ads.manager.core;

import android.content.Context;

import app.binding2.AbstractPageLoader;
import app.binding2.Binding;
import app.network.request.DownloadRequest;
import app.ad.host.callback.ActivityHost;
import app.ad.host.callback.HostListener;
import app.state.BooleanConsumer;
import app.state.TaggedValue;

public interface AdLoader {
    HostListener loadAd(DownloadRequest request, ActivityHost host, BooleanConsumer<Binding<DownloadRequest>> consumer);

    TaggedValue<AbstractPageLoader> getAdSource(Context context, String str);

    int getAdCount(String str);

    void preload();

    void show();

    void pause();

    void resume();

    boolean isAdLoaded(String str);

    void release();

    void removeAd(String str);

    boolean tryShowAd(DownloadRequest request, BooleanConsumer<Binding<DownloadRequest>> consumer);
}
