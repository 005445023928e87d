/*
 * Holds integer codes 0 through 14 for item types, one public field per code.
 */
package app.binding.constants;

public class ItemType {
    public static final int typeEight = 8;
    public static final int typeEleven = 11;
    public static final int typeFive = 5;
    public static final int typeFour = 4;
    public static final int typeFourteen = 14;
    public static final int typeNine = 9;
    public static final int typeOne = 1;
    public static final int typeSeven = 7;
    public static final int typeSix = 6;
    public static final int typeTen = 10;
    public static final int typeThirteen = 13;
    public static final int typeThree = 3;
    public static final int typeTwelve = 12;
    public static final int typeTwo = 2;
    /**
     * Assigned in the static block instead of inline, so unlike the others it is not a
     * compile-time constant and cannot be used as a switch case label.
     */
    public static final int typeZero;

    static {
        typeZero = 0;
    }
}
