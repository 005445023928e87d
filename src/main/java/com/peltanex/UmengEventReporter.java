/*
 * Forwards analytics events and payments to Umeng's MobclickAgent and UMGameAgent through the
 * EventCallback hooks, while the lifecycle hooks and the one- and two-argument event overloads do
 * nothing. The map-taking event overload picks a suffix from a fixed set of event names and copies
 * the parameters, dropping one key and turning numeric values of matching keys into Integers. It
 * then adds device identifiers from DeviceInfo, logs the result and converts it with
 * AnalyticsReporter.buildEventParams. The event is sent either under its raw name or under names
 * composed from parameter values and the suffix.
 */
package com.peltanex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorronex.AnalyticsReporter;
import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Iterator;

import app.device.util.Logger2;
import app.analytics.event.EventCallback;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

public class UmengEventReporter extends EventCallback {

    private static final String TAG = StringDecoder.decodeString(new byte[]{}, 15);

    @Override
    public void onCreate(Activity paramActivity) {
    }

    @Override
    public void event(Context paramContext, String eventParam) {
    }

    @Override
    public void event(Context paramContext, String paramString1, String paramString2) {
    }

    @Override
    public void event(Context context, String eventParam, HashMap<String, String> paramsMap) {
        String formatEvent = eventParam;
        String eventSuffix;
        // The first matching name wins, and any name outside these six leaves the suffix empty,
        // which later sends the event under its unchanged name; eventParam and paramsMap must be
        // non-null or this method throws NullPointerException.
        if (formatEvent.equals(StringDecoder.decodeString(new byte[]{}, 65))) {
            eventSuffix = StringDecoder.decodeString(new byte[]{}, 22);
        } else if (formatEvent.equals(StringDecoder.decodeString(new byte[]{}, 125))) {
            eventSuffix = Base64Decryptor.decodeString(new byte[]{}, 82);
        } else if (formatEvent.equals(Base64Decryptor.decodeString(new byte[]{}, 129))) {
            eventSuffix = Base64Decryptor.decodeString(new byte[]{}, 117);
        } else if (formatEvent.equals(Base64Decryptor.decodeString(new byte[]{}, 115))) {
            eventSuffix = Base64Decryptor.decodeString(new byte[]{}, 248);
        } else if (formatEvent.equals(Base64Decryptor.decodeString(new byte[]{}, 29))) {
            eventSuffix = StringDecoder.decodeString(new byte[]{}, 188);
        } else if (formatEvent.equals(Base64Decryptor.decodeString(new byte[]{}, 45))) {
            eventSuffix = StringDecoder.decodeString(new byte[]{}, 28);
        } else {
            eventSuffix = "";
        }
        // An Object-valued copy lets numeric strings be stored as Integers while paramsMap itself
        // stays unchanged.
        HashMap<String, Object> evtDataCpyObj = new HashMap<>();
        Iterator<String> keyIterator = paramsMap.keySet().iterator();

        String processedValue;
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            // One reserved key is left out of the copy entirely.
            if (Base64Decryptor.decodeString(new byte[]{}, 64).equals(key)) {
                continue;
            }
            processedValue = paramsMap.get(key);
            // Values of matching keys are sent as integers when they parse
            if (key.contains(StringDecoder.decodeString(new byte[]{}, 236)) && !TextUtils.isEmpty(processedValue)) {
                // A value such as "42" is stored as Integer 42; "4.5" or "abc" throws, the
                // exception is swallowed and the string is stored as is by the put below.
                try {
                    int intValue = Integer.valueOf(processedValue);
                    evtDataCpyObj.put(key, Integer.valueOf(intValue));
                    continue;
                } catch (Exception e) {
                }
            }
            evtDataCpyObj.put(key, processedValue);
        }

        // These identifiers are always added and replace any same-named key copied from paramsMap;
        // the two stored values below are added only when non-empty.
        evtDataCpyObj.put(Base64Decryptor.decodeString(new byte[]{}, 93), DeviceInfo.getAppIdentifier());
        evtDataCpyObj.put(Base64Decryptor.decodeString(new byte[]{}, 27), DeviceInfo.getDeviceId2());
        evtDataCpyObj.put(Base64Decryptor.decodeString(new byte[]{}, 80), DeviceInfo.getCachedDeviceIdB());
        if (!TextUtils.isEmpty(DeviceInfo.getStoredPhoneInfo())) {
            evtDataCpyObj.put(Base64Decryptor.decodeString(new byte[]{}, 163), DeviceInfo.getStoredPhoneInfo());
        }

