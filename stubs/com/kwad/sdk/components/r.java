// Stand-in for the Kuaishou SDK's handler registry of a template page.
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.bridge.JsHandler;

import java.util.ArrayList;
import java.util.List;

public class r {
    private final List<JsHandler> handlers = new ArrayList<>();

    public void c(JsHandler handler) {
        handlers.add(handler);
    }
}
