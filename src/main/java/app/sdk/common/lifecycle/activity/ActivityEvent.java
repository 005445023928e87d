package app.sdk.common.lifecycle.activity;

/** The activity lifecycle step that {@link app.config4.ActivityHolder} reports to its listeners. */
public enum ActivityEvent {
    RESUME
}
