/*
 * Runs on the SDK executor to fetch the plugin's object factory, then posts to the main thread to
 * create the download delegate for a GDTApkManager. After the delegate is stored, it marks the
 * manager ready and replays each loadGDTApk call that was counted in pendingLoads while the
 * manager was not ready. The main-thread step always ends with delegateReady true, even on
 * failure, so later loads no longer queue.
 */
package com.qq.e.ads.dfa;

import android.os.Handler;
import android.os.Looper;

import com.qds.h.StringDecoder;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.strings.codec.base64.Base64Decryptor;

public class GDTApkDelegateInitTask implements Runnable {
    public final GDTApkManager manager;
    public final IGDTApkListener listener;

    public GDTApkDelegateInitTask(GDTApkManager gdtApkManager, IGDTApkListener gDTApkListener) {
        this.manager = gdtApkManager;
        this.listener = gDTApkListener;
    }

    @Override
    public void run() {
        // If fetching the factory throws, nothing is posted, and delegateReady stays false.
        try {
            final POFactory poFactory = SdkManager.getInstance().getPluginLoader().getPOFactory();
            // 在主线程创建下载委托，并补执行就绪前排队的加载请求
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (poFactory != null) {
                            GDTApkDelegateInitTask.this.manager.apkDelegate = SdkManager.getInstance().getPluginLoader().getPOFactory().getGDTApkDelegate(GDTApkDelegateInitTask.this.listener);
                            // Ready is set before draining so that the replayed loadGDTApk calls
                            // reach the delegate instead of incrementing pendingLoads again.
                            GDTApkDelegateInitTask.this.manager.delegateReady = true;
                            // getAndDecrement returns the old count. With 2 pending, it returns 2
                            // and then 1, giving two loads, and the loop stops when it returns 0.
                            while (GDTApkDelegateInitTask.this.manager.pendingLoads.getAndDecrement() > 0) {
                                GDTApkDelegateInitTask.this.manager.loadGDTApk();
                            }
                        }
                        // This also runs when poFactory is null, so loadGDTApk then logs an error
                        // instead of queuing.
                        GDTApkDelegateInitTask.this.manager.delegateReady = true;
                    } catch (Throwable th) {
                        try {
                            GDTLogger.e(Base64Decryptor.decodeString(new byte[0], 15), th);
                        } finally {
                            // The finally block marks the manager ready even if logging itself
                            // throws.
                            GDTApkDelegateInitTask.this.manager.delegateReady = true;
                        }
                    }
                }
            });
        } catch (Throwable th) {
            GDTLogger.e(StringDecoder.decodeString(new byte[0], 60), th);
        }
    }
}
