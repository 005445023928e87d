// Stand-in for the Freeme advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class FreemeIdProvider extends VendorIdProvider {
    public FreemeIdProvider(Context context) {
        super(context, "Freeme");
    }
}
