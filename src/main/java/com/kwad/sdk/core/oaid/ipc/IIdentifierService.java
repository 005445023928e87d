/*
 * Binder proxy whose getID sends transaction code 3 with only the interface token and returns the
 * reply string, or null on any error. The interface itself declares no methods, so getID is
 * reachable only through the IdentifierProxy type.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.strings.codec.base64.Base64Decryptor;

public interface IIdentifierService extends IInterface {

    final class IdentifierProxy implements IIdentifierService {
        private final IBinder binder;

        public IdentifierProxy(IBinder iBinder) {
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
                obtain.writeInterfaceToken(Base64Decryptor.decodeString(new byte[]{}, 128));
                this.binder.transact(3, obtain, obtain2, 0);
                obtain2.readException();
                // The return value is computed before finally runs, so the reply string is read
                // before its parcel is recycled.
                return obtain2.readString();
            } catch (Exception unused) {
                return str;
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        }
    }
}
