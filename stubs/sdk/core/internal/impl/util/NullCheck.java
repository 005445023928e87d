// Stand-in for the attribution SDK's null/empty checks.
package sdk.core.internal.impl.util;

public final class NullCheck {
    public static boolean isNull(Object o) {
        return o == null;
    }

    /** The null check under the name app.util2.Checker calls. */
    public static boolean check(Object o) {
        return isNull(o);
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }
}
