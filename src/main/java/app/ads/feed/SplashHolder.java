/*
 * Keeps the shared splash layout state. removeView posts its work to the main thread, where it
 * detaches the layout from any parent, drops the reference and clears isShowing.
 */
package app.ads.feed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.device.util.MainHandler;

public class SplashHolder {

    public static SplashHolder instance;

    public RelativeLayout layout;
    public FrameLayout containerLayout;

    public String placementId = "";
    public boolean isShowing = false;

    public SplashHolder() {
        layout = null;
        instance = this;
    }

    public void removeView() {
        MainHandler.post2(new Runnable() {
            @Override
            public void run() {
                if(layout != null) {
                    ViewGroup parent = (ViewGroup) layout.getParent();
                    if (parent != null) parent.removeView(layout);
                    layout = null;
                }
                // isShowing is cleared even when no layout was set.
                isShowing = false;
            }
        });
    }

}
