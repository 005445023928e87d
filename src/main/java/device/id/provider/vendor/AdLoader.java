package device.id.provider.vendor;

import device.id.provider.IdSupplier;

// The id provider DeviceIdManager picked for this device, kept for the life of the process.
public final class AdLoader {
    public static IdSupplier supplier;
}
