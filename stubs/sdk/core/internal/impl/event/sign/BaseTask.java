// Stand-in for the attribution SDK's base of its background tasks.
package sdk.core.internal.impl.event.sign;

public abstract class BaseTask {
}
