/*
 * Routes ad requests to per-format agent objects held in public fields that subclasses fill in.
 * Each of loadAD, openAD, closeAD and clearTimeOutAd reads the item's type string and maps it to a
 * small index with a two-stage switch: first on the string's hash code, then on an exact equals
 * check. A second switch on that index calls the matching agent. An absent agent makes the call a
 * silent no-op, and an unmatched type reports an error on the item. loadAD can hold a request
 * back, either until the init agent reports active or for a configured number of seconds, before
 * dispatchAdByType runs.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.qds.h.StringDecoder;

import app.tracker.task.AdController;
import app.tracker.task.CallbackTracker;
import app.tracker.task.DefaultTracker;
import app.tracker.task.FullTracker;
import app.tracker.task.AdViewCache;
import app.tracker.task.TrackerTask;
import app.ad.model.NativeAdData;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.strings.codec.base64.Base64Decryptor;

/**
 * Subclasses set whichever agent fields they support; every dispatch path null-checks the agent it
 * uses, so unset formats are simply skipped rather than failing.
 */
public abstract class BaseAdAdapter {
    /**
     * Runs during BaseAdAdapter's own field initialisation, so a subclass override of getLogTag
     * executes before the subclass's fields are assigned and must not depend on them.
     */
    public String TAG = getLogTag();
    /**
     * Gates loading: while this is non-null and its active flag is false, loadAD keeps deferring,
     * and loadAdSource only binds while inactive.
     */
    public TrackerTask baseInitAgent = null;
    public CallbackTracker baseBannerAgent = null;
    public DefaultTracker baseMsgAgent = null;
    public AdViewCache baseRewardVideoAgent = null;
    public AdController baseSplashAgent = null;
    public FullTracker baseIntersitialAgent = null;
    /**
     * Delay in seconds applied before dispatch in loadAD; zero means dispatch at once when the
     * init agent allows it.
     */
    private int delayLoadAdTime = 0;

    /**
     * Application-level hooks with empty bodies here; subclasses override them as needed.
     */
    public void applicationOnCreate(Application application) {
    }

    public void applicationAttachBaseContext(Application application, Context base) {
    }

    /**
     * The default gives the simple name of this base class, not of the subclass, so every adapter
     * that does not override it shares one log tag.
     */
    public String getLogTag() {
        return BaseAdAdapter.class.getSimpleName();
    }

    public abstract String getName();

    /**
     * The default reports success without doing any work.
     */
    public boolean init(Activity activity) {
        return true;
    }

    public void loadAndShowAD(AdItem item) {
    }

