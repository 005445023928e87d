/*
 * Carries a single Bundle of extras in a final field.
 */
package app.ipc;

import android.os.Bundle;

public class BundleWrapper {
    public final Bundle extras;

    public BundleWrapper(Bundle extras) {
        this.extras = extras;
    }
}
