package app.base.listener

/** A config source the ad plug-in keeps for the app (AdPlugin.configSource); nothing calls into it yet. */
interface BooleanListener
