/*
 * Central singleton that routes ad events to listeners and on-screen banner renderers, and decides
 * when ads are opened. Ad items report clicks, shows, status changes and open results back through
 * the AdItem observer hook set in the instance initializer. Each event is passed on to the
 * registered ADParamCallback listeners, to ActionType, and to the first BannerAd in renders whose
 * slot matches. applicationOnCreate loads a keyword list from an asset and counts started
 * activities in openCount; openGameAwaken later consumes the resulting resumeFromBackground flag.
 * The openAD overloads get a data string for a slot from pscpixktk, parse it through AppContext's
 * manager and open the item, using BoxAdUtil as a fallback when nothing parses.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velraria.DeviceInfo;
import com.search.pscpixktk;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.config4.ActivityHolder;
import app.ad.base.app.config.PathProvider;
import app.ad.base.app.state.RewardState;
import app.base.singleton.Singleton;
import app.device.util.AssetLoader;
import app.ad.base.core.util.ConfigDecoder;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.event.toast.ViewUtil;
import app.sdk.core.common.analytics.Analytics;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.WebViewBridge;
import app.ad.model.AdRequest;
import app.ad.util.BoxAdUtil;
import app.ad.util.ImageLoadHelper;
import app.ad.util.AdConfigManager;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through getInstance, which casts whatever Singleton.getInstance returns for this class;
 * every instance registers itself with AdItem.setObserver when it is built.
 */
public class AdManager extends Singleton implements AdItem.Observer {
    /**
     * Listeners kept in paramCallbacks and called in list order; adding the same listener twice
     * makes it run twice, because the list never checks for duplicates.
     */
    public interface ADParamCallback {
        void onClick(AdItem adItem);

        void onOpenResult(AdItem adItem, OpenResult openResult, SettingRecord settingRecord);

        void onNativeLoaded(AdItem adItem);

        void onStatusChanged(AdItem adItem, int status);
    }

    /**
     * Receives the results that coldSplashOpenResult maps from numeric codes 0 to 3.
     */
    public interface ColdSplashCallback {
        void onAdFailed();

        void onAdError(int errorCode);

        void onAdShow();

        void onAdDismiss();
    }

    /**
     * The single init-status listener; setADInitListener replaces it, and setADInitState notifies
     * it.
     */
    private StatusListener listener;
    /**
     * Only the overlay most recently inflated in onShow is kept here; a newer one overwrites the
     * reference, and onADReward and onRemoveFloatView detach whatever it points to.
     */
    private View bannerView;
    /**
     * While true, the last activity stopping does not arm resumeFromBackground.
     */
    private boolean iconDialog;
    /**
     * Last init result for each name, replayed to any listener registered later.
     */
    private HashMap<String, Boolean> initState = new HashMap<>();
    /**
     * Registered banner renderers, searched by slot id or by load result; onLoadEnd is the only
     * method here that locks this list while iterating it.
     */
    private final ArrayList<BannerAd> renders = new ArrayList<>();
    /**
     * Stays null until loadConfig finds its key; while null, isAllowedByKeywords lets every
     * activity through.
     */
    private JSONArray blockKeywords = null;
    private List<ADParamCallback> paramCallbacks = new ArrayList<>();
    private List<ColdSplashCallback> coldSplashCallbacks = new ArrayList<>();
    /**
     * Count of started activities that pass the keyword check; the decrement is guarded by > 0, so
     * it never goes negative.
     */
    private int openCount = 0;
    /**
     * Only ever set to true in this class, so once a long background is seen, later checks in
     * openGameAwaken skip the timing test.
     */
    private boolean longBackground = false;
    /**
     * Baseline for the 15-second test in openGameAwaken; only init and a zero value in
     * openGameAwaken set it.
     */
    private long backgroundTime = 0L;
    /**
     * Armed when the last counted activity stops and cleared by openGameAwaken, by a blocked
     * activity being created, or by an activity being destroyed with no counted activities.
     */
    private boolean resumeFromBackground = false;
    /**
     * Dialog ads currently on screen: onShow adds one and a CLOSE status removes one, never going
     * below zero.
     */
    private int dialogAdCount = 0;

    {
        // Runs for every instance before its constructor body, so observer callbacks can reach the
        // instance as soon as it exists.
        AdItem.setObserver(this);
    }

    public static AdManager getInstance() {
        return (AdManager) Singleton.getInstance(AdManager.class);
    }

