// Stand-in for the Kuaishou SDK's touch-coordinate view of a page.
package com.kwad.sdk.widget;

public interface e {
}
