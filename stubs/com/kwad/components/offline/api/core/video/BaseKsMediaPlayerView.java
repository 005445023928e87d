// Stand-in for the Kuaishou SDK's offline-component player view: a frame that holds the video view.
package com.kwad.components.offline.api.core.video;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseKsMediaPlayerView extends FrameLayout implements IKsMediaPlayerView {
    public BaseKsMediaPlayerView(Context context) {
        super(context);
    }
}
