package app.settings.holder;

// Settings of the stats reporter's current run: version is when the session started (ms).
public class SettingsHolder {
    private static final SettingsHolder INSTANCE = new SettingsHolder();

    public long version;

    public static SettingsHolder getInstance() {
        return INSTANCE;
    }
}
