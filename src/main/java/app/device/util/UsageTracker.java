/*
 * Records first-use and last-session timestamps in KvStore and reports elapsed time from them.
 * init must run once per process before any query, because until then every time field is 0 and
 * results are measured from the epoch. init reads the stored first-use time and writes now if it
 * is missing. It then reads the previous last-use time and overwrites it with now. The day and
 * second getters compare the current clock, or this session's start, against those fields.
 */
package app.device.util;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import app.base.singleton.Singleton;

import java.util.Calendar;

public class UsageTracker extends Singleton {

    /**
     * Set by init to the time it ran, and never updated afterwards.
     */
    private long currentSessionTime;
    /**
     * The stored last-use time from before this init, or the current time if none was stored.
     */
    private long previousSessionTime;
    private long firstUseTime;

    /**
     * 86,400,000 fits in an int, so the constant does not overflow.
     */
    private static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    private static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
    private static final String firstUseKey = Base64Decryptor.decodeString(new byte[]{}, 153);
    private static final String lastUseKey = Base64Decryptor.decodeString(new byte[]{}, 194);

    public static UsageTracker shared() {
        return (UsageTracker) UsageTracker.getInstance(UsageTracker.class);
    }

    public void init() {
        long now = System.currentTimeMillis();

        // Read first use time from storage
        firstUseTime = KvStore.getLong(StringDecoder.decodeString(new byte[]{}, 209), 0L);

        // If first use time not set, it is now
        if (0 == firstUseTime) {
            KvStore.putLong(StringDecoder.decodeString(new byte[]{}, 176), now);
            firstUseTime = now;
        }

        // Read last use time from storage
        previousSessionTime = KvStore.getLong(Base64Decryptor.decodeString(new byte[]{}, 211), 0L);

        // If last use not set, it is now
        if (0 == previousSessionTime) {
            // On a first-ever session the previous time equals now, so
            // isDifferentDayFromLastSession returns false.
            previousSessionTime = now;
        }

        // Update last use with current time
        KvStore.putLong(StringDecoder.decodeString(new byte[]{}, 131), now);
        currentSessionTime = now;
    }

    public int getDaysSinceStart() {
        return getDaysWithOffset(8);
    }

    public int getDaysWithOffset(int hoursOffset) {
        long now = System.currentTimeMillis();

        if (now > firstUseTime) {
            // Both times are shifted by the offset and then divided into day buckets, which counts
            // day boundaries of a UTC+offset clock. Example with offset 8: first use at 15:00 UTC
            // falls in bucket 0, and now at 17:00 UTC falls in bucket 1, giving 1 after only 2
            // hours.
            long timePassed = (long) (hoursOffset * MILLIS_PER_HOUR);
            return (int) ((now + timePassed) / MILLIS_PER_DAY - (firstUseTime + timePassed) / MILLIS_PER_DAY);
        }
        return 0;
    }

    public int getSecondsSinceLastSession() {
        long now = System.currentTimeMillis();

        if (now > currentSessionTime) {
            // Measures from this session's start, not from previousSessionTime.
            return (int) ((now - currentSessionTime) / 1000);
        } else {
            return 0;
        }
    }

    public int getSecondsSinceFirstUse() {
        long now = System.currentTimeMillis();

        if (now > firstUseTime) {
            return (int) ((now - firstUseTime) / 1000);
        } else {
            return 0;
        }
    }

    public long getMillisSinceFirstUse() {
        long now = System.currentTimeMillis();

        if (now > firstUseTime) {
            return now - firstUseTime;
        }
        return 0;
    }

    public int getDaysSinceFirstUse() {
        // Counts whole 24-hour periods, so 23 hours across midnight gives 0, unlike
        // getDaysWithOffset.
        long timePassed = System.currentTimeMillis() - firstUseTime;
        if (timePassed > 0) {
            return (int) (timePassed / MILLIS_PER_DAY);
        } else {
            return 0;
        }
    }

    public boolean hasDayPassedSinceStart() {
        // Uses the session start rather than the clock, so the answer stays fixed for the life of
        // the process.
        return (currentSessionTime - firstUseTime) >= MILLIS_PER_DAY;
    }

    public boolean isDifferentDayFromLastSession() {
        return !isSameDay(currentSessionTime, previousSessionTime);
    }

    public boolean isSameDay(long time1, long time2) {
        if (time1 == time2) {
            return true;
        }
        // Calendar.getInstance uses the default time zone, so "same day" means same year and day
        // of year locally.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        cal2.setTimeInMillis(time2);
        boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        return sameDay;
    }

    public boolean isFirstUseSameDay() {
        // True on a first-ever session, since init sets both fields to the same instant.
        return isSameDay(firstUseTime, currentSessionTime);
    }
}
