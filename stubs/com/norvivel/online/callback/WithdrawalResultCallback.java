// Stand-in for the rewards SDK's withdrawal callback.
package com.norvivel.online.callback;

import com.norvivel.online.bean.WithdrawalResult;

public interface WithdrawalResultCallback {
    void onSuccess(WithdrawalResult result);

    void onFailure(WithdrawalResult result);
}
