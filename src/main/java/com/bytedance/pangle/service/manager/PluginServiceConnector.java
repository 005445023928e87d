/*
 * Runs plugin service objects inside the process under an Android-like lifecycle. Start, bind,
 * unbind and stop requests lead to onCreate, onStartCommand, onBind, onUnbind and onDestroy on a
 * PluginService that is loaded by class name from the plugin's class loader. Requests from other
 * threads are posted to the main looper, and bind or start requests made before Zeus.hasInit() are
 * appended to pendingTasks instead of being run. Per-component state sits in the services,
 * binders, connections, startedServices and stopRequested collections, while intents holds each
 * callback's bind intent. stopIfUnused destroys a service once it is neither bound nor kept alive
 * by a start without a stop request.
 */
package com.bytedance.pangle.service.manager;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.bytedance.pangle.IPluginServiceManager;
import com.bytedance.pangle.ServiceCallback;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.PluginService;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;

public class PluginServiceConnector extends IPluginServiceManager.ServiceStub {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile PluginServiceConnector instance;
    /**
     * Caches the onBind result per component, so onBind runs once until destroyService clears it.
     * A null result is cached as well, so later binds do not call onBind again.
     */
    private final HashMap<ComponentName, IBinder> binders = new HashMap<>();
    /**
     * Callbacks currently bound to each component. The entry is removed when its set becomes
     * empty, and stopIfUnused relies on that removal.
     */
    private final HashMap<ComponentName, BinderSet> connections = new HashMap<>();
    /**
     * Each callback's bind intent, handed to onUnbind when the last connection of its component
     * goes away.
     */
    private final BinderMap<Intent> intents = new BinderMap<>();
    private final HashMap<ComponentName, PluginService> services = new HashMap<>();
    /**
     * Components created through startService. A service that was first created by a bind is not
     * added here by a later start.
     */
    private final HashSet<ComponentName> startedServices = new HashSet<>();
    private final HashSet<ComponentName> stopRequested = new HashSet<>();

