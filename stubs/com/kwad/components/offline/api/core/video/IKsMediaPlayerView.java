// Stand-in for the Kuaishou SDK's offline-component player view interface.
package com.kwad.components.offline.api.core.video;

public interface IKsMediaPlayerView {
}
