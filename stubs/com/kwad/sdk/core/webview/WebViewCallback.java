// Stand-in for the Kuaishou SDK's web-view callback handed to bridge handlers.
package com.kwad.sdk.core.webview;

public interface WebViewCallback {
}
