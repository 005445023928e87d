// Stand-in for the Kuaishou SDK's developer-tools component type.
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
