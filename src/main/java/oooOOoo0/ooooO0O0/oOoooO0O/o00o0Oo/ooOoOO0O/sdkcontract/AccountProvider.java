/*
 * Declares how a Checker user-info provider is read and set, and how a TripleCallback account task
 * is registered.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.net.callback.Checker;
import app.net.callback.TripleCallback;

public interface AccountProvider {
    Checker getUserInfo();
    void setAccountProvider(Checker provider);
    void setAccountTask(TripleCallback callback);
}
