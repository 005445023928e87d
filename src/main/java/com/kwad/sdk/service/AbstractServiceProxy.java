/*
 * Default IServiceProxy behavior for services that extend BaseProxyService: start and unbind are
 * handed to the service's own superclass handling, bind returns no binder, and create, rebind and
 * destroy do nothing until a subclass overrides them.
 */
package com.kwad.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

import app.strings.builder.StringBuilderHelper;

public abstract class AbstractServiceProxy implements IServiceProxy {
    @Override
    public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId) {
        // Only a BaseProxyService has a superclass call to hand the start to; any other Service
        // throws RuntimeException with the service's text in the message.
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnStartCommand(intent, flags, startId);
        }
        throw new RuntimeException(StringBuilderHelper.oO00ooO0(new byte[]{}, 62, new StringBuilder().append(service)));
    }

    @Override
    public void onRebind(@NonNull Service service, Intent intent) {
    }

    @Override
    public IBinder onBind(@NonNull Service service, Intent intent) {
        // A null binder from onBind means clients cannot bind unless a subclass overrides this.
        return null;
    }

    @Override
    public boolean onUnbind(Service service, Intent intent) {
        // Works like onStartCommand: the unbind result comes from the service's own handling, and
        // any other service type throws.
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnUnbind(intent);
        }
        throw new RuntimeException(StringBuilderHelper.oO00ooO0(new byte[]{}, 138, new StringBuilder().append(service)));
    }

    @Override
    public void onCreate(@NonNull Service service) {
    }

    @Override
    public void onDestroy(@NonNull Service service) {
    }
}
