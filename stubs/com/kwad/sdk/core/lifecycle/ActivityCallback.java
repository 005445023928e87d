// Stand-in for the Kuaishou SDK's activity-lifecycle callback.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityCallback {
    public void onCreated(Object activity, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
}
