/*
 * Binder proxy whose getID sends transaction code 1 with only the interface token and returns the
 * reply string, or null on any error. IVendorIdService declares no methods, so callers must hold a
 * VendorIdProxy to call getID.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.qds.h.StringDecoder;

public interface IVendorIdService extends IInterface {

    final class VendorIdProxy implements IVendorIdService {
        private IBinder binder;

        public VendorIdProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getID() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            String str = null;
            try {
                obtain.writeInterfaceToken(StringDecoder.decodeString(new byte[]{}, 93));
                this.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                str = obtain2.readString();
            } catch (Exception e) {
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
            return str;
        }
    }
}
