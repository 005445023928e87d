/*
 * Binder proxy that BoundOaidFetcher wraps around the binder it receives. getOAID sends
 * transaction code 1 with just the interface token and returns the reply string. Any error gives
 * null, which BoundOaidFetcher returns unchanged.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.strings.codec.base64.Base64Decryptor;

public interface IOaidService extends IInterface {
    String getOAID();

    final class OaidServiceProxy implements IOaidService {
        private IBinder binder;

        public OaidServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getOAID() {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            String str = null;
            try {
                obtain.writeInterfaceToken(Base64Decryptor.decodeString(new byte[]{}, 120));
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
    }
}
