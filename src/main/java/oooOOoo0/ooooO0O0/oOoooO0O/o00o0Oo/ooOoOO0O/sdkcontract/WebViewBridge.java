/*
 * Declares a bridge with permission and enabled checks, and codes and indexes looked up by tag. It
 * also covers key registration, invocation against an Activity, events, JSON building, result
 * dispatch and banner attachment.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import android.app.Activity;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import app.sdk.core.base.api.callback.ResultCallback;

public interface WebViewBridge {
    boolean checkPermission(boolean requireStrict, String tag, String msg);
    boolean isBridgeEnabled();
    int getBridgeCode(String tag, String msg);
    int getBridgeValue(String tag, String msg);
    void onBridgeReady();
    boolean hasBridgeKey(String tag);
    int getBridgeIndex(String tag);
    void registerBridgeKeys(List<String> list);
    /**
     * The Activity arrives in a WeakReference, so it may already be cleared when an implementation
     * dereferences it.
     */
    void bridgeInvoke(WeakReference<Activity> ref, int code, String tag, String msg);
    void bridgeError(int code, String msg);
    void sendBridgeEvent(int code, String tag, String msg);
    JSONObject buildBridgeJson(String tag, boolean flag);
    void releaseBridge();
    void dispatchResult(ResultCallback callback, int code, String tag, String msg);
    void attachBanner(FrameLayout container);
}
