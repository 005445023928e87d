/*
 * Declares a Checker user-info getter and setters for an account listener and an error listener.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.net.callback.Checker;
import app.net.callback.LoadCallback;

public interface UserInfoProvider {
    Checker getUserInfo();
    void setAccountListener(Checker listener);
    void setAccountErrorListener(LoadCallback callback);
}
