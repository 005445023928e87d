/*
 * Declares native ad handling: requesting and showing ads by type and id, and binding a View. It
 * also covers querying readiness, load state and block state by tag, and receiving load, show and
 * error events.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract;

import android.view.View;

import app.sdk.core.base.api.callback.DataCallback;
import app.sdk.core.base.api.callback.PermissionCallback;

public interface NativeAdHandler {
    void requestNative(int type, String id, String source, PermissionCallback callback);
    void showNative(int type, String id, String placeId, DataCallback callback);
    void bindNativeView(View view, int type, String id, String placeId);
    boolean isNativeReady();
    boolean isNativeBlocked(String tag);
    boolean isNativeLoaded(String tag);
    int getNativeSlot(boolean flag);
    int getNativeCount();
    /**
     * Both check methods take a tag, a message and three booleans, and leave the meaning of the
     * booleans to implementers.
     */
    boolean checkNativeFlags(String tag, String msg, boolean g1, boolean g2, boolean g3);
    boolean checkNativeOptions(String tag, String msg, boolean g1, boolean g2, boolean g3);
    void onNativeLoad();
    void onNativeShow();
    void onNativeError(int code, String msg);
    boolean isAvailable(String tag);
}
