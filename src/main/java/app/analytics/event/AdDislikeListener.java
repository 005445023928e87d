package app.analytics.event;

// A task StatsManager follows through the host activity's lifecycle.
public interface AdDislikeListener {
    void resume();

    void pause();

    void destroy();

    void onShow();
}
