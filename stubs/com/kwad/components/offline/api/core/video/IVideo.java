// Stand-in for the Kuaishou SDK's offline-component video factory interface.
package com.kwad.components.offline.api.core.video;

import android.content.Context;

public interface IVideo {
    IKsMediaPlayer createMediaPlayer(IKsMediaPlayerView view);

    BaseKsMediaPlayerView createMediaPlayerView(Context context);
}
