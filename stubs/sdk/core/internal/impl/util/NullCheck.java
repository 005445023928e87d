// Stand-in for the attribution SDK's null/empty checks.
package sdk.core.internal.impl.util;

public final class NullCheck {
    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }
}
