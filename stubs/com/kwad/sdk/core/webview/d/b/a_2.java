// Stand-in for the Kuaishou SDK's close request from a template page: close type and area.
package com.kwad.sdk.core.webview.d.b;

public class a_2 {
    public int aGa;
    public int kl;
}
