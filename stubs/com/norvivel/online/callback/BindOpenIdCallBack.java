// Stand-in for the rewards SDK's open-id binding callback.
package com.norvivel.online.callback;

public interface BindOpenIdCallBack {
    void bindSuccess();

    void bindFailure(String message);
}
