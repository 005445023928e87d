// Stand-in for the Kuaishou SDK's video view (no video engine here: a plain frame that keeps its display settings).
package com.kwad.components.core.video;

import android.content.Context;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    private boolean ad;
    private boolean fillXY;
    private int textureGravity;
    private boolean looping;
    private int scaleMode;

    public DetailVideoView(Context context) {
        super(context);
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public void setFillXY(boolean fillXY) {
        this.fillXY = fillXY;
    }

    public void updateTextureViewGravity(int gravity) {
        this.textureGravity = gravity;
    }

    public void configure(boolean looping, int scaleMode) {
        this.looping = looping;
        this.scaleMode = scaleMode;
    }
}
