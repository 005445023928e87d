// Stand-in for the UiVersion advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class UiVersionIdProvider extends VendorIdProvider {
    public UiVersionIdProvider(Context context) {
        super(context, "UiVersion");
    }
}
