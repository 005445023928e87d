/*
 * Gets an OAID string by reflection. ReflectUtils.resolveTarget looks up a target by a decoded
 * name, and then a decoded method on it is invoked with the Context as its only argument. Any
 * exception gives the empty string.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public final class ReflectOaidFetcher {
    private Context mContext;

    public ReflectOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            // A result that is not a String fails the cast and leaves the empty default.
            str = (String) ReflectUtils.callMethod(ReflectUtils.resolveTarget(StringDecoder.decodeString(new byte[]{}, 80)), Base64Decryptor.decodeString(new byte[]{}, 239), this.mContext);
            new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 162)).append(str);
        } catch (Exception unused) {
        }
        // Null is possible, since casting a null result to String succeeds and replaces the empty
        // default.
        return str;
    }
}
