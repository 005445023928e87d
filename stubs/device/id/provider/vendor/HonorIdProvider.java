// Stand-in for the Honor advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class HonorIdProvider extends VendorIdProvider {
    public HonorIdProvider(Context context) {
        super(context, "Honor");
    }
}
