/*
 * Value type for a tab's layout: a weight plus start and end margins, with equality and hashing
 * over exactly those three fields. tabIndex is mutable and is not part of equals or hashCode, so
 * items at different positions can still compare equal.
 */
package app.binder.model;

import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

final public class TabItem {
    public final float weight;
    public final int marginStart;
    public final int marginEnd;

    public int tabIndex;

    public TabItem() {
        weight = 0F;
        marginStart = 0;
        marginEnd = 0;
    }

    public TabItem(float weight, int marginStart, int marginEnd) {
        this.weight = weight;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabItem)) {
            return false;
        }

        TabItem tabItem = (TabItem) obj;

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches floatToIntBits in hashCode.
        if (Float.compare(this.weight, tabItem.weight) != 0) {
            return false;
        }
        if (this.marginStart != tabItem.marginStart) {
            return false;
        }
        return this.marginEnd == tabItem.marginEnd;
    }

    @Override
    public int hashCode() {
        int hash = Float.floatToIntBits(weight);
        // For example, weight 0F with margins 1 and 2 gives bits 0, then 31*0+1 = 1, then 31*1+2 =
        // 33.
        hash = 31 * hash + marginStart;
        hash = 31 * hash + marginEnd;
        return hash;
    }

    @Override
    public String toString() {
        return StringBuilderHelper.finishWith(new StringBuilder()
                .append(StringDecoder.decodeString(new byte[]{}, 38))
                .append(weight)
                .append(StringDecoder.decodeString(new byte[]{}, 103))
                .append(marginStart)
                .append(StringDecoder.decodeString(new byte[]{}, 139)), marginEnd, ')');
    }
}
