// Stand-in for a phone maker's advertising-id (OAID) service client: no such service runs on this device, so it is unsupported and an id request ends in an error.
package device.id.provider.vendor;

import android.content.Context;

import device.id.provider.IdException;
import device.id.provider.IdProviderCallbackAdapter;
import device.id.provider.IdResultSink;
import device.id.provider.IdSupplier;

public abstract class VendorIdProvider implements IdSupplier {
    public final Context context;
    public final String vendor;

    protected VendorIdProvider(Context context, String vendor) {
        this.context = context;
        this.vendor = vendor;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void getIds(IdResultSink callback) {
        ((IdProviderCallbackAdapter) callback).onError(new IdException(vendor + " id service is not on this device"));
    }
}
