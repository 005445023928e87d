// Stand-in for the rewards SDK's user-id callback.
package com.norvivel.online.callback;

public interface UserIdCallBack {
    void onCall(String userId);
}
