// Stand-in for the Nubia advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class NubiaIdProvider extends VendorIdProvider {
    public NubiaIdProvider(Context context) {
        super(context, "Nubia");
    }
}
