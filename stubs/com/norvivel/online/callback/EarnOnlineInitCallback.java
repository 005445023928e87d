// Stand-in for the rewards SDK's init callback.
package com.norvivel.online.callback;

public interface EarnOnlineInitCallback {
    void initSuccess();

    void initFailure(String message);
}
