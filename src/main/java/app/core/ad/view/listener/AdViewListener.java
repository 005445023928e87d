package app.core.ad.view.listener;

// The ad's load, click, error and event states, for a view that shows them on its button.
public interface AdViewListener {
    void onAdLoaded();

    void onAdClicked();

    void onAdError(int errorCode);

    void onAdEvent(int event, String data);
}
