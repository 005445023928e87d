/*
 * Routes the app's analytics calls to Umeng: general events, pages and profiles go to
 * MobclickAgent, and game economy and level calls go to UMGameAgent. applicationOnCreate
 * pre-configures the SDK. init(Context) sets the shared inited flag, and onPause, onResume and
 * onDestroy do nothing until it is set. Every event overload ends in the HashMap overload, which
 * converts the parameters, may rewrite one of them as an integer, cleans the id and then picks the
 * plain or object form of the call. Both pay overloads pass their index through convertPayType
 * first.
 */
package com.client.umeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorronex.AnalyticsReporter;
import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import app.device.util.Logger2;
import app.device.util.DeviceUtils;
import analytics.adapter.AnalyticsAdapter;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * Defines a wrapper for analytics tools
 */
public class UmengAnalyticsAdapter extends AnalyticsAdapter {

    public static final String TAG = StringDecoder.decodeString(new byte[]{}, 66);
    /**
     * Only init sets this. It gates the three lifecycle forwards; the event, pay and level methods
     * do not check it.
     */
    private boolean inited = false;


    /**
     * Returns a two-slot array holding the general device id and the MAC. A null context leaves
     * both slots null. Any exception is swallowed, so if getMac throws, slot 0 may still be filled
     * while slot 1 stays null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        try {
            if (context != null) {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }

        return deviceInfo;
    }

    @Override
    public void applicationAttachBaseContext(Application application) {

    }

    @Override
    public void applicationOnCreate(Application application) {
        // Runs at application creation, ahead of init(Context). It passes a value read from the
        // application's meta-data and the id from DeviceInfo.
        UMConfigure.preInit(application, DeviceUtils.getMetaData(application, StringDecoder.decodeString(new byte[]{}, 6)), DeviceInfo.getDeviceId());
    }

    // Maps the caller's pay source into the 1..99 range, falling back to 1.
    private static int convertPayType(int payType) {
        int finalPayType = 1;
        // For example, 5 becomes 25 and 29 becomes 49, while 120 becomes 70 and 149 becomes 99.
        // Values such as 0, 50, 150 or negative numbers keep the default of 1.
        if (payType >= 1 && payType <= 29) {
            finalPayType = payType + 20;
        } else if (payType >= 100 && payType < 150) {
            finalPayType = payType + 50 - 100;
        }

        if (finalPayType <= 0 || finalPayType >= 100) {
            finalPayType = 1;
        }

        return finalPayType;
    }

    @Override
    public void bonus(double coin, int source) {
        UMGameAgent.bonus(coin, source);
    }

    @Override
    public void bonus(String item, int count, double price, int source) {
        UMGameAgent.bonus(item, count, price, source);
    }

    @Override
    public void buy(String item, int count, double price) {
        UMGameAgent.buy(item, count, price);
    }

    @Override
    public void event(Context context, String eventId) {
        // Routes the call through the map overload, so every event takes the same conversion,
        // logging and send path.
        event(context, eventId, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String eventId, String label) {
        HashMap<String, String> map = new HashMap<>();
        // The event id itself becomes the only key, so event(ctx, "stage", "3") sends the map
        // {"stage": "3"}.
        map.put(eventId, label);
        event(context, eventId, map);
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> param) {
        // The steps below read and change finalParam, not the caller's map.
        HashMap<String, Object> finalParam = AnalyticsReporter.buildStringParams(param);

        String logTag = StringDecoder.decodeString(new byte[]{}, 175);
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 35, builder, eventId);
        Logger2.debugMessageAlt(logTag, builder.append(Base64Decryptor.decodeString(new byte[]{}, 58)).append(finalParam).toString());

        // Applies only to one specific event id, and only when the checked key is present in the
        // converted parameters.
        if (TextUtils.equals(eventId, StringDecoder.decodeString(new byte[]{}, 250)) &&
                finalParam.containsKey(Base64Decryptor.decodeString(new byte[]{}, 175))) {
            try {
                String rawValue = (String) finalParam.get(StringDecoder.decodeString(new byte[]{}, 101));
                // This removal runs before parseInt. If the value is not numeric, or is not a
                // String, the catch below leaves the entry removed and adds no integer entry.
                finalParam.remove(Base64Decryptor.decodeString(new byte[]{}, 241));
                finalParam.put(StringDecoder.decodeString(new byte[]{}, 6), Integer.parseInt(rawValue));

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Cleans the id before it is logged and sent, so the log line below shows the id that is
        // actually reported.
        eventId = AnalyticsReporter.stripNonMatching(eventId);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 174), Base64Decryptor.decodeString(new byte[]{}, 97) + eventId);

        // An empty map uses plain onEvent. Otherwise onEventObject is used, which can carry the
        // Integer value stored above.
        if (finalParam.size() == 0) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEventObject(context, eventId, finalParam);
        }
    }

    @Override
    public void eventValue(Context context, String eventId, HashMap<String, String> attributes, int duration) {
        // Passes the caller's attributes unchanged, skipping the conversion and rewrite that the
        // event overloads apply.
        MobclickAgent.onEventValue(context, eventId, attributes, duration);
    }

    @Override
    public void failLevel(String item, String cause) {
        // Only the level name is reported; the cause is dropped.
        UMGameAgent.failLevel(item);
    }

    @Override
    public void finishLevel(String item, String time) {
        // Only the level name is reported; the time is dropped.
        UMGameAgent.finishLevel(item);
    }

    @Override
    public boolean init(Context context) {
        // AnalyticsReporter is initialised only on the first call. Later calls change nothing and
        // still return true.
        if (!inited) {
            AnalyticsReporter.init(context);
        }
        this.inited = true;
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        if (!inited) {
            return;
        }
        // Tells the SDK the process is ending, but only once init has run.
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void onPageEnd(String lastPage) {
        MobclickAgent.onPageEnd(lastPage);
    }

    @Override
    public void onPageStart(String currentPage) {
        MobclickAgent.onPageStart(currentPage);
    }

    @Override
    public void onPause(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onResume(activity);
    }

    @Override
    public void pay(double totalPrice, double creditsCurrency, int index) {
        // The caller's index is remapped into 1..99 by convertPayType before it reaches the SDK.
        UMGameAgent.pay(totalPrice, creditsCurrency, convertPayType(index));
    }

    @Override
    public void pay(double totalPrice, String consumeItem, int count, double creditsCurrency, int index) {
        // Uses the same index remapping as the overload above.
        UMGameAgent.pay(totalPrice, consumeItem, count, creditsCurrency, convertPayType(index));
    }

    @Override
    public void profileSignIn(String uid) {
        MobclickAgent.onProfileSignIn(uid);
    }

    @Override
    public void profileSignIn(String provider, String uid) {
        MobclickAgent.onProfileSignIn(provider, uid);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void setDebugMode(boolean debugMode) {

    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> label) {
        MobclickAgent.setFirstLaunchEvent(context, label);
    }

    @Override
    public void setOpenGLContext(GL10 gl) {

    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void startLevel(String item) {
        UMGameAgent.startLevel(item);
    }

    @Override
    public void use(String item, int count, double consume) {
        UMGameAgent.use(item, count, consume);
    }

}
