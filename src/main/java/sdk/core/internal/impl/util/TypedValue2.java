/*
 * BaseValue whose value is a String and whose getType returns 6; SpCache.getString casts stored
 * entries to this type.
 */
package sdk.core.internal.impl.util;

public class TypedValue2 extends BaseValue {


    public TypedValue2(int id , int actionType, String value ,int sequence ,boolean flagged) {
        super(id , actionType , value ,sequence ,flagged);
    }


    @Override
    public byte getType() {
        return 6;
    }
}
