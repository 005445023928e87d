// Stand-in for the Kuaishou SDK's service delegate: the service lifecycle a proxy service hands on.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public interface IServiceProxy {
    int onStartCommand(Service service, Intent intent, int flags, int startId);

    void onRebind(Service service, Intent intent);

    IBinder onBind(Service service, Intent intent);

    boolean onUnbind(Service service, Intent intent);

    void onCreate(Service service);

    void onDestroy(Service service);
}
