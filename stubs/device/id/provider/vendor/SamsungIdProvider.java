// Stand-in for the Samsung advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class SamsungIdProvider extends VendorIdProvider {
    public SamsungIdProvider(Context context) {
        super(context, "Samsung");
    }
}
