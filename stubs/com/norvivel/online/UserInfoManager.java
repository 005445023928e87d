// Stand-in for the rewards SDK's account manager: the user id is made and kept on this device; the sign-in services
// that bind a WeChat or Alipay open id are not rebuilt, so a binding fails and no open id is held.
package com.norvivel.online;

import android.content.Context;
import android.content.pm.PackageManager;

import com.norvivel.online.bean.UserInfo;
import com.norvivel.online.callback.BindOpenIdCallBack;
import com.norvivel.online.callback.UserIdCallBack;
import com.norvivel.online.callback.UserInfoQueryCallBack;

import java.util.UUID;

import app.device.util.KvStore;

public class UserInfoManager {
    private static final String KEY_USER_ID = "earn_online_user_id";

    public static void init(UserIdCallBack callback) {
        if (KvStore.getString6(KEY_USER_ID, "").isEmpty()) {
            KvStore.putString3(KEY_USER_ID, UUID.randomUUID().toString());
        }
        callback.onCall(getServerUserId());
    }

    public static String getServerUserId() {
        return KvStore.getString6(KEY_USER_ID, "");
    }

    public static void queryUserInfo(UserInfoQueryCallBack callback) {
        if (callback != null) {
            callback.onSuccess(new UserInfo());
        }
    }

    public static String getOpenId(String type) {
        return KvStore.getString6("earn_online_open_id_" + type, "");
    }

    public static boolean isBindOpenId(String type) {
        return !getOpenId(type).isEmpty();
    }

    public static void bindWeChatOrAlipayOpenId(WithdrawalType type, BindOpenIdCallBack callback) {
        callback.bindFailure("no sign-in service for " + type);
    }

    public static boolean checkInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
