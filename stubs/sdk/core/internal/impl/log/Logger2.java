// Stand-in for the attribution SDK's logger type.
package sdk.core.internal.impl.log;

public interface Logger2 {
}
