/*
 * Declares one setter that registers an AccountCallback as the context listener.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.sdk.core.base.api.callback.AccountCallback;

public interface ContextListenerSetter {
    void setContextListener(AccountCallback callback);
}
