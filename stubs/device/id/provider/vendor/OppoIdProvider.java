// Stand-in for the Oppo advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class OppoIdProvider extends VendorIdProvider {
    public OppoIdProvider(Context context) {
        super(context, "Oppo");
    }
}
