/*
 * Client-side Binder proxy for a remote service with two calls: transaction code 1 returns a
 * device id string and code 2 returns a status flag. Each call writes the interface token,
 * transacts synchronously (flags 0), and lets readException turn a remote error into a local one.
 * The catch swallows it and the default is returned. Both parcels are recycled in finally on every
 * path.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.strings.codec.base64.Base64Decryptor;

public interface IDeviceStatusService extends IInterface {

    final class DeviceStatusProxy implements IDeviceStatusService {
        private IBinder binder;

        public DeviceStatusProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getDeviceId() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            // Null stays the result if any step throws.
            String str = null;
            try {
                obtain.writeInterfaceToken(Base64Decryptor.decodeString(new byte[]{}, 180));
                this.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                str = obtain2.readString();
            } catch (Exception e) {
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
            return str;
        }

        public final boolean isEnabled() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            boolean z = false;
            try {
                obtain.writeInterfaceToken(Base64Decryptor.decodeString(new byte[]{}, 42));
                this.binder.transact(2, obtain, obtain2, 0);
                obtain2.readException();
                // Only a reply int of 0 maps to true; 1 or any other value gives false, as does
                // any failure.
                z = obtain2.readInt() == 0;
            } catch (Exception e) {
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
            return z;
        }
    }
}
