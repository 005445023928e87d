// Stand-in for the Kuaishou SDK's template-page host: the events and handlers a page hands to the ad view that shows it.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.aw;
import com.kwad.components.core.webview.tachikoma.a.o;
import com.kwad.components.core.webview.tachikoma.a.p;
import com.kwad.components.core.webview.tachikoma.b.m;
import com.kwad.components.core.webview.tachikoma.b.t;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.r;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.widget.e;

public interface j {
    void a(com.kwad.components.core.webview.jshandler.a_2.a_3 event);

    void a(aw jsHandler);

    void a(m event);

    void a(o callback);

    void a(p event);

    void a(t event);

    void a(WebCloseStatus status);

    void a(r registry, b_2 bridgeContext);

    void a(@Nullable com.kwad.sdk.core.webview.d.b.a_2 params);

    e getTouchCoordsView();
}
