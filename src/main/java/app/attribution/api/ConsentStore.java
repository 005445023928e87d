/*
 * Holds a consent flag in memory, loaded once from MMKV by the static block when the class is
 * first used; isAgreed and setAgreed touch only that in-memory value.
 */
package app.attribution.api;

import com.qds.h.StringDecoder;

import app.user.session.UserSession;

public final class ConsentStore {
    public static final ConsentStore INSTANCE = new ConsentStore();
    private static boolean agreed;
    private static final int CODE_FORBIDDEN = 403;
    private static final int CODE_BAD_REQUEST = 400;
    private static final int CODE_NOT_FOUND = 404;
    private static final int CODE_SERVER_ERROR = 500;

    private ConsentStore() {
    }

    static {
        agreed = UserSession.INSTANCE.getMmkv().getBoolean(StringDecoder.decodeString(new byte[]{}, 129), false);
    }

    public final boolean isAgreed() {
        return agreed;
    }

    public final void setAgreed(boolean value) {
        agreed = value;
    }

    /**
     * Writes true to MMKV but leaves the in-memory flag as it is, so isAgreed reflects it only
     * after setAgreed or a load in a later process.
     */
    public final void markAgreed(int code) {
        UserSession.INSTANCE.getMmkv().putBoolean(StringDecoder.decodeString(new byte[]{}, 223), true);
    }
}
