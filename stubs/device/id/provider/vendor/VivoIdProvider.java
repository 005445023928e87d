// Stand-in for the Vivo advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class VivoIdProvider extends VendorIdProvider {
    public VivoIdProvider(Context context) {
        super(context, "Vivo");
    }
}
