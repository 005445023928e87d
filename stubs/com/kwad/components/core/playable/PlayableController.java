// Stand-in for the Kuaishou SDK's playable-ad controller: keeps the listeners of playable results.
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.PlayableStatusHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableController {
    private final List<PlayableStatusHandler.ResultListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PlayableStatusHandler.ResultListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayableStatusHandler.ResultListener listener) {
        listeners.remove(listener);
    }
}