    /**
     * Holds bind and start requests made before Zeus.hasInit() returned true.
     */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Also treats two callbacks as equal when getId() returns the same value.
    public final class BinderSet extends HashSet<ServiceCallback> {
        @Override
        public final boolean contains(@Nullable Object o) {
            // Tries the ordinary hash lookup first, then scans linearly for a callback with the
            // same getId(). A RemoteException from one entry is printed, and the scan goes on with
            // the next entry.
            if (super.contains(o)) {
                return true;
            }
            if (o instanceof ServiceCallback) {
                for (ServiceCallback iServiceBinder : this) {
                    try {
                        if (iServiceBinder.getId() == ((ServiceCallback) o).getId()) {
                            return true;
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }

        @Override
        public final boolean remove(@Nullable Object o) {
            if (super.remove(o)) {
                return true;
            }
            // When direct removal fails, the first entry with a matching getId() is removed. If
            // there is none, temp stays null and removing it returns false.
            ServiceCallback temp = null;
            for (ServiceCallback iServiceBinder : this) {
                try {
                    if (iServiceBinder.getId() == ((ServiceCallback) o).getId()) {
                        temp = iServiceBinder;
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return super.remove(temp);
        }
    }

    // Also treats two callback keys as equal when getId() returns the same value.
    public final class BinderMap<T> extends HashMap<ServiceCallback, T> {
        @Override
        public final boolean containsKey(@Nullable Object o) {
            if (super.containsKey(o)) {
                return true;
            }
            if (o instanceof ServiceCallback) {
                for (ServiceCallback iServiceBinder : keySet()) {
                    try {
                        if (iServiceBinder.getId() == ((ServiceCallback) o).getId()) {
                            return true;
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }

        @Override
        @Nullable
        public final T remove(@Nullable Object o) {
            // A null result means either no key or a key mapped to null, and both cases fall
            // through to the id-based search.
            T remove = super.remove(o);
            if (remove != null) {
                return remove;
            }
            ServiceCallback temp2 = null;
            Iterator<ServiceCallback> it = keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ServiceCallback temp = it.next();
                try {
                    if (temp.getId() == ((ServiceCallback) o).getId()) {
                        temp2 = temp;
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return (T) super.remove(temp2);
        }
    }

    private PluginServiceConnector() {
    }

    public static PluginServiceConnector getInstance() {
        if (instance == null) {
            synchronized (PluginServiceConnector.class) {
                if (instance == null) {
                    instance = new PluginServiceConnector();
                }
            }
        }
        return instance;
    }

    @Override // com.bytedance.pangle.IPluginServiceManager
    public final boolean bindService(final Intent intent, final ServiceCallback callback, int flags, final String pluginPkg) throws RemoteException {
        if (!Zeus.hasInit()) {
            this.pendingTasks.add(new Runnable() {
                @Override
                public final void run() {
                    try {
                        PluginServiceConnector.bindServiceOnMain(PluginServiceConnector.this, intent, callback, pluginPkg);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(Base64Decryptor.decodeString(new byte[]{}, 137), StringDecoder.decodeString(new byte[]{}, 136), e);
                    }
                }
            });
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            return bindServiceLocked(intent, callback, pluginPkg);
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        PluginServiceConnector.bindServiceOnMain(PluginServiceConnector.this, intent, callback, pluginPkg);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 70), StringDecoder.decodeString(new byte[]{}, 87), e);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Static helper so the deferred runnables can reach the private bindServiceLocked.
     */
    public static boolean bindServiceOnMain(PluginServiceConnector connector, Intent intent, ServiceCallback cb, String pluginPkg) throws RemoteException {
        return connector.bindServiceLocked(intent, cb, pluginPkg);
    }

    @Override // com.bytedance.pangle.IPluginServiceManager.ServiceStub
    public IBinder asBinder() {
        return null;
    }

    /**
     * Creates the service if needed, returning false if creation fails, then gets or caches its
     * binder. With a null binder it returns true without recording the callback or notifying it. A
     * callback already in the set, by identity or by id, is not connected a second time. For
     * example, two different callbacks binding one component trigger onBind once, and both receive
     * the same IBinder.
     */
    private synchronized boolean bindServiceLocked(Intent intent, ServiceCallback cb, String pluginPkg) throws RemoteException {
        IBinder bindRet;
        ComponentName name = intent.getComponent();
        if (!this.services.containsKey(name)) {
            PluginService target = createService(intent, pluginPkg);
            if (target == null) {
                return false;
            }
            this.services.put(name, target);
        }
        PluginService target2 = this.services.get(name);
        if (!this.binders.containsKey(name)) {
            this.binders.put(name, target2.onBind(intent));
        }
        IBinder bindRet2 = this.binders.get(name);
        if (bindRet2 != null) {
            if (this.connections.containsKey(name)) {
                if (this.connections.get(name).contains(cb)) {
                    return true;
                }
                this.connections.get(name).add(cb);
                this.intents.put(cb, intent);
                bindRet = bindRet2;
            } else {
                BinderSet connectionSet = new BinderSet();
                connectionSet.add(cb);
                this.connections.put(name, connectionSet);
                this.intents.put(cb, intent);
                bindRet = bindRet2;
            }
            cb.onServiceConnected(name, bindRet);
        }
        return true;
    }

    /**
     * Handles only the first component whose set holds cb, then returns, so a callback bound to
     * two components is unbound from one of them per call. An unknown callback changes nothing.
     */
    private synchronized void unbindServiceLocked(ServiceCallback cb) {
        Iterator<ComponentName> it = this.connections.keySet().iterator();
        while (it.hasNext()) {
            ComponentName name = it.next();
            BinderSet binderSet = this.connections.get(name);
            if (binderSet.contains(cb)) {
                binderSet.remove(cb);
                Intent intent = this.intents.remove(cb);
                // onUnbind runs only for the last connection, and it receives the intent of the
                // callback that left last.
                if (binderSet.size() == 0) {
                    this.connections.remove(name);
                    PluginService target = this.services.get(name);
                    if (target != null) {
                        target.onUnbind(intent);
                    }
                }
                stopIfUnused(name);
                return;
            }
        }
    }

    @Override // com.bytedance.pangle.IPluginServiceManager
    public final void unbindService(final ServiceCallback cb) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unbindServiceLocked(cb);
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    PluginServiceConnector.unbindOnMain(PluginServiceConnector.this, cb);
                }
            });
        }
    }

    public static void unbindOnMain(PluginServiceConnector connector, ServiceCallback cb) {
        connector.unbindServiceLocked(cb);
    }

    /**
     * Unknown components are ignored and return false. Otherwise the result tells whether the
     * service was destroyed right away.
     */
    public final synchronized boolean requestStop(ComponentName name) {
        if (this.services.containsKey(name)) {
            this.stopRequested.add(name);
            return stopIfUnused(name);
        }
        return false;
    }

    /**
     * Called only from synchronized methods. A service that was not started is destroyed as soon
     * as it has no connection set. A started one needs both a stop request and no connections. For
     * example, a started and bound service survives stopService, then is destroyed when its last
     * callback unbinds.
     */
    private boolean stopIfUnused(ComponentName name) {
        if (!this.startedServices.contains(name)) {
            if (this.connections.get(name) == null) {
                destroyService(name);
                return true;
            }
        } else if (this.stopRequested.contains(name) && !this.connections.containsKey(name)) {
            destroyService(name);
            return true;
        }
        return false;
    }

    @Override // com.bytedance.pangle.IPluginServiceManager
    public final boolean stopService(final Intent intent, final String pluginPkg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getInstance().requestStop(intent.getComponent());
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    PluginServiceConnector.getInstance().requestStop(intent.getComponent());
                }
            });
        }
        return true;
    }

    /**
     * Only a service created here is marked as started. onStartCommand runs on every call with
     * flags 0 and startId 0. If creation fails, the name is still returned and onStartCommand is
     * skipped.
     */
    private synchronized ComponentName startServiceLocked(Intent intent, String pluginPkg) {
        PluginService service;
        ComponentName name = intent.getComponent();
        if (!this.services.containsKey(name)) {
            PluginService target = createService(intent, pluginPkg);
            if (target == null) {
                return name;
            }
            this.services.put(name, target);
            this.startedServices.add(name);
            service = target;
        } else {
            service = null;
        }
        if (service == null) {
            service = this.services.get(name);
        }
        if (service != null) {
            service.onStartCommand(intent, 0, 0);
        }
        return name;
    }

    public static ComponentName startServiceOnMain(PluginServiceConnector connector, Intent intent, String pkg) {
        return connector.startServiceLocked(intent, pkg);
    }

    @Override // com.bytedance.pangle.IPluginServiceManager
    public final ComponentName startService(final Intent intent, final String tapPluginPkg) {
        if (!Zeus.hasInit()) {
            this.pendingTasks.add(new Runnable() {
                @Override
                public final void run() {
                    PluginServiceConnector.startServiceOnMain(PluginServiceConnector.this, intent, tapPluginPkg);
                }
            });
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            return startServiceLocked(intent, tapPluginPkg);
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    PluginServiceConnector.startServiceOnMain(PluginServiceConnector.this, intent, tapPluginPkg);
                }
            });
        }
        return intent.getComponent();
    }

