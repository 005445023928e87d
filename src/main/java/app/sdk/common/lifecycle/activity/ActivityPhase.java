package app.sdk.common.lifecycle.activity;

/** Whether an activity reaches the step for the first time since it was created, or again. */
public enum ActivityPhase {
    CREATED,
    RETURNED
}
