/*
 * Declares string storage by key, with a default value passed on reads and a BaseCallback hook.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.sdk.core.base.api.callback.BaseCallback;

public interface KeyValueStore {
    void putValue(String key, String value);
    String getValue(String key, String defaultValue);
    void removeValue(String key);
    void setStoreCallback(BaseCallback callback);
}
