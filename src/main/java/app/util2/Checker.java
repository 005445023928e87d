/*
 * Returns false when the null check passes; otherwise throws.
 */
package app.util2;

import sdk.core.internal.impl.util.NullCheck;

public class Checker {
    public boolean isEnabled() {
        if (!NullCheck.check(null)) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        return false;
    }
}
