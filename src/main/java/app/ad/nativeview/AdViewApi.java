package app.ad.nativeview;

import app.ad.sdk.mediation.AdData;

public interface AdViewApi {

    public void setOnCloseListener(CloseListener closeListener);

    public void showAd(AdData adData);

    public void onClick();

    public void closeAd();
}
