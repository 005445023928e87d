// Stand-in for the Huawei advertising-id service client (see VendorIdProvider).
package device.id.provider.vendor;

import android.content.Context;

public class HuaweiIdProvider extends VendorIdProvider {
    public HuaweiIdProvider(Context context) {
        super(context, "Huawei");
    }
}
