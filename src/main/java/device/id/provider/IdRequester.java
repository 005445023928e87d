/*
 * Marker type for whatever asks DeviceIdManager for identifiers; it declares no methods.
 */
package device.id.provider;

public interface IdRequester
{
}
