/*
 * Abstract source of a BundleWrapper whose provide call may throw RemoteException.
 */
package app.ipc;

import android.os.RemoteException;

public abstract class RemoteProvider {
    public abstract BundleWrapper provide() throws RemoteException;
}
