/*
 * Marker type for the callback that a supplier's getIds receives; it declares no methods.
 */
package device.id.provider;

public interface IdResultSink
{
}
