// Stand-in for the attribution SDK's base of its event signer.
package sdk.core.internal.impl.event.sign;

public abstract class BaseSignBuilder {
}
