package app.base.listener

/** A source the ad plug-in keeps for the app (AdPlugin.sourceRef); nothing calls into it yet. */
interface BooleanCallback
