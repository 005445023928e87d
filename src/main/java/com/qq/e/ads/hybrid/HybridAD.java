/*
 * Wraps a hybrid ad whose real instance comes from POFactory, built with the stored setting and
 * listener when the constructor starts a load. A one-count latch is released when the load
 * succeeds (onAdLoaded, then notifyReady) or fails (onError). loadUrl forwards to the instance
 * held in result, either directly or from a new thread that waits up to 30 seconds on the latch,
 * and reports error 2001 if no instance is available.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HybridAD extends AbstractAD implements HADI {
    public HybridADSetting setting;
    public HybridADListener listener;
    /**
     * The latch never resets, so after its single countdown every later await returns at once.
     */
    public CountDownLatch loadLatch = new CountDownLatch(1);

    public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
        this.setting = setting;
        this.listener = listener;
        // Setting and listener are assigned before loading, since createAd reads them through
        // createHybridAD.
        loadAd(context, Base64Decryptor.decrypt(new byte[]{}, 71));
    }

    public HADI createHybridAD(POFactory poFactory) {
        return poFactory.getHybridAD(setting, listener);
    }

    @Override
    public Object createAd(Context context, POFactory poFactory, String appId,
                    String posId, String token) {
        return createHybridAD(poFactory);
    }

    @Override
    public void onAdLoaded(Object object) {
        HADI ad = (HADI) object;
        notifyReady();
    }

    @Override
    public void onError(int errorCode) {
        if (listener != null) {
            listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
        }
        // Releasing on failure as well wakes a waiting loadUrl thread early instead of after the
        // full timeout.
        loadLatch.countDown();
    }

    public void notifyReady() {
        loadLatch.countDown();
    }

    @Override
    public void loadUrl(final String url) {
        if (!isRunning()) {
            return;
        }

        if (isFinished()) {
            Object ad = result;
            if (ad != null) {
                ((HADI) ad).loadUrl(url);
            } else {
                logError(Base64Decryptor.decrypt(new byte[]{}, 8));
            }
            return;
        }

        // Wait for the ad instance to become ready before forwarding the URL
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The await result is ignored; timeout and release both fall through to the
                    // same state check below.
                    HybridAD.this.loadLatch.await(30L, TimeUnit.SECONDS);
                    if (HybridAD.this.isFinished()) {
                        Object ad = HybridAD.this.result;
                        if (ad != null) {
                            ((HADI) ad).loadUrl(url);
                            return;
                        }
                    }
                    GDTLogger.e(StringDecoder.decodeString(new byte[]{}, 56));
                    // Error 2001 is reported both when no instance exists after waiting and on
                    // interruption.
                    HybridAD.this.notifyError(2001);
                } catch (InterruptedException e) {
                    GDTLogger.e(Base64Decryptor.decrypt(new byte[]{}, 12));
                    HybridAD.this.notifyError(2001);
                }
            }
        }).start();
    }

}
