/*
 * Declares loading a plugin with a Context and a ToggleListener, and unloading it.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import android.content.Context;

import app.sdk.core.base.api.callback.ToggleListener;

public interface PluginLoader {
    void loadPlugin(Context context, ToggleListener callback);
    void unloadPlugin();
}
