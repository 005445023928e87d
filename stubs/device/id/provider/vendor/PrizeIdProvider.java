// Stand-in for the Prize advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class PrizeIdProvider extends VendorIdProvider {
    public PrizeIdProvider(Context context) {
        super(context, "Prize");
    }
}
