/*
 * Abstract stored entry that carries an id, an action type inherited from ActionType, a value, a
 * sequence number and a flag. Subclasses such as TypedValue2 fix the kind of value and report it
 * through getType.
 */
package sdk.core.internal.impl.util;

/**
 * 默认存储key-value的类
 */
public abstract class BaseValue extends ActionType {

    public int    id;
    public Object value;
    public int    sequence;
    /**
     * When set, SpCache.getString reads the text through the store's readValue instead of using
     * value directly.
     */
    public boolean flagged;

    public BaseValue(int id , int actionType , Object value ,int sequence ,boolean flagged) {
        this.id = id;
        this.actionType = actionType;
        this.value = value;
        this.sequence = sequence;
        this.flagged = flagged;
    }
}
