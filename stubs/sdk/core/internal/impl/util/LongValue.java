// Stand-in for the attribution SDK's key-value store entry holding a long.
package sdk.core.internal.impl.util;

public class LongValue extends ActionType {
    public long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public byte getType() {
        return 2;
    }
}
