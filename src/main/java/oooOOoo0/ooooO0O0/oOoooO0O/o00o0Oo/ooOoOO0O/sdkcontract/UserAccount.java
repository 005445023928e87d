/*
 * Declares access to the account id and a Checker user-info object, plus setters for user-info,
 * login and permission callbacks.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import app.net.callback.Checker;
import app.net.callback.FailCallback;
import app.sdk.core.base.api.callback.user.UserProgressCallback;

public interface UserAccount {
    Checker getUserInfo();
    void setUserInfoListener(Checker listener);
    void setLoginCallback(FailCallback callback);
    void setPermissionCallback(UserProgressCallback callback);
    String getAccountId();
}
