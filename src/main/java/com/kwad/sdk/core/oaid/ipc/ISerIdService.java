/*
 * Binder proxy whose getSerID passes three strings to a remote service on transaction code 1 and
 * returns one string back. Any error gives null.
 */
package com.kwad.sdk.core.oaid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.qds.h.StringDecoder;

public interface ISerIdService extends IInterface {
    String getSerID(String str, String str2, String str3);

    final class SerIdProxy implements ISerIdService {
        private IBinder binder;

        public SerIdProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        public final IBinder asBinder() {
            return this.binder;
        }

        public final String getSerID(String str, String str2, String str3) {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            String str4 = null;
            try {
                obtain.writeInterfaceToken(StringDecoder.decodeString(new byte[]{}, 234));
                // The three arguments follow the token in call order, and the remote side reads
                // them positionally, so reordering them changes what the service receives.
                // Parcel.writeString also accepts null.
                obtain.writeString(str);
                obtain.writeString(str2);
                obtain.writeString(str3);
                this.binder.transact(1, obtain, obtain2, 0);
                obtain2.readException();
                str4 = obtain2.readString();
            } catch (Exception e) {
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
            return str4;
        }
    }
}
