/*
 * Keeps an open counter and a timestamp in KvCache under keys taken from KeyTable when the class
 * loads. loadRecord reads both into a CountRecord and uses 0 for a missing value. recordOpen
 * increments the count and moves the timestamp forward only while it is unset or less than three
 * seconds old.
 */
package app.data.binding;

import com.qds.h.StringDecoder;

import app.base.common.config.constants.AppConstants.KeyTable;
import app.cache.store.KvCache;

/**
 * preferences에 count와 timestamp를 저장하고 읽는다.
 */
public final class CounterStore {

    /**
     * count와 timestamp를 묶은 immutable 값이다.
     */
    public static final class CountRecord {
        private final int count;
        private final long timestamp;

        public CountRecord(int size, long time) {
            this.count = size;
            this.timestamp = time;
        }

        public final int getSize() {
            return count;
        }

        public final long getTime() {
            return timestamp;
        }

        public final int component1() {
            return count;
        }

        public final long component2() {
            return timestamp;
        }

        public final boolean isMultiple() {
            return count > 1;
        }

        public final boolean isEmpty() {
            return count <= 0;
        }

        public final boolean isFresh() {
            // A timestamp below 3000 ms, such as the default 0, counts as unset; otherwise the
            // record is fresh within three seconds either side of now, because of Math.abs.
            return timestamp < 3000L || Math.abs(System.currentTimeMillis() - timestamp) < 3000L;
        }

        public final CountRecord withObservation(int size, long time) {
            return new CountRecord(size, time);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CountRecord)) {
                return false;
            }
            CountRecord record = (CountRecord) other;
            if (count != record.count) {
                return false;
            }
            return timestamp == record.timestamp;
        }

        @Override
        public int hashCode() {
            return count * 31 + Long.hashCode(timestamp);
        }

        @Override
        public String toString() {
            return StringDecoder.decodeString(new byte[]{}, 43) + count + StringDecoder.decodeString(new byte[]{}, 241) + timestamp + ")";
        }

        /**
         * Each set bit in mask keeps the original field instead of the argument: bit 1 keeps count
         * and bit 2 keeps timestamp. Example: mask 2 with size 5 yields count 5 and the original
         * timestamp; any is ignored.
         */
        public static CountRecord copyWith(CountRecord original, int size, long time, int mask, Object any) {
            if ((mask & 1) != 0) {
                size = original.count;
            }
            if ((mask & 2) != 0) {
                time = original.timestamp;
            }
            return original.withObservation(size, time);
        }
    }

    public static final CounterStore INSTANCE = new CounterStore();

    private static final String KEY_COUNT;
    private static final String KEY_TIME;

    static {
        KeyTable keys = KeyTable.INSTANCE;
        KEY_COUNT = keys.getCountKey();
        KEY_TIME = keys.getTimeKey();
    }

    private CounterStore() {
    }

    public final CountRecord loadRecord() {
        KvCache cache = KvCache.INSTANCE;
        return new CountRecord(
                cache.getInt4(KEY_COUNT, 0),
                cache.getLong3(KEY_TIME, 0L)
        );
    }

    /**
     * count를 1 올리고, 저장된 시각이 없거나 3초 안이면 현재 시각으로 갱신한다.
     */
    public final void recordOpen() {
        CountRecord record = loadRecord();
        KvCache cache = KvCache.INSTANCE;
        // The count is written before the time check, so it grows on every call even when the
        // timestamp is left as is.
        cache.putInt(KEY_COUNT, record.getSize() + 1);
        // Same rule as CountRecord.isFresh: with a stored time T, a call at T+1000 rewrites it to
        // now, while a call at T+5000 leaves T, so calls under three seconds apart keep pushing
        // the timestamp forward.
        if (record.getTime() >= 3000L) {
            long time = record.getTime();
            if (Math.abs(System.currentTimeMillis() - time) >= 3000L) {
                return;
            }
        }
        cache.putLong(KEY_TIME, System.currentTimeMillis());
    }
}
