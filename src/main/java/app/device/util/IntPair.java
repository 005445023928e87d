/*
 * Immutable holder for two ints: getFirst returns the first constructor argument, getSecond the
 * second.
 */
package app.device.util;

public class IntPair {
    private int first;
    private int second;


    public IntPair(int second, int first) {
        this.second = second;
        this.first = first;
    }

    public int getSecond() {
        return first;
    }

    public int getFirst() {
        return second;
    }
}
