// Stand-in for the Kuaishou SDK's template-page event.
package com.kwad.components.core.webview.tachikoma.a;

public class p {
}
