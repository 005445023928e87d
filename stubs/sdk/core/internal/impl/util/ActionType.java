// Stand-in for the attribution SDK's key-value store entry: its action and type tag.
package sdk.core.internal.impl.util;

public abstract class ActionType {
    public int actionType;

    public abstract byte getType();
}
