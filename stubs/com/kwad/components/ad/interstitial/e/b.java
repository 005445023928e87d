// Stand-in for the Kuaishou SDK's interstitial page presenter base: its context, activity and lifecycle steps.
package com.kwad.components.ad.interstitial.e;

import android.app.Activity;
import android.content.Context;

public abstract class b {
    public c jK;
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public void onCreate() {
    }

    public void aj() {
    }

    public void onUnbind() {
    }
}
