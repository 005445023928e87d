// Stand-in for the Kuaishou SDK's template-page loader (no template engine here: it keeps the page, its ad response and host until released).
package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.core.response.model.AdResultData;

public class i {
    private final long id;
    private final Context context;
    private Activity activity;
    private AdResultData adResultData;
    private j host;

    public i(long id, Context context) {
        this.id = id;
        this.context = context;
    }

    public void a(Activity activity, AdResultData adResultData, j host) {
        this.activity = activity;
        this.adResultData = adResultData;
        this.host = host;
    }

    public void jq() {
        activity = null;
        adResultData = null;
        host = null;
    }
}
