/*
 * Pushes a NameData object to the script side through the inherited send; the object's name field
 * is filled from StringDecoder when it is created.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.qds.h.StringDecoder;

import com.qds.h.StringDecoder;

public final class NameHandler extends TachikomaHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                51);
    }

    public final void sendDefaultName() {
        // A new NameData is built on every call rather than reused.
        NameData nameData = new NameData();
        super.send(nameData);
    }

    @KsJson
    public static class NameData extends JsonParseable {
        public String name = StringDecoder.decodeString(new byte[]{},
                205);
    }
}
