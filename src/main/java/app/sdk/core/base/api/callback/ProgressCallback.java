package app.sdk.core.base.api.callback;

// A callback of the SDK contract that a plug-in hands in.
public interface ProgressCallback {
}
