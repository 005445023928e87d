/*
 * Wraps one lazily created AdManager so callers can load, show, close, look up and register ads
 * through it without handling exceptions themselves. Every public method first checks that the
 * manager exists. If the constructor's Exception left it null, each call returns false, null or
 * nothing. A throwable raised inside a call turns into the same default result: some methods print
 * or log it, and others drop it silently.
 */
package ad.mediation.adapter;

import app.ad.model.AdRequest;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import com.lorronex.AdManager;
import com.qds.h.StringDecoder;

// Singleton that forwards calls to the ad manager and swallows any errors it throws.
public class NativeBridge {
    private static NativeBridge instance = null;
    /**
     * Stays null if AdManager construction threw an Exception, which turns every later method into
     * a no-op.
     */
    private AdManager nativeBridge = null;

    private NativeBridge() {
        try {
            this.nativeBridge = new AdManager();
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    /**
     * Builds the instance on the first call and hands back that same object on every later call.
     */
    public static NativeBridge getInstance() {
        if (instance == null) {
            instance = new NativeBridge();
        }

        return instance;
    }

    /**
     * Returns false when there is no manager or updateAd throws, otherwise whatever updateAd
     * reports.
     */
    public boolean send(AdItem item) {
        boolean result = false;
        if (this.nativeBridge != null) {
            try {
                result = this.nativeBridge.updateAd(item);
            } catch (Throwable err) {
                err.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Tag passed to Logger2 by sendWithCallback and reset.
     */
    private static String logTag = "NativeDispachProxy";

    // Always reports false; failures are only logged.
    public boolean sendWithCallback(AdItem event, ViewBridge onAdActionCallback) {
        if (nativeBridge != null) {
            try {
                nativeBridge.loadAd(event, onAdActionCallback);
            } catch (Throwable err) {
                // The log line is a decoded prefix followed by the exception message, which may be
                // null.
                Logger2.log(logTag, Base64Decryptor.decodeString(new byte[]{}, 96) + err.getMessage());
                err.printStackTrace();
            }
        }
        return false;
    }

    public void release(int id) {
        if (this.nativeBridge != null) {
            try {
                this.nativeBridge.closeShownAd(id);
            } catch (Throwable err) {
                err.printStackTrace();
            }
        }

    }

    public void notifyEvent(int requestId){
        if (nativeBridge != null) {
            try {
                // Sends the fixed code 1 with a null third argument, and any throwable is
                // discarded without a trace.
                this.nativeBridge.onAdAction(requestId, 1, null);
            } catch (Throwable err) {
            }
        }
    }

    public boolean submit(AdRequest adRequest, ViewBridge callback) {
        boolean rlt = false;

        if (nativeBridge != null) {
            try {
                // The result stays false unless showAdSafely returns true without throwing.
                rlt = this.nativeBridge.showAdSafely(adRequest, callback);
            } catch (Throwable err) {
            }
        }
        return rlt;
    }

    public void register(AdRequest request) {
        if (this.nativeBridge != null) {
            try {
                this.nativeBridge.showActiveAd(request);
            } catch (Throwable err) {
            }
        }
    }

    public void reset(int id) {
        // Logging happens before the null check, so a line is written even when no manager exists.
        Logger2.log(logTag, StringDecoder.decodeString(new byte[]{}, 95));
        if (this.nativeBridge != null){
            try{
                this.nativeBridge.removeLoadedAd(id);
            } catch (Throwable err){

            }
        }
    }

    /**
     * A null result can mean no manager, a thrown error, or a null from getLoadedAd, so callers
     * cannot tell these apart.
     */
    public Object query(int id) {
        if (this.nativeBridge != null) {
            try {
                return this.nativeBridge.getLoadedAd(id);
            } catch (Throwable err) {
                err.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Nothing is kept locally; the id and object go straight to registerLoadedAd, and errors are
     * dropped.
     */
    public void setParam(int id, Object ad) {
        if (this.nativeBridge != null) {
            try {
                this.nativeBridge.registerLoadedAd(id, ad);
            } catch (Throwable err) {
            }
        }

    }

    public void setTag(String tag) {
        if (this.nativeBridge != null) {
            try {
                // The tag is forwarded unchanged to findAndNotify.
                this.nativeBridge.findAndNotify(tag);
            } catch (Throwable err) {
            }
        }

    }
}
