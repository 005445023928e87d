/*
 * Holds a touch point's three coordinates as a JSON-serializable commercial event, and renders
 * them as text by placing each coordinate between decoded string fragments and ending with a
 * brace.
 */
package com.kwad.sdk.utils.touch;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.event.CommercialEvent;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

@KsJson
public class TouchPosition extends CommercialEvent {
    /**
     * Each coordinate stays at -1 until it is assigned.
     */
    public int positionX = -1;
    public int positionY = -1;
    public int positionZ = -1;

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 12)).append(positionX)
                .append(StringDecoder.decodeString(new byte[]{}, 15)).append(positionY)
                .append(StringDecoder.decodeString(new byte[]{}, 158)), positionZ, '}');
    }
}
