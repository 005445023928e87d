// Stand-in for the rewards SDK's user-info query callback.
package com.norvivel.online.callback;

import com.norvivel.online.bean.UserInfo;

public interface UserInfoQueryCallBack {
    void onError(String message);

    void onSuccess(UserInfo userInfo);
}
