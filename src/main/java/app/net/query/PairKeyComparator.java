/*
 * Orders string pairs by their first element and places null pairs after non-null ones.
 */
package app.net.query;

import java.util.Comparator;

import kotlin.Pair;

public final class PairKeyComparator implements Comparator<Pair<? extends String, ? extends String>> {
    @Override
    public int compare(Pair<? extends String, ? extends String> s1, Pair<? extends String, ? extends String> s2) {
        // For example, ("a","x") against ("b","y") is negative through "a".compareTo("b"), while
        // null against any pair returns 1.
        return (s1 == null && s2 == null)
                ? 0
                : (s1 == null ? 1 : (s2 == null ? -1 : s1.getFirst().compareTo(s2.getFirst())));
    }
}
