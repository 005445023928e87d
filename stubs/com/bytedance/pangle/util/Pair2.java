// Stand-in for the Pangle plug-in framework's pair of values.
package com.bytedance.pangle.util;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
