package app.ad.core.nativead.click;

// The kinds of click a native ad view reports to its ad: a tap on its call to action.
public final class ClickReport {
    public enum Type {
        CLICK_ACTION
    }
}
