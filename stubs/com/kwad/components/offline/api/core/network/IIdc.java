// Stand-in for the Kuaishou SDK's offline-component host resolver interface.
package com.kwad.components.offline.api.core.network;

public interface IIdc {
    String hostForAPI(String type);
}
