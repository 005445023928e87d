/*
 * Supplies a duration for each step through one interface method. The nested holder keeps one
 * shared provider whose getDuration returns 0 for every step, and callers reach it through the
 * PROVIDERS constant or DurationProviders.INSTANCE.getInstance().
 */
package app.ads.impl;

import kotlin.jvm.JvmStatic;

/**
 * 时长提供者
 */
public interface DurationProvider {

    /**
     * 获取指定步骤的时长
     *
     * @param step 步骤索引
     * @return 该步骤的时长
     */
    long getDuration(int step);

    /**
     * 预设的时长提供者实现
     */
    final class DurationProviders {
        public static final DurationProviders INSTANCE = new DurationProviders();

        private DurationProviders() {
        }

        /**
         * 零时长提供者
         */
        private static final DurationProvider ZERO_DURATION = new ZeroDuration();

        /**
         * 获取默认的零时长提供者
         */
        public final DurationProvider getInstance() {
            return ZERO_DURATION;
        }

        @JvmStatic
        public static void reset() {
        }

        /**
         * 零时长实现 - 始终返回0
         */
        public static final class ZeroDuration implements DurationProvider {
            @Override
            public long getDuration(int step) {
                return 0;
            }
        }
    }

    /**
     * 默认的时长提供者集合
     */
    DurationProviders PROVIDERS = DurationProviders.INSTANCE;
}
