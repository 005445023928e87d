// Stand-in for the Pangle plug-in framework's service-manager interface (an AIDL one there): start, stop, bind and
// unbind a plug-in's service; the stub is a local Binder.
package com.bytedance.pangle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPluginServiceManager extends IInterface {
    ComponentName startService(Intent intent, String pluginPkg) throws RemoteException;

    boolean stopService(Intent intent, String pluginPkg) throws RemoteException;

    boolean bindService(Intent intent, ServiceCallback callback, int flags, String pluginPkg) throws RemoteException;

    void unbindService(ServiceCallback callback) throws RemoteException;

    abstract class ServiceStub extends Binder implements IPluginServiceManager {
    }
}
