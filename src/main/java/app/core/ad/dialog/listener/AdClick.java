package app.core.ad.dialog.listener;

// Which part of a native ad view was tapped.
public final class AdClick {
    public enum Area {
        BUTTON,
        IMAGE,
        TEXT
    }
}
