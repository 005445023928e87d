/*
 * A delayed second attempt for a LinkSpan click: when run, it opens the span's URL with whatever
 * activity ActivityHolder holds at that moment.
 */
package app.config.remote2;

import app.config4.ActivityHolder;

public class RetryRunnable implements Runnable {

    public final LinkSpan linkSpan;

    public RetryRunnable(LinkSpan linkSpan) {
        this.linkSpan = linkSpan;
    }

    @Override
    public void run() {
        // The activity is looked up again here rather than captured, so one that appeared during
        // the delay is used; no further retry is scheduled from here.
        SplashConfig.openUrl(ActivityHolder.getInstance().getActivity(), linkSpan.url);
    }
}
