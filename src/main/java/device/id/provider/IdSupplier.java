/*
 * Identifier source: isSupported decides whether DeviceIdManager keeps it, and getIds reports to
 * the given sink.
 */
package device.id.provider;

public interface IdSupplier
{
    boolean isSupported();

    void getIds(IdResultSink callback);
}
