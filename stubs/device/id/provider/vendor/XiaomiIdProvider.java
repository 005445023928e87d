// Stand-in for the Xiaomi advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class XiaomiIdProvider extends VendorIdProvider {
    public XiaomiIdProvider(Context context) {
        super(context, "Xiaomi");
    }
}
