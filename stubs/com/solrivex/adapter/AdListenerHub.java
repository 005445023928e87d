// Stand-in for the rewards SDK's cash bridge: the withdrawal (payment) service is not rebuilt, so a request gets no answer.
package com.solrivex.adapter;

public final class AdListenerHub {

    /** How the SDK answers a withdrawal: a status code (0 = paid), an action and the server's JSON. */
    public interface BridgeCallback {
        void onResponse(int statusCode, String msg, String response);
    }

    private AdListenerHub() {
    }

    public static void netCash(String userId, String openId, String payType, float amount, String extra1, String extra2,
                               String levelId) {
    }
}
