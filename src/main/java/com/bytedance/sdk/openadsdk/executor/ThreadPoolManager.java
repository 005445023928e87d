/*
 * Runs background tasks through a lazily created singleton. Each task goes either to a one-thread
 * pool (archive tasks) or to an IO pool built with 2 core and 5 maximum threads, unless a caller
 * has installed its own ExecutorService, which then receives all later tasks of both kinds.
 * Installing an external executor also queues a task on it that waits for each built-in pool to
 * drain, shuts the pool down and clears its field. Pool threads come from NamedThreadFactory,
 * which makes numbered, non-daemon, priority-10 threads.
 */
package com.bytedance.sdk.openadsdk.executor;

import app.device.util.Logger2;
import com.qds.h.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.codec.base64.Base64Decryptor;

/**
 * 线程池
 */
public final class ThreadPoolManager {

    /**
     * When set, this executor takes precedence over both built-in pools. It is volatile so that
     * task submitters on other threads see the new value right away.
     */
    private volatile ExecutorService customExecutor;
    private volatile ThreadPoolExecutor ioPool;
    private volatile ThreadPoolExecutor singlePool;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile ThreadPoolManager instance = null;

    private ThreadPoolManager() {

    }

    /**
     * 单线程池，按需创建
     */
    private ExecutorService getOrCreateSinglePool() {
        // Created on first use. One thread with an unbounded queue means archive tasks run one at
        // a time, in the order they were submitted.
        if (singlePool == null) {
            singlePool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(Base64Decryptor.decode(new byte[]{}, 221)));
        }
        return singlePool;
    }

    /**
     * IO线程池（核心2条，最多5条），按需创建
     */
    private ExecutorService getOrCreateIoPool() {
        if (ioPool == null) {
            // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor only adds threads past the
            // core count when the queue is full. An unbounded queue never fills, so at most 2
            // threads run here even though 5 is the maximum.
            ioPool = new ThreadPoolExecutor(2, 5, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
        }
        return ioPool;
    }

    public static ThreadPoolManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * An external executor wins for both kinds of task. Otherwise isArchive true selects the
     * single pool and false selects the IO pool, creating either one if needed.
     */
    private ExecutorService selectExecutor(boolean isArchive) {
        if (customExecutor == null) {
            if (isArchive) {
                return getOrCreateSinglePool();
            } else {
                return getOrCreateIoPool();
            }
        } else {
            return customExecutor;
        }
    }

    /**
     * The drain-and-shutdown work runs on the new executor, so setCustomExecutor returns at once
     * instead of blocking through the polling in shutdownGracefully.
     */
    private void releasePools(final ExecutorService targetExecutor) {
        targetExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (singlePool != null) {
                    try {
                        shutdownGracefully(singlePool);
                        Logger2.log(Base64Decryptor.decode(new byte[]{}, 250),
                                StringDecoder.decode(new byte[]{}, 195));
                    } catch (Throwable ignored) {
                        Logger2.logError(StringDecoder.decode(new byte[]{}, 113),
                                StringDecoder.decode(new byte[]{}, 184), ignored);
                    }
                    // The field is cleared after the try block, so the pool reference is dropped
                    // even when shutting it down threw.
                    singlePool = null;
                }

                if (ioPool != null) {
                    try {
                        shutdownGracefully(ioPool);
                        Logger2.log(Base64Decryptor.decode(new byte[]{}, 16),
                                Base64Decryptor.decode(new byte[]{}, 86));
                    } catch (Throwable ignored) {
                        Logger2.logError(Base64Decryptor.decode(new byte[]{}, 5),
                                Base64Decryptor.decode(new byte[]{}, 82), ignored);
                    }
                    ioPool = null;
                }
            }
        });
    }

    /**
     * Makes idle threads, core ones included, expire after 1 ms. It then polls every 100 ms and
     * calls shutdown only when the queue is empty and no task is running. For example, 3 queued
     * tasks keep the loop polling until all are taken and finished. Interrupts during the sleep
     * are swallowed, and the loop has no time limit.
     */
    private void shutdownGracefully(ThreadPoolExecutor pool) {
        pool.setKeepAliveTime(1, TimeUnit.MILLISECONDS);//当线程数大于核心线程时，允许空闲线程等待1MS
        pool.allowCoreThreadTimeOut(true);//核心线程，也允许空状态时，1MS内销毁
        while (true) {
            try {
                Thread.sleep(100L);//100MS后看状态
            } catch (InterruptedException ignored) {
            }
            if (pool.getQueue().size() > 0) {
                continue;
            }
            if (pool.getActiveCount() != 0) {
                continue;
            }
            pool.shutdown();
            break;
        }
    }

    /**
     * 任务放在IO线程池里面执行；若外部设置了线程池，则使用外部线程池
     *
     * @param runnable 目标任务
     */
    public void executeOnIoPool(Runnable runnable) {
        if (runnable == null) {//不处理空的传入；
            return;
        }

        try {
            selectExecutor(false).execute(runnable);//此处如果外部没有设置，则会限制线程池最多5条的复用。。。
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 任务放在单线程池里面执行；若外部设置了线程池，则使用外部线程池
     *
     * @param runnable 目标任务
     */
    public void executeOnSinglePool(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        try {
            selectExecutor(true).execute(runnable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored, so once an external executor is set it can only be replaced,
     * never removed. The field is assigned before the release so that new tasks go to it
     * immediately.
     */
    public void setCustomExecutor(ExecutorService targetExecutor) {
        if (targetExecutor == null) {
            return;
        }
        this.customExecutor = targetExecutor;
        if ((ioPool != null) || (singlePool != null)) {
            releasePools(targetExecutor);
        }
    }

    /**
     * 提供线程池工厂类时候的最小实现
     */
    public static class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        public NamedThreadFactory() {
            group = new ThreadGroup(StringDecoder.decode(new byte[]{}, 217));
            namePrefix = Base64Decryptor.decode(new byte[]{}, 249);
        }

        /**
         * The name is appended through String.valueOf, so a null name becomes the text "null" in
         * the prefix.
         */
        public NamedThreadFactory(String name) {
            group = new ThreadGroup(Base64Decryptor.decode(new byte[]{}, 175));
            namePrefix = StringDecoder.decode(new byte[]{}, 201).concat(String.valueOf(name));
        }

        @Override
        public Thread newThread(Runnable r) {
            // The name is the prefix, a separator and the next counter value. A stack size of 0
            // requests no specific stack size.
            Thread t = new Thread(group, r,
                    namePrefix + StringDecoder.decode(new byte[]{}, 23) + threadNumber.getAndIncrement(),
                    0);

            if (t.isDaemon()) {//如果线程是守护线程，则变为非守护线程；
                t.setDaemon(false);
            }

            // 10 is Thread.MAX_PRIORITY. setPriority caps the value at the thread group's maximum
            // priority, so the result can be lower.
            if (t.getPriority() != 10) {
                t.setPriority(10);
            }

            return t;
        }
    }
}
