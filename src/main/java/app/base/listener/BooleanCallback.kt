package app.base.listener

/** The source AdPlugin keeps a reference to (its callers call nothing on it). */
interface BooleanCallback
