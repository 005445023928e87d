/*
 * Sends a SceneParams object unchanged to the script side through the inherited send, under the
 * key that getKey returns.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.SceneParams;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;
import com.qds.h.StringDecoder;

public final class ReportHandler2 extends TachikomaHandler {

    /**
     * The object is forwarded as given, with no checks.
     */
    public final void reportEvent(SceneParams sceneParams) {
        super.send(sceneParams);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                254);
    }
}