        if (!TextUtils.isEmpty(DeviceInfo.getStoredString2())) {
            evtDataCpyObj.put(StringDecoder.decodeString(new byte[]{}, 136), DeviceInfo.getStoredString2());
        }

        // processedValue is reused here as the log tag, and the log line holds the event name, the
        // suffix and the final copied map.
        processedValue = Base64Decryptor.decodeString(new byte[]{}, 236);
        StringBuilder logBuilder = new StringBuilder();
        StringBuilderHelper.appendDecodedPair(new byte[]{}, 90, logBuilder, formatEvent);
        StringBuilderHelper.appendDecodedPair(new byte[]{}, 58, logBuilder, eventSuffix);
        Logger2.debugMessageAlt(processedValue, logBuilder.append(StringDecoder.decodeString(new byte[]{}, 183)).append(evtDataCpyObj).toString());

        // idmapObj is built once and shared by every onEventObject call below, so one input can
        // produce two Umeng events.
        HashMap idmapObj = AnalyticsReporter.buildEventParams(evtDataCpyObj);
        if(eventSuffix.length() > 0) {
            processedValue = eventParam;
            String LineSuffix = null;
            // For three particular event names an extra event is sent whose name joins a prefix,
            // one parameter value, a separator and the suffix; a missing parameter appears as the
            // text "null" in that name through string concatenation.
            if(processedValue.equals(StringDecoder.decodeString(new byte[]{}, 117))
                    || processedValue.equals(StringDecoder.decodeString(new byte[]{}, 80))
                    || processedValue.equals(Base64Decryptor.decodeString(new byte[]{}, 136))){
                MobclickAgent.onEventObject(context, StringDecoder.decodeString(new byte[]{}, 12) + paramsMap.get(StringDecoder.decodeString(new byte[]{}, 139)) + StringDecoder.decodeString(new byte[]{}, 238) + eventSuffix
                        , idmapObj);
            }

            // The middle segment is a fixed string when the suffix contains the marker, and
            // otherwise comes from another parameter, which may be null.
            if (eventSuffix.contains(Base64Decryptor.decodeString(new byte[]{}, 218))) {
                LineSuffix = StringDecoder.decodeString(new byte[]{}, 102);
            } else {
                LineSuffix = paramsMap.get(StringDecoder.decodeString(new byte[]{}, 50));
            }

            // The name is assembled in order: a decoded prefix, a parameter value, then LineSuffix
            // and eventSuffix through StringBuilderHelper, whose last call returns the finished
            // string.
            StringBuilder processSb = new StringBuilder();
            processSb.append(StringDecoder.decodeString(new byte[]{}, 4));
            processSb.append(paramsMap.get(StringDecoder.decodeString(new byte[]{}, 103)));
            StringBuilderHelper.appendDecodedSegment(new byte[]{-33}, 228, processSb, LineSuffix);
            String str = StringBuilderHelper.appendDecodedAndBuild(new byte[]{-81}, 190, processSb, eventSuffix);

            MobclickAgent.onEventObject(context, str, idmapObj);
        }else{
            MobclickAgent.onEventObject(context, eventParam, idmapObj);
        }
    }

    @Override
    public void pay(double amount1, double amount2, int amount3) {
        // Payment calls pass straight to UMGameAgent with no checks or conversion.
        UMGameAgent.pay(amount1, amount2, amount3);
    }

    @Override
    public void pay(double amount1, String amount2, int amount3, double value, int amount4) {
        UMGameAgent.pay(amount1, amount2, amount3, value, amount4);
    }

    @Override
    public void onPause(Activity paramActivity) {
    }

    @Override
    public void onResume(Activity paramActivity) {
    }

    @Override
    public void onDestroy(Activity paramActivity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean init(Context paramContext) {
        // Logs, hands the context to AnalyticsReporter.init and reports success with true in every
        // case.
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 81), Base64Decryptor.decodeString(new byte[]{}, 188));
        AnalyticsReporter.init(paramContext);
        return true;
    }
}
