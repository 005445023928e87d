// Stand-in for the Kuaishou SDK's template-page handler given to the page host.
package com.kwad.components.core.webview.jshandler;

public class aw {
}
