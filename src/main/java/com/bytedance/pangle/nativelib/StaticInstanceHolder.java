/*
 * Obtains an object by calling a static method, found by reflection, on a class loaded by name.
 * Both the class and the result are cached in static fields. If the call yields null on a
 * background thread, the call is retried on the main thread while the caller waits up to five
 * seconds. setInstance and getInstanceClass give that main-thread task access to the shared
 * fields.
 */
package com.bytedance.pangle.nativelib;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

/**
 * 持有通过反射获取的实例以及其Class
 */
public class StaticInstanceHolder {

    private static Object instance;

    private static Class instanceClass;

    /**
     * 获取并缓存实例
     *
     * @return 实例，获取失败时为 null
     */
    public static final Object getInstance() {
        if (instance == null) {
            try {
                // The unsynchronized null test above skips the lock once an instance exists, and
                // the inner test stops a thread that waited for the lock from repeating finished
                // work.
                synchronized (StaticInstanceHolder.class) {
                    if (instance == null) {
                        if (instanceClass == null) {
                            instanceClass = Class.forName(StringDecoder.decodeString(new byte[]{}, 226));
                        }
                        instance = MethodUtils.invokeStaticMethod(instanceClass, Base64Decryptor.decodeString(new byte[]{}, 231));
                    }
                    // The retry is skipped on the main thread itself, since waiting there would
                    // block the looper that has to run the posted task.
                    if (instance == null && Looper.myLooper() != Looper.getMainLooper()) {
                        // 在UI线程里再试一次。
                        final Object sLock = new Object();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                try {

                                    Object current = MethodUtils.invokeStaticMethod(getInstanceClass(), StringDecoder.decodeString(new byte[]{}, 156));
                                    // setInstance takes no lock, so the main thread can store its
                                    // result while the waiting thread still holds the class
                                    // monitor.
                                    StaticInstanceHolder.setInstance(current);
                                } catch (Exception e) {
                                    ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 181), StringDecoder.decodeString(new byte[]{}, 190), e);
                                } finally {
                                    synchronized (sLock) {
                                        // Notifying in finally wakes the waiter whether the call
                                        // succeeded or threw.
                                        sLock.notify();
                                    }
                                }
                            }
                        });

                        // If the main thread has already stored an instance, the wait is skipped;
                        // otherwise it ends on notify or after 5000 ms, whichever comes first.
                        if (instance == null) {
                            synchronized (sLock) {
                                try {
                                    // 最多等5秒
                                    sLock.wait(5000);
                                } catch (InterruptedException e) {
                                    ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 66), StringDecoder.decodeString(new byte[]{}, 213), e);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are reported and null is returned; because instance stays null, the
                // next call tries again.
                ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 190), StringDecoder.decodeString(new byte[]{}, 211), e);
            }
        }
        return instance;
    }

    //----------------------------------------------------------------------------------------------
    //                                         setter and getter
    //----------------------------------------------------------------------------------------------

    public static Object setInstance(Object instance) {
        StaticInstanceHolder.instance = instance;
        return instance;
    }

    public static Class getInstanceClass() {
        return instanceClass;
    }
}
