/*
 * Declares platform login, payment and sharing from an Activity, plus an auth start that takes an
 * app id, a secret and an extra string.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import android.app.Activity;
import android.content.Context;

public interface SocialLogin {
    void loginWithPlatform(Activity activity, String tag);
    void payWithPlatform(Activity activity, String orderId, String payType);
    void shareToPlatform(Activity activity, String content);
    void startSocialAuth(Context context, String appId, String appSecret, String extra);
}
