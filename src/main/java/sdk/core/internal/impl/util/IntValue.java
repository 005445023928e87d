/*
 * ActionType entry whose getType returns 3; the constructor's id argument becomes its actionType.
 */
package sdk.core.internal.impl.util;

public class IntValue extends ActionType {


    public IntValue(int id , float value) {
        this.actionType = id;
    }

    @Override
    public byte getType() {
        return 3;
    }
}
