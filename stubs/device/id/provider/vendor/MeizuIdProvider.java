// Stand-in for the Meizu advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class MeizuIdProvider extends VendorIdProvider {
    public MeizuIdProvider(Context context) {
        super(context, "Meizu");
    }
}
