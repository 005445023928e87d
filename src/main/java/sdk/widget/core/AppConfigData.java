package sdk.widget.core;

/**
 * Settings the host app hands to the widget SDK through WidgetAppConfig.appConfig.
 */
public class AppConfigData {
    /** Extra sent with the widgetRemoved event. */
    public String launchHost;
    /** Extra sent with the widgetAdd event. */
    public String adPlugin;
    /** Length of the red-packet transition screen, in seconds. */
    public int splashSeconds = 5;
    /** Widget timer; null when the host sets none. */
    public TimerConfig timerConfig;

    public static class TimerConfig {
        public int intervalSeconds = 60;
    }
}
