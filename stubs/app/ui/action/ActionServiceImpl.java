// Stand-in for the social SDK's login service: no platform is installed, so login, pay, share and auth open nothing.
package app.ui.action;

import android.app.Activity;
import android.content.Context;

import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.SocialLogin;

public class ActionServiceImpl implements SocialLogin {
    @Override
    public void loginWithPlatform(Activity activity, String tag) {
    }

    @Override
    public void payWithPlatform(Activity activity, String orderId, String payType) {
    }

    @Override
    public void shareToPlatform(Activity activity, String content) {
    }

    @Override
    public void startSocialAuth(Context context, String appId, String appSecret, String extra) {
    }
}
