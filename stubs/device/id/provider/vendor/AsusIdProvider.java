// Stand-in for the Asus advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class AsusIdProvider extends VendorIdProvider {
    public AsusIdProvider(Context context) {
        super(context, "Asus");
    }
}
