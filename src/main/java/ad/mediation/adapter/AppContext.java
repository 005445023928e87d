package ad.mediation.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.search.pscpixktk;
import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;
import com.qq.e.base.IInApp;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import app.ad.model.AdRequest;
import app.ad.util.AdConfigManager;
import app.ad.util.RemoteConfig;
import app.sdk.core.common.analytics.Analytics;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.NativeAdHandler;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.PluginLoader;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.WebViewBridge;
import app.base.singleton.Singleton;
import app.device.util.AssetLoader;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.config4.ActivityHolder;
import app.sdk.core.config.manager.ConfigManager;
import app.config.remote2.SplashConfig;
import app.config5.SessionHolder;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final public class AppContext extends Singleton {
    private static final List<String> appContext = new ArrayList<String>();

    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> layoutCache;
    private boolean enabled;

    private Application application;

    private List<BaseAdAdapter> adapters;

    private ConcurrentHashMap<Integer, AdItem> actionItems;

    private int splitWidth;

    private int bannerState, displayMode, savedWidth;

    public AppContext() {
        new Handler(Looper.getMainLooper());
        layoutCache = new ConcurrentHashMap<>();
        application = null;
        adapters = new ArrayList<BaseAdAdapter>();
        actionItems = new ConcurrentHashMap<>();
        splitWidth = -1;
        enabled = true;
        bannerState = 1;
        displayMode = 0;
        savedWidth = -3;
    }

    private void applyGravity(AdItem item) {
        String action = item.getType();
        String target = item.getContainerType();
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendValue(new byte[]{}, 10, builder, action);
        StringBuilderHelper.appendField(new byte[]{}, 86, builder, target);
        String gravityLog = builder
                .append(Base64Decryptor.decodeString(new byte[]{}, 181))
                .append(item.getPosition())
                .toString();
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 31), gravityLog);

        boolean needsGravity = TextUtils.equals(action, Base64Decryptor.decodeString(new byte[]{}, 102))
                || TextUtils.equals(action, Base64Decryptor.decodeString(new byte[]{}, 117))
                || TextUtils.equals(target, StringDecoder.decodeString(new byte[]{}, 109))
                || TextUtils.equals(target, StringDecoder.decodeString(new byte[]{}, 163));
        if (!needsGravity) {
            return;
        }

        try {
            int position = item.getPosition();
            FrameLayout bannerContainer = getContainer(StringDecoder.decodeString(new byte[]{}, 119));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerContainer.getLayoutParams();
            // Positions of 100 and above align to the top, the rest is passed on as an offset
            if (position >= 100) {
                int topMargin = position - 100;
                item.putParam(Base64Decryptor.decodeString(new byte[]{}, 95), topMargin + "");
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            } else {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            }
            bannerContainer.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Logger2.debugWithThrowable(StringDecoder.decodeString(new byte[]{}, 80), Base64Decryptor.decodeString(new byte[]{}, 84), e);
        }
    }

    private void scheduleDelayedRefresh(AdItem item) {
        if (item != null && item.getContainerType().equals(StringDecoder.decodeString(new byte[]{}, 213)) || item.getContainerType().equals(Base64Decryptor.decodeString(new byte[]{}, 136))) {
            MainHandler.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    probeSdk();
                }
            }, 2000L);
        }
    }

    public static AppContext getManager() {
        return (AppContext) Singleton.getInstance(AppContext.class);
    }

    public static AppContext getInstance() {
        return getManager();
    }

    public Context getContext() {
        return application;
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public AdItem parseAdItem(String config) {
        List<AdItem> items = parseActionItems(config);
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    public List<AdItem> parseAdItems(String config) {
        return parseActionItems(config);
    }

    public BridgeCallback getCallback(AdItem item) {
        return createCallback(item);
    }

    public BridgeCallback getBridgeCallback(AdItem item) {
        return createCallback(item);
    }

    public AdRequest getPlugin(AdItem item) {
        return resolveRequest(item);
    }

    // The loaded ads that one data id groups (shown together in one view).
    public List<AdItem> getChildAdItems(String dataId) {
        List<AdItem> children = new ArrayList<>();
        for (AdItem item : actionItems.values()) {
            if (!TextUtils.isEmpty(dataId) && dataId.equals(item.getDataId())) {
                children.add(item);
            }
        }
        return children;
    }

    public boolean openAd(AdItem item, BridgeCallback callback) {
        return showAdItem(item, callback);
    }

    public AdItem findAdItem(int id) {
        return findActionById(id);
    }

    public AdItem findAd(int id) {
        return findActionById(id);
    }

    public AdItem findById(int id) {
        return findActionById(id);
    }

    // A loaded ad of the unit.
    public AdItem findAdItem(String key) {
        for (AdItem item : actionItems.values()) {
            if (item.isSameAdDot(key) && item.getState() == AdItem.STATE_LOADED) {
                return item;
            }
        }
        return null;
    }

    public boolean attachBanner(AdItem item, ViewBridge bridge) {
        return showAdItem(item, bridge);
    }

    public AdRequest findRequest(AdItem item) {
        return resolveRequest(item);
    }

    public AdRequest getRequestByItem(AdItem item) {
        return resolveRequest(item);
    }

    public AdRequest getRequestByName(String slotId) {
        return requestAd(slotId);
    }

    public void release(AdItem item) {
        closeItem(item);
    }

    public void closeAdDot(String adDotId) {
        AdManager.getInstance().closeAD(adDotId);
    }

    public void closeMessageAd(AdItem item) {
        closeItem(item);
    }

    public boolean showMessageAd(AdRequest request, BridgeCallback callback) {
        return handleRequest(request, callback);
    }

    public ViewGroup findParent(String tag) {
        return getContainer(tag);
    }

    public ViewGroup findViewByTag(String tag) {
        return getContainer(tag);
    }

    public void attachView(View view, String tag) {
        attachToContainer(view, tag);
    }

    public void notifyAdShown(View view, String tag) {
        attachToContainer(view, tag);
    }

    private void attachView(View view, String viewType, ViewGroup parent) {
        if (parent != null) {
            if (!StringDecoder.decodeString(new byte[]{}, 16).equals(viewType) && !StringDecoder.decodeString(new byte[]{}, 224).equals(viewType)) {
                parent.removeAllViews();
            }
            if (Base64Decryptor.decodeString(new byte[]{}, 221).equals(viewType) || Base64Decryptor.decodeString(new byte[]{}, 209).equals(viewType)) {
                try {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    }
                    view.setLayoutParams(params);
                } catch (Exception ex) {
                    String convertResult = ex.getMessage();
                    Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 80), convertResult);
                }

            } else if (StringDecoder.decodeString(new byte[]{}, 199).equals(viewType) || Base64Decryptor.decodeString(new byte[]{}, 57).equals(viewType)) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            View viewParent = view.getParent() == null ? view : (View) view.getParent();
            parent.addView(viewParent);
        }
    }

    private FrameLayout getOrCreateContainer(final Activity activity, String type) {
        String activityKey = activity.hashCode() + "";
        HashMap<String, FrameLayout> activityLayouts = layoutCache.get(activityKey);
        if (activityLayouts != null) {
            if (activityLayouts.containsKey(type)) {
                FrameLayout existingLayout = activityLayouts.get(type);
                if (existingLayout.getParent() != null) {
                    ((ViewGroup) existingLayout.getParent()).removeView(existingLayout);
                }
                activity.addContentView(existingLayout, existingLayout.getLayoutParams());
                return existingLayout;
            }
        } else {
            // First time this activity is seen: create the default set of containers
            activityLayouts = new HashMap<>();

            FrameLayout fullLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams fullParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            fullParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            fullLayout.setTag(Base64Decryptor.decodeString(new byte[]{}, 47));
            activity.addContentView(fullLayout, fullParams);
            activityLayouts.put(Base64Decryptor.decodeString(new byte[]{}, 122), fullLayout);
            activityLayouts.put(Base64Decryptor.decodeString(new byte[]{}, 159), fullLayout);

            FrameLayout bannerLayout = new FrameLayout(activity);
            bannerLayout.setTag(StringDecoder.decodeString(new byte[]{}, 8));
            WindowManager windowManager = (WindowManager) activity.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 198));
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Keep the shorter side in width and the longer one in height
            if (width >= height) {
                int temp = height;
                height = width;
                width = temp;
            }
            float ratio = (float) width / height;
            if (ratio > 0.8 || SplashConfig.getInstance().getBannerWidthMode() == 0) {
                splitWidth = 3 * height / 5;
            } else {
                splitWidth = FrameLayout.LayoutParams.MATCH_PARENT;
            }

            String log1 = Base64Decryptor.decodeString(new byte[]{}, 14) + splitWidth + StringDecoder.decodeString(new byte[]{}, 190) + metrics.heightPixels;
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 208), log1);

            FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(splitWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(bannerLayout, bannerParams);
            activityLayouts.put(StringDecoder.decodeString(new byte[]{}, 2), bannerLayout);
            activityLayouts.put(StringDecoder.decodeString(new byte[]{}, 145), bannerLayout);

            FrameLayout interscrollerLayout = new FrameLayout(activity);
            interscrollerLayout.setTag(StringDecoder.decodeString(new byte[]{}, 98));
            FrameLayout.LayoutParams interscrollerParams = new FrameLayout.LayoutParams(splitWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            interscrollerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            interscrollerParams.bottomMargin = 100;
            activity.addContentView(interscrollerLayout, interscrollerParams);
            activityLayouts.put(Base64Decryptor.decodeString(new byte[]{}, 123), interscrollerLayout);

            FrameLayout splashLayout = new FrameLayout(activity);
            splashLayout.setTag(Base64Decryptor.decodeString(new byte[]{}, 205));
            activity.addContentView(splashLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            activityLayouts.put(StringDecoder.decodeString(new byte[]{}, 240), splashLayout);

            FrameLayout interstitialLayout = new FrameLayout(activity);
            interstitialLayout.setTag(StringDecoder.decodeString(new byte[]{}, 53));
            activity.addContentView(interstitialLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            activityLayouts.put(StringDecoder.decodeString(new byte[]{}, 203), interstitialLayout);

            FrameLayout fullscreenLayout = new FrameLayout(activity);
            FrameLayout userpauseLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams pauseParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fullscreenLayout.setTag(Base64Decryptor.decodeString(new byte[]{}, 97));
            userpauseLayout.setTag(StringDecoder.decodeString(new byte[]{}, 106));
            activity.addContentView(fullscreenLayout, pauseParams);
            activity.addContentView(userpauseLayout, pauseParams);
            activityLayouts.put(StringDecoder.decodeString(new byte[]{}, 206), userpauseLayout);
            activityLayouts.put(Base64Decryptor.decodeString(new byte[]{}, 133), fullscreenLayout);
            activityLayouts.put(StringDecoder.decodeString(new byte[]{}, 245), fullscreenLayout);

            FrameLayout wrapContentLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            wrapContentLayout.setTag(Base64Decryptor.decodeString(new byte[]{}, 190));
            activity.addContentView(wrapContentLayout, wrapParams);
            activityLayouts.put(StringDecoder.decodeString(new byte[]{}, 210), wrapContentLayout);

            FrameLayout webLayout = new FrameLayout(activity);
            activity.addContentView(webLayout, new FrameLayout.LayoutParams(1, 1));
            activityLayouts.put(Base64Decryptor.decodeString(new byte[]{}, 141), webLayout);

            FrameLayout beForLayout = new FrameLayout(activity);
            activity.addContentView(beForLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            activityLayouts.put(Base64Decryptor.decodeString(new byte[]{}, 183), beForLayout);

            FrameLayout guardLayout = new FrameLayout(activity);
            activity.addContentView(guardLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            activityLayouts.put(StringDecoder.decodeString(new byte[]{}, 204), guardLayout);
            guardLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            FrameLayout fuckLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams fuckParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fuckLayout.setTag(StringDecoder.decodeString(new byte[]{}, 100));
            activity.addContentView(fuckLayout, fuckParams);
            activityLayouts.put(Base64Decryptor.decodeString(new byte[]{}, 243), fuckLayout);
            activityLayouts.put(StringDecoder.decodeString(new byte[]{}, 121), fuckLayout);

            layoutCache.put(activityKey, activityLayouts);

            if (activityLayouts.get(type) != null) {
                return activityLayouts.get(type);
            }
        }
        FrameLayout fallback = new FrameLayout(activity);
        FrameLayout.LayoutParams fallbackParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fallback.setTag(type);
        activity.addContentView(fallback, fallbackParams);
        activityLayouts.put(type, fallback);
        layoutCache.put(activityKey, activityLayouts);
        return fallback;
    }

    private AdItem findAction(HashMap<String, String> adDict, boolean createIfMissing) {
        if (adDict == null) {
            return null;
        }

        String actionIdStr = adDict.get(StringDecoder.decodeString(new byte[]{}, 216));
        if (actionIdStr == null) {
            return null;
        }

        int actionId = Integer.parseInt(actionIdStr);
        AdItem result = actionItems.get(actionId);

        if (createIfMissing && result != null && adDict.size() > 5) {
            result.updateParams(adDict);
        }

        return result;
    }

    private AdItem findActionFromMap(HashMap<String, String> adDict) {
        return findAction(adDict, true);
    }

    private void loadAdapter(String adNetworkClass) {
        if (adNetworkClass == null) {
            return;
        }

        ClassLoader loader = AppContext.class.getClassLoader();
        assert loader != null;

        try {
            Class<?> baseClass = BaseAdAdapter.class;
            Class<?> clazz = loader.loadClass(adNetworkClass);

            if (baseClass.isAssignableFrom(clazz)) {
                BaseAdAdapter adapter = (BaseAdAdapter) clazz.newInstance();
                if (adapter.init(getCurrentActivity())) {
                    adapters.add(adapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAdapters() {
        for (int i = 0; i < appContext.size(); i++) {
            loadAdapter(appContext.get(i));
        }
    }

    public boolean handleRequest(AdRequest request, ViewBridge handler) {
        if (request == null || request.getActionItem() == null) {
            return false;
        }

        try {
            AdItem actionItem = request.getActionItem();
            AdItem existingItem = findActionById(actionItem.getId());
            HashMap<String, String> metadata = actionItem.getParams();

            if (!actionItem.getContainerType().equals(StringDecoder.decodeString(new byte[]{}, 117))) {
                SessionHolder.setData(metadata);
            }

            existingItem.update(actionItem);

            if (actionItems.size() > 30) {
                pruneActions();
            }

            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 72),
                    Base64Decryptor.decodeString(new byte[]{}, 97) + actionItem);

            scheduleDelayedRefresh(actionItem);

            return NativeBridge.getInstance().submit(request, handler);
        } catch (Exception e) {

        }

        return false;
    }

    public FrameLayout getContainer(String tag) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return null;
        }
        if (tag.equals(Base64Decryptor.decodeString(new byte[]{}, 213)) || tag.equals(StringDecoder.decodeString(new byte[]{}, 3))) {
            if (!(currentActivity instanceof IInApp)) {
                return null;
            }
        }
        return getOrCreateContainer(currentActivity, tag);
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        for (BaseAdAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.onDestroy();
            }
        }

        if (activity != null) {
            String key = activity.hashCode() + "";
            layoutCache.remove(key);
        }
    }

    public void activityOnPause(Activity activity) {
        for (BaseAdAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.onPause();
            }
        }
    }

    public void activityOnResume(Activity activity) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 240), StringDecoder.decodeString(new byte[]{}, 215));
        for (BaseAdAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.onResume();
            }
        }
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
        loadAdConfigFromAssets();
        loadAdapters();
        if (adapters.size() > 0) {
            for (int index = 0; index < adapters.size(); index++) {
                adapters.get(index).applicationAttachBaseContext(app, base);
            }
        }

        PluginLoader pluginLoader = Analytics.pluginLoader;

        if (pluginLoader != null) {
            pluginLoader.unloadPlugin();
        }

        AdConfigManager.initialize();
    }

    public void applicationOnCreate(Application app) {
        application = app;
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).applicationOnCreate(app);
            }
        }
    }

    public void closeAD(String adConfig) {
        HashMap<String, String> adDict = AdConfigManager.parseJsonMap(adConfig);

        AdItem item = findActionFromMap(adDict);
        if (item != null) {
            synchronized (this) {
                MainHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        closeItem(item);
                    }
                });
            }
        }
    }

    public Application getApplication() {
        return application;
    }

    public ConcurrentHashMap<Integer, AdItem> getActionItems() {
        return actionItems;
    }

    public List<AdItem> parseActionItems(String config) {
        if (TextUtils.isEmpty(config)) {
            return null;
        }

        String separator = StringDecoder.decodeString(new byte[]{33}, 129);
        String[] items = config.split(separator);
        List<AdItem> result = new ArrayList<>();

        for (int i = 0; i < items.length; i++) {
            result.add(findActionFromMap(AdConfigManager.parseJsonMap(items[i])));
        }

        return result;
    }

    public void discardAd(String adConfig) {
        HashMap<String, String> adDict = AdConfigManager.parseJsonMap(adConfig);
        final AdItem item = findActionFromMap(adDict);

        if (item != null) {
            item.discard();
            AdManager.getInstance().onDiscard(item);
        }

        final BaseAdAdapter adapter = item != null ? findAdapter(item.getAdapterName()) : null;
        if (adapter != null) {
            MainHandler.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String itemType = item.getType();

                        if (itemType.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 206)) || itemType.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 198))) {
                            NativeBridge.getInstance().reset(item.getId());
                        }

                        adapter.clearTimeOutAd(item);
                        pruneActions();
                    } catch (Throwable throwable) {
                        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 7),
                                Base64Decryptor.decodeString(new byte[]{}, 210));
                    }
                }
            });
        }
    }

    public boolean showAdItem(AdItem item, ViewBridge callback) {
        boolean hasBridge = false;

        WebViewBridge loaderBridge = Analytics.webViewBridge;
        boolean webViewReady = (loaderBridge != null) && loaderBridge.isBridgeEnabled();

        if (webViewReady) {
            boolean isBreakthrough = Analytics.webViewBridge.hasBridgeKey(item.getSource());

            if (isBreakthrough && !item.isBypassed()) {
                item.setShowError(Base64Decryptor.decodeString(new byte[]{}, 83), "");
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 60),
                        StringDecoder.decodeString(new byte[]{}, 17));
                item.notifyShowFailed();
                return false;
            }
        }

        AdItem actionItem = findActionById(item.getId());
        if (actionItem != null) {
            HashMap<String, String> dict = actionItem.getParams();
            boolean shouldUpdateSession = !item.getContainerType().equals(Base64Decryptor.decodeString(new byte[]{}, 1));

            if (shouldUpdateSession) {
                SessionHolder.setData(dict);
            }

            actionItem.update(item);

            String adapterName = actionItem.getAdapterName();
            int itemCount = actionItems.size();
            int threshold = 30;

            if (itemCount > threshold) {
                pruneActions();
            }

            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 96),
                    Base64Decryptor.decodeString(new byte[]{}, 71) + actionItem.getSummary());

            scheduleDelayedRefresh(actionItem);

            BaseAdAdapter adapter = findAdapter(adapterName);
            String adType = actionItem.getType();

            applyGravity(actionItem);

            if (adapter == null) {
                actionItem.setShowError("", StringDecoder.decodeString(new byte[]{}, 132) + adapterName);
                StringBuilder builder = new StringBuilder();
                String adapterNotSupported = StringBuilderHelper.buildMessage(new byte[]{}, 63, builder, adapterName);
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 148), adapterNotSupported);

                NativeBridge.getInstance().reset(actionItem.getId());
                return false;
            }

            actionItem.markShowRequested();

            boolean isNativeType = adType.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 94));
            boolean isBannerType = adType.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 8));

            if (isNativeType || isBannerType) {
                hasBridge = NativeBridge.getInstance().sendWithCallback(actionItem, callback);
                return hasBridge;
            }

            if (resolveRequest(item) != null) {
                String refreshType = actionItem.getType();
                if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 14), refreshType)) {
                    hasBridge = NativeBridge.getInstance().sendWithCallback(actionItem, callback);
                    return hasBridge;
                }
            }

            actionItem.markOpening();
            MainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        adapter.openAD(actionItem, callback);
                    } else {
                        adapter.openAD(actionItem, createCallback(actionItem));
                    }
                }
            });

            return true;

        } else {
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 169),
                    Base64Decryptor.decodeString(new byte[]{}, 23));
            return false;
        }
    }


    public void onCustomEvent(String evt) {
    }


    public Activity getCurrentActivity() {
        Activity currentActivity = ActivityHolder.getInstance().getActivity();
        if (currentActivity != null) {
            String logMessage = Base64Decryptor.decodeString(new byte[]{}, 85) + currentActivity.getLocalClassName();
            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 156), logMessage);
        }
        return (currentActivity != null) ? currentActivity : AdManager.getInstance().getActivity();
    }


    public void refreshAd(String configData) {
        AdItem firstAction = null;
        List<AdItem> actions = getManager().parseActionItems(configData);

        if (actions != null) {
            firstAction = actions.get(0);
            if (actions.size() > 1) {
                firstAction.putParam(StringDecoder.decodeString(new byte[]{}, 177), configData);
            }
        }

        final AdItem item = firstAction;
        HashMap<String, String> dict = AdConfigManager.parseJsonMap(configData);

        if (item != null) {
            item.updateParams(dict);
            synchronized (this) {
                MainHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showAdItem(item, createCallback(item));
                    }
                });
            }

        }
    }

    public void showContainers(boolean force) {
        if (force == false && DeviceInfo.getVersionCodeInt() == 0) {
            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 190),
                    Base64Decryptor.decodeString(new byte[]{}, 172));
            return;
        }

        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 176),
                Base64Decryptor.decodeString(new byte[]{}, 202));

        if (bannerState == 0) {
            return;
        }

        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 223),
                StringDecoder.decodeString(new byte[]{}, 54));
        bannerState = 0;

        MainHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout container = getContainer(Base64Decryptor.decodeString(new byte[]{}, 87));
                FrameLayout layout = getContainer(Base64Decryptor.decodeString(new byte[]{}, 25));
                setLayoutHidden(container, force);
                setLayoutHidden(layout, force);
            }
        });
    }

    public int getBannerState() {
        return bannerState;
    }

    public void updateAction(String configData, boolean flag, int index) {
        HashMap<String, String> dict = AdConfigManager.parseJsonMap(configData);
        AdItem item = findAction(dict, false);
        if (item != null) {
            if (flag) {
                item.complete();
            } else {
                item.updateProgress(index);
            }
        }
    }

    public void hideContainers() {
        if (bannerState == 1) {
            return;
        }

        String bannerKey = Base64Decryptor.decodeString(new byte[]{}, 54);
        String bannerValue = Base64Decryptor.decodeString(new byte[]{}, 235);
        Logger2.debugMessageAlt(bannerKey, bannerValue);
        bannerState = 1;

        MainHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout container1 = getContainer(StringDecoder.decodeString(new byte[]{}, 133));
                FrameLayout container2 = getContainer(Base64Decryptor.decodeString(new byte[]{}, 70));

                boolean bannerInSplit = container1 != null && container1.getChildCount() > 0;
                boolean splitInBanner = container2 != null && container2.getChildCount() > 0;

                if (bannerInSplit || splitInBanner) {
                    showDefaultContainers();
                } else {
                    FrameLayout banner = getContainer(Base64Decryptor.decodeString(new byte[]{}, 242));
                    FrameLayout split = getContainer(StringDecoder.decodeString(new byte[]{}, 37));
                    showLayout(banner);
                    showLayout(split);
                }
            }
        });
    }

    public void refreshDisplay() {
        MainHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout bannerView = getContainer(Base64Decryptor.decodeString(new byte[]{}, 27));
                if (bannerView != null) {
                    if (getDisplayMode() != 1) {
                        bannerView.setVisibility(View.VISIBLE);
                    } else {
                        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        bannerView.setLayoutParams(layoutParams);
                    }
                    bannerView.requestLayout();

                    if (bannerView.getChildCount() > 0 && getBannerState() == 1) {
                        showDefaultContainers();
                    }
                }
            }
        });
    }

    public AdRequest resolveRequest(AdItem actionItem) {
        if (actionItem == null) {
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 138),
                    Base64Decryptor.decodeString(new byte[]{}, 8));
            return null;
        } else {
            String log = Base64Decryptor.decodeString(new byte[]{}, 198)
                    + actionItem.getId()
                    + Base64Decryptor.decodeString(new byte[]{}, 217)
                    + actionItem.getType();
            Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 42), log);

            AdRequest request = (AdRequest) NativeBridge.getInstance().query(actionItem.getId());
            if (request != null) {
                request.getActionItem().merge(actionItem);
            }
            return request;
        }
    }

    public AdRequest requestSlot(String slotId, int width, int height, int minWidth, int minHeight) {
        String JSON = pscpixktk.zcyhgb(slotId, width, height, minWidth, minHeight, 0);
        HashMap<String, String> dict = AdConfigManager.parseJsonMap(JSON);

        if (dict.containsKey(StringDecoder.decodeString(new byte[]{}, 34))) {
            AdItem actionItem = new AdItem(dict);
            return resolveRequest(actionItem);
        }
        StringBuilder builder = new StringBuilder();
        String log = StringBuilderHelper.buildMessage(new byte[]{}, 19, builder, slotId);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 26), log);
        return null;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public AdItem getActionItem(String adConfig) {
        if (TextUtils.isEmpty(adConfig)) {
            return null;
        }

        return findActionFromMap(AdConfigManager.parseJsonMap(adConfig));
    }

    public BridgeCallback createCallback(final AdItem item) {

        return new ActivityBridge() {
            @Override
            public Activity getActivity() {
                return getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return getContainer(item.getContainerType());
            }

            @Override
            public void attachScript(View view, String str) {

                if (item != null && (item.getType().equals(StringDecoder.decodeString(new byte[]{}, 219)) || item.getType().equals(Base64Decryptor.decodeString(new byte[]{}, 222)) || item.getContainerType().equals(Base64Decryptor.decodeString(new byte[]{}, 93)))) {
                    item.markRendered();
                }
                if (!item.getSource().equals(Base64Decryptor.decodeString(new byte[]{}, 140)) && !item.getSource().equals(Base64Decryptor.decodeString(new byte[]{}, 126))) {
                    if (item.getSource().equals(Base64Decryptor.decodeString(new byte[]{}, 82))) {
                        getManager().attachToContainer(view, StringDecoder.decodeString(new byte[]{}, 144));
                        return;
                    } else if (item.getSource().contains(Base64Decryptor.decodeString(new byte[]{}, 235))) {
                        getManager().attachToContainer(view, Base64Decryptor.decodeString(new byte[]{}, 6));
                        return;
                    } else {
                        if (item.getSource().contains(StringDecoder.decodeString(new byte[]{}, 121))) {
                            view.setAlpha(0);
                            getManager().attachToContainer(view, Base64Decryptor.decodeString(new byte[]{}, 92));
                            return;
                        } else {
                            if (item.getContainerType().equals(Base64Decryptor.decodeString(new byte[]{}, 176)) && item.isOverlay()) {
                                getManager().attachToContainer(view, Base64Decryptor.decodeString(new byte[]{}, 221));
                                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 100), Base64Decryptor.decodeString(new byte[]{}, 203));
                                return;
                            } else if (!item.getSource().equals(Base64Decryptor.decodeString(new byte[]{}, 51)) && !item.getSource().equals(Base64Decryptor.decodeString(new byte[]{}, 121))) {
                                getManager().attachToContainer(view, str);
                                return;
                            } else {
                                getManager().attachToContainer(view, StringDecoder.decodeString(new byte[]{}, 32));
                                return;
                            }
                        }
                    }
                } else {
                    if (item.isCustomLayout()) {
                        getManager().attachViewWithItem(view, Base64Decryptor.decodeString(new byte[]{}, 202), item);
                        return;
                    }
                    getManager().attachViewWithItem(view, str, item);
                }
            }
        };
    }

    public FrameLayout getAdContainer(String type, AdItem item) {
        final Activity activity = ActivityHolder.getInstance().getTopActivity();

        String log = StringDecoder.decodeString(new byte[]{}, 67) + activity.getLocalClassName();
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 232), log);

        if (!item.getSource().equals(Base64Decryptor.decodeString(new byte[]{}, 81)) && !item.getSource().equals(Base64Decryptor.decodeString(new byte[]{}, 152))) {
            return null;
        }

        if (type.equals(StringDecoder.decodeString(new byte[]{}, 223)) || type.equals(Base64Decryptor.decodeString(new byte[]{}, 192))) {
            return null;
        }

        return getOrCreateContainer(activity, type);
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void closeItem(AdItem item) {
        String newResult = Base64Decryptor.decodeString(new byte[]{}, 12) + item;
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 164), newResult);

        AdItem action = findActionById(item.getId());
        if (action != null) {
            boolean isCloseAction =
                    item.getState() == AdItem.STATE_CLOSED || action.getState() == AdItem.STATE_CLOSED;

            if (isCloseAction) {
                String adShowState = action.getShowState();

                boolean shouldSkip =
                        adShowState.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 41)) ||
                                adShowState.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 42)) ||
                                adShowState.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 65));

                if (shouldSkip) {
                    return;
                }
            }

            action.update(item);

            String sdkName = action.getAdapterName();
            BaseAdAdapter adapter = findAdapter(sdkName);

            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendValue(new byte[]{}, 20, builder, sdkName);
            String logMsg = builder.append(StringDecoder.decodeString(new byte[]{}, 231))
                    .append(item.getSource())
                    .append(StringDecoder.decodeString(new byte[]{}, 233))
                    .append(item.getType())
                    .append(StringDecoder.decodeString(new byte[]{}, 16))
                    .append(item.getContainerType())
                    .toString();
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 110), logMsg);

            String adType = action.getType();
            boolean isNativeClose = adType.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 222));
            boolean isExternalClose = TextUtils.equals(adType, StringDecoder.decodeString(new byte[]{}, 141));
            boolean isBannerExternalClose = !isNativeClose && !isExternalClose
                    && TextUtils.equals(adType, Base64Decryptor.decodeString(new byte[]{}, 128)) && resolveRequest(item) != null;

            if (isNativeClose || isExternalClose || isBannerExternalClose) {
                NativeBridge.getInstance().release(action.getId());
            } else if (adapter != null) {
                adapter.closeAD(action);
            } else {
                StringBuilder builder1 = new StringBuilder();
                String warningMsg = StringBuilderHelper.buildWarning(new byte[]{}, 135, builder1, sdkName);
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 29), warningMsg);
            }
        }
    }

    public AdItem findActionById(int actionId) {
        if (actionId < 0) {
            return null;
        }
        return actionItems.get(actionId);
    }

    public void showLayout(FrameLayout layoutContainer) {
        if (layoutContainer != null) {
            int displayModeValue = getDisplayMode();
            if (displayModeValue == 1) {
                FrameLayout.LayoutParams parameters;
                parameters = (FrameLayout.LayoutParams) layoutContainer.getLayoutParams();
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 63),
                        Base64Decryptor.decodeString(new byte[]{}, 88)
                                + splitWidth
                                + Base64Decryptor.decodeString(new byte[]{}, 244)
                                + parameters.width
                                + StringDecoder.decodeString(new byte[]{}, 146)
                                + savedWidth);

                parameters.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                parameters.width = (savedWidth == -3) ? splitWidth : savedWidth;
                savedWidth = -3;
                layoutContainer.setLayoutParams(parameters);
            } else {
                if (displayModeValue == 2) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutContainer.getLayoutParams();
                    params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    params.width = (savedWidth == -3) ? splitWidth : savedWidth;
                    savedWidth = -3;
                    layoutContainer.setLayoutParams(params);
                }
                layoutContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public AdRequest requestAd(String slotId) {
        return requestSlot(slotId, 0, 0, 0, 0);
    }

    public void checkAdById(String adConfig) {
        HashMap<String, String> adDict = AdConfigManager.parseJsonMap(adConfig);
        final AdItem item = findActionFromMap(adDict);

        if (item != null) {
            synchronized (this) {
                MainHandler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String namee = item.getAdapterName();
                        BaseAdAdapter adapter = findAdapter(namee);
                        if (adapter != null) {
                            adapter.checkAD(item);
                        } else {
                            StringBuilder builder = new StringBuilder();
                            String msg = StringBuilderHelper.buildMessage(new byte[]{}, 128, builder, namee);
                            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 251), msg);
                        }
                    }
                });
            }
        }
    }


    public int[] probeSdk() {
        int[] resultArr = new int[]{0, 0};
        try {
            Class<?> clazz = Class.forName(StringDecoder.decodeString(new byte[]{}, 56));
            Method method = clazz.getDeclaredMethod(Base64Decryptor.decodeString(new byte[]{}, 228));
            method.invoke(clazz.newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {

        }
        return resultArr;
    }

    public void registerAction(String jsonData) {
        final AdItem actionItem = new AdItem();
        boolean isValid = actionItem.parse(jsonData);
        if (!isValid) {
            return;
        }
        synchronized (this) {
            actionItems.put(actionItem.getId(), actionItem);

            MainHandler.runOnMainThread(new Runnable() {
                @Override
                public void run() {

                    String namee = actionItem.getAdapterName();
                    BaseAdAdapter adapter = findAdapter(namee);

                    if (adapter != null) {
                        if (actionItem.getType().equals(Base64Decryptor.decodeString(new byte[]{}, 174)) || actionItem.getType().equals(StringDecoder.decodeString(new byte[]{}, 104)) || actionItem.getType().contains(StringDecoder.decodeString(new byte[]{}, 229)) || actionItem.getType().equals(StringDecoder.decodeString(new byte[]{}, 4))) {
                            actionItem.setLoadListener(new AdItem.LoadListener() {
                                @Override
                                public void onLoaded(AdRequest adRequest) {
                                    NativeBridge.getInstance().setParam(actionItem.getId(), adRequest);

                                    StringBuilder builder = new StringBuilder()
                                            .append(Base64Decryptor.decodeString(new byte[]{}, 232));
                                    String msg = StringBuilderHelper.appendItem(actionItem, builder);
                                    Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 232), msg);
                                }

                                @Override
                                public void onFailed(String code, String message) {

                                    StringBuilder builder = new StringBuilder()
                                            .append(Base64Decryptor.decodeString(new byte[]{}, 251));
                                    String msg = StringBuilderHelper.appendItem(actionItem, builder);
                                    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 177), msg);
                                }
                            });

                        }
                        actionItem.markLoading();
                        adapter.loadAD(actionItem);
                        BridgeTracker.getInstance3().checkRateLimit(actionItem.getType());
                    } else {
                        actionItem.setLoadError("", Base64Decryptor.decodeString(new byte[]{}, 62) + namee);
                        StringBuilder builder = new StringBuilder();
                        String msg = StringBuilderHelper.buildWarning(new byte[]{}, 113, builder, namee);
                        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 223), msg);
                    }
                }
            });
        }


    }

    public boolean isReady() {
        return false;
    }


    public void attachToContainer(View adView, String type) {
        FrameLayout container = getContainer(type);
        attachView(adView, type, container);
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void onProgress(String log, int value) {
    }

    public void unregisterAd(int id) {
        removeAction(findActionById(id));
    }

    public void recordDislike(int id) {
        unregisterAd(id);
    }

    public void removeAction(AdItem item) {
        if (item == null) {
            return;
        }

        int actionId = item.getId();

        if (actionItems.containsKey(actionId)) {
            actionItems.remove(actionId);
        }

        String actionType = item.getType();
        if (actionType.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 251)) || actionType.equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 49))) {
            NativeBridge.getInstance().reset(actionId);
        }

        item.release();
    }

    public BaseAdAdapter findAdapter(String adNetworkClassName) {

        for (BaseAdAdapter adapter : adapters) {
            if (adapter != null) {
                String className = adapter.getName();
                if (className.equalsIgnoreCase(adNetworkClassName)) {
                    return adapter;
                }
            }
        }
        return null;
    }

    public void concealContainer() {
        MainHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getContainer(StringDecoder.decodeString(new byte[]{}, 234));
                String str = Base64Decryptor.decodeString(new byte[]{}, 59) + getDisplayMode();
                Log.i(StringDecoder.decodeString(new byte[]{}, 138), str);

                if (layout != null) {
                    if (getDisplayMode() != 1) {
                        layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    layoutParams.height = 1;
                    layoutParams.width = 1;
                    layout.setLayoutParams(layoutParams);
                }
            }
        });
    }

    public void loadAdConfigFromAssets() {
        appContext.clear();
        List<String> assetContents;
        try {
            ConfigManager configManager = ConfigManager.getManager();
            String assetFile = configManager.getString(Base64Decryptor.decodeString(new byte[]{}, 44));
            assetContents = AssetLoader.loadAssetTexts(application, assetFile);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {

            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 159), StringDecoder.decodeString(new byte[]{}, 198) + assetContents.size());

            for (int index = 0; index < assetContents.size(); index++) {
                String xmlString = assetContents.get(index);
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.parse(new ByteArrayInputStream(xmlString.getBytes()));
                Element rootElement = document.getDocumentElement();
                if (rootElement != null) {
                    NodeList nameList = rootElement.getElementsByTagName(Base64Decryptor.decodeString(new byte[]{}, 35));
                    Element nameElement = (Element) nameList.item(0);
                    if (nameElement != null && !appContext.contains(nameElement.getTextContent())) {
                        appContext.add(nameElement.getTextContent());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void forwardLog(String logMessage) {
        pscpixktk.jvOjAgBCNAg(logMessage);
    }

    public void pruneActions() {
        synchronized (this) {
            Iterator<Integer> idIterator = actionItems.keySet().iterator();
            while (idIterator.hasNext()) {
                Integer actionId = idIterator.next();
                AdItem action = actionItems.get(actionId);
                if (action != null && (action.getState() == AdItem.STATE_CLOSED || action.getState() == AdItem.STATE_EXPIRED)) {
                    action.release();
                    idIterator.remove();
                }
            }
        }
    }

    public void attachViewWithItem(View adView, String containerType, AdItem item) {
        FrameLayout container = getAdContainer(containerType, item);
        attachView(adView, containerType, container);
    }

    public void setLayoutHidden(FrameLayout layoutContainer, boolean isHidden) {
        if (isHidden == false && DeviceInfo.getVersionCodeInt() == 0) {
            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 0),
                    StringDecoder.decodeString(new byte[]{}, 48));
            return;
        }

        if (layoutContainer != null) {
            int displayModeValue = getDisplayMode();
            ViewGroup.LayoutParams layoutParams;

            if (displayModeValue == 1) {
                layoutParams = layoutContainer.getLayoutParams();
                if (savedWidth == -3) {
                    savedWidth = layoutParams.width;
                }
                layoutParams.height = 1;
                layoutParams.width = 1;
                layoutContainer.setLayoutParams(layoutParams);
            } else {
                if (displayModeValue == 2) {
                    layoutParams = layoutContainer.getLayoutParams();
                    if (savedWidth == -3) {
                        savedWidth = layoutParams.width;
                    }

                    layoutParams.height = 1;
                    layoutParams.width = 1;
                    layoutContainer.setLayoutParams(layoutParams);
                }
                layoutContainer.setVisibility(View.GONE);
            }
        }
    }

    public boolean dispatchAction(AdItem item) {
        return NativeBridge.getInstance().send(item);
    }

    public boolean requestAdSource(final ParamMap param) {

        WebViewBridge manager = Analytics.webViewBridge;
        if (manager != null) {
            manager.releaseBridge();
        }

        NativeAdHandler nativeAdHandler = Analytics.nativeHandler;
        if (nativeAdHandler != null) {
            nativeAdHandler.onNativeLoad();
        }

        RemoteConfig.registerListener();
        RemoteConfig.fetchRemoteConfig();

        String sdkName = param.getSecond();
        final BaseAdAdapter adapter = findAdapter(sdkName);
        if (adapter != null) {
            MainHandler.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    adapter.loadAdSource(param);
                }
            });
            return true;
        }
        return false;
    }

    public void forwardEvent(String logMessage) {
        forwardLog(logMessage);
    }

    public int getItemValue(int itemId) {
        AdItem item = findActionById(itemId);
        if (item != null) {
            return item.getValue();
        }

        return 0;
    }


    // No activity of the app on screen.
    public boolean isInBackground() {
        return getCurrentActivity() == null;
    }

    // Ads are not shown while the app is in the background.
    public boolean isAdDisabled() {
        return isInBackground();
    }

    public boolean isDisplayEnabled() {
        return enabled;
    }


    public void showDefaultContainers() {
        showContainers(false);
    }

    // The engine's entry points (com.bratatec.ads.AdManager) hand these in.
    private String appKey = "";
    private boolean logEnabled;
    private final HashMap<String, Integer> adCounts = new HashMap<>();

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    // Registers and loads the ad the config describes, after the delay in ms.
    public void loadAd(final String adConfig, boolean isTrackedByCloud, int delay) {
        MainHandler.postDelayed2(new Runnable() {
            @Override
            public void run() {
                registerAction(adConfig);
            }
        }, delay);
    }

    public void removeAd(String adConfig) {
        removeAction(findActionFromMap(AdConfigManager.parseJsonMap(adConfig)));
    }

    // The config loader's count per ad id, -1 where none could be loaded; the total counts the loaded ones.
    public void setAdCount(String adId, int count) {
        adCounts.put(adId, count);
    }

    public int getAdCount() {
        int total = 0;
        for (int count : adCounts.values()) {
            total += Math.max(count, 0);
        }
        return total;
    }

    public int queryState(int id) {
        AdItem item = findActionById(id);
        return item != null ? item.getState() : -1;
    }
}
