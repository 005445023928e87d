/*
 * Groups ad display constants, three type codes numbered 1 to 3, with a callback for type changes.
 */
package app.auth.model;

public interface ShowType {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_REWARD = 3;

    void onTypeChanged(int i, String str, boolean z);

    /**
     * Mode has a private constructor, so INSTANCE is its only object and DEFAULT_MODE refers to
     * it; its mode codes are reached as static constants.
     */
    Mode DEFAULT_MODE = Mode.INSTANCE;

    public static final class Mode {
        public static final int MODE_FULL = 1;
        public static final int MODE_HIDDEN = 3;
        public static final int MODE_PARTIAL = 2;
        public static final Mode INSTANCE = new Mode();

        private Mode() {
        }
    }
}
