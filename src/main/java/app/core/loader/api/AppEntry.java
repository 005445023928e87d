package app.core.loader.api;

/** The config a {@link app.core.loader.api.source.ResourceSource} loads; its callers read no member of it. */
public final class AppEntry {
}
