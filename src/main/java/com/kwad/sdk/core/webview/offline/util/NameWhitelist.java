/*
 * Holds a fixed set of allowed names and answers exact-match membership queries against it. The
 * static initializer fills the list once when the class loads, and isAllowed only reads it.
 */
package com.kwad.sdk.core.webview.offline.util;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;

public final class NameWhitelist {

    /**
     * The static block fills this with fifteen decoded strings, and nothing in this class changes
     * it afterwards.
     */
    private static final List<String> allowedNames = new ArrayList<>();

    static {
        String name = StringDecoder.decodeString(new byte[]{}, 30);
        allowedNames.add(name);
        allowedNames.add(Base64Decryptor.decodeString(new byte[]{}, 204));
        allowedNames.add(StringDecoder.decodeString(new byte[]{}, 110));
        allowedNames.add(StringDecoder.decodeString(new byte[]{}, 247));
        allowedNames.add(StringDecoder.decodeString(new byte[]{}, 134));
        allowedNames.add(Base64Decryptor.decodeString(new byte[]{}, 152));
        allowedNames.add(Base64Decryptor.decodeString(new byte[]{}, 85));
        allowedNames.add(Base64Decryptor.decodeString(new byte[]{}, 98));
        allowedNames.add(StringDecoder.decodeString(new byte[]{}, 189));
        allowedNames.add(Base64Decryptor.decodeString(new byte[]{}, 109));
        allowedNames.add(Base64Decryptor.decodeString(new byte[]{}, 24));
        allowedNames.add(Base64Decryptor.decodeString(new byte[]{}, 25));
        allowedNames.add(StringDecoder.decodeString(new byte[]{}, 220));
        allowedNames.add(Base64Decryptor.decodeString(new byte[]{}, 12));
        allowedNames.add(Base64Decryptor.decodeString(new byte[]{}, 230));
    }

    public static boolean isAllowed(String folderName) {
        // List.contains compares with equals, so a name matches only if it is identical, case
        // included, found by a linear scan.
        return allowedNames.contains(folderName);
    }

}
