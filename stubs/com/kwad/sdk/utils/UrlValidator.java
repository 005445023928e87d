// Stand-in for the Kuaishou SDK's URL check: empty or blank-containing text is not a usable URL.
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class UrlValidator {
    private UrlValidator() {
    }

    public static boolean isInvalidUrl(String url) {
        return TextUtils.isEmpty(url) || !url.trim().equals(url) || url.contains(" ");
    }
}
