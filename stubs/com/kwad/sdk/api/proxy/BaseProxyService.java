// Stand-in for the Kuaishou SDK's proxy service base: lets its delegate reach the platform's own start and unbind steps.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;

public abstract class BaseProxyService extends Service {
    public int superOnStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
