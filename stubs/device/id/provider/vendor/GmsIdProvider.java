// Stand-in for the Gms advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class GmsIdProvider extends VendorIdProvider {
    public GmsIdProvider(Context context) {
        super(context, "Gms");
    }
}
