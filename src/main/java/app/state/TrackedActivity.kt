package app.state

/** Marks an activity whose first resume the activity tracker reports. */
interface TrackedActivity
