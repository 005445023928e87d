// Stand-in for the Coolpad advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class CoolpadIdProvider extends VendorIdProvider {
    public CoolpadIdProvider(Context context) {
        super(context, "Coolpad");
    }
}
