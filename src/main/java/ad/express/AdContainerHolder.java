/*
 * Keeps the most recently constructed holder in a static field and hands its overlay container to
 * ViewUtil.removeView on the main thread.
 */
package ad.express;

import android.widget.RelativeLayout;

import app.device.util.MainHandler;
import app.event.toast.ViewUtil;

public class AdContainerHolder {
    public static AdContainerHolder instance;

    public AdContainerHolder() {
        instance = this;
    }

    public RelativeLayout adContainer;
    public RelativeLayout overlayContainer;

    public void removeAdView() {
        MainHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The field is read inside the posted task, so the overlay set when the task runs
                // is the one removed; null means nothing is removed.
                RelativeLayout container = overlayContainer;
                if (container != null) {
                    ViewUtil.removeView(container);
                }
            }
        });
    }
}
