package app.base.listener

/** The config source AdPlugin keeps (its callers call nothing on it). */
interface BooleanListener
