/*
 * Fifteen int constants, each holding the number its name spells.
 */
package app.data.binding;

/**
 * Integer code constants from 0 to 14.
 */
public class ViewTypeIds {

    /**
     * Four of these fields are assigned in the static block, so they are not compile-time
     * constants: they cannot serve as switch case labels and are not inlined into callers, unlike
     * the others.
     */
    public static final int CODE_ZERO;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_NINE = 9;
    public static final int CODE_TEN;
    public static final int CODE_ELEVEN = 11;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_THIRTEEN;
    public static final int CODE_FOURTEEN = 14;

    // These are set at class initialisation, not as compile-time constants.
    static {
        CODE_ZERO = 0;
        CODE_SIX = 6;
        CODE_THIRTEEN = 13;
        CODE_TEN = 10;
    }
}
