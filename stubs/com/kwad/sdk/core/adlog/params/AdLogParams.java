// Stand-in for the Kuaishou SDK's ad-log parameters of a web action.
package com.kwad.sdk.core.adlog.params;

public class AdLogParams {
    private long duration;

    public AdLogParams setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public String toString() {
        return "duration=" + duration;
    }
}
