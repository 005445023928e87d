/*
 * Declares a single init step that receives an Android Context.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import android.content.Context;

public interface ContextInitializer {
    void init(Context context);
}
