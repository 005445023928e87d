package app.sdk.core.common.analytics;

import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.EventTracker;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.NativeAdHandler;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.PluginLoader;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.WebViewBridge;

// The SDK contracts a loaded plug-in hands in; null while none is loaded, and the engine then skips them.
public class Analytics {
    public static WebViewBridge webViewBridge;
    public static PluginLoader pluginLoader;
    public static NativeAdHandler nativeHandler;
    public static EventTracker tracker;
}
