/*
 * Operations a native ad view offers: showing, click handling, closing and a close callback.
 */
package app.ad.nativeview;

import ad.mediation.adapter.ViewBridge;

public interface AdViewApi {

    public void setOnCloseListener(CloseListener closeListener);

    public void showAd(ViewBridge adData);

    public void onClick();

    public void closeAd();
}
