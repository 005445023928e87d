// Stand-in for the Kuaishou SDK's web-bridge context of a template page.
package com.kwad.sdk.core.webview;

public class b_2 {
}
