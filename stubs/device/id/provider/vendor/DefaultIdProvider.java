// Stand-in for the last advertising-id provider, used when no service answers: it has no id to give.
package device.id.provider.vendor;

public class DefaultIdProvider extends VendorIdProvider {
    public DefaultIdProvider() {
        super(null, "Default");
    }
}