    /**
     * Builds an asset path from PathProvider and decoded segments, reads the file, decodes it with
     * ConfigDecoder and parses it as JSON. When the checked key is present, it keeps the array
     * read from the parsed object as blockKeywords.
     */
    private void loadConfig(Context context) {
        StringBuilder builder = StringBuilderHelper.newBuilder(PathProvider.getInstance()
                .getPath(Base64Decryptor.decodeString(new byte[]{}, 97)));
        String config = AssetLoader.readFileContent(context, StringBuilderHelper.newBuilder(StringBuilderHelper.appendDecodedAndBuild(new byte[]{}, 18, builder))
                .append(PathProvider.getInstance().getPath(StringDecoder.decode(new byte[]{}, 206))).toString());
        StringBuilder builder1 = new StringBuilder();
        String message = StringBuilderHelper.appendLabelAndBuild(new byte[]{}, 116, builder1, config);
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 17), message);
        try {
            // A missing or empty file returns early, before any parsing, and leaves blockKeywords
            // as it was.
            if (TextUtils.isEmpty(config)) {
                return;
            }
            String decoded = ConfigDecoder.decode(config);
            String tag = Base64Decryptor.decodeString(new byte[]{}, 73);
            Logger2.debug(tag, Base64Decryptor.decodeString(new byte[]{}, 232) + decoded);
            JSONObject jSONObject = new JSONObject(decoded);
            if (jSONObject.has(Base64Decryptor.decodeString(new byte[]{}, 43))) {
                this.blockKeywords = jSONObject.getJSONArray(Base64Decryptor.decodeString(new byte[]{}, 151));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addColdSplashCallback(ColdSplashCallback coldSplashCallback) {
        this.coldSplashCallbacks.add(coldSplashCallback);
    }

    // Returns false when the class name and a configured keyword contain one another.
    private boolean isAllowedByKeywords(String str) {
        StringBuilder builder = new StringBuilder();
        String message = StringBuilderHelper.appendLabelAndBuild(new byte[]{}, 12, builder, str);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 120), message);
        // An empty class name, or no keyword list at all, counts as allowed.
        if (TextUtils.isEmpty(str) || this.blockKeywords == null) {
            return true;
        }
        for (int i = 0; i < this.blockKeywords.length(); i++) {
            try {
                String lowerCase = str.toLowerCase();
                String lowerCase2 = this.blockKeywords.getString(i).toLowerCase();
                // Containment is tested both ways, ignoring case. For example, name
                // "ui.SplashActivity" and keyword "splash" give false because "ui.splashactivity"
                // contains "splash", and name "Main" with keyword "mainactivity" also gives false.
                // Empty keywords are skipped so that they cannot match every name.
                if (!TextUtils.isEmpty(lowerCase2) && (lowerCase.contains(lowerCase2) || lowerCase2.contains(lowerCase))) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Reacts to a click only for items whose platform equals one decoded constant and whose type
     * is not another. It derives a slot id from the item's adDotId, closes the original slot, and
     * opens the derived one 1.5 seconds later if that slot is ready.
     */
    private void scheduleAppAd(final AdItem adItem) {
        if (!TextUtils.equals(adItem.getPlatform(), StringDecoder.decode(new byte[]{}, 222)) || TextUtils.equals(adItem.getType(), StringDecoder.decode(new byte[]{}, 204))) {
            return;
        }
        String adDotId = adItem.getAdDotId();
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 219) + adItem.getAdName(), Base64Decryptor.decodeString(new byte[]{}, 72) + adDotId);
        StringBuilder sb = new StringBuilder(adDotId);
        // A suffix is appended only when the id lacks the marker, so an id that already carries it
        // is used unchanged; an empty id stays empty and goes straight to the readiness check.
        if (!TextUtils.isEmpty(adDotId) && !adDotId.contains(StringDecoder.decode(new byte[]{}, 76))) {
            sb.append(StringDecoder.decode(new byte[]{}, 109));
        }
        final String sb2 = sb.toString();
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 221) + adItem.getAdName(), StringDecoder.decode(new byte[]{}, 164) + sb2);
        // When the derived slot is not ready, nothing is closed or scheduled.
        if (!isADReady(sb2)) {
            String tag = Base64Decryptor.decodeString(new byte[]{}, 83) + adItem.getAdName();
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendLabelValue(new byte[]{}, 191, builder, sb2);
            Logger2.debug(tag, builder.append(StringDecoder.decode(new byte[]{}, 102)).toString());
            return;
        }
        String tag = StringDecoder.decode(new byte[]{}, 232) + adItem.getAdName();
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendLabel(new byte[]{}, 132, builder, adDotId);
        Logger2.debug(tag, builder.append(StringDecoder.decode(new byte[]{}, 220)).toString());
        // The slot closed is the original adDotId, while the one reopened is the derived sb2.
        closeAD(adDotId);
        // Posted to the main handler with a 1500 ms delay; the Runnable keeps the item and sb2
        // alive until it runs.
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 69) + adItem.getAdName(), StringDecoder.decode(new byte[]{}, 94) + sb2 + Base64Decryptor.decodeString(new byte[]{}, 144));
                AdManager.this.openAD(sb2);
            }
        }, 1500L);
    }

    /**
     * This and the next three lifecycle hooks forward directly to AppContext's manager with no
     * local state change.
     */
    public void activityOnCreate(Activity activity) {
        AppContext.getManager().activityOnCreate(activity);
    }

    public void activityOnDestory(Activity activity) {
        AppContext.getManager().activityOnDestroy(activity);
    }

    public void activityOnPause(Activity activity) {
        AppContext.getManager().activityOnPause(activity);
    }

    public void activityOnResume(Activity activity) {
        AppContext.getManager().activityOnResume(activity);
    }

    /**
     * Stop events are not forwarded; stop counting happens in the lifecycle callbacks registered
     * in applicationOnCreate.
     */
    public void activityOnStop(Activity activity) {
    }

    /**
     * Appends without a duplicate check and without locking.
     */
    public void addADParamCallback(ADParamCallback aDParamCallback) {
        this.paramCallbacks.add(aDParamCallback);
    }

    /**
     * Renderers added here are matched by slot id or load result in the event methods below until
     * removeRender is called.
     */
    public void addRender(BannerAd bannerAd) {
        this.renders.add(bannerAd);
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        AppContext.getManager().applicationAttachBaseContext(application, context);
    }

    /**
     * The manager is set up first, then the keyword config is loaded, and only then are the
     * callbacks registered, so the first keyword checks already see the loaded list. Activities
     * started before registration are never counted.
     */
    public void applicationOnCreate(Application application) {
        AppContext.getManager().applicationOnCreate(application);
        loadConfig(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                // Creating an activity that fails the keyword check cancels a pending return from
                // background.
                if (!AdManager.this.isAllowedByKeywords(activity.getLocalClassName()) && AdManager.this.resumeFromBackground) {
                    AdManager.this.resumeFromBackground = false;
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // A destroy while no counted activity is started also cancels the pending flag.
                if (AdManager.this.openCount == 0) {
                    AdManager.this.resumeFromBackground = false;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Only activities that pass the keyword check raise the count, so blocked screens
                // do not keep the app counted as foreground.
                if (AdManager.this.isAllowedByKeywords(activity.getLocalClassName())) {
                    AdManager.this.openCount++;
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // For example, A starts (1), B starts (2), A stops (1), B stops (0); at 0 the flag
                // is armed only if no dialog ad is showing and iconDialog is false.
                if (AdManager.this.openCount > 0 && AdManager.this.isAllowedByKeywords(activity.getLocalClassName())) {
                    AdManager.this.openCount--;
                    if (AdManager.this.openCount == 0 && AdManager.this.dialogAdCount == 0 && !AdManager.this.iconDialog) {
                        AdManager.this.resumeFromBackground = true;
                    }
                }
            }
        });
    }

    /**
     * Every callback gets the item's current status first. A CLOSE status then lowers the dialog
     * count for dialog items and closes the first renderer with the same slot; an UPDATE status
     * passes the item to the first renderer whose load result equals the item's request id.
     */
    public void changeStatus(AdItem adItem) {
        if (this.paramCallbacks.size() > 0) {
            for (ADParamCallback callback : this.paramCallbacks) {
                callback.onStatusChanged(adItem, adItem.getStatus());
            }
        }
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 176), Base64Decryptor.decodeString(new byte[]{}, 75) + adItem.getStatus());
        if (adItem.getStatus() == AdItem.STATUS_CLOSE) {
            // The count is decremented only while positive, so an unmatched close leaves it at
            // zero.
            if (adItem.isDialog()) {
                int count = this.dialogAdCount;
                if (count > 0) {
                    this.dialogAdCount = count - 1;
                }
            }
            ActionType.getInstance().onClose(adItem);
            Iterator<BannerAd> it = this.renders.iterator();
            while (it.hasNext()) {
                BannerAd next = it.next();
                if (next != null && adItem.isSameAdDot(next.getSlotId())) {
                    next.close();
                    // Only the first matching renderer is handled; the return ends the method at
                    // once.
                    return;
                }
            }
        } else if (adItem.getStatus() == AdItem.STATUS_UPDATE) {
            ActionType.getInstance().onStatusChanged(adItem);
            Iterator<BannerAd> it2 = this.renders.iterator();
            while (it2.hasNext()) {
                BannerAd next2 = it2.next();
                if (next2 != null && adItem.getRequestId() == next2.getLoadResult()) {
                    next2.handleItem(adItem);
                    return;
                }
            }
        }
    }

    /**
     * Closes by slot string through pscpixktk, whereas the BannerAd overload below goes through
     * AppContext's manager.
     */
    public void closeAD(String str) {
        pscpixktk.SdRlPiDeTormiHYyLcoh(str);
    }

    public void closeAD(BannerAd bannerAd) {
        // A null renderer or a renderer with no slot id is ignored.
        if (bannerAd != null && bannerAd.getSlotId() != null) {
            AppContext.getManager().closeAdDot(bannerAd.getSlotId());
        }
    }

    public void closeBanner() {
        closeBanner(false);
    }

    public void closeBanner(boolean z) {
        // The flag is passed as 1 for true and 0 for false.
        pscpixktk.ViJisbVafDEOUvguJf(z ? 1 : 0);
    }

    public void closeMSGAD(AdItem adItem) {
        AppContext.getManager().closeMessageAd(adItem);
    }

    /**
     * Code 0 calls onAdFailed, 1 calls onAdShow, 2 calls onAdDismiss and 3 calls onAdError(i2);
     * any other code is ignored. For example, (3, 42) calls onAdError(42) on each callback.
     */
    public void coldSplashOpenResult(int i, int i2) {
        List<ColdSplashCallback> list = this.coldSplashCallbacks;
        if (list != null) {
            for (ColdSplashCallback next : list) {
                if (i == 0) {
                    next.onAdFailed();
                } else if (i == 1) {
                    next.onAdShow();
                } else if (i != 2) {
                    if (i == 3) {
                        next.onAdError(i2);
                    }
                } else {
                    next.onAdDismiss();
                }
            }
        }
    }

    /**
     * Loads a class by decoded name, invokes a static no-argument method on it, and reads a Map
     * field from the result. It returns the activity field of the first map value whose decoded
     * boolean field is false. Any of the listed reflection exceptions is printed and gives null;
     * other runtime exceptions, such as a failed cast, reach the caller.
     */
    public Activity getActivity() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 63));
            Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, 87));
            Object invoke = method.invoke(null);
            Field declaredField2 = cls.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 71));
            declaredField2.setAccessible(true);
            for (Object next : ((Map) declaredField2.get(invoke)).values()) {
                Class<?> recordClass = next.getClass();
                Field declaredField3 = recordClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 136));
                declaredField3.setAccessible(true);
                // When several records qualify, the map's iteration order decides which activity
                // is returned.
                if (!declaredField3.getBoolean(next)) {
                    Field declaredField4 = recordClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 151));
                    declaredField4.setAccessible(true);
                    return (Activity) declaredField4.get(next);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
        } catch (NoSuchFieldException e5) {
            e5.printStackTrace();
        }
        return null;
    }

    /**
     * Hands out the live map itself, so changes made by the caller affect the replay in
     * setADInitListener.
     */
    public HashMap getInitState() {
        return this.initState;
    }

    /**
     * Queries the slot with all numeric arguments set to zero, and returns null on a null or empty
     * answer. The same string is parsed twice: once into a parameter map and once into an AdItem,
     * which then receives that map.
     */
    public AdItem getReadyParam(String str) {
        String adData = pscpixktk.zcyhgb(str, 0, 0, 0, 0, 0);
        if (adData == null || adData.length() <= 0) {
            return null;
        }
        HashMap<String, String> params = AdConfigManager.parseJsonMap(adData);
        AdItem adItem = AppContext.getManager().parseAdItem(adData);
        if (adItem != null) {
            adItem.setParams(params);
        }
        return adItem;
    }

    /**
     * Stores the baseline time before calling into pscpixktk; openGameAwaken measures its 15
     * seconds from this moment.
     */
    public void init() {
        this.backgroundTime = System.currentTimeMillis();
        pscpixktk.ATehHvLcEwgnT();
    }

    public boolean isADLimit(String str) {
        return pscpixktk.bdSocY(str);
    }

    /**
     * When ActivityHolder is disabled, this logs and returns false without asking pscpixktk.
     */
    public boolean isADReady(String str) {
        if (ActivityHolder.getInstance().isEnabled()) {
            return pscpixktk.SLuldUCsoxbWSktwEr(str);
        }
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 220), Base64Decryptor.decodeString(new byte[]{}, 68));
        return false;
    }

    public boolean isAdBeOpenInLevel(String str, int i) {
        return pscpixktk.jiVnyq(str, i);
    }

    public boolean isDialogADShowing() {
        // True while at least one dialog ad shown through onShow has not yet reported CLOSE.
        return this.dialogAdCount > 0;
    }

    /**
     * Both loadAD overloads run the same pscpixktk pre-check and return -1 when it fails;
     * otherwise they return pscpixktk's result.
     */
    public int loadAD(String str) {
        if (pscpixktk.vqMDeNtIVpsFcFFcIK(str)) {
            return pscpixktk.GnkNEPlLrQNjGoGgEq(str);
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 15), Base64Decryptor.decodeString(new byte[]{}, 124));
        return -1;
    }

    public int loadAD(String str, int i, int i2) {
        if (pscpixktk.vqMDeNtIVpsFcFFcIK(str)) {
            return pscpixktk.xEvexNEmAECvhkcLgqtT(str, i, i2);
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 230));
        return -1;
    }

    public void loadAllAD() {
        pscpixktk.YPNqrU();
    }

    /**
     * Only for the two matching item types does this mark the reward as earned and detach the
     * overlay.
     */
    public void onADReward(AdItem adItem) {
        String type = adItem.getType();
        if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 64)) || type.equals(Base64Decryptor.decodeString(new byte[]{}, 155))) {
            RewardState.setRewarded(true);
            ViewUtil.removeFromParent(this.bannerView);
        }
    }

    /**
     * A null item is ignored. Otherwise it reports the id to pscpixktk, notifies every callback,
     * notifies the first matching renderer, notifies ActionType, and finally lets scheduleAppAd
     * reopen a derived slot.
     */
    public void onClicked(AdItem adItem) {
        if (adItem != null) {
            pscpixktk.Djlg(adItem.getAdId());
            if (this.paramCallbacks.size() > 0) {
                for (ADParamCallback callback : this.paramCallbacks) {
                    callback.onClick(adItem);
                }
            }
            Iterator<BannerAd> it = this.renders.iterator();
            while (it.hasNext()) {
                BannerAd next = it.next();
                if (next != null && adItem.isSameAdDot(next.getSlotId())) {
                    next.reportClick(null);
                    break;
                }
            }
            ActionType.getInstance().onClick(adItem);
            scheduleAppAd(adItem);
        }
    }

    /**
     * Every callback receives STATUS_DISCARD, whatever status the item currently holds; renderers
     * and ActionType are not told.
     */
    public void onDiscard(AdItem adItem) {
        for (ADParamCallback callback : this.paramCallbacks) {
            callback.onStatusChanged(adItem, AdItem.STATUS_DISCARD);
        }
    }

    /**
     * Delivery is deferred 10 ms on the main handler. Unlike the other methods, it notifies every
     * renderer whose load result equals i, not just the first, and it holds the renders lock while
     * doing so; ActionType is told afterward, outside the lock.
     */
    public void onLoadEnd(int i, String str, AdItem adItem) {
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (AdManager.this.renders) {
                    Iterator<BannerAd> it = AdManager.this.renders.iterator();
                    while (it.hasNext()) {
                        BannerAd next = it.next();
                        if (next != null && next.getLoadResult() == i) {
                            next.handleLoaded(adItem);
                        }
                    }
                }
                ActionType.getInstance().onLoadEnd(str);
            }
        }, 10L);
    }

    /**
     * Reports the error to the first renderer with the same slot only, then to ActionType; param
     * callbacks are not told.
     */
    public void onLoadFail(AdItem adItem, SettingRecord settingRecord) {
        Iterator<BannerAd> it = this.renders.iterator();
        while (it.hasNext()) {
            BannerAd next = it.next();
            if (next != null && adItem.isSameAdDot(next.getSlotId())) {
                next.reportError(settingRecord);
                break;
            }
        }
        ActionType.getInstance().onLoadFail(adItem, settingRecord);
    }

    /**
     * The thumbnail load sits inside the callback loop, so it runs once per registered callback:
     * twice with two callbacks and not at all with none.
     */
    public void onNativeLoaded(AdItem adItem) {
        if (this.paramCallbacks.size() > 0) {
            for (ADParamCallback next : this.paramCallbacks) {
                next.onNativeLoaded(adItem);
                if (adItem != null) {
                    ImageLoadHelper.loadThumbnail(adItem);
                }
            }
        }
    }

    /**
     * Detaches the overlay only for two specific names; any other name leaves it in place.
     */
    public void onRemoveFloatView(String str) {
        if (str.equals(Base64Decryptor.decodeString(new byte[]{}, 143)) || str.equals(Base64Decryptor.decodeString(new byte[]{}, 188))) {
            ViewUtil.removeFromParent(this.bannerView);
        }
    }

    /**
     * Notifies ActionType and the first matching renderer, then counts dialog items. When the item
     * carries a non-empty value under a decoded extra key and has one of two types, it inflates a
     * full-screen overlay into the current activity and shows another extra as its text.
     */
    public void onShow(AdItem adItem) {
        ActionType.getInstance().onShow(adItem);
        Iterator<BannerAd> it = this.renders.iterator();
        while (it.hasNext()) {
            BannerAd next = it.next();
            if (next != null && adItem.isSameAdDot(next.getSlotId())) {
                next.notifyShow();
                break;
            }
        }
        if (adItem != null && adItem.isDialog()) {
            this.dialogAdCount++;
        }
        if (adItem != null && !TextUtils.isEmpty(adItem.getExtra(StringDecoder.decode(new byte[]{}, 153)))) {
            String type = adItem.getType();
            if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 58)) || type.equals(Base64Decryptor.decodeString(new byte[]{}, 198))) {
                // The reflective lookup is tried first, with ActivityHolder's top activity as the
                // fallback; when both are null, no overlay is added.
                Activity activity = getActivity();
                if (activity == null) {
                    activity = ActivityHolder.getInstance().getTopActivity();
                }
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 190) + activity);
                if (activity != null) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    // The layout is inflated without a parent and then attached with MATCH_PARENT
                    // in both directions, so it covers the activity's content; the field now
                    // refers to this new view.
                    this.bannerView = activity.getLayoutInflater().inflate(R.layout.mph, (ViewGroup) null);
                    TextView textView = (TextView) this.bannerView.findViewById(R.id.t4b);
                    activity.addContentView(this.bannerView, layoutParams);
                    textView.setText(adItem.getExtra(Base64Decryptor.decodeString(new byte[]{}, 113)));
                }
            }
        }
    }

    /**
     * Opens the slot with all four numbers set to zero.
     */
    public boolean openAD(String str) {
        return openAD(str, 0, 0, 0, 0);
    }

    /**
     * The second number is inserted as zero: openAD("x", 5, 6, 7) becomes openAD("x", 5, 0, 6, 7).
     */
    public boolean openAD(String str, int i, int i2, int i3) {
        return openAD(str, i, 0, i2, i3);
    }

    /**
     * Returns true only when an item was handed to the manager or the marker branch ran; every
     * other path, including the fallback config, returns false.
     */
    public boolean openAD(String str, int i, int i2, int i3, int i4) {
        StringBuilder builder = new StringBuilder();
        String message = StringBuilderHelper.appendLabelAndBuild(new byte[]{}, 34, builder, str);
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 135), message);
        // When ActivityHolder is disabled, nothing is queried and false is returned.
        if (!ActivityHolder.getInstance().isEnabled()) {
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 60));
            return false;
        } else if (DeviceInfo.getVersionCodeInt() == 0 || (!TextUtils.equals(str, Base64Decryptor.decodeString(new byte[]{}, 135)) && !TextUtils.equals(str, Base64Decryptor.decodeString(new byte[]{}, 178)))) {
            // A slot containing the decoded marker triggers a pscpixktk call and counts as opened,
            // without any item being parsed.
            if (str.contains(Base64Decryptor.decodeString(new byte[]{}, 253))) {
                pscpixktk.fiiAojRrshbp();
                Logger2.debug(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 84));
                return true;
            }
            WebViewBridge webViewBridge = Analytics.webViewBridge;
            JSONObject params;
            boolean dotOpen;
            boolean openAllowed;
            // With a bridge present, the JSON request and both flags come from the bridge and the
            // slot's config; without one, params is null and both flags are false, which selects
            // the plain query below.
            if (webViewBridge != null) {
                boolean enabled = webViewBridge.hasBridgeKey(str);
                String dotConfig = pscpixktk.VtMBATYNZOO(str);
                params = Analytics.webViewBridge.buildBridgeJson(dotConfig, enabled);
                Logger2.info(Base64Decryptor.decodeString(new byte[]{}, 104), params != null ? params.toString() : "");
                dotOpen = pscpixktk.CGCNSSfmUlSMRHL(str, params != null ? params.toString() : "");
                openAllowed = Analytics.webViewBridge.checkPermission(enabled, str, dotConfig);
                StringBuilder builder1 = new StringBuilder();
                StringBuilderHelper.appendLabelFlag(new byte[]{}, 65, builder1, dotOpen);
                String flags = builder1.append(Base64Decryptor.decodeString(new byte[]{}, 3)).append(openAllowed).toString();
                Logger2.info(StringDecoder.decode(new byte[]{}, 40), flags);
            } else {
                params = null;
                dotOpen = false;
                openAllowed = false;
            }
            String adData;
            // Adds the slot and the four numbers to the request. The extra flag is a fixed value
            // for one specific slot; for other slots it depends on both dotOpen and openAllowed
            // being true.
            if (params != null) {
                try {
                    params.put(Base64Decryptor.decodeString(new byte[]{99, 66, 57, 117, 67, 110, 89, 104, 88, 74, 110, 51, 43, 113, 86, 90, 10}, 112), str);
                    params.put(Base64Decryptor.decodeString(new byte[]{97, 81, 61, 61, 10}, 175), i);
                    params.put(StringDecoder.decode(new byte[]{-86}, 161), i2);
                    params.put(Base64Decryptor.decodeString(new byte[]{101, 65, 61, 61, 10}, 104), i3);
                    params.put(StringDecoder.decode(new byte[]{-5}, 65), i4);
                    if (str.equals(Base64Decryptor.decodeString(new byte[]{52, 52, 102, 117, 118, 78, 109, 85, 52, 82, 86, 78, 69, 110, 43, 74, 116, 73, 111, 61, 10}, 210))) {
                        params.put(StringDecoder.decode(new byte[]{-118, -13, -127, -23}, 255), Base64Decryptor.decodeString(new byte[]{81, 88, 69, 61, 10}, 110));
                    } else {
                        params.put(Base64Decryptor.decodeString(new byte[]{}, 84), dotOpen && openAllowed ? Base64Decryptor.decodeString(new byte[]{}, 120) : Base64Decryptor.decodeString(new byte[]{}, 78));
                    }
                    adData = pscpixktk.jCRgASnhQFdZOF(params.toString());
                } catch (Exception e) {
                    adData = "";
                }
            } else {
                try {
                    adData = pscpixktk.zcyhgb(str, i, i2, i3, i4, 0);
                } catch (Exception e) {
                    adData = "";
                }
            }
            // Only the first parsed item is opened; the whole raw answer is stored on it as an
            // extra.
            if (adData != null && adData.length() > 0) {
                List<AdItem> adItems = AppContext.getManager().parseAdItems(adData);
                AdItem adItem = null;
                if (adItems != null) {
                    adItem = adItems.isEmpty() ? null : adItems.get(0);
                    if (adItems.size() >= 1) {
                        adItem.putExtra(StringDecoder.decode(new byte[]{}, 61), adData);
                    }
                }
                if (adItem != null) {
                    Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 133) + adItem.getAdId());
                    // For two item types, or one specific slot, the slot is closed before
                    // reopening and the four numbers are copied onto the item as string extras.
                    if (StringDecoder.decode(new byte[]{}, 220).equals(adItem.getType()) || StringDecoder.decode(new byte[]{}, 24).equals(adItem.getType()) || str.equals(Base64Decryptor.decodeString(new byte[]{}, 77))) {
                        closeAD(str);
                        Log.i(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 25));
                        adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 76), "" + i);
                        adItem.putExtra(StringDecoder.decode(new byte[]{}, 124), "" + i2);
                        adItem.putExtra(StringDecoder.decode(new byte[]{}, 94), "" + i3);
                        adItem.putExtra(StringDecoder.decode(new byte[]{}, 27), "" + i4);
                    }
                    // beforeOpen runs before the platform-specific extras are added and before the
                    // manager opens the item with its own callback for it.
                    adItem.beforeOpen();
                    if (adItem.getPlatform().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 54))) {
                        adItem.putExtra(StringDecoder.decode(new byte[]{}, 82), String.valueOf(i));
                        adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 230), String.valueOf(i2));
                        adItem.putExtra(StringDecoder.decode(new byte[]{}, 6), String.valueOf(i3));
                        adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 158), String.valueOf(i4));
                    }
                    AppContext.getManager().openAd(adItem, AppContext.getManager().getCallback(adItem));
                    return true;
                }
            }
            // Reached when no item was opened; a non-empty fallback config is handed to BoxAdUtil,
            // and any exception from that is printed, not thrown.
            String fallbackConfig = pscpixktk.VYHj(str);
            if (!TextUtils.isEmpty(fallbackConfig)) {
                String tag = Base64Decryptor.decodeString(new byte[]{}, 135);
                try {
                    StringBuilder builder1 = new StringBuilder();
                    Logger2.info(tag, builder1.append(StringDecoder.decode(new byte[]{-64, -81, -34, -70, -58, -111, -20, 41, 64, 66, 22, -32, -110, -8}, 70)).append(fallbackConfig).toString());
                    BoxAdUtil.handleConfigResponse(str, fallbackConfig);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            StringBuilder builder1 = new StringBuilder();
            StringBuilderHelper.appendLabelValue(new byte[]{}, 185, builder1, str);
            String failMessage = StringBuilderHelper.appendDecodedAndBuild(new byte[]{}, 6, builder1);
            Logger2.debug(StringDecoder.decode(new byte[]{}, 224), failMessage);
            return false;
        } else {
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 56));
            return false;
        }
    }

    /**
     * Unlike the five-number overload, this one skips the ActivityHolder and version checks and
     * the bridge. It parses a single item, records the slot with setOpenAdDot, and opens the item
     * with the caller's callback.
     */
    public boolean openAD(String str, int i, int i2, int i3, int i4, OpenCallback openCallback) {
        StringBuilder builder = new StringBuilder();
        String message = StringBuilderHelper.appendTagAndBuild(new byte[]{}, 69, builder, str);
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 55), message);
        if (str.contains(StringDecoder.decode(new byte[]{}, 14))) {
            pscpixktk.fiiAojRrshbp();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 189), Base64Decryptor.decodeString(new byte[]{}, 130));
            return true;
        }
        String adData = pscpixktk.zcyhgb(str, i, i2, i3, i4, 0);
        if (adData != null && adData.length() > 0) {
            AdItem adItem = AppContext.getManager().parseAdItem(adData);
            if (adItem != null) {
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 100) + adItem);
                if (Base64Decryptor.decodeString(new byte[]{}, 231).equals(adItem.getType()) || Base64Decryptor.decodeString(new byte[]{}, 243).equals(adItem.getType()) || str.equals(Base64Decryptor.decodeString(new byte[]{}, 129))) {
                    closeAD(str);
                    Log.i(Base64Decryptor.decodeString(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 145));
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 108), "" + i);
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 117), "" + i2);
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 173), "" + i3);
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 93), "" + i4);
                }
                adItem.beforeOpen();
                adItem.setOpenAdDot(str);
                if (adItem.getPlatform().equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 81))) {
                    adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 138), String.valueOf(i));
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 190), String.valueOf(i2));
                    adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 116), String.valueOf(i3));
                    adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 39), String.valueOf(i4));
                }
                AppContext.getManager().openAd(adItem, openCallback);
                return true;
            }
        }
        String fallbackConfig = pscpixktk.VYHj(str);
        if (!TextUtils.isEmpty(fallbackConfig)) {
            String tag = StringDecoder.decode(new byte[]{}, 115);
            try {
                Logger2.info(tag, Base64Decryptor.decodeString(new byte[]{}, 106) + fallbackConfig);
                // The parse result is discarded: it only checks that the config is valid JSON, so
                // invalid text throws and skips handleConfigResponse.
                new JSONObject(fallbackConfig);
                BoxAdUtil.handleConfigResponse(str, fallbackConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder builder1 = new StringBuilder();
        StringBuilderHelper.appendLabel(new byte[]{}, 232, builder1, str);
        String failMessage = StringBuilderHelper.appendDecodedAndBuild(new byte[]{}, 143, builder1);
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 124), failMessage);
        return false;
    }

    /**
     * Zero numbers with the caller's callback.
     */
    public boolean openAD(String str, OpenCallback openCallback) {
        return openAD(str, 0, 0, 0, 0, openCallback);
    }

    /**
     * Opens an item that is already parsed, without the enabled check, slot close or beforeOpen;
     * the four numbers are always stored as extras. A null item returns false.
     */
    public boolean openAD(AdItem adItem, int i, int i2, int i3, int i4) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 33));
        if (adItem != null) {
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 143) + adItem);
            adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 202), "" + i);
            adItem.putExtra(StringDecoder.decode(new byte[]{}, 254), "" + i2);
            adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 49), "" + i3);
            adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 195), "" + i4);
            AppContext.getManager().openAd(adItem, AppContext.getManager().getCallback(adItem));
            return true;
        }
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 76));
        return false;
    }

    /**
     * Always reports a failure flag of 1 to pscpixktk; items with an empty adDotId stop there, so
     * ActionType, renderers and callbacks are told only when a slot id exists.
     */
    public void openFail(AdItem adItem, SettingRecord settingRecord) {
        int adId = adItem.getAdId();
        OpenResult result = OpenResult.FAIL;
        pscpixktk.sudZT(adId, 1);
        if (!TextUtils.isEmpty(adItem.getAdDotId())) {
            ActionType.getInstance().onOpenFail(adItem, settingRecord);
            Iterator<BannerAd> it = this.renders.iterator();
            while (it.hasNext()) {
                BannerAd next = it.next();
                if (next != null && adItem.isSameAdDot(next.getSlotId())) {
                    next.reportError(settingRecord);
                    break;
                }
            }
            for (ADParamCallback next2 : this.paramCallbacks) {
                next2.onOpenResult(adItem, OpenResult.FAIL, settingRecord);
            }
        }
    }

    /**
     * Does nothing unless the flag is armed, and always clears it, so each return from background
     * is handled at most once. For example, with init at t=0, a call at t=20000 gives an elapsed
     * time of at least 15000 and sets longBackground; a call at t=10000 does not. A baseline in
     * the future also counts as long.
     */
    public void openGameAwaken() {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 183), Base64Decryptor.decodeString(new byte[]{}, 21) + this.resumeFromBackground);
        if (this.resumeFromBackground) {
            this.resumeFromBackground = false;
            if (!this.longBackground) {
                if (this.backgroundTime == 0) {
                    this.backgroundTime = System.currentTimeMillis();
                }
                // The elapsed time is measured from the init baseline, not from when the app went
                // to the background, since nothing else here updates backgroundTime.
                if (System.currentTimeMillis() - this.backgroundTime >= 15000 || this.backgroundTime > System.currentTimeMillis()) {
                    this.longBackground = true;
                }
            }
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 127), Base64Decryptor.decodeString(new byte[]{}, 170) + this.longBackground);
            // An ad opens only when longBackground is set, the slot is ready and pscpixktk agrees;
            // all slots are then reloaded.
            if (this.longBackground && isADReady(Base64Decryptor.decodeString(new byte[]{}, 73)) && pscpixktk.lONyZV()) {
                openAD(StringDecoder.decode(new byte[]{}, 251));
                loadAllAD();
            }
        }
    }

    /**
     * Native open results are accepted and ignored.
     */
    public void openResultNative(AdItem adItem, int i) {
    }

    /**
     * Reports a success flag of 0, then notifies ActionType, the first matching renderer and every
     * callback with no setting record. Unlike openFail, it needs no adDotId. Two item types also
     * update RewardState.
     */
    public void openSuccess(AdItem adItem) {
        int adId = adItem.getAdId();
        OpenResult result = OpenResult.SUCCESS;
        pscpixktk.sudZT(adId, 0);
        ActionType.getInstance().onOpenSuccess(adItem);
        Iterator<BannerAd> it = this.renders.iterator();
        while (it.hasNext()) {
            BannerAd next = it.next();
            if (next != null && adItem.isSameAdDot(next.getSlotId())) {
                next.notifyShow();
                break;
            }
        }
        for (ADParamCallback next2 : this.paramCallbacks) {
            next2.onOpenResult(adItem, OpenResult.SUCCESS, (SettingRecord) null);
        }
        String type = adItem.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 0)) || type.equals(Base64Decryptor.decodeString(new byte[]{}, 151))) {
            RewardState.onRewardAdOpened();
        }
    }

    /**
     * Removes one matching entry; a listener added twice needs two removals.
     */
    public void removeADParamCallback(ADParamCallback aDParamCallback) {
        this.paramCallbacks.remove(aDParamCallback);
    }

    /**
     * Removes one registration of the renderer; a renderer added twice stays registered until
     * removed again.
     */
    public void removeRender(BannerAd bannerAd) {
        this.renders.remove(bannerAd);
    }

    /**
     * Replays every stored init result to the new listener before storing it, in HashMap order, so
     * listeners registered late still see earlier results; passing null clears the listener.
     */
    public void setADInitListener(StatusListener statusListener) {
        if (statusListener != null && this.initState.size() > 0) {
            for (Map.Entry<String, Boolean> next : this.initState.entrySet()) {
                statusListener.onStatus(next.getValue().booleanValue(), next.getKey());
            }
        }
        this.listener = statusListener;
    }

    /**
     * A repeated name overwrites its earlier value; the current listener, if any, is told right
     * away.
     */
    public void setADInitState(boolean z, String str) {
        this.initState.put(str, z);
        StatusListener statusListener = this.listener;
        if (statusListener != null) {
            statusListener.onStatus(z, str);
        }
    }

    /**
     * Despite the name, this adds to the callback list and keeps the existing callbacks.
     */
    public void setADParamCallback(ADParamCallback aDParamCallback) {
        addADParamCallback(aDParamCallback);
    }

    /**
     * Also adds, so every registered cold-splash callback receives each result.
     */
    public void setCoolSplashCallback(ColdSplashCallback coldSplashCallback) {
        addColdSplashCallback(coldSplashCallback);
    }

    /**
     * Read by the activity-stop callback when deciding whether to arm resumeFromBackground.
     */
    public void setIconDialog(boolean z) {
        this.iconDialog = z;
    }

    /**
     * Clears all existing callbacks first, leaving only the given one.
     */
    public void setSingleADParamCallback(ADParamCallback aDParamCallback) {
        List<ADParamCallback> list = this.paramCallbacks;
        if (list != null) {
            list.clear();
        }
        addADParamCallback(aDParamCallback);
    }

    /**
     * A null request, or a request without an item, is logged and ignored. Otherwise the caller's
     * string is stored on the item as an extra before the manager shows it.
     */
    public void showMsgAD(AdRequest adRequest, String str) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 241), Base64Decryptor.decodeString(new byte[]{}, 36));
        if (adRequest == null || adRequest.getAdItem() == null) {
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 56), Base64Decryptor.decodeString(new byte[]{}, 96));
            return;
        }
        AdItem adItem = adRequest.getAdItem();
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 254), Base64Decryptor.decodeString(new byte[]{}, 158) + adItem);
        adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 250), str);
        // The bridge asks AppContext's manager again on each call, so it uses whatever activity
        // and parent are current at that time.
        AppContext.getManager().showMessageAd(adRequest, new ActivityBridge() {
            @Override
            public Activity getActivity() {
                return AppContext.getManager().getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
                AppContext manager = AppContext.getManager();
                return manager.findParent(Base64Decryptor.decodeString(new byte[]{}, 210));
            }

            @Override
            public void attachScript(View view, String str) {
                AppContext manager = AppContext.getManager();
                manager.attachView(view, str);
            }
        });
    }
}
