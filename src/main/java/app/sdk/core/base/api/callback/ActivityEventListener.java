package app.sdk.core.base.api.callback;

// Told when the attribution result has been handled (channel and ad ids stored, or none came).
public interface ActivityEventListener {
    void onFinish();
}
