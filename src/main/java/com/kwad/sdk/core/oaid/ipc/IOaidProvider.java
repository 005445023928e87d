/*
 * Binder proxy for a remote OAID provider. getOaid sends transaction code 1 carrying only the
 * interface token and returns the reply string, or null if the transaction or readException
 * throws.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.qds.h.StringDecoder;

public interface IOaidProvider extends IInterface {
    String getOaid();

    final class OaidProviderProxy implements IOaidProvider {
        private IBinder binder;

        public OaidProviderProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getOaid() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            String str = null;
            try {
                obtain.writeInterfaceToken(StringDecoder.decodeString(new byte[]{}, 136));
                this.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                str = obtain2.readString();
            } catch (Exception e) {
            } finally {
                // Recycling order is irrelevant because the two parcels are independent; both are
                // released on every path.
                obtain2.recycle();
                obtain.recycle();
            }
            return str;
        }
    }
}
