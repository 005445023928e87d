// Stand-in for the Fallback advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class FallbackIdProvider extends VendorIdProvider {
    public FallbackIdProvider(Context context) {
        super(context, "Fallback");
    }
}
