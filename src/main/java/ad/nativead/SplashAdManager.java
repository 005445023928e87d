/*
 * Shows full-screen splash ads from the SDK's SplashAD in two ways and forwards their lifecycle to
 * an AdItem or to AdItem.reportEvent. In the direct path, show() inflates the splash layout, adds
 * it to a host container and has loadSplashAd fetch and show the ad in one call. In the bidding
 * path, preloadAd fetches an ad only and caches it in adCache under the item's ad id;
 * showFromCache later takes it out, reports the win and hands it to showSplashAd. That method
 * shows the ad after the first layout pass and arms a 6-second timeout. Both paths end in onFinish
 * and removeSplashView, which share splashView, listener, adShowing and the handler's timeout
 * task.
 */
package ad.nativead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.config.remote2.SplashConfig;
import app.device.util.Logger2;
import app.event.toast.ViewUtil;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class SplashAdManager extends AdBidNotifier {
    /**
     * Set by every constructor call, so getInstance() returns the most recently constructed
     * manager, not necessarily this one.
     */
    private static SplashAdManager instance;
    /**
     * Receives callbacks for the ad on screen; only showSplashAd assigns it, so in the show() path
     * it may be null and events go to AdItem.reportEvent instead.
     */
    private AdItem listener = null;
    private RelativeLayout splashView;
    private ViewGroup adContainer;
    private TextView countdownView;
    private String posId = "";
    /**
     * True from the start of show() or showSplashAd until removeSplashView; timeoutTask and
     * onFinish's close report both check it.
     */
    public boolean adShowing = false;
    /**
     * Set by the direct path's onADPresent; onFinish reports a close event only when this and
     * adShowing are both true.
     */
    private boolean exposed = false;
    /**
     * Raised by the preload listener's onADPresent and consumed in its onADDismissed, which then
     * forwards onPresent to the current listener.
     */
    private boolean presented = false;
    /**
     * Preloaded ads keyed by AdItem.getAdId(); a second preload with the same id replaces the
     * earlier entry, since SparseArray.put overwrites.
     */
    private final SparseArray<SplashAD> adCache = new SparseArray<>();
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so timeoutTask runs
     * there.
     */
    private final Handler handler = new Handler();
    public SplashAdManager() {
        instance = this;
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }

    /**
     * These static accessors expose private state to code holding a manager reference; the preload
     * listener reads and writes presented, listener and adCache through them.
     */
    public static boolean isPresented(SplashAdManager manager) {
        return manager.presented;
    }

    public static boolean setPresented(SplashAdManager manager, boolean presented) {
        manager.presented = presented;
        return presented;
    }

    public static AdItem getListener(SplashAdManager manager) {
        return manager.listener;
    }

    public static boolean setExposed(SplashAdManager manager, boolean exposed) {
        manager.exposed = exposed;
        return exposed;
    }

    public static SparseArray getAdCache(SplashAdManager manager) {
        return manager.adCache;
    }

    public static ViewGroup getAdContainer(SplashAdManager manager) {
        return manager.adContainer;
    }

    public static Runnable getTimeoutTask(SplashAdManager manager) {
        return manager.timeoutTask;
    }

    public static Handler getHandler(SplashAdManager manager) {
        return manager.handler;
    }

    public static String getPosId(SplashAdManager manager) {
        return manager.posId;
    }

    public static TextView getCountdownView(SplashAdManager manager) {
        return manager.countdownView;
    }

    /**
     * Posted by showSplashAd 6000 ms after the ad is shown; it closes the splash only if it is
     * still marked as showing, so a late run after removeSplashView does nothing.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (adShowing) {
                onFinish();
            }
        }
    };

    /**
     * Initialises the SDK and marks the splash as showing before checking arguments. On a null or
     * empty key or position id, it reports failure and closes, and onFinish resets adShowing
     * through removeSplashView.
     */
    @SuppressLint("AllowAllHostnameVerifier")
    public void show(String posId, String sdkKey, String clickUrl) {
        // 初始化广告SDK
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 91), StringDecoder.decodeString(new byte[] {}, 235));
        LaunchHost.initSdk(sdkKey);
        adShowing = true;
        // 检查输入参数合法性
        if (sdkKey == null || sdkKey.length() == 0 || posId == null || posId.length() == 0) {
            if (listener != null) {
                listener.onShowFailed("", Base64Decryptor.decodeString(new byte[] {}, 2));
                listener.onClosed();
            }
            onFinish();
            return;
        }
        // Stored only after validation, because the callbacks in loadSplashAd read this.posId for
        // their fallback event reports.
        this.posId = posId;
        // 加载广告布局
        splashView = (RelativeLayout) AppContext.getManager().getCurrentActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        // The layout is added at full size to a host container found by a key, so it covers the
        // current activity.
        ViewGroup container = AppContext.getManager().getContainer(Base64Decryptor.decodeString(new byte[] {}, 3));
        container.addView(splashView, 
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 获取广告容器
        adContainer = (ViewGroup) splashView.findViewById(R.id.jot);
        // 如果有启动页覆盖层，添加到容器
        View coverView = SplashConfig.getInstance().showCover(AppContext.getManager().getCurrentActivity(), false);
        if (coverView != null) {
            adContainer.addView(coverView);
        }
        // 设置倒计时控件
        countdownView = (TextView) splashView.findViewById(R.id.ne);
        // The countdown text is kept invisible; onADTick still updates it and reads it back to
        // decide when to finish.
        countdownView.setVisibility(View.INVISIBLE);
        // 加载开屏广告
        loadSplashAd(AppContext.getManager().getCurrentActivity(), adContainer, posId);
    }

    /**
     * 加载开屏广告
     * @param activity 上下文
     * @param container 广告容器
     * @param posId 广告位ID
     */
    private void loadSplashAd(Activity activity, ViewGroup container, String posId) {
        // Each callback forwards to listener when one is set and otherwise reports a typed event
        // for posId. Dismissal, load failure and the end of the countdown all converge on
        // onFinish.
        SplashADListener splashADListener = new SplashADListener() {
            // 广告加载成功回调
            @Override
            public void onADLoaded(long expireTimestamp) {
                String msg = Base64Decryptor.decodeString(new byte[] {}, 237) + expireTimestamp;
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 223), msg);
                if (listener != null) {
                    listener.onLoaded();
                } else {
                    AdItem.reportEvent(StringDecoder.decodeString(new byte[] {}, 223), 
                        AdItem.AdEventType.wind, SplashAdManager.this.posId);
                    AdItem.reportEvent(StringDecoder.decodeString(new byte[] {}, 58), 
                        AdItem.AdEventType.cloudRates, SplashAdManager.this.posId);
                }
            }

            // 广告曝光回调
            @Override
            public void onADExposure() {
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 163), 
                    Base64Decryptor.decodeString(new byte[] {}, 214));
            }

            // 广告展示回调
            @Override
            public void onADPresent() {
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[] {}, 91), 
                    StringDecoder.decodeString(new byte[] {}, 207));
                if (listener != null) {
                    listener.onPresent();
                } else {
                    AdItem.reportEvent(Base64Decryptor.decodeString(new byte[] {}, 178), 
                        AdItem.AdEventType.present, SplashAdManager.this.posId);
                }
                // Recording exposure here lets onFinish report a close event later, but only for
                // ads that actually appeared.
                exposed = true;
            }

            // 广告点击回调
            @Override
            public void onADClicked() {
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[] {}, 67), 
                    Base64Decryptor.decodeString(new byte[] {}, 114));
                if (listener != null) {
                    listener.onClicked();
                } else {
                    AdItem.reportEvent(StringDecoder.decodeString(new byte[] {}, 15), 
                        AdItem.AdEventType.dswrf, SplashAdManager.this.posId);
                }
            }

            // 广告关闭回调
            @Override
            public void onADDismissed() {
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 91), 
                    StringDecoder.decodeString(new byte[] {}, 240));
                // Dismissal removes the splash view and, if a listener is set, notifies it of the
                // close.
                onFinish();
            }

            // 倒计时回调
            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder sb = new StringBuilder();
                StringBuilderHelper.appendDecodedWithLong(new byte[] {}, 187, sb, millisUntilFinished);
                String timeMsg = StringBuilderHelper.appendPath(new byte[] {}, 3, sb);
                // The countdown text holds the remaining time rounded to whole seconds.
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[] {}, 152), timeMsg);
                
                // 更新倒计时显示
                countdownView.setText(
                    String.format(Base64Decryptor.decodeString(new byte[] {}, 233), 
                        Math.round(millisUntilFinished / 1000f)));
                
                // 处理倒计时结束情况
                if (countdownView.getText().toString().contains(String.valueOf(0))) {
                    // The splash closes when the text contains a zero and fewer than 500 ms of the
                    // current second remain. For example, 400 ms rounds to 0 and 400 % 1000 = 400
                    // < 500, so onFinish runs; at 1400 ms the rounded value is 1.
                    if (millisUntilFinished % 1000 < 500) {
                        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[] {}, 174), 
                            Base64Decryptor.decodeString(new byte[] {}, 94));
                        onFinish();
                    }
                }
            }

            // 广告加载失败回调
            @Override
            public void onNoAD(AdError adError) {
                StringBuilder sb = new StringBuilder();
                sb.append(Base64Decryptor.decodeString(new byte[] {}, 175)).append(adError.getErrorCode());
                sb.append(StringDecoder.decodeString(new byte[] {}, 186)).append(adError.getErrorMsg());
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[] {}, 68), sb.toString());
                
                // onFinish runs first, so a set listener gets onClosed before onLoadFailed.
                onFinish();
                if (listener != null) {
                    listener.onLoadFailed(String.valueOf(adError.getErrorCode()), 
                        adError.getErrorMsg());
                } else {
                    AdItem.reportEvent(Base64Decryptor.decodeString(new byte[] {}, 24), 
                        AdItem.AdEventType.loadFailed, SplashAdManager.this.posId);
                }
            }
        };
        
        // 创建并显示开屏广告
        SplashAD splashAD = new SplashAD(activity, posId, splashADListener, 0);
        // The ad is fetched and shown in one step inside the container, unlike preloadAd, which
        // only fetches.
        splashAD.fetchAndShowIn(container);
    }

    /**
     * 显示已预加载的开屏广告
     * @param viewBridge 视图桥接
     * @param splashAD 开屏广告实例
     * @param adListener 广告监听器
     */
    public void showSplashAd(ViewBridge viewBridge, SplashAD splashAD, AdItem adListener) {
        // Shows a cached ad; if an earlier splash view exists, it is detached and the old listener
        // gets onClosed before listener is replaced.
        adShowing = true;
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 51), StringDecoder.decodeString(new byte[] {}, 27));
        
        // 重置旧视图
        if (splashView != null) {
            ViewGroup parent = (ViewGroup) splashView.getParent();
            if (parent != null) {
                parent.removeView(splashView);
            }
            if (listener != null) {
                listener.onClosed();
            }
        }
        
        listener = adListener;
        splashView = (RelativeLayout) viewBridge.getActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        // The fresh view goes to the bridge under a key instead of to the container used by
        // show().
        viewBridge.attachScript(splashView, StringDecoder.decodeString(new byte[] {}, 250));
        
        adContainer = (ViewGroup) splashView.findViewById(R.id.jot);
        countdownView = (TextView) splashView.findViewById(R.id.ne);
        countdownView.setVisibility(View.INVISIBLE);
        // The container is made visible before the layout listener is registered, so the first
        // layout pass reports its real height.
        adContainer.setVisibility(View.VISIBLE);
        
        // 等待布局完成后显示广告
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    String msg = Base64Decryptor.decodeString(new byte[] {}, 32) + adContainer.getHeight();
                    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 227), msg);
                    // showAd runs only once the container has been laid out, and the 6-second
                    // timeout starts from that moment.
                    splashAD.showAd(adContainer);
                    handler.postDelayed(timeoutTask, 6000);
                    // The listener removes itself after its first call, so later layout passes
                    // don't show the ad again or post another timeout.
                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
    }
    /**
     * Passes the whole cache and the item to the inherited reportLoss.
     */
    public void showAd(AdItem adItem) {
        reportLoss(adCache, adItem);
    }
    /**
     * 从缓存中显示广告
     * @param adItem 广告项
     */
    public void showFromCache(AdItem adItem, ViewBridge viewBridge) {
        // 验证参数合法性
        if (viewBridge == null || viewBridge.getActivity() == null) {
            // Without a bridge or activity there is nowhere to inflate the view, so the item gets
            // onShowFailed and the cache is left untouched.
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 52), StringDecoder.decodeString(new byte[] {}, 69));
            adItem.onShowFailed("", StringDecoder.decodeString(new byte[] {}, 5));
            return;
        }
        
        // 从缓存获取预加载的开屏广告
        SplashAD cachedAd = adCache.get(adItem.getAdId());
        // On a hit the ad is shown, the win reported and the entry removed, so each preloaded ad
        // leaves the cache after one show; a miss fails the show.
        if (cachedAd != null) {
            showSplashAd(viewBridge, cachedAd, adItem);
            reportWin(adCache, adItem);
            adCache.remove(adItem.getAdId());
        } else {
            adItem.onShowFailed("", Base64Decryptor.decodeString(new byte[] {}, 221));
        }
    }
    /**
     * Notifies the listener, reports a close event only for an exposed ad that is still marked as
     * showing, then detaches the view and cancels the timeout.
     */
    public void onFinish() {
        if (listener != null) {
            listener.onClosed();
        }
        if (exposed) {
            if (adShowing) {
                AdItem.reportEvent(StringDecoder.decodeString(new byte[] {}, 37), 
                    AdItem.AdEventType.closed, posId);
            }
        }
        removeSplashView();
    }

    /**
     * Tells the given item it closed and clears the singleton's view without sending the close
     * event that onFinish would report.
     */
    public void closeAndRelease(AdItem adItem) {
        adItem.onClosed();
        getInstance().removeSplashView();
    }

    /**
     * Resets the view reference, the pending timeout and adShowing, so the next show() or
     * showSplashAd starts from a clean state.
     */
    public void removeSplashView() {
        ViewUtil.removeFromParent(splashView);
        splashView = null;
        handler.removeCallbacks(timeoutTask);
        adShowing = false;
    }
    public void preloadAd(AdItem adItem) {

        // The ad is created with the application context, not an activity, because it is only
        // fetched here and shown later through showFromCache.
        SplashAD gdtSplashAd = new SplashAD(AppContext.getManager().getApplication(), adItem.getPosId(), new SplashADListener() {

            @Override
            public void onADDismissed() {
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[] {}, 107), StringDecoder.decodeString(new byte[] {}, 230));
                // A dismissal that follows a present passes the present on to the current listener
                // and clears the flag, then closes through the singleton.
                if (isPresented(SplashAdManager.this)) {
                    SplashAdManager.getListener(SplashAdManager.this).onPresent();
                    SplashAdManager.setPresented(SplashAdManager.this, false);
                }

                // 移除开屏广告view
                getInstance().onFinish();
            }

            @Override
            public void onNoAD(AdError error) {
                StringBuilder msgBuilder = new StringBuilder();
                msgBuilder.append(Base64Decryptor.decodeString(new byte[] {}, 175)).append(error.getErrorCode());
                msgBuilder.append(StringDecoder.decodeString(new byte[] {}, 177)).append(error.getErrorMsg());
                // Codes 5012, 4004, 4005 and 4015 close the splash and count as show failures;
                // every other code counts as a load failure with no close.
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 67), msgBuilder.toString());

                // 如果是这些错误码，直接关闭广告
                if (error.getErrorCode() == 5012 || error.getErrorCode() == 4004 || error.getErrorCode() == 4005 || error.getErrorCode() == 4015) {
                    getInstance().onFinish();
                    adItem.onShowFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    adItem.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADLoaded(long loadTimestamp) {
                StringBuilder loadMsgBuilder = new StringBuilder();
                loadMsgBuilder.append(StringDecoder.decodeString(new byte[] {}, 69)).append(loadTimestamp);
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 87), loadMsgBuilder.toString());

                // The ad is looked up in the cache again because it was put there right after
                // construction, so getApkInfoUrl, getExtraInfo and getECPM can be read from it.
                SplashAD cachedGdtAd = (SplashAD) getAdCache(SplashAdManager.this).get(adItem.getAdId());
                if (cachedGdtAd != null) {
                    String apkUrl = cachedGdtAd.getApkInfoUrl();
                    StringBuilder apkMsgBuilder = new StringBuilder();
                    String apkMsg = StringBuilderHelper.appendDecodedWithText(new byte[] {}, 239, apkMsgBuilder, apkUrl);
                    Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[] {}, 97), apkMsg);

                    // The app name is copied into the item's extras only when the package name
                    // read from the extra info is non-empty.
                    if (cachedGdtAd.getExtraInfo() != null) {
                        String packageName = (String) cachedGdtAd.getExtraInfo().get(StringDecoder.decodeString(new byte[] {}, 231));
                        if (!TextUtils.isEmpty(packageName)) {
                            String appName = (String) cachedGdtAd.getExtraInfo().get(StringDecoder.decodeString(new byte[] {}, 195));
                            adItem.putExtra(StringDecoder.decodeString(new byte[] {}, 6), appName);
                        }
                    }

                    // The price logged with the event is the SDK's eCPM for bidding items and the
                    // item's fixed price otherwise.
                    EventLogger.recordEvent(adItem, apkUrl, 
                        adItem.isBidding() ? cachedGdtAd.getECPM() + "" : adItem.getPrice() + "");
                }

                // 广告加载成功回调
                adItem.onLoaded();
                
                // onLoaded has already fired, so a bidding item can get onLoaded followed by
                // onLoadFailed when the cached ad is missing.
                if (adItem.isBidding()) {
                    if (cachedGdtAd == null) {
                        adItem.onLoadFailed("", Base64Decryptor.decodeString(new byte[] {}, 96));
                        return;
                    }
                    // 注册广告结果回调
                    adItem.setBiddingCallback(new AdItem.AdResultCallback() {
                        // Winning the bid makes the item ready; losing reports the loss across the
                        // cache, but the entry stays there.
                        @Override
                        public void onWin() {
                            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[] {}, 101), Base64Decryptor.decodeString(new byte[] {}, 132));
                            adItem.onReady();
                        }
                        
                        @Override
                        public void onFail() {
                            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[] {}, 182), Base64Decryptor.decodeString(new byte[] {}, 186));
                            reportLoss(getAdCache(SplashAdManager.this), adItem);
                        }
                    });
                    
                    // An eCPM of -1 counts as no usable price and fails the load; otherwise, for
                    // example 150, submitBid(150) enters the auction.
                    if (cachedGdtAd.getECPM() != -1) {
                        adItem.submitBid(cachedGdtAd.getECPM());
                    } else {
                        adItem.onLoadFailed("", Base64Decryptor.decodeString(new byte[] {}, 16));
                    }
                } else {
                    // Items that don't bid become ready as soon as the ad has loaded.
                    adItem.onReady();
                }
            }

            @Override
            public void onADExposure() {
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 241), Base64Decryptor.decodeString(new byte[] {}, 80));

                // Exposure is forwarded and then EventLogger.flushEvents is called for the item,
                // after the recordEvent call made when the ad loaded.
                adItem.onExposure();
                EventLogger.flushEvents(adItem);
            }

            @Override
            public void onADClicked() {
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[] {}, 56), Base64Decryptor.decodeString(new byte[] {}, 106));

                adItem.onClicked();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder tickMsgBuilder = new StringBuilder();
                StringBuilderHelper.appendDecodedWithLong(new byte[] {}, 234, tickMsgBuilder, millisUntilFinished);
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[] {}, 17), StringBuilderHelper.appendDecodedToString(new byte[] {}, 193, tickMsgBuilder));
            }

            @Override
            public void onADPresent() {
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[] {}, 219), Base64Decryptor.decodeString(new byte[] {}, 62));

                // Only the flag is set here; onADDismissed turns it into an onPresent callback.
                setPresented(SplashAdManager.this, true);
            }

        });
        // The ad is cached before fetching starts, so onADLoaded can find it by the item's ad id.
        adCache.put(adItem.getAdId(), gdtSplashAd);
        // Fetching only loads the ad; nothing appears until showFromCache passes it to
        // showSplashAd.
        gdtSplashAd.fetchAdOnly();
    }
}
