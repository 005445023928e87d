// Stand-in for the Kuaishou SDK's ad request: the placement to fill and who hears the start and the result.
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.RequestStartListener;

public final class AdLoadRequest {
    public final ImpInfo impInfo;
    public final boolean sceneSwitchOn;
    public final RequestStartListener requestStartListener;
    public final AdLoadListener loadListener;

    private AdLoadRequest(Builder builder) {
        impInfo = builder.impInfo;
        sceneSwitchOn = builder.sceneSwitchOn;
        requestStartListener = builder.requestStartListener;
        loadListener = builder.loadListener;
    }

    public static final class Builder {
        private ImpInfo impInfo;
        private boolean sceneSwitchOn;
        private RequestStartListener requestStartListener;
        private AdLoadListener loadListener;

        public Builder impInfo(ImpInfo impInfo) {
            this.impInfo = impInfo;
            return this;
        }

        public Builder sceneSwitchOn(boolean sceneSwitchOn) {
            this.sceneSwitchOn = sceneSwitchOn;
            return this;
        }

        public Builder requestStartListener(RequestStartListener listener) {
            this.requestStartListener = listener;
            return this;
        }

        public Builder loadListener(AdLoadListener listener) {
            this.loadListener = listener;
            return this;
        }

        public AdLoadRequest build() {
            return new AdLoadRequest(this);
        }
    }
}