    /**
     * Reached only when the component has no connection entry, so connections needs no cleanup
     * here. The state is cleared before onDestroy runs.
     */
    private void destroyService(ComponentName name) {
        PluginService target = this.services.remove(name);
        this.stopRequested.remove(name);
        this.binders.remove(name);
        this.startedServices.remove(name);
        if (target != null) {
            target.onDestroy();
        }
    }

    private static PluginService createService(Intent intent, String pluginPkg) {
        PluginService pluginService = loadServiceInstance(intent, pluginPkg);
        if (pluginService != null) {
            pluginService.onCreate();
        }
        return pluginService;
    }

    /**
     * Class loading goes ahead even if Zeus.loadPlugin returned false, and that result only shows
     * up in the error log. The class must have a no-argument constructor and be a PluginService.
     * Any exception, including a failed cast, is logged and turns into null.
     */
    private static PluginService loadServiceInstance(Intent intent, String pluginPkg) {
        ComponentName name = intent.getComponent();
        Plugin plugin = PluginManager.getInstance().getPlugin(pluginPkg);
        boolean loadRet = false;
        try {
            loadRet = Zeus.loadPlugin(pluginPkg);
            PluginService result = (PluginService) plugin.mClassLoader.loadClass(name.getClassName()).newInstance();
            result.attach(plugin);
            return result;
        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 55), StringDecoder.decodeString(new byte[]{}, 159) + loadRet, e);
            return null;
        }
    }
}
