// Stand-in for the Lenovo advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class LenovoIdProvider extends VendorIdProvider {
    public LenovoIdProvider(Context context) {
        super(context, "Lenovo");
    }
}
