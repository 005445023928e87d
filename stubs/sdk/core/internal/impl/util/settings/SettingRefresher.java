// Stand-in for the attribution SDK's settings refresher: counts how often fresh settings were taken in.
package sdk.core.internal.impl.util.settings;

public final class SettingRefresher {
    public static int refreshed;

    public static synchronized void refresh() {
        refreshed++;
    }
}