    /**
     * Called from loadAD, either directly or from a delayed runnable on the main handler, so it
     * may run well after the item was requested.
     */
    private void dispatchAdByType(String adType, AdItem actionItem) {
        char c;
        // Matching on the hash first and then on equals keeps two different strings that share a
        // hash from being routed to the same case. Any miss falls to the 65535 sentinel, which the
        // second switch treats as unknown.
        switch (adType.hashCode()) {
            case -1643404568:
                if (adType.equals(Base64Decryptor.decodeString(new byte[0], 69))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case -1396342996:
                if (adType.equals(Base64Decryptor.decodeString(new byte[0], 93))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -985760068:
                if (adType.equals(StringDecoder.decodeString(new byte[0], 82))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -895866265:
                if (adType.equals(Base64Decryptor.decodeString(new byte[0], 11))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 108417:
                if (adType.equals(StringDecoder.decodeString(new byte[0], 10))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 3091780:
                if (adType.equals(StringDecoder.decodeString(new byte[0], 7))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 3226745:
                if (adType.equals(Base64Decryptor.decodeString(new byte[0], 232))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 112202875:
                if (adType.equals(Base64Decryptor.decodeString(new byte[0], 50))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case 115328330:
                if (adType.equals(StringDecoder.decodeString(new byte[0], 231))) {
                    c = '\b';
                    break;
                }
                c = 65535;
                break;
            case 433879839:
                if (adType.equals(Base64Decryptor.decodeString(new byte[0], 78))) {
                    c = '\t';
                    break;
                }
                c = 65535;
                break;
            case 797318756:
                if (adType.equals(Base64Decryptor.decodeString(new byte[0], 148))) {
                    c = '\n';
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Several indices go to the same agent with different methods. For example, indices 0, 4,
        // 5, 8 and the shared 6/10 case all use baseMsgAgent, so one agent serves more than one
        // type string.
        switch (c) {
            case 0:
                DefaultTracker defaultTracker = this.baseMsgAgent;
                if (defaultTracker != null) {
                    defaultTracker.onFail(actionItem);
                    return;
                }
                return;
            case 1:
                CallbackTracker callbackTracker = this.baseBannerAgent;
                if (callbackTracker != null) {
                    callbackTracker.onStop(actionItem);
                    return;
                }
                return;
            case 2:
                FullTracker fullTracker = this.baseIntersitialAgent;
                if (fullTracker != null) {
                    fullTracker.onStart(actionItem);
                    return;
                }
                return;
            case 3:
                AdController actionTracker = this.baseSplashAgent;
                if (actionTracker != null) {
                    actionTracker.onStart(actionItem);
                    return;
                }
                return;
            case 4:
                DefaultTracker defaultTracker2 = this.baseMsgAgent;
                if (defaultTracker2 != null) {
                    defaultTracker2.onRetry(actionItem);
                    return;
                }
                return;
            case 5:
                DefaultTracker defaultTracker3 = this.baseMsgAgent;
                if (defaultTracker3 != null) {
                    defaultTracker3.onStart(actionItem);
                    return;
                }
                return;
            // Two distinct type strings (indices 6 and 10) fall through to one shared branch and
            // get identical handling.
            case 6:
            case '\n':
                DefaultTracker defaultTracker4 = this.baseMsgAgent;
                if (defaultTracker4 != null) {
                    defaultTracker4.onComplete(actionItem);
                    return;
                }
                return;
            case 7:
                AdViewCache simpleTracker = this.baseRewardVideoAgent;
                if (simpleTracker != null) {
                    simpleTracker.onStop(actionItem);
                    return;
                }
                return;
            case '\b':
                DefaultTracker defaultTracker5 = this.baseMsgAgent;
                if (defaultTracker5 != null) {
                    defaultTracker5.onAttach(actionItem);
                    return;
                }
                return;
            case '\t':
                FullTracker fullTracker2 = this.baseIntersitialAgent;
                if (fullTracker2 != null) {
                    fullTracker2.onComplete(actionItem);
                    return;
                }
                return;
            // Only a type with no matching case reaches here. A known type whose agent is null
            // returns above without reporting anything, so a missing agent is not surfaced as an
            // error.
            default:
                actionItem.notifyError("", StringDecoder.decodeString(new byte[0], 216));
                return;
        }
    }

    /**
     * Binds the reporter to the init agent only while it is not yet active, so calling again after
     * activation does nothing. Both listener callbacks are empty, so nothing here reacts to the
     * bind finishing.
     */
    public void loadAdSource(ParamMap reporter) {
        TrackerTask trackerTask = this.baseInitAgent;
        if (trackerTask != null && !trackerTask.active) {
            this.baseInitAgent.bind(reporter, new TrackerTask.Listener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onEnd() {
                }
            });
        }
    }

    /**
     * Entry point for loading. It either dispatches immediately or reschedules itself on the main
     * handler, depending on the init agent's state and delayLoadAdTime.
     */
    public void loadAD(final AdItem actionItem) {
        Logger2.debug(this.TAG, StringDecoder.decodeString(new byte[0], 105) + actionItem.getType());
        // Captured once as a final local so the delayed dispatch runnable uses the type as it was
        // at request time.
        final String adType = actionItem.getType();
        TrackerTask trackerTask = this.baseInitAgent;
        // With no init agent and a zero delay, this test is false and the item is dispatched
        // synchronously below.
        if (trackerTask != null && !trackerTask.active || this.delayLoadAdTime != 0) {
            Logger2.debug(this.TAG, actionItem.getLabel() + Base64Decryptor.decodeString(new byte[0], 128) + actionItem.getType());
            // Retry after 2 s while the init agent is not ready, otherwise dispatch after the configured delay in seconds
            boolean initPending = trackerTask != null && !trackerTask.active;
            // Trace with an inactive init agent and delay 3: the first call reposts loadAD after
            // 2000 ms. Once the agent is active, the rerun sees the nonzero delay and posts the
            // dispatch after 3 × 1000 = 3000 ms, so the delay adds on top of the wait for init.
            MainHandler.postDelayed2(initPending ? new Runnable() {
                @Override
                public void run() {
                    BaseAdAdapter.this.loadAD(actionItem);
                }
            } : new Runnable() {
                @Override
                public void run() {
                    BaseAdAdapter.this.dispatchAdByType(adType, actionItem);
                }
            }, initPending ? 2000L : this.delayLoadAdTime * 1000);
            // Returning here makes sure the item is dispatched only once, from the posted
            // runnable, and not also synchronously.
            return;
        }
        dispatchAdByType(adType, actionItem);
    }

    /**
     * The value is taken as seconds; loadAD multiplies it by 1000 to get the handler delay in
     * milliseconds.
     */
    public void setDelayLoadAdTime(int timeS) {
        this.delayLoadAdTime = timeS;
    }

    public int getDelayLoadAdTime() {
        return this.delayLoadAdTime;
    }

    /**
     * Unlike dispatchAdByType, the banner and splash branches also receive the caller's
     * ViewBridge, which lets those agents attach their output to it.
     */
    public void openAD(AdItem item, ViewBridge callback) {
        Logger2.debug(this.TAG, Base64Decryptor.decodeString(new byte[0], 17) + item.getType());
        // Starts at the 65535 sentinel, and a failed equals check leaves it there. A type whose
        // hash matches but whose text differs is treated as unknown.
        char c = 65535;
        switch (item.getType().hashCode()) {
            case -1643404568:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 16))) {
                    c = 0;
                    break;
                }
                break;
            case -1396342996:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 51))) {
                    c = 1;
                    break;
                }
                break;
            case -985760068:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 78))) {
                    c = 2;
                    break;
                }
                break;
            case -895866265:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 202))) {
                    c = 3;
                    break;
                }
                break;
            case 112202875:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 77))) {
                    c = 4;
                    break;
                }
                break;
            case 433879839:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 232))) {
                    c = 5;
                    break;
                }
                break;
        }
        switch (c) {
            // This type is recognised but deliberately does nothing on open, and no error is
            // reported, unlike an unrecognised type.
            case 0:
                return;
            case 1:
                CallbackTracker callbackTracker = this.baseBannerAgent;
                if (callbackTracker != null) {
                    callbackTracker.onStart(item, callback);
                    return;
                }
                return;
            case 2:
                FullTracker fullTracker = this.baseIntersitialAgent;
                if (fullTracker != null) {
                    fullTracker.onRetry(item);
                    return;
                }
                return;
            case 3:
                AdController actionTracker = this.baseSplashAgent;
                if (actionTracker != null) {
                    actionTracker.onDone(item, callback);
                    return;
                }
                return;
            case 4:
                AdViewCache simpleTracker = this.baseRewardVideoAgent;
                if (simpleTracker != null) {
                    simpleTracker.onStart(item);
                    return;
                }
                return;
            case 5:
                FullTracker fullTracker2 = this.baseIntersitialAgent;
                if (fullTracker2 != null) {
                    fullTracker2.onFail(item);
                    return;
                }
                return;
            // Reached for unknown types, including the hash-collision case; a null agent for a
            // known type returns silently instead.
            default:
                item.notifyError("", StringDecoder.decodeString(new byte[0], 5));
                return;
        }
    }

    /**
     * Uses the same hash-then-equals mapping but covers fewer types than loadAD; any type missing
     * from this table gets the error branch.
     */
    public void closeAD(AdItem item) {
        Logger2.debug(this.TAG, StringDecoder.decodeString(new byte[0], 146) + item.getType());
        char c = 65535;
        switch (item.getType().hashCode()) {
            case -1396342996:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 108))) {
                    c = 0;
                    break;
                }
                break;
            case -985760068:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 4))) {
                    c = 1;
                    break;
                }
                break;
            case -895866265:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 239))) {
                    c = 2;
                    break;
                }
                break;
            case 112202875:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 31))) {
                    c = 3;
                    break;
                }
                break;
            case 433879839:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 127))) {
                    c = 4;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                CallbackTracker callbackTracker = this.baseBannerAgent;
                if (callbackTracker != null) {
                    callbackTracker.onPrepare(item);
                    return;
                }
                return;
            case 1:
                FullTracker fullTracker = this.baseIntersitialAgent;
                if (fullTracker != null) {
                    fullTracker.onPrepare(item);
                    return;
                }
                return;
            // The splash agent's onInit is called without the item, so closing does not tell it
            // which splash item was closed.
            case 2:
                AdController actionTracker = this.baseSplashAgent;
                if (actionTracker != null) {
                    actionTracker.onInit();
                    return;
                }
                return;
            case 3:
                AdViewCache simpleTracker = this.baseRewardVideoAgent;
                if (simpleTracker != null) {
                    simpleTracker.onPrepare(item);
                    return;
                }
                return;
            case 4:
                FullTracker fullTracker2 = this.baseIntersitialAgent;
                if (fullTracker2 != null) {
                    fullTracker2.onStop(item);
                    return;
                }
                return;
            // Any type not listed above, even one that loadAD accepts, is reported as an error
            // here.
            default:
                item.notifyError("", StringDecoder.decodeString(new byte[0], 81));
                return;
        }
    }

    /**
     * Removes the item from its agent's bookkeeping using item.getItemKey(). The table covers more
     * type strings than any other method here, so items of every type this class can dispatch can
     * be cleared.
     */
    public void clearTimeOutAd(AdItem item) {
        Logger2.debug(this.TAG, StringDecoder.decodeString(new byte[0], 109) + item.getType());
        char c = 65535;
        switch (item.getType().hashCode()) {
            case -2143881299:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 3))) {
                    c = 0;
                    break;
                }
                break;
            case -1733298371:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 205))) {
                    c = 1;
                    break;
                }
                break;
            case -1396342996:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 126))) {
                    c = 2;
                    break;
                }
                break;
            case -985760068:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 170))) {
                    c = 3;
                    break;
                }
                break;
            case -895866265:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 165))) {
                    c = 4;
                    break;
                }
                break;
            case 108417:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 142))) {
                    c = 5;
                    break;
                }
                break;
            case 3091780:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 207))) {
                    c = 6;
                    break;
                }
                break;
            case 3226745:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 107))) {
                    c = 7;
                    break;
                }
                break;
            case 112202875:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 127))) {
                    c = '\b';
                    break;
                }
                break;
            case 115328330:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 79))) {
                    c = '\t';
                    break;
                }
                break;
            case 433879839:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 193))) {
                    c = '\n';
                    break;
                }
                break;
            case 797318756:
                if (item.getType().equals(StringDecoder.decodeString(new byte[0], 255))) {
                    c = 11;
                    break;
                }
                break;
            case 2027751386:
                if (item.getType().equals(Base64Decryptor.decodeString(new byte[0], 201))) {
                    c = '\f';
                    break;
                }
                break;
        }
        // Indices 0, 1, 5, 6, 7, 11 and 12 share one branch to baseMsgAgent. Index 9 reaches the
        // same agent through its own branch, so removal from that agent does not depend on which
        // branch was taken.
        switch (c) {
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 11:
            case '\f':
                DefaultTracker defaultTracker = this.baseMsgAgent;
                if (defaultTracker != null) {
                    defaultTracker.removeItem(item.getItemKey());
                    return;
                }
                return;
            case 2:
                CallbackTracker callbackTracker = this.baseBannerAgent;
                if (callbackTracker != null) {
                    callbackTracker.removeItem(item.getItemKey());
                    return;
                }
                return;
            case 3:
            // Two type strings (indices 3 and 10) are both cleared from the interstitial agent,
            // matching how those types are routed in dispatchAdByType.
            case '\n':
                FullTracker fullTracker = this.baseIntersitialAgent;
                if (fullTracker != null) {
                    fullTracker.removeItem(item.getItemKey());
                    return;
                }
                return;
            case 4:
                AdController actionTracker = this.baseSplashAgent;
                if (actionTracker != null) {
                    actionTracker.removeItem(item.getItemKey());
                    return;
                }
                return;
            case '\b':
                AdViewCache simpleTracker = this.baseRewardVideoAgent;
                if (simpleTracker != null) {
                    simpleTracker.removeItem(item.getItemKey());
                    return;
                }
                return;
            case '\t':
                DefaultTracker defaultTracker2 = this.baseMsgAgent;
                if (defaultTracker2 != null) {
                    defaultTracker2.removeItem(item.getItemKey());
                    return;
                }
                return;
            // Unknown types raise an error on the item. A known type whose agent is null is
            // skipped silently, so clearing can never fail for a recognised type.
            default:
                item.notifyError("", StringDecoder.decodeString(new byte[0], 92));
                return;
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * The default returns false; subclasses override it to return a different value when they
     * handle the press.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The base class supplies no native ad data; callers must be ready for null unless a subclass
     * overrides this.
     */
    public NativeAdData getNativeAd(AdItem actionItem) {
        return null;
    }

    /**
     * All four string arguments are passed through unchanged to the splash agent's onRecord.
     */
    public void openSplash(String closeURL, String slotId, String slotType, String videoURL) {
        AdController actionTracker = this.baseSplashAgent;
        if (actionTracker != null) {
            // Hands the init agent to the splash agent before recording, so the splash agent sees
            // the adapter's current init agent, which may be null, when onRecord runs.
            actionTracker.task = this.baseInitAgent;
            actionTracker.onRecord(closeURL, slotId, slotType, videoURL);
            return;
        }
        // Without a splash agent the request is dropped after a warning, and the caller gets no
        // other signal.
        Logger2.warn(this.TAG, StringDecoder.decodeString(new byte[0], 46));
    }

    /**
     * Subclasses must supply this; the base class never calls it, so when it runs and what it does
     * is up to the subclass and its callers.
     */
    public abstract void checkAD(AdItem item);
}
