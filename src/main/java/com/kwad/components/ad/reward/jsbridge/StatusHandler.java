/*
 * Pushes a boolean status to the script side, wrapped in a StatusData object and sent through the
 * inherited send.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.qds.h.StringDecoder;

public final class StatusHandler extends TachikomaHandler {

    public final void sendStatus(boolean status) {
        StatusData data = new StatusData();
        // Stored as an int, so true goes out as 1 and false as 0, and the receiver sees a number
        // rather than a JSON boolean.
        data.status = status ? 1 : 0;
        super.send(data);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                12);
    }

    @KsJson
    public static class StatusData extends JsonParseable {
        public int status;
    }
}
